// Stand-in for androidx.appcompat.app.ActionBar: the support action bar drawn by a Toolbar (home-as-up
// icon, title, custom view). Its home button sends android.R.id.home to the activity as an options item.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

import unnamed.NavigationClickListener;

public class ActionBar {
    public final Activity activity;
    public final Toolbar toolbar;
    /** The toolbar wrapper whose window callback gets the home item. */
    public final ToolbarWidgetWrapper wrapper;
    public boolean homeAsUp;
    public boolean showTitle = true;
    public Drawable upIndicator;
    public View customView;

    public ActionBar(Activity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
        this.wrapper = new ToolbarWidgetWrapper(toolbar, activity);
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        homeAsUp = enabled;
        updateNavigation();
    }

    /**
     * Ignores its argument in this stub, whereas AppCompat's ActionBar sets or clears the
     * DISPLAY_SHOW_HOME display option.
     */
    public void setDisplayShowHomeEnabled(boolean enabled) {
    }

    public void setHomeAsUpIndicator(int resId) {
        setHomeAsUpIndicator(resId == 0 ? null : activity.getDrawable(resId));
    }

    public void setHomeAsUpIndicator(Drawable indicator) {
        upIndicator = indicator;
        updateNavigation();
    }

    public void setDisplayShowTitleEnabled(boolean enabled) {
        if (showTitle != enabled) {
            showTitle = enabled;
            if (enabled) {
                toolbar.setTitle(wrapper.title);
            } else {
                wrapper.title = toolbar.getTitle();
                toolbar.setTitle(null);
            }
        }
    }

    public void setTitle(CharSequence title) {
        wrapper.title = title;
        if (showTitle) {
            toolbar.setTitle(title);
        }
    }

    public void setTitle(int resId) {
        setTitle(activity.getText(resId));
    }

    public CharSequence getTitle() {
        return toolbar.getTitle();
    }

    /**
     * This stub adds the view to the toolbar at once. AppCompat shows a custom view only while the
     * DISPLAY_SHOW_CUSTOM option is set.
     */
    public void setCustomView(View view) {
        if (customView != null) {
            toolbar.removeView(customView);
        }
        customView = view;
        if (view != null) {
            toolbar.addView(view);
        }
    }

    public View getCustomView() {
        return customView;
    }

    public void show() {
        toolbar.setVisibility(View.VISIBLE);
    }

    public void hide() {
        toolbar.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return toolbar.getVisibility() == View.VISIBLE;
    }

    void updateNavigation() {
        if (!homeAsUp) {
            toolbar.setNavigationIcon(null);
            return;
        }
        Drawable icon = upIndicator;
        if (icon == null) {
            TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
            icon = a.getDrawable(0);
            a.recycle();
        }
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(wrapper));
    }
}
