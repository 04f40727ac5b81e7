package unnamed;

public interface ResultCallback {
    /**
     * Receives the tl3 response when a result is delivered.
     */
    void onResult(final tl3 response);
}
