package unnamed;

import android.widget.CheckBox;
import android.widget.LinearLayout;

/** The trash box's listener: CheckBoxVisibilityListener, with the cloud box as the other box. */
public class DeleteTrashCheckedListener extends CheckBoxVisibilityListener {

    public DeleteTrashCheckedListener(HiddenFilesFragment owner, LinearLayout layout, CheckBox checkBox) {
        super(owner, layout, checkBox);
    }
}
