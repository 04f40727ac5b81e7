// Stand-in for Google Mobile Ads' AdRequest, built from its Builder.
package unnamed;

public class AdRequest {
    public final Builder builder;

    public AdRequest(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
    }
}
