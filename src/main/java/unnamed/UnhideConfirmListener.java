/*
 * Moves hidden photos back to where they came from when the unhide sheet is confirmed. Each
 * constructor fills either fragment or activity, and onClick branches on which one is set. Both
 * paths go through the static unhide, which renames the file and, only if that succeeds, drops its
 * vault row and registers it with the gallery. The sheet is dismissed at the end on both paths.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melrano.securefile.activity.FullScreenViewActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Unhide on the Photos screen (every selected photo) or in the photo viewer (the page shown):
 * each photo is moved back to its original path, its row is removed and it is added to the media
 * store. A photo whose move fails stays hidden.
 */
public class UnhideConfirmListener implements View.OnClickListener {
    public PhotoVaultFragment fragment;
    public FullScreenViewActivity activity;
    public final BottomSheetDialog dialog;

    public UnhideConfirmListener(PhotoVaultFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public UnhideConfirmListener(FullScreenViewActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /** Moves one photo back and forgets it; true when it was moved. */
    public static boolean unhide(Context context, FileVaultHelper vault, PhotoItem item) {
        // item.path is the hidden copy; item.originalPath is where it is restored to.
        File source = new File(item.path);
        File target = new File(item.originalPath);
        File folder = target.getParentFile();
        // The original folder may have been removed since hiding, and recreating it keeps renameTo
        // from failing for that reason alone.
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }
        // Everything after the rename depends on it: a failed move returns early, leaving the file
        // hidden and its row in place.
        if (!source.renameTo(target)) {
            return false;
        }
        vault.deleteImage(item);
        PhotoVaultFragment.addToGallery(context, target.getAbsolutePath(), item.mimeType);
        return true;
    }

    @Override
    public void onClick(View v) {
        if (fragment != null) {
            // The results of unhide are not checked here, so a photo that failed simply shows up
            // again in the list that setupViews rebuilds.
            ArrayList<PhotoItem> selected = fragment.getSelectedItems();
            for (int i = 0; i < selected.size(); i++) {
                unhide(fragment.context, fragment.fileVaultHelper, selected.get(i));
            }
            if (fragment.actionMode != null) {
                fragment.actionMode.finish();
            }
            // The selection count is cleared before setupViews reloads the photos.
            fragment.selectedCount = 0;
            fragment.setupViews();
        } else {
            // The viewer unhides only the page currently shown.
            int page = activity.viewPager.getCurrentItem();
            if (unhide(activity, activity.fileManager, activity.photoItems.get(page))) {
                // The page is removed only when the move succeeded; otherwise the viewer stays on
                // it.
                activity.photoAdapter.removePage(activity.viewPager, page);
            }
        }
        dialog.dismiss();
    }
}
