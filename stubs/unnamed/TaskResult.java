// Stand-in for an ad-SDK task response: the payload a ResultCallback receives.
package unnamed;

public class TaskResult {
    public final Object value;

    public TaskResult(Object value) {
        this.value = value;
    }
}
