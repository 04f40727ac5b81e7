/*
 * Callbacks given a View when it is attached, detached or refreshed.
 */
package unnamed;

import android.view.View;

public interface ViewCallbacks {

    void onAttach(View view);

    void onDetach(View view);

    void onRefresh(View view);

}
