// Stand-in for androidx.appcompat.app.AppCompatActivity: a FragmentActivity whose support action bar is a
// Toolbar; the options menu (the activity's and its fragments') is built into that toolbar.
package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    ActionBar supportActionBar;
    boolean buildingMenu;
    final Runnable menuBuilder = new Runnable() {
        @Override
        public void run() {
            buildToolbarMenu();
        }
    };

    public void setSupportActionBar(Toolbar toolbar) {
        if (supportActionBar != null) {
            supportActionBar.toolbar.setOnMenuItemClickListener(null);
            supportActionBar.toolbar.removeCallbacks(menuBuilder);
        }
        if (toolbar == null) {
            supportActionBar = null;
            return;
        }
        // Where the window already shows an action bar, this stub hides it. AppCompat instead
        // throws IllegalStateException when the window decor already supplies one.
        android.app.ActionBar decorBar = getActionBar();
        if (decorBar != null) {
            decorBar.hide();
        }
        if (toolbar.getTitle() == null) {
            toolbar.setTitle(getTitle());
        }
        supportActionBar = new ActionBar(this, toolbar);
        toolbar.setOnMenuItemClickListener(item -> onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item));
        toolbar.post(menuBuilder);
    }

    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }

    @Override
    public void invalidateOptionsMenu() {
        if (supportActionBar == null) {
            super.invalidateOptionsMenu();
        } else if (!buildingMenu) {
            supportActionBar.toolbar.removeCallbacks(menuBuilder);
            supportActionBar.toolbar.post(menuBuilder);
        }
    }

    public void supportInvalidateOptionsMenu() {
        invalidateOptionsMenu();
    }

    /** Fills the toolbar's menu as the options panel would be filled; calls made meanwhile to invalidate are dropped. */
    void buildToolbarMenu() {
        if (supportActionBar == null || isDestroyed()) {
            return;
        }
        Menu menu = supportActionBar.toolbar.getMenu();
        buildingMenu = true;
        try {
            menu.clear();
            if (onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)) {
                onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
            } else {
                menu.clear();
            }
        } finally {
            buildingMenu = false;
        }
        supportActionBar.wrapper.menuPrepared = true;
    }
}
