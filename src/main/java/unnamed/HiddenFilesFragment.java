/*
 * Lists the files kept in the hidden vault, lets the user add files to it, and acts on a
 * multi-selection of them. Files chosen in an external picker are renamed into the vault
 * directory, dropped from MediaStore and recorded through FileVaultHelper, then setupViews reloads
 * the list from the vault. A long press starts an ActionMode whose menu opens unhide or delete
 * confirmation sheets, and DeleteFilesTask does the delete work off the UI thread. The item list,
 * adapter, views and vault helper are static fields. The selected flag on each PhotoItem, kept in
 * step with selectedCount, is the selection state the dialogs and the task read.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ru.bartwell.exfilepicker.ui.activity.ExFilePickerActivity;
import com.melrano.securefile.R;
import com.melrano.securefile.activity.TrashActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class HiddenFilesFragment extends Fragment implements View.OnClickListener, PhotoSelectionListener {
    /**
     * Static, so every instance of this fragment shares one root view, context, vault helper, list
     * view, empty view, adapter and item list; each onCreateView overwrites them.
     */
    public static View rootView;
    public static Context appContext;
    public static FileVaultHelper vault;
    public ActionBar actionBar;
    public LinearLayout llbottombar;
    public static RecyclerView photoList;
    public static LinearLayout lin_nodata;
    public static PhotoAdapter adapter;
    public ActionMode actionMode;

    /**
     * Number of items whose selected flag is true; toggleItem, select-all and onDestroyActionMode
     * keep it in step with the flags, and the action mode title shows it.
     */
    public int selectedCount;
    /**
     * True while taps toggle selection; a long press or select-all turns it on, and reaching zero
     * selected turns it off.
     */
    public boolean selectionMode = false;
    /**
     * Set when a selected item has a cloud id other than "null1"; the delete sheet shows its cloud
     * checkbox only then.
     */
    public boolean hasRemoteFiles = false;

    /**
     * Shared list the adapter displays; setupViews replaces it with a fresh vault query, and the
     * sort and delete paths change it in place.
     */
    public static ArrayList<PhotoItem> photos = new ArrayList<>();
    public AppRepository spareHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Everything after inflation sits in one try, so an exception is printed and the inflated
        // view is still returned, possibly before setupViews has wired the list.
        rootView = inflater.inflate(R.layout.fragment_photo_vaulat, container, false);
        try {
            appContext = getActivity();
            TemplateView custom_ad = rootView.findViewById(R.id.my_template);
            RelativeLayout relative_custom_ad = rootView.findViewById(R.id.ad_rl);
            NativeAdLayout nativeAdLayout_fb = rootView.findViewById(R.id.fb_container);
            ImageView bannerimg = rootView.findViewById(R.id.bannerimg);
            FrameLayout framcustom = rootView.findViewById(R.id.framcustom);
            NativeAdManager.loadNativeAd(getActivity(), custom_ad, relative_custom_ad, nativeAdLayout_fb, bannerimg,framcustom);


        // The cast requires the host to be a BaseActivity; otherwise the outer catch skips the
        // rest, including setupViews.
        actionBar = ((BaseActivity) getActivity()).getSupportActionBar();


        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.mipmap.ic_arrow_back_black_36dp);
            actionBar.setDisplayShowHomeEnabled(true);
            ((Toolbar) this.getActivity().findViewById(R.id.toolbar))
                    .setTitle(R.string.tital_hide_file);
            ((Toolbar) this.getActivity().findViewById(R.id.toolbar)).setTitleTextColor(getResources().getColor(R.color.black));
        }



        // A new vault helper is made on each view creation, with the hosting activity as its
        // context.
        vault = new FileVaultHelper(appContext);

            try {
                // The vault directory is created if absent before setupViews lists the vault.
                File check = new File(StoragePaths.FILES_DIR);

                if (!check.exists()) {
                    check.mkdirs();
                    Log.e("TAG", "createImageDir: mkdir");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        setupViews();
        String folderdf = "folderdf";
        Log.e("dkfjdkifjikdrttgt", "onBindViewHolder:  "+folderdf );

        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }


    /**
     * Runs on view creation and again after files are added or the trash screen returns. It
     * rebuilds the adapter from a fresh vault query and shows either the list or the empty view.
     */
    @SuppressLint("WrongConstant")
    public void setupViews() {
        lin_nodata = rootView.findViewById(R.id.lin_nodata);
        llbottombar = rootView.findViewById(R.id.ll_bottom);
        ImageView iv_photo = rootView.findViewById(R.id.iv_photo);
        iv_photo.setOnClickListener(this);
        llbottombar.setVisibility(View.GONE);
        photoList = rootView.findViewById(R.id.recycler_photolist);
        photoList.setLayoutManager(new LinearLayoutManager(appContext));
        // Since setupViews runs again on the same RecyclerView, this check keeps spacing
        // decorations from stacking up.
        if (photoList.getItemDecorationCount() == 0) {
            photoList.addItemDecoration(new SpaceItemDecoration(appContext, R.dimen.item_space));
        }
        // The query result replaces the static list, so any selection on the previous list no
        // longer applies to what is shown.
        photos = vault.getFiles();
         for(int i=0;i<photos.size();i++){
            Log.e("TAG", "unhide2: "+photos.get(i).name+" >> "+photos.get(i).originalPath+" >> "+photos.get(i).path);
        }

        Log.e("dfjhdfjfjuh", "Init: dfdfdfdffff" );
        // A new adapter is made on each call; the listener assignment routes taps back to
        // onItemClick and onItemLongClick.
        adapter = new PhotoAdapter(appContext, photos);

        adapter.listener = this;
        photoList.setAdapter(adapter);

        // Makes the host call onCreateOptionsMenu and onPrepareOptionsMenu for this fragment.
        setHasOptionsMenu(true);
        // An empty vault shows lin_nodata in place of the list.
        if (photos.size() > 0) {
            photoList.setVisibility(View.VISIBLE);
            lin_nodata.setVisibility(View.GONE);
        } else {
            photoList.setVisibility(View.GONE);
            lin_nodata.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Drives the contextual bar during selection: its menu offers unhide and delete, and closing
     * it clears the selection.
     */
    public ActionMode.Callback actionCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater mInflater = mode.getMenuInflater();
            mInflater.inflate(R.menu.menu_unhide, menu);
            // Each new mode starts from zero selected.
            selectedCount = 0;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                // Unhide opens a confirmation sheet whose confirm button is handled by
                // MoveFilesOnClickListener, given this fragment and the sheet.
                case R.id.action_unhide:
                    BottomSheetDialog bottomSheetDialog1 = new BottomSheetDialog(getActivity(), R.style.exitdialog_style);
                    final View dialogLayout1 = View.inflate(getActivity(), R.layout.layout_alert_dialog_unhide, null);
                    Button cancel1 = dialogLayout1.findViewById(R.id.button_negative);
                    final Button unhide = dialogLayout1.findViewById(R.id.button_positive);
                    final TextView dialogTitle1 = dialogLayout1.findViewById(R.id.textView_title);
                    final TextView dialogMessage1 = dialogLayout1.findViewById(R.id.textView_message);
                    ArrayList<PhotoItem> selected = getSelectedItems();
                    // Stops at the first selected item whose cloud id is not "null1".
                    for (int i = 0; i < selected.size(); i++) {
                        if (!selected.get(i).cloudId.equalsIgnoreCase("null1")) {
                            hasRemoteFiles = true;
                            break;
                        }
                    }
                    dialogTitle1.setText("Unhide Files??");
                    dialogTitle1.setVisibility(View.VISIBLE);
                    dialogMessage1.setText("Are you sure want to restore(unhide) selected " + "file?");
                    cancel1.setText("Cancel");
                    unhide.setText("Unhide");
                    cancel1.setOnClickListener(new UnhideCancelListener(HiddenFilesFragment.this, bottomSheetDialog1));
                    unhide.setOnClickListener(new MoveFilesOnClickListener(HiddenFilesFragment.this, bottomSheetDialog1));
                    bottomSheetDialog1.setContentView(dialogLayout1);
                    bottomSheetDialog1.show();
                    return true;
                case R.id.action_delete:
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.exitdialog_style);

                    final View dialogLayout = View.inflate(getActivity(), R.layout.layout_alert_dialog_delete, null);
                    Button cancel = dialogLayout.findViewById(R.id.button_negative);
                    final Button delete = dialogLayout.findViewById(R.id.button_positive);
                    final TextView dialogTitle = dialogLayout.findViewById(R.id.textView_title);
                    final TextView dialogMessage = dialogLayout.findViewById(R.id.textView_message);
                    final LinearLayout linearLayout = dialogLayout.findViewById(R.id.lin_careful);
                    final CheckBox chk_trash = dialogLayout.findViewById(R.id.chk_trash);
                    final CheckBox chk_cloud = dialogLayout.findViewById(R.id.chk_cloud);


                    ArrayList<PhotoItem> tmp = getSelectedItems();
                    // Reset before the scan so the flag reflects only the current selection; e.g.
                    // three items all with cloud id "null1" leave it false and hide the cloud
                    // checkbox.
                    hasRemoteFiles = false;
                    for (int i = 0; i < tmp.size(); i++) {
                        if (!tmp.get(i).cloudId.equalsIgnoreCase("null1")) {
                            hasRemoteFiles = true;
                            break;
                        }
                    }
                    dialogTitle.setText("Delete files?");
                    dialogTitle.setVisibility(View.VISIBLE);
                    dialogMessage.setText("Delete the selected " + tmp.size() + " files?");
                    chk_cloud.setVisibility(hasRemoteFiles ? View.VISIBLE : View.GONE);
                    // The two checkboxes are cross-wired: each listener gets the warning layout
                    // and the other box.
                    chk_trash.setOnCheckedChangeListener(new CheckBoxVisibilityListener(HiddenFilesFragment.this, linearLayout, chk_cloud));
                    chk_cloud.setOnCheckedChangeListener(new CheckBoxVisibilityListener(HiddenFilesFragment.this, linearLayout, chk_trash));
                    cancel.setText("Cancel");
                    delete.setText("Delete");
                    cancel.setOnClickListener(new DeleteCancelListener(HiddenFilesFragment.this, bottomSheetDialog));
                    delete.setOnClickListener(new DeleteConfirmListener(HiddenFilesFragment.this, chk_trash, chk_cloud, bottomSheetDialog));
                    bottomSheetDialog.setContentView(dialogLayout);
                    bottomSheetDialog.show();
                    return true;
                default:
                    break;
            }

            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // the mode is gone, so the next selection has to start a new one
            actionMode = null;
            // Flags are cleared only while something is counted as selected; when toggling already
            // brought the count to zero there is nothing to clear.
            if (selectedCount > 0) {
                for (int i = 0; i < photos.size(); i++) {
                    photos.get(i).selected = false;
                }
                selectionMode = false;
                selectedCount = 0;
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Collects flagged items in list order into a new list, empty when nothing is selected; the
     * dialogs and DeleteFilesTask read the selection through this.
     */
    public ArrayList<PhotoItem> getSelectedItems() {
        ArrayList<PhotoItem> tmp = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            if (photos.get(i).selected) {
                tmp.add(photos.get(i));
            }
        }
        return tmp;
    }

    public final void toggleItem(int pos) {
        // Flips one item's flag and moves the count by one in the same direction; e.g. count 2 and
        // an unselected item give a selected item and count 3.
        photos.get(pos).selected = !photos.get(pos).selected;
        selectedCount = photos.get(pos).selected ? selectedCount + 1 : selectedCount - 1;
        adapter.notifyDataSetChanged();
    }

    @Override
    @SuppressLint("WrongConstant")
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_sort:
                // Sorting needs at least one item; an empty list only shows a toast, and the menu
                // item is reported handled either way.
                if (photos.size() > 0) {
                    try {
                        BottomSheetDialog bottomSheetDialog1 = new BottomSheetDialog(getActivity(), R.style.exitdialog_style);

                        final View dialogLayout1 = View.inflate(getActivity(), R.layout.layout_dialog_sort, null);
                        Button cancel1 = dialogLayout1.findViewById(R.id.button_negative);
                        final Button sort = dialogLayout1.findViewById(R.id.button_positive);
                        final TextView dialogTitle = dialogLayout1.findViewById(R.id.textView_title);
                        final TextView dialogMessage = dialogLayout1.findViewById(R.id.textView_message);

                        RadioGroup grpsort = dialogLayout1.findViewById(R.id.radioGroup);

                        dialogTitle.setText("Sort data");

                        dialogMessage.setText("");
                        cancel1.setText("Cancel");
                        sort.setText("Sort");
                        cancel1.setOnClickListener(new SortCancelListener(HiddenFilesFragment.this, bottomSheetDialog1));
                        sort.setOnClickListener(new SortConfirmListener(HiddenFilesFragment.this, grpsort, dialogLayout1, bottomSheetDialog1));
                        bottomSheetDialog1.setContentView(dialogLayout1);
                        bottomSheetDialog1.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.no_file), Toast.LENGTH_SHORT).show();
                }
                return true;

            case R.id.action_open_recover:
                Intent toTrash = new Intent(appContext, TrashActivity.class);
                toTrash.putExtra("Type", "trashfiles");
                // Request code 120 makes onActivityResult reload the list when the trash screen returns.
                startActivityForResult(toTrash, 120);
                return true;
            case R.id.action_select_all:
                // Select-all starts the action mode if needed, flags every item and sets the count
                // to the list size; e.g. 5 items give count 5 and a title of 5 followed by the
                // selected string.
                if (photos.size() > 0) {
                    selectionMode = true;
                    if (actionMode == null) {
                        // Started before the count is set below, so the reset in
                        // onCreateActionMode does not overwrite it.
                        actionMode = getActivity().startActionMode(actionCallback);

                    }

                    for (int i = 0; i < photos.size(); i++) {
                        photos.get(i).selected = true;
                    }
                    selectionMode = true;
                    selectedCount = photos.size();
                    adapter.notifyDataSetChanged();
                    actionMode.setTitle(selectedCount + " " + getString(R.string.selected));

                } else {
                    Toast.makeText(appContext, appContext.getResources().getString(R.string.no_file), Toast.LENGTH_SHORT).show();
                }
                return true;
            default:
                return false;
        }

    }

    /**
     * Reorders the shared list in place by the checked radio button's id and points the adapter's
     * primitiveList at that same list; an id matching no case leaves the order unchanged.
     */
    public void sortItems(RadioButton sortby) {
        try {
            switch (sortby.getId()) {
                case R.id.rb_date_aes:
                    // Modification times are compared in whole seconds, so files changed within
                    // the same second compare equal and keep their order; a missing file reports 0
                    // and sorts first.
                    Collections.sort(photos, new Comparator<PhotoItem>() {
                        public int compare(PhotoItem obj1, PhotoItem obj2) {
                            // ## Ascending order
                            Integer lastDate = Integer.valueOf((int) (new File(obj1.path).lastModified() / 1000));
                            Integer lastDate2 = Integer.valueOf((int) (new File(obj2.path).lastModified() / 1000));

                            return (lastDate).compareTo(lastDate2);
                        }
                    });
                    adapter.primitiveList = photos;
                    break;
                case R.id.rb_date_des:
                    Collections.sort(photos, new Comparator<PhotoItem>() {
                        public int compare(PhotoItem obj1, PhotoItem obj2) {
                            // ## Ascending order
                            Integer lastDate = Integer.valueOf((int) (new File(obj1.path).lastModified() / 1000));
                            Integer lastDate2 = Integer.valueOf ((int) (new File(obj2.path).lastModified() / 1000));

                            return (lastDate).compareTo(lastDate2);
                        }
                    });
                    // Descending orders are the ascending sort reversed, so items that compare
                    // equal also come out in reverse order.
                    Collections.reverse(photos);
                    adapter.primitiveList = photos;
                    break;
                case R.id.rb_name_aes:
                    Collections.sort(photos, SortComparators.BY_NAME);
                    adapter.primitiveList = photos;
                    break;
                case R.id.rb_name_des:
                    Collections.sort(photos, new Comparator<PhotoItem>() {
                        public int compare(PhotoItem obj1, PhotoItem obj2) {
                            // ## Ascending order

                            return obj1.name.compareTo(obj2.name);
                        }
                    });
                    // e.g. names b, a, c sort to a, b, c and reverse to c, b, a.
                    Collections.reverse(photos);
                    adapter.primitiveList = photos;
                    break;
                case R.id.rb_size_aes:
                    // Sizes are divided by 1000 before comparing, so 1500 and 1999 bytes both give
                    // 1 and compare equal; a missing file has length 0.
                    Collections.sort(photos, new Comparator<PhotoItem>() {
                        public int compare(PhotoItem obj1, PhotoItem obj2) {
                            // ## Ascending order
                            Integer size1 = Integer.valueOf ((int) (new File(obj1.path).length() / 1000));
                            Integer size2 = Integer.valueOf ((int) (new File(obj2.path).length() / 1000));

                            return (size1).compareTo(size2);
                        }
                    });
                    adapter.primitiveList = photos;
                    break;
                case R.id.rb_size_des:
                    Collections.sort(photos, new Comparator<PhotoItem>() {
                        public int compare(PhotoItem obj1, PhotoItem obj2) {
                            // ## Ascending order
                            Integer size1 = Integer.valueOf((int) (new File(obj1.path).length() / 1000));
                            Integer size2 = Integer.valueOf((int) (new File(obj2.path).length() / 1000));

                            return (size1).compareTo(size2);
                        }
                    });
                    Collections.reverse(photos);
                    adapter.primitiveList = photos;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Items from this menu are handled in onOptionsItemSelected, where any other id returns
        // false.
        inflater.inflate(R.menu.menu_recover, menu);
    }



    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The grid toggle is hidden here, as this screen lays its list out with a
        // LinearLayoutManager.
        menu.findItem(R.id.action_list_to_grid).setVisible(false);
    }

    /**
     * Applies the chosen delete mode to every selected item and then removes the items from the
     * shared list on the UI thread. Trash flags the database row, else the file and its row go for
     * good; cloud deletes the remote copy.
     */
    public class DeleteFilesTask extends AsyncTask<String, String, String> {

        /**
         * Shown from onPreExecute until onPostExecute, and not cancelable, so it stays up for the
         * whole run.
         */
        public ProgressDialog progressDialog;
        /**
         * The two flags are independent, so an item can be trashed or deleted and also lose its
         * cloud copy.
         */
        public boolean moveToTrash;
        public boolean deleteFromCloud;

        public DeleteFilesTask(boolean moveToTrash, boolean deleteFromCloud) {
            super();
            this.moveToTrash = moveToTrash;
            this.deleteFromCloud = deleteFromCloud;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle("Connectd to server");
            progressDialog.setMessage("Please wait....");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.show();
        }

        @Override
        public String doInBackground(String... params) {
            // The selection is read from the shared list on the worker thread; onPostExecute reads
            // it again the same way, so the flags must stay unchanged until then.
            ArrayList<PhotoItem> tmp = getSelectedItems();
            for (int i = 0; i < tmp.size(); i++) {
                File source = new File(tmp.get(i).path);
                File newPath = new File(tmp.get(i).originalPath);
                String fol = newPath.getParent();
                File folderPath = new File(fol);
                if (!folderPath.exists()) {
                    folderPath.mkdirs();
                }
                // Without trash the file is deleted for good: its file and its row.
                if (moveToTrash) {
                    // flag the record as trashed
                    int fileId = tmp.get(i).id;
                    SQLiteDatabase db = vault.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("trash", Integer.valueOf(1));
                    // The id goes in as a bound argument, so only the row with this item's id is
                    // updated.
                    db.update("tabFiles", values, "id = ?", new String[]{String.valueOf(fileId)});
                } else {
                    source.delete();
                    vault.deleteFile(tmp.get(i));
                }
                if (deleteFromCloud) {
                    if (!tmp.get(i).cloudId.equalsIgnoreCase("null1"))
                        FileOperations.delete(null, tmp.get(i).cloudId);
                }
            }
            // The returned string only reaches onPostExecute, which passes it to super and does
            // not otherwise use it.
            return "null";
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // Items are removed before the mode is finished, so onDestroyActionMode then clears
            // flags only on the items that remain.
            photos.removeAll(getSelectedItems());
            adapter.notifyDataSetChanged();
            Toast.makeText(appContext, "Delete files successfully", Toast.LENGTH_SHORT).show();
            if (actionMode != null) {
                actionMode.finish();
            }
            // Also reset here for the case where no action mode was open.
            selectedCount = 0;
        }
    }

    /**
     * Opens the picker for several files, with hidden files hidden and the new-folder and sort
     * buttons disabled. Request code 0 routes the result to onActivityResult.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_photo:
                SortingType sortingType = SortingType.NAME_DESC;

                ChoiceType choiceType = ChoiceType.FILES;

                String[] is_only_ext = null;

                String[] is_except_ext = null;

                Intent i = new Intent(getContext(), ExFilePickerActivity.class);
                i.putExtra("CAN_CHOOSE_ONLY_ONE_ITEM", false);
                i.putExtra("SHOW_ONLY_EXTENSIONS", is_only_ext);
                i.putExtra("EXCEPT_EXTENSIONS", is_except_ext);
                i.putExtra("IS_NEW_FOLDER_BUTTON_DISABLED", true);
                i.putExtra("IS_SORT_BUTTON_DISABLED", true);
                i.putExtra("IS_QUIT_BUTTON_ENABLED", true);
                i.putExtra("CHOICE_TYPE", choiceType);
                i.putExtra("SORTING_TYPE", sortingType);
                i.putExtra("START_DIRECTORY", (String) null);
                i.putExtra("USE_FIRST_ITEM_AS_UP_ENABLED", false);
                i.putExtra("HIDE_HIDDEN_FILES", true);
                startActivityForResult(i, 0);


                break;
        }

    }

    /**
     * Plain taps act only in selection mode and do nothing otherwise.
     */
    @Override
    public void onItemClick(int p) {
        Log.e("enter", "onItemClick: ");
        if (selectionMode) {
            if (actionMode == null) {
                actionMode = getActivity().startActionMode(actionCallback);
            }
            toggleItem(p);
            actionMode.setTitle(selectedCount + " " + getString(R.string.selected));
            // Finishing at zero runs onDestroyActionMode, which skips clearing since nothing is
            // counted.
            if (selectedCount == 0) {
                actionMode.finish();
                selectionMode = false;
            }
        }
    }

    /**
     * A long press always enters selection mode and starts the mode before toggling, so a long
     * press on the only selected item deselects it and closes the mode.
     */
    @Override
    public void onItemLongClick(int p) {
        selectionMode = true;
        if (actionMode == null) {
            actionMode = getActivity().startActionMode(actionCallback);
        }
        toggleItem(p);
        actionMode.setTitle(selectedCount + " " + getString(R.string.selected));
        if (selectedCount == 0) {
            actionMode.finish();
            selectionMode = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("jhojhjkh", "onActivityResult: ");
        // Picked files are handled only for a successful result with data on request code 0.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && requestCode == 0) {
                FilePickResult pickResult = FilePickResult.fromIntent(data);
                // When the picker returns no names, nothing happens, not even a reload.
                if (pickResult != null && pickResult.count > 0) {
                    for (int i = 0; i < pickResult.count; i++) {
                        // directory is joined to each name as is, without adding a separator.
                        String filePath = pickResult.directory + pickResult.names.get(i);

                        File source = new File(filePath);
                        String name = source.getName();
                        String originalPath = source.getAbsolutePath();
                        // The file keeps its name with ".bin" appended: "a.jpg" becomes
                        // "a.jpg.bin" inside the hidden directory, or "a.jpg.1.bin" when that is taken.
                        File newPath = StoragePaths.vaultFile(StoragePaths.FILES_DIR, name);
                        // renameTo returns false instead of throwing, e.g. when source and target
                        // lie on different mounts; that file is then skipped and gets no vault
                        // row.
                        boolean is_completed = source.renameTo(newPath);
                        if (is_completed) {
                            // MediaStore rows are matched by their DATA column against the old
                            // absolute path, so media listings stop showing the file at its former
                            // place.
                            String[] mediaFile = new String[]{source.getAbsolutePath()};
                            ContentResolver nsMediaResolver = appContext.getContentResolver();
                            Uri uri = MediaStore.Files.getContentUri("external");
                            int count = nsMediaResolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", mediaFile);

                            // A second delete is tried only if a file still exists at the old path
                            // after the move.
                            if (source.exists()) {
                                count = nsMediaResolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", mediaFile);

                            }
                            // The MIME type comes from the extension of the picked path; fileType
                            // stays null when there is no extension or the type is unknown.
                            String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
                            String fileType = null;
                            if (extension != null) {
                                fileType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                            }
                            // The original path is stored with the row; DeleteFilesTask later
                            // creates its parent folder when absent.
                            vault.insertFile(name, originalPath, newPath.getAbsolutePath(), newPath.length(), fileType);

                        }

                    }
                    // The list is rebuilt once, after all picked files are processed.
                    setupViews();
                }
            }
        }
        // This check sits outside the RESULT_OK test, so the list reloads on return from the trash
        // screen whatever its result code.
        if (requestCode == 120){
            setupViews();
        }
    }
}
