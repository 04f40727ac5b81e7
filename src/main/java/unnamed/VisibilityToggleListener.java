/*
 * Shows or hides a LinearLayout whenever a compound button's checked state changes, also taking
 * into account the activity's cloudSelected flag and a second checkbox.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.melrano.securefile.activity.FullScreenViewActivity;

public class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final FullScreenViewActivity activity;
    public final LinearLayout container;
    public final CheckBox checkBox;

    public VisibilityToggleListener(
            final FullScreenViewActivity activity,
            final LinearLayout container,
            final CheckBox checkBox
    ) {
        this.activity = activity;
        this.container = container;
        this.checkBox = checkBox;
    }

    @Override
    public final void onCheckedChanged(
            final CompoundButton buttonView,
            final boolean isChecked) {

        final var activity = this.activity;
        final var container = this.container;
        final var checkBox = this.checkBox;

        // && binds first, so the container is gone when the button is checked, or when
        // cloudSelected and checkBox are both true. With the button unchecked and cloudSelected
        // false, the container is always visible.
        if (isChecked
                || activity.cloudSelected && checkBox.isChecked()) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
        }

    }

}
