/*
 * Base for screens that use their layout's toolbar as the action bar and close when its up arrow
 * is tapped.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.melrano.securefile.R;

/** A screen under its toolbar whose up arrow closes it. */
public class UpActivity extends BaseActivity {

    /** The layout's toolbar as the action bar, with the up arrow. */
    public void showUpToolbar() {
        // The content view must be set first, because the toolbar is looked up by id inside it.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the up arrow reports; every other item goes to the base
        // class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
