// Stand-in for Google Mobile Ads' AdListener wrapper (obfuscated in the SDK): how the AdLoader
// builder holds the AdListener.
package unnamed;

public class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}
