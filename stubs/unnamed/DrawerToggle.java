// Stand-in for the action-bar drawer toggle: a drawer listener that turns its ArrowDrawable with the drawer
// and shows it as the action bar's up indicator through its delegate.
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerToggle implements DrawerLayout.DrawerListener {
    public final Activity activity;
    public final DrawerLayout drawerLayout;
    public final Delegate delegate;
    public final ArrowDrawable arrowDrawable;
    public final int openDrawerContentDescRes;
    public final int closeDrawerContentDescRes;
    public boolean warnedForDisplayHomeAsUp;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes,
                        int closeDrawerContentDescRes) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.delegate = new Delegate(activity, toolbar);
        this.openDrawerContentDescRes = openDrawerContentDescRes;
        this.closeDrawerContentDescRes = closeDrawerContentDescRes;
        int size = Math.round(24 * activity.getResources().getDisplayMetrics().density);
        this.arrowDrawable = new ArrowDrawable(size, Color.BLACK);
    }

    public void setPosition(float position) {
        arrowDrawable.setProgress(Math.max(0f, Math.min(1f, position)));
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        setPosition(slideOffset);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1f);
        delegate.setActionBarDescription(closeDrawerContentDescRes);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0f);
        delegate.setActionBarDescription(openDrawerContentDescRes);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    /** Reaches the up indicator of the toolbar given, else of the activity's action bar. */
    public static class Delegate {
        public final Activity activity;
        public final Toolbar toolbar;

        public Delegate(Activity activity, Toolbar toolbar) {
            this.activity = activity;
            this.toolbar = toolbar;
        }

        Toolbar bar() {
            if (toolbar != null) {
                return toolbar;
            }
            if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
                return ((AppCompatActivity) activity).getSupportActionBar().toolbar;
            }
            return null;
        }

        public boolean isNavigationVisible() {
            Toolbar bar = bar();
            if (bar != null) {
                return bar.getNavigationIcon() != null;
            }
            android.app.ActionBar actionBar = activity.getActionBar();
            return actionBar != null && actionBar.isShowing()
                    && (actionBar.getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0;
        }

        public void setActionBarUpIndicator(Drawable indicator, int contentDescRes) {
            Toolbar bar = bar();
            if (bar != null) {
                if (bar.getNavigationIcon() != null) {
                    bar.setNavigationIcon(indicator);
                }
                setActionBarDescription(contentDescRes);
                return;
            }
            android.app.ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(indicator);
                setActionBarDescription(contentDescRes);
            }
        }

        public void setActionBarDescription(int contentDescRes) {
            Toolbar bar = bar();
            if (bar != null) {
                bar.setNavigationContentDescription(contentDescRes);
            } else if (activity.getActionBar() != null) {
                activity.getActionBar().setHomeActionContentDescription(contentDescRes);
            }
        }
    }
}
