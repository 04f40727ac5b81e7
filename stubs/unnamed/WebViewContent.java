// Stand-in for the ad SDK's web view content type (no members are called).
package unnamed;

public interface WebViewContent {
}
