/*
 * Shows or hides a layout whenever a compound button's checked state changes, using that state,
 * the owning fragment's hasRemoteFiles flag and a second checkbox.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

public class CheckBoxVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final HiddenFilesFragment owner;
    public final LinearLayout layout;
    public final CheckBox checkBox;

    public CheckBoxVisibilityListener(HiddenFilesFragment owner, LinearLayout layout, CheckBox checkBox) {
        this.owner = owner;
        this.layout = layout;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        // && binds tighter than ||, so a checked button always hides the layout; the stored
        // checkBox matters only when the owner reports remote files.
        if (isChecked || this.owner.hasRemoteFiles && this.checkBox.isChecked()) {
            this.layout.setVisibility(View.GONE);
        } else {
            this.layout.setVisibility(View.VISIBLE);
        }
    }
}
