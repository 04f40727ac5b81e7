// Stand-in for the ad SDK's request result listener.
package unnamed;

public interface ResultListener {
    void onResult(Object result);
}
