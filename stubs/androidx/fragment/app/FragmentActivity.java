// Stand-in for androidx.fragment.app.FragmentActivity: an Activity whose FragmentManager gets its
// lifecycle, its options menu (after the activity's own handling) and the results of the fragments' requests.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

public class FragmentActivity extends Activity {
    final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fragments are not restored from savedInstanceState here, as the library restores them.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragmentManager.moveTo(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentManager.moveTo(2);
    }

    @Override
    protected void onPause() {
        fragmentManager.moveTo(1);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragmentManager.moveTo(0);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragmentManager.moveTo(-1);
        super.onDestroy();
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        boolean show = super.onCreatePanelMenu(featureId, menu);
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
            show |= fragmentManager.dispatchCreateOptionsMenu(menu, getMenuInflater());
        }
        return show;
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
            boolean show = onPrepareOptionsMenu(menu);
            show |= fragmentManager.dispatchPrepareOptionsMenu(menu);
            return show;
        }
        return super.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
            return onOptionsItemSelected(item) || fragmentManager.dispatchOptionsItemSelected(item);
        }
        return super.onMenuItemSelected(featureId, item);
    }

    /** A fragment's request carries the fragment's index + 1 in its upper 16 bits. */
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        if (requestCode == -1) {
            startActivityForResult(intent, -1);
            return;
        }
        int index = fragmentManager.indexed.indexOf(fragment);
        // Bits of requestCode above the lower 16 are dropped silently here, where the library
        // throws IllegalArgumentException. Example: a fragment at index 2 with code 7 sends (3 <<
        // 16) + 7 = 196615.
        startActivityForResult(intent, ((index + 1) << 16) + (requestCode & 0xffff));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 16) - 1;
        if (index >= 0 && index < fragmentManager.indexed.size()) {
            fragmentManager.indexed.get(index).onActivityResult(requestCode & 0xffff, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
