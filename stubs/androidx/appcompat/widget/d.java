// Stand-in for androidx.appcompat.widget.d: the toolbar wrapper that an action bar drives; a is its toolbar,
// i its title, l the window callback that gets its items and m whether the menu has been prepared.
package androidx.appcompat.widget;

import android.view.Window;

public class d {
    public Toolbar a;
    public CharSequence i;
    public Window.Callback l;
    public boolean m;

    public d(Toolbar toolbar, Window.Callback callback) {
        a = toolbar;
        i = toolbar.getTitle();
        l = callback;
    }
}
