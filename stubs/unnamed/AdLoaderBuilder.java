// Stand-in for Google Mobile Ads' AdLoader builder (IAdLoaderBuilder): it holds the native-ad
// listener and the ad listener, and build makes the loader's client.
package unnamed;

public class AdLoaderBuilder {
    public NativeAdListenerWrapper nativeListener;
    public AdListenerWrapper adListener;

    public void setNativeAdListener(NativeAdListenerWrapper listener) {
        nativeListener = listener;
    }

    public void setAdListener(AdListenerWrapper listener) {
        adListener = listener;
    }

    public AdLoaderClient build() {
        return new AdLoaderClient(this);
    }
}
