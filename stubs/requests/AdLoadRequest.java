package requests;

import builders.RequestBuilder;

/** Stand-in for the ads SDK's ad request. */
public final class AdLoadRequest {
    public AdLoadRequest(RequestBuilder builder) {
    }
}
