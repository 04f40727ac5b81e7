package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Reloads the files list once the media scanner has indexed a restored file. The scanner reports
 * on its own thread, so the reload is posted to the main thread.
 */
public class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {

    public final HiddenFilesFragment owner;

    public MediaScanCallback(HiddenFilesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                owner.setupViews();
            }
        });
    }
}
