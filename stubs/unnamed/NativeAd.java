// Stand-in for Google Mobile Ads' NativeAd; OnNativeAdLoadedListener is told of each loaded one.
package unnamed;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
