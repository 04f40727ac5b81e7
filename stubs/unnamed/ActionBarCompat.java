// Stand-in for the support ActionBar under another name (the screens' getActionBarCompat()).
package unnamed;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class ActionBarCompat extends ActionBar {
    public ActionBarCompat(Activity activity, Toolbar toolbar) {
        super(activity, toolbar);
    }
}
