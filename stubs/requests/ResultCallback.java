package requests;

/** Stand-in for the permission requester's handler wrapper: runs the wrapped handler. */
public final class ResultCallback extends LambdaHandler {
    public ResultCallback(Runnable handler) {
        super(handler);
    }
}
