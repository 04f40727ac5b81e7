// Stand-in for Google Mobile Ads' AdSizeParcel: the size of an ad slot.
package unnamed;

public class AdSizeParcel {
    public final String format;

    public AdSizeParcel(String format) {
        this.format = format;
    }

    public static AdSizeParcel appOpen() {
        return new AdSizeParcel("app_open");
    }
}
