/*
 * Binder interface for receiving visibility changes and start, stop, pause and resume events.
 */
package unnamed;

import android.os.IInterface;

public interface PlayerCallback extends IInterface {
    void onVisibilityChanged(boolean visibility);

    void onStart();

    void onStop();

    void onPause();

    void onResume();
}
