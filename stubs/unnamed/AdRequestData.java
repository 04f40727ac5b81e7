// Stand-in for Google Mobile Ads' AdRequest, built from its params.
package unnamed;

public class AdRequestData {
    public final AdRequestParams params;

    public AdRequestData(AdRequestParams params) {
        this.params = params;
    }
}
