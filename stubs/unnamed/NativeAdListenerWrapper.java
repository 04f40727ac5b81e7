// Stand-in for Google Mobile Ads' native-ad listener wrapper (obfuscated in the SDK): how the
// AdLoader builder holds the OnNativeAdLoadedListener.
package unnamed;

public class NativeAdListenerWrapper {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public NativeAdListenerWrapper(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
