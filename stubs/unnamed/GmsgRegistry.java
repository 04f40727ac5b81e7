// Stand-in for the ad SDK's GMSG handler table: the handler registered for web view content, if any.
package unnamed;

public final class GmsgRegistry {
    public static GmsgHandler<WebViewContent> handler;
}
