// Stand-in for an ad-SDK result dispatcher: receives each delivered response.
package unnamed;

public interface ResultDispatcher {
    void dispatch(TaskResult result);
}
