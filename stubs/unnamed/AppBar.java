// Stand-in for the support ActionBar made from a Toolbar (AppCompatActivity.setSupportActionBar); the
// other names of the action bar are its supertypes.
package unnamed;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppBar extends ActionBarCompat {
    public AppBar(Activity activity, Toolbar toolbar) {
        super(activity, toolbar);
    }
}
