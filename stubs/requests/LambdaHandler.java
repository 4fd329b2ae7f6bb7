package requests;

/** Stand-in for the permission requester's handler wrapper: runs the wrapped handler. */
public class LambdaHandler implements Runnable {
    private final Runnable handler;

    public LambdaHandler(Runnable handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.run();
    }
}
