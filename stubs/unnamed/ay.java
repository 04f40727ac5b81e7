// Stand-in for Google Mobile Ads' NativeAd (obfuscated); c is its OnNativeAdLoadedListener.
package unnamed;

public abstract class ay {
    public interface c {
        void a(ay nativeAd);
    }
}
