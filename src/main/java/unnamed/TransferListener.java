/*
 * Callback pair reporting, per job id, bytes written and state changes with a byte total.
 */
package unnamed;

public interface TransferListener {
    void onTransferProgress(int jobId, long bytesWritten);
    void onTransferStateChanged(int jobId, long bytesTotal, String state);
}
