/*
 * Lists the trashed photos by pointing the PhotoTrashFragment base at the tabImage table. It sets
 * the screen title once the base has built the view, and it removes a trashed photo's row by its
 * id. A subclass can change table and titleRes in its own constructor, because both are only read
 * after construction.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrano.securefile.R;
import com.melrano.securefile.views.CustomTextView;

/**
 * The photos trash: PhotoTrashFragment over tabImage. A tap opens the photo viewer, as in the
 * files trash.
 */
public class TrashPhotosFragment extends PhotoTrashFragment {

    /**
     * Not final, so a subclass constructor can replace it before onCreateView reads it.
     */
    public int titleRes = R.string.tital_hide_photos_trash;

    public TrashPhotosFragment() {
        table = "tabImage";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The title view belongs to the host activity, so it is only looked up when the base found
        // an action bar.
        if (actionBar != null) {
            ((CustomTextView) getActivity().findViewById(R.id.tv_tital)).setText(titleRes);
        }
        return view;
    }

    @Override
    public void deleteRow(FileItem item) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Only the row is deleted; this method does not touch the file on disk.
        db.delete(table, "id = ?", new String[]{String.valueOf(item.id)});
    }
}
