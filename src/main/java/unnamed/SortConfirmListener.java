/*
 * Apply button of the hidden files sort sheet. It passes the checked radio button to the
 * fragment's sortItems, which reorders the list, then refreshes the fragment's shared static
 * adapter.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SortConfirmListener implements View.OnClickListener {

    public final HiddenFilesFragment owner;
    public final RadioGroup radioGroup;
    public final View dialogLayout;
    public final BottomSheetDialog dialog;

    public SortConfirmListener(HiddenFilesFragment owner, RadioGroup radioGroup, View dialogLayout,
                               BottomSheetDialog dialog) {
        this.owner = owner;
        this.radioGroup = radioGroup;
        this.dialogLayout = dialogLayout;
        this.dialog = dialog;
    }

    /**
     * Sorts the list by the checked radio button, shows the new order and closes the sheet. With no
     * button checked the lookup gives null, which sortItems catches and prints.
     */
    @Override
    public void onClick(View v) {
        // The checked id is looked up in the sheet's layout; getCheckedRadioButtonId returns -1
        // when no button is checked.
        RadioButton sortBy = this.dialogLayout.findViewById(this.radioGroup.getCheckedRadioButtonId());
        this.owner.sortItems(sortBy);
        // Called after sortItems, so the list redraws in the new order before the sheet closes.
        HiddenFilesFragment.adapter.notifyDataSetChanged();
        this.dialog.dismiss();
    }
}
