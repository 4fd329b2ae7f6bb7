package premium;

/** Stand-in for the premium SDK's offer (compile-only). */
public final class Offer {
    public String sku;
}
