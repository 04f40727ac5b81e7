// Stand-in for Google Mobile Ads' app-open orientation (1 portrait, 2 landscape).
package unnamed;

public class AppOpenOrientation {
    public final int orientation;

    public AppOpenOrientation(int orientation) {
        this.orientation = orientation;
    }
}
