// Stand-in for Google Mobile Ads' AdLoader builder (obfuscated): F3 sets the native-ad listener, P0
// the ad listener, b builds the loader.
package unnamed;

public class za1 {
    public NativeAdListenerWrapper nativeListener;
    public AdListenerWrapper adListener;

    public void F3(NativeAdListenerWrapper listener) {
        nativeListener = listener;
    }

    public void P0(AdListenerWrapper listener) {
        adListener = listener;
    }

    public ad1 b() {
        return new ad1(this);
    }
}
