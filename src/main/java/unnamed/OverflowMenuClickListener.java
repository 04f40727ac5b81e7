package unnamed;

import android.view.View;
import android.view.Window;

public class OverflowMenuClickListener implements View.OnClickListener {
    public final androidx.appcompat.widget.d toolbar;
    public final SimpleMenuItem overflowItem;

    public OverflowMenuClickListener(androidx.appcompat.widget.d toolbar) {
        this.toolbar = toolbar;
        this.overflowItem = new SimpleMenuItem(toolbar.a.getContext(), 0, android.R.id.home, 0, toolbar.i);
    }

    @Override
    public void onClick(View view) {
        Window.Callback cb = toolbar.l;
        if (cb != null && toolbar.m) {
            cb.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, overflowItem);
        }
    }
}
