/*
 * Swaps the toolbar's menu, title and navigation icon between single-choice and multi-choice file
 * lists.
 */
package com.ru.bartwell.exfilepicker.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import com.melrano.securefile.R;

public class FilesListToolbar extends Toolbar {

    public CharSequence savedTitle;
    public boolean quitButtonEnabled;
    public FilesListToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The menu is cleared first so repeated calls do not stack items. Entering multi-choice saves
     * and hides the title and always shows the back icon. Leaving it restores a non-empty saved
     * title and shows the back icon only when quitButtonEnabled is set.
     */
    public void setMultiChoiceModeEnabled(boolean enabled) {
        getMenu().clear();
        if (enabled) {
            inflateMenu(R.menu.files_list_multi_choice);
            savedTitle = getTitle();
            setTitle(null);
            setNavigationIcon(getResources().getDrawable(R.drawable.ic_fileback));
        } else {
            inflateMenu(R.menu.files_list_single_choice);
            if (!TextUtils.isEmpty(savedTitle)) {
                setTitle(savedTitle);
            }
            if (quitButtonEnabled)
                setNavigationIcon(getResources().getDrawable(R.drawable.ic_fileback));
            else
                setNavigationIcon(null);
        }
    }
    /**
     * Only stores the flag; it takes effect on the next setMultiChoiceModeEnabled(false).
     */
    public void setQuitButtonEnabled(boolean enabled) {
        this.quitButtonEnabled = enabled;
    }
}
