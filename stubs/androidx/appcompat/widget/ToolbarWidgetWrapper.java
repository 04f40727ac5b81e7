// Stand-in for androidx.appcompat.widget.ToolbarWidgetWrapper: the toolbar wrapper that an action bar drives,
// with its title, the window callback that gets its items and whether the menu has been prepared.
package androidx.appcompat.widget;

import android.view.Window;

public class ToolbarWidgetWrapper {
    public Toolbar toolbar;
    public CharSequence title;
    public Window.Callback windowCallback;
    public boolean menuPrepared;

    public ToolbarWidgetWrapper(Toolbar toolbar, Window.Callback callback) {
        this.toolbar = toolbar;
        title = toolbar.getTitle();
        windowCallback = callback;
    }
}
