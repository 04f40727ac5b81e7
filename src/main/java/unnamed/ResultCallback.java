package unnamed;

public interface ResultCallback {
    /**
     * Receives the TaskResult response when a result is delivered.
     */
    void onResult(final TaskResult response);
}
