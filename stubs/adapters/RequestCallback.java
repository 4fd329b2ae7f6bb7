package adapters;

import requests.LambdaHandler;

/** Stand-in for the permission requester's handler wrapper: runs the wrapped handler. */
public final class RequestCallback extends LambdaHandler {
    public RequestCallback(Runnable handler, int kind) {
        super(handler);
    }
}
