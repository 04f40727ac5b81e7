/*
 * Restores the owner fragment's selected hidden files to their original paths. Each item is
 * renamed from path to originalPath, and only when that succeeds is it removed from the vault,
 * inserted into MediaStore and passed to the media scanner. Afterwards the selection ends, the
 * views are rebuilt and the bottom sheet closes, whether or not any move succeeded.
 */
package unnamed;

import android.content.ContentValues;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ActionMode;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

public class MoveFilesOnClickListener implements View.OnClickListener {

    public final HiddenFilesFragment owner;
    public final BottomSheetDialog dialog;

    public MoveFilesOnClickListener(
            final HiddenFilesFragment owner, final BottomSheetDialog dialog) {

        this.owner = owner;
        this.dialog = dialog;

    }

    @Override
    public void onClick(final View v) {
        final HiddenFilesFragment owner = this.owner;
        int idx = 0;
        final var selItems = owner.getSelectedItems();
        while (idx < selItems.size()) {

            final var src = new File(selItems.get(idx).path);
            final var dst = new File(selItems.get(idx).originalPath);
            // If originalPath has no parent, getParent returns null and this constructor throws
            // NullPointerException. A failed mkdirs is not reported here, but renameTo then
            // returns false.
            final var dstDir = new File(dst.getParent());
            if (!dstDir.exists()) dstDir.mkdirs();
            // On false the item is skipped: the file stays at path and keeps its vault entry.
            if (src.renameTo(dst)) {
                HiddenFilesFragment.vault.deleteFile(selItems.get(idx));
                final var context = HiddenFilesFragment.appContext;
                final var path = dst.getAbsolutePath();
                final var mediaType = selItems.get(idx).mimeType;
                final ContentValues values = new ContentValues();
                final Uri baseUri = MediaStore.Files.getContentUri("external");
                values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                values.put(MediaStore.Files.FileColumns.MIME_TYPE, mediaType);
                values.put(MediaStore.MediaColumns.DATA, path);
                context.getContentResolver().insert(baseUri, values);
                // Passing null mime types lets the scanner infer each file's type on its own.
                MediaScannerConnection.scanFile(context,
                        new String[] { path }, null,
                        new MediaScanCallback(owner));
            }
            idx += 1;
        }
        final ActionMode actionMode = owner.actionMode;
        if (actionMode != null) actionMode.finish();
        owner.selectedCount = 0;
        owner.setupViews();
        this.dialog.dismiss();
    }

}
