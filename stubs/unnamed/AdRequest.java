// Stand-in for Google Mobile Ads' AdRequest, built from its builder (named AdRequestBuilder or Builder).
package unnamed;

public class AdRequest {
    public final AdRequestBuilder builder;

    public AdRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }

    public static class AdRequestBuilder {
    }

    public static class Builder extends AdRequestBuilder {
    }
}
