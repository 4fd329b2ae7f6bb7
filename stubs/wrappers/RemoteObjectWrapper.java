package wrappers;

/** Stand-in for the ads SDK's wrapper of an object handed to the remote side. */
public final class RemoteObjectWrapper {
    public final Object wrapped;

    public RemoteObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }
}
