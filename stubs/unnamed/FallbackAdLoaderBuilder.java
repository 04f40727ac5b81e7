// Stand-in for Google Mobile Ads' fallback AdLoader builder: one with no listeners.
package unnamed;

public class FallbackAdLoaderBuilder extends AdLoaderBuilder {
}
