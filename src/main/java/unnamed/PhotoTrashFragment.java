/*
 * Lists the rows of a file table whose trash column is 1 and lets the user recover or permanently
 * remove a selection of them. onCreateView sets up the action bar and the database helper, and
 * then loadTrashItems queries the table and installs a new list and adapter. Long presses, and
 * taps while selection mode is on, toggle an item's selected flag and keep selectedCount and the
 * contextual action bar in step; other taps open the viewer. RecoverTask and DeleteTask change the
 * selected rows off the main thread, then drop those items from the list, close the action bar and
 * reload.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrano.securefile.R;
import com.melrano.securefile.activity.FullScreenViewActivity;
import com.melrano.securefile.views.CustomTextView;

import java.io.File;
import java.util.ArrayList;

public class PhotoTrashFragment extends Fragment implements ItemClickListener {

    public View rootView;
    public ActionBar actionBar;
    public Context context;
    public FileVaultHelper dbHelper;
    public TrashFileAdapter adapter;
    /**
     * Items shown by the adapter; each item's selected flag is the selection, and loadTrashItems
     * replaces the whole list.
     */
    public ArrayList<FileItem> items = new ArrayList<>();
    /**
     * Non-null while the contextual bar is shown; onDestroyActionMode clears it, so the next
     * selection starts a new one.
     */
    public ActionMode actionMode;
    /**
     * When true, a plain tap toggles selection instead of opening the item.
     */
    public boolean selectionMode = false;
    /**
     * Number of items with selected set, moved by toggleSelection; when it drops to zero the
     * action mode is finished.
     */
    public int selectedCount;
    public RecyclerView recyclerView;
    /** The table whose trashed rows this screen shows; the photos and videos trash set their own. */
    public String table = "tabFiles";

    public ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            actionMode.getMenuInflater().inflate(R.menu.menu_trash, menu);
            PhotoTrashFragment.this.actionMode = actionMode;
            // Starts the count at zero for the new mode, so the toggle that follows in
            // onItemLongClick or onItemClick makes it 1.
            selectedCount = 0;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // False tells the framework the menu needed no update.
            return false;
        }

        @Override
        public boolean onActionItemClicked(final ActionMode actionMode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_recover:
                    AlertDialog recoverDialog = new AlertDialog.Builder(PhotoTrashFragment.this.getActivity()).create();
                    recoverDialog.setTitle("Recover File");
                    // With three items selected the message reads Recover selected 3 files to
                    // Album?
                    recoverDialog.setMessage(new StringBuilder("Recover selected ").append(PhotoTrashFragment.this.getSelectedItems().size()).append(" files to Album?").toString());
                    recoverDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Recover", new RecoverConfirmListener(PhotoTrashFragment.this));
                    recoverDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new RecoverCancelListener(PhotoTrashFragment.this));
                    recoverDialog.show();
                    return true;

                case R.id.action_delete:
                    DialogOption yesOption = new DialogOption("Delete", R.drawable.ic_delete_black_24dp, new DeleteConfirmListener(PhotoTrashFragment.this));
                    DialogOption noOption = new DialogOption("Cancel", R.drawable.ic_close_black_24dp, new DeleteCancelListener(PhotoTrashFragment.this));

                    ConfirmDialog deleteDialog = new ConfirmDialog((BaseActivity) PhotoTrashFragment.this.getActivity(), "Delete permanetly ?", "Are you sure want to delete selected file permanetly ?", false, yesOption, noOption, ConfirmDialog.NO_ICON, null);
                    deleteDialog.showDialog();
                    return true;

            }
            // Unhandled menu ids return false so other handlers may take them.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            // Only when something is still selected does it clear every selected flag, leave
            // selection mode and redraw; the mode reference is dropped in every case.
            if (PhotoTrashFragment.this.selectedCount > 0) {
                int tempSize = items.size();
                for (int i = 0; i < tempSize; i++) {
                    items.get(i).selected = false;
                }
                selectionMode = false;
                selectedCount = 0;
                adapter.notifyDataSetChanged();
            }
            PhotoTrashFragment.this.actionMode = null;
        }
    };


    /**
     * Called again after each task. It re-finds the list view, adds spacing only once, re-reads
     * every trash=1 row of table and swaps in a new items list and adapter.
     */
    public void loadTrashItems() {

        recyclerView = rootView.findViewById(R.id.recycler_photolist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        // Checking the count keeps reloads from stacking another spacing decoration.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(context, R.dimen.item_space));
        }

        // 读取回收站中的文件（trash=1）
        ArrayList<FileItem> trashedFiles = new ArrayList<>();
        String[] columns = {"id", "displayName", "oripath", "newpath", "filesize", "mimeType", "cloud_file_id", "trash"};
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Only trash=1 rows are listed; recovery sets the column to 0 and DeleteTask sets 2 on
        // rows it keeps, so both leave this list.
        Cursor cursor = db.query(table, columns, "trash=?", new String[]{"1"}, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                FileItem fileItem = new FileItem();
                fileItem.id = cursor.getInt(cursor.getColumnIndex("id"));
                fileItem.name = cursor.getString(cursor.getColumnIndex("displayName"));
                fileItem.originalPath = cursor.getString(cursor.getColumnIndex("oripath"));
                fileItem.path = cursor.getString(cursor.getColumnIndex("newpath"));
                cursor.getLong(cursor.getColumnIndex("filesize"));
                fileItem.mimeType = cursor.getString(cursor.getColumnIndex("mimeType"));
                fileItem.cloudId = cursor.getString(cursor.getColumnIndex("cloud_file_id"));
                cursor.getInt(cursor.getColumnIndex("trash"));
                trashedFiles.add(fileItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        items = trashedFiles;

        adapter = new TrashFileAdapter(this.context, items);
        adapter.listener = this;
        recyclerView.setAdapter(this.adapter);

        setHasOptionsMenu(true);
    }

    /**
     * Collects, in list order, the items whose selected flag is set, and returns an empty list
     * when none are. The tasks call it again after their work, so the flags must stay unchanged
     * while they run.
     */
    public ArrayList<FileItem> getSelectedItems() {
        ArrayList<FileItem> selectedItems = new ArrayList<FileItem>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).selected) {
                selectedItems.add(items.get(i));
            }
        }
        return selectedItems;
    }


    /**
     * Flips one item and moves selectedCount to match: with items 2 and 5 selected (count 2),
     * toggling 2 leaves a count of 1. position must index items, and the whole list is redrawn.
     */
    public final void toggleSelection(int position) {
        items.get(position).selected = !items.get(position).selected;

        if (items.get(position).selected) {
            selectedCount++;
        } else {
            selectedCount--;
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_photo_trash, container, false);
        this.context = getActivity();

        // The host activity must be a BaseActivity, or this cast throws.
        actionBar = ((BaseActivity) getActivity()).getSupportActionBar();


        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.mipmap.ic_arrow_back_black_36dp);
            actionBar.setDisplayShowHomeEnabled(true);

            // The title view comes from the activity's layout and is set only when there is an
            // action bar.
            CustomTextView tvTitle = getActivity().findViewById(R.id.tv_tital);
            tvTitle.setText(R.string.tital_hide_file_trash);
        }

        dbHelper = new FileVaultHelper(this.context);

        // Runs last because it needs rootView, context and dbHelper set above.
        loadTrashItems();

        return rootView;
    }


    /**
     * A long press always turns on selection mode, starts the action mode if none is shown,
     * toggles the item and shows the count in the bar title.
     */
    @Override
    public void onItemLongClick(int position) {
        selectionMode = true;

        if (actionMode == null) {
            actionMode = getActivity().startActionMode(actionModeCallback);
        }

        toggleSelection(position);

        actionMode.setTitle(selectedCount + " " + getString(R.string.selected));

        // Long-pressing the only selected item takes the count from 1 to 0, so the bar is closed
        // and selection mode ends.
        if (selectedCount == 0) {
            actionMode.finish();
            selectionMode = false;
        }
    }

    @Override
    public void onItemClick(int position) {

        // In selection mode a tap acts like a long press; otherwise it opens the item.
        if (selectionMode) {
            if (actionMode == null) {
                actionMode = getActivity().startActionMode(actionModeCallback);
            }

            toggleSelection(position);

            actionMode.setTitle(selectedCount + " " + getString(R.string.selected));

            if (selectedCount == 0) {
                actionMode.finish();
                selectionMode = false;
            }
        } else {
            openItem(position);
        }

    }

    /** Opens the tapped item in the viewer. */
    public void openItem(int position) {
        // The extras carry the tapped position under the key postion, the whole current list and
        // the table name; putting the list requires FileItem to be serializable.
        Intent intent = new Intent(this.context, FullScreenViewActivity.class);
        intent.putExtra("postion", position);
        intent.putExtra("photoItems", PhotoTrashFragment.this.items);
        intent.putExtra("table", table);
        startActivity(intent);
    }

    /** Removes the item's row for good. */
    public void deleteRow(FileItem item) {
        // Used by DeleteTask for items whose cloudId is null1.
        dbHelper.deleteFile(item);
    }


    /**
     * Sets trash back to 0 for each selected row on a background thread behind a non-cancelable
     * progress dialog, then updates the list on the UI thread.
     */
    public class RecoverTask extends AsyncTask<String, Integer, String> {
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(PhotoTrashFragment.this.getActivity());
            this.progressDialog.setTitle("Recover File");
            this.progressDialog.setMessage("Please wait....");
            this.progressDialog.setCancelable(false);
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.show();
        }

        @Override
        public String doInBackground(String... args) {
            ArrayList<FileItem> selectedItems = PhotoTrashFragment.this.getSelectedItems();
            for (int i = 0; i < selectedItems.size(); i++) {
                int id = selectedItems.get(i).id;
                SQLiteDatabase db = PhotoTrashFragment.this.dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("trash", Integer.valueOf(0));
                // Rows are matched by id within this screen's table.
                db.update(table, values, "id = ?", new String[]{String.valueOf(id)});
            }
            return "null";
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            this.progressDialog.dismiss();
            // Selected flags are still set, so this removes exactly the items just updated.
            PhotoTrashFragment.this.items.removeAll(PhotoTrashFragment.this.getSelectedItems());
            PhotoTrashFragment.this.adapter.notifyDataSetChanged();
            Toast.makeText(PhotoTrashFragment.this.context, "Recover to File successfully", Toast.LENGTH_SHORT).show();
            if (PhotoTrashFragment.this.actionMode != null) {
                // finish runs onDestroyActionMode while selectedCount is still positive, so
                // selection mode is turned off there; the count is then zeroed in any case.
                PhotoTrashFragment.this.actionMode.finish();
            }
            PhotoTrashFragment.this.selectedCount = 0;

            // Reloading re-reads the database, so the list shows the stored state rather than only
            // the in-memory removal.
            PhotoTrashFragment.this.loadTrashItems();

        }
    }

    /**
     * Removes or marks each selected row on a background thread behind a progress dialog, then
     * updates the list on the UI thread as RecoverTask does.
     */
    public class DeleteTask extends AsyncTask<String, Integer, String> {
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(PhotoTrashFragment.this.getActivity());
            this.progressDialog.setTitle("Delete File");
            this.progressDialog.setMessage("Please wait....");
            this.progressDialog.setCancelable(false);
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.show();
        }

        @Override
        public String doInBackground(String... args) {
            ArrayList<FileItem> selectedItems = PhotoTrashFragment.this.getSelectedItems();
            for (int i = 0; i < selectedItems.size(); i++) {
                // Items whose cloudId equals null1, ignoring case, lose their file at path and
                // their row; all others keep the row with trash set to 2. cloudId must be
                // non-null, or this throws.
                if (selectedItems.get(i).cloudId.equalsIgnoreCase("null1")) {
                    File fileFrom = new File(selectedItems.get(i).path);
                    if (fileFrom.exists()) {
                        fileFrom.delete();
                    }
                    // The row is removed whether or not a file existed.
                    PhotoTrashFragment.this.deleteRow(selectedItems.get(i));
                } else {
                    int id = selectedItems.get(i).id;
                    SQLiteDatabase db = PhotoTrashFragment.this.dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    // A value of 2 keeps the row but takes it out of the trash=1 query.
                    values.put("trash", Integer.valueOf(2));
                    db.update(table, values, "id = ?", new String[]{String.valueOf(id)});
                }
            }
            return "null";
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            this.progressDialog.dismiss();
            PhotoTrashFragment.this.items.removeAll(PhotoTrashFragment.this.getSelectedItems());
            PhotoTrashFragment.this.adapter.notifyDataSetChanged();
            Toast.makeText(PhotoTrashFragment.this.context, "Delete file successfully", Toast.LENGTH_SHORT).show();
            if (PhotoTrashFragment.this.actionMode != null) {
                PhotoTrashFragment.this.actionMode.finish();
            }
            PhotoTrashFragment.this.selectedCount = 0;
            PhotoTrashFragment.this.loadTrashItems();
        }
    }
}
