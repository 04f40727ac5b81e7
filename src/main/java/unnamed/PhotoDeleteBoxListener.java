/*
 * Keeps the delete sheet's warning in step with its two checkboxes. One instance is set on each
 * box and points at the other, so a change to either box recomputes the warning.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * The delete sheet's "trash" and "cloud" boxes on the Photos screen, each with the other as otherBox:
 * the warning (careful) shows only while neither this box is checked nor, when the cloud box is
 * offered, the other box.
 */
public class PhotoDeleteBoxListener implements CompoundButton.OnCheckedChangeListener {
    public final PhotoVaultFragment fragment;
    public final LinearLayout careful;
    public final CheckBox otherBox;

    public PhotoDeleteBoxListener(PhotoVaultFragment fragment, LinearLayout careful, CheckBox otherBox) {
        this.fragment = fragment;
        this.careful = careful;
        this.otherBox = otherBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // && binds before ||, so with showCloudOption false the other box is ignored and only this
        // box's new state decides.
        if (isChecked || fragment.showCloudOption && otherBox.isChecked()) {
            careful.setVisibility(View.GONE);
        } else {
            careful.setVisibility(View.VISIBLE);
        }
    }
}
