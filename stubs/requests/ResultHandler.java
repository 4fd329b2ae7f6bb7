package requests;

/** Stand-in for the permission requester's handler wrapper: runs the wrapped handler. */
public final class ResultHandler extends LambdaHandler {
    public ResultHandler(Runnable handler, int kind) {
        super(handler);
    }
}
