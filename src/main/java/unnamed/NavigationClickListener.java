/*
 * Turns a toolbar navigation tap into an options-menu selection of a home item, which is reported
 * to the wrapper's window callback.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ToolbarWidgetWrapper;

public class NavigationClickListener implements View.OnClickListener {
    public final ToolbarWidgetWrapper wrapper;
    public final SimpleMenuItem homeItem;

    public NavigationClickListener(ToolbarWidgetWrapper wrapper) {
        this.wrapper = wrapper;
        this.homeItem = new SimpleMenuItem(wrapper.toolbar.getContext(), 0, android.R.id.home, 0, wrapper.title);
    }

    @Override
    public void onClick(View view) {
        Window.Callback cb = wrapper.windowCallback;
        // Skipped when there is no callback or the menu has not been prepared yet.
        if (cb != null && wrapper.menuPrepared) {
            cb.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, homeItem);
        }
    }
}
