// Stand-in for Google Mobile Ads' AdRequest under a second name.
package unnamed;

public class BannerAdRequest extends AdRequest {
    public BannerAdRequest(AdRequestBuilder builder) {
        super(builder);
    }
}
