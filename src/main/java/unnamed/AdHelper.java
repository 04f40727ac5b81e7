package unnamed;

/**
 * The name AlbumSelectActivity uses for NativeAdManager: every call and its OnAdDoneListener go to
 * NativeAdManager's methods and state.
 */
public class AdHelper extends NativeAdManager {
}
