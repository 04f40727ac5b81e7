// Stand-in for the support ActionBar under its short member names: m home-as-up, p up indicator,
// n show title, q custom view.
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

public class ActionBar extends androidx.appcompat.app.ActionBar {
    public ActionBar(Activity activity, Toolbar toolbar) {
        super(activity, toolbar);
    }

    public void m(boolean enabled) {
        setDisplayHomeAsUpEnabled(enabled);
    }

    public void p(int resId) {
        setHomeAsUpIndicator(resId);
    }

    public void n(boolean enabled) {
        setDisplayShowTitleEnabled(enabled);
    }

    public void q(View view) {
        setCustomView(view);
    }
}
