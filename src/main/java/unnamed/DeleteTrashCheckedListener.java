package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * The trash box's half of CheckBoxVisibilityListener: the warning layout hides when this box is
 * checked, or when remote files exist and the cloud box is checked.
 */
public class DeleteTrashCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final HiddenFilesFragment owner;
    public final LinearLayout layout;
    public final CheckBox checkBox;

    public DeleteTrashCheckedListener(HiddenFilesFragment owner, LinearLayout layout, CheckBox checkBox) {
        this.owner = owner;
        this.layout = layout;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        if (isChecked || this.owner.hasRemoteFiles && this.checkBox.isChecked()) {
            this.layout.setVisibility(View.GONE);
        } else {
            this.layout.setVisibility(View.VISIBLE);
        }
    }
}
