// Stand-in for an ad-SDK holder of the ad's web view, which may be absent.
package unnamed;

public class WebViewHolder {
    public AdWebView webView;

    public WebViewHolder(AdWebView webView) {
        this.webView = webView;
    }
}
