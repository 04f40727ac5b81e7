/*
 * Lists the hidden photos in a RecyclerView and handles selection, delete, unhide, sort, layout
 * switching and import for them. onCreateView sets up the toolbar, the vault helper and the
 * folders, then calls setupViews, which starts LoadPhotosTask. The task's result becomes
 * photoItems and a fresh PhotoAdapter, which calls back into onItemClick and onItemLongClick.
 * Selection is held in each item's selected flag, counted by selectedCount and shown through
 * actionMode; delete, unhide and DeleteFilesTask all read it through getSelectedItems.
 * onActivityResult moves imported files into the vault or saves a camera capture, then reloads
 * through setupViews, as it also does on return from request 120.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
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
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melrano.securefile.R;
import com.melrano.securefile.activity.CameraShortcutActivity;
import com.melrano.securefile.activity.FullScreenViewActivity;
import com.melrano.securefile.activity.TrashActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * Hidden-photo screen. A photo is hidden by moving it into StoragePaths.IMAGES_DIR and recording it
 * through fileVaultHelper. It supports a grid or list layout, multi-select through an ActionMode,
 * delete, unhide and sort.
 */
public class PhotoVaultFragment extends Fragment implements PhotoItemListener {
    /**
     * Set to the hosting activity in onCreateView; the helper, adapters, layout params and toasts
     * all use it, so it must be set before setupViews runs.
     */
    public Context context;
    public LinearLayout importLayout;
    public LinearLayout takeLayout;
    public ProgressBar progressBar;
    /**
     * Rebuilt after every load and every layout switch, each time with this fragment as its item
     * listener and a fresh item size from PhotoCellLayout.
     */
    public PhotoAdapter photoAdapter;
    /**
     * The list on screen; doInBackground replaces it with the loaded list, and selection, delete,
     * sort and the viewer intent all work on this object.
     */
    public ArrayList<PhotoItem> photoItems = new ArrayList<>();
    public LinearLayout noDataLayout;
    public ImageView imageView;
    public View rootView;
    public LinearLayout bottomLayout;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public FileVaultHelper fileVaultHelper;
    /**
     * After a successful load this is the same list object as photoItems; the adapter is built
     * from it.
     */
    public ArrayList<PhotoItem> fetchedItems;
    /**
     * While true, a tap toggles an item's selection instead of opening the full-screen viewer.
     */
    public boolean selectionMode = false;
    /**
     * Number of items whose selected flag is set: toggleSelection adds or subtracts one, select
     * all sets it to the list size, and creating or destroying the action mode resets it to 0.
     */
    public int selectedCount;
    /**
     * Set to true when any selected item has a cloud id other than "null1"; the delete sheet uses
     * it to show or hide the cloud checkbox.
     */
    public boolean showCloudOption = false;
    /**
     * Non-null while the contextual bar is open; onDestroyActionMode clears it so the next long
     * press or select all starts a new one.
     */
    public ActionMode actionMode;
    public AppRepository appRepository;

    public ActionBar supportActionBar;


    /**
     * Adds file to gallery
     *
     * @param context  Application context
     * @param filePath Absolute file path
     */
    public static void addToGallery(Context context, String filePath, String mimeType) {
        // Inserts a MediaStore row for the path (a video in the video collection), then asks the
        // scanner to index it. DATE_TAKEN is the current time, not the file's own date, and the
        // scan result is ignored.
        ContentValues values = new ContentValues();

        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.DATA, filePath);

        // String.valueOf turns a null MIME type into "null", so such a file is filed in the images
        // collection instead of throwing.
        context.getContentResolver().insert(String.valueOf(mimeType).startsWith("video/")
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        // Then ask the media scanner to index the file
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });
    }

    /**
     * Called again after each import, camera capture and return from request 120. Every call
     * rebuilds the layout manager, starts a fresh load and re-wires the import and take buttons;
     * the spacing decoration is added only on the first call.
     */
    @SuppressLint("WrongConstant")
    public void setupViews() {
        importLayout = rootView.findViewById(R.id.ll_import);
        takeLayout = rootView.findViewById(R.id.ll_take);
        imageView = rootView.findViewById(R.id.iv_photo);
        bottomLayout = rootView.findViewById(R.id.ll_bottom);
        progressBar = rootView.findViewById(R.id.loadpro);


        TextView txtmsg = rootView.findViewById(R.id.txtmsg);
        txtmsg.setText("No Any Data Please Import Files");
        imageView.setVisibility(View.GONE);

        bottomLayout.setVisibility(View.VISIBLE);

        noDataLayout = rootView.findViewById(R.id.lin_nodata);

        recyclerView = rootView.findViewById(R.id.recycler_photolist);
        // GridPrefs.isGrid is static, so the layout chosen through the menu survives reloads:
        // three columns for grid, one for list.
        layoutManager = new GridLayoutManager(context, GridPrefs.isGrid ? 3 : 1);
        recyclerView.setLayoutManager(layoutManager);
        // Decoration offsets add up, so adding one on every reload would widen the gaps each time.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(context, R.dimen.item_space));
        }

        // load the data into the recyclerview
        new LoadPhotosTask().execute();

        // Only these two buttons are animated and wired to the shared click listener.
        View[] views = new View[]{importLayout,
                takeLayout};

        // Configure the animation of the import and take buttons and route their clicks
        ViewAnimator animator = new ViewAnimator(views);
        // Each of these loops sets one property on every animation the animator made for the two
        // buttons, so both get the same mode, distance, delay, duration and interpolators.
        for (ViewAnimation animation : animator.animations) {
            animation.mode = 1;
            animation.distance = 8.0F;
        }
        for (ViewAnimation animation : animator.animations) {
            animation.startDelay = 50L;
        }
        for (ViewAnimation animation : animator.animations) {
            animation.duration = 125L;
        }
        AccelerateDecelerateInterpolator inInterpolator = ViewAnimation.DEFAULT_INTERPOLATOR;
        for (ViewAnimation animation : animator.animations) {
            animation.inInterpolator = inInterpolator;
        }
        AccelerateDecelerateInterpolator outInterpolator = ViewAnimation.DEFAULT_INTERPOLATOR;
        for (ViewAnimation animation : animator.animations) {
            animation.outInterpolator = outInterpolator;
        }
        // One listener instance, given this fragment, serves both buttons.
        AnimatedItemClickListener animatedItemClickListener = new AnimatedItemClickListener(this);
        for (ViewAnimation animation : animator.animations) {
            // A view whose reference has already been cleared is skipped and gets no listener.
            if (animation.viewRef.get() != null) {
                animation.viewRef.get().setOnClickListener(animatedItemClickListener);
            }
        }

    }

    /**
     * Reads the vault's image records off the UI thread, then on the UI thread hides the progress
     * bar, builds a new adapter and switches between the list and the empty message.
     */
    public class LoadPhotosTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // A failure here, such as a null progress bar, is only printed and the load still
                // runs.
                progressBar.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // Both fields end up on the same list; if getImages throws, both keep their
                // previous values and onPostExecute builds the adapter from those.
                fetchedItems = fileVaultHelper.getImages();
                photoItems = fetchedItems;
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);
            photoAdapter = new PhotoAdapter(context, fetchedItems);
            photoAdapter.itemListener = PhotoVaultFragment.this;
            // Item size is derived from the RecyclerView by PhotoCellLayout each time an adapter
            // is built.
            photoAdapter.itemSize = PhotoCellLayout.createLayoutParams(context, recyclerView);
            recyclerView.setAdapter(photoAdapter);
            // Example: an empty vault gives size 0, so the list is hidden and the no-data message
            // is shown.
            if (photoItems.size()>0){
                recyclerView.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
            }else {
                recyclerView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Creates the vault folder and then the images folder, with any missing parents; a folder that
     * already exists is left as is, and exceptions are only printed.
     */
    public void createImageDirs() {
        try {
            File file = new File(StoragePaths.vaultDir);
            if (!file.exists()) {
                file.mkdirs();
                Log.e("TAG", "createImageDir: mkdir");

            }
            try {
                File fileImage = new File(StoragePaths.IMAGES_DIR);
                if (!fileImage.exists()) {
                    fileImage.mkdirs();
                    Log.e("TAG", "createImageDir: mkdir");

                } else {
                    Log.e("TAG", "createImageDir:not exi ");
                }
            } catch (Exception ex) {

                ex.printStackTrace();
            }


        } catch (Exception ex) {

            ex.printStackTrace();

        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_recover, menu);
    }

    /**
     * Order matters here: context is set before the helper is made, and the helper exists before
     * setupViews starts the load that calls getImages. Any exception, for example from the
     * AppCompatActivity cast, skips the remaining steps, but the inflated view is still returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_photo_vaulat, container, false);

        try {
            TemplateView templateView = rootView.findViewById(R.id.my_template);
            RelativeLayout relativeLayout = rootView.findViewById(R.id.ad_rl);
            NativeAdLayout nativeAdLayout = rootView.findViewById(R.id.fb_container);
            ImageView bannerimg = rootView.findViewById(R.id.bannerimg);
            FrameLayout bannerview = rootView.findViewById(R.id.framcustom);

            NativeAdManager.loadNativeAd(getActivity(), templateView, relativeLayout, nativeAdLayout, bannerimg, bannerview);
            context = getActivity();
            supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                supportActionBar.setHomeAsUpIndicator(R.mipmap.ic_arrow_back_black_36dp);
                supportActionBar.setDisplayShowTitleEnabled(true);

                ((Toolbar) getActivity().findViewById(R.id.toolbar)).setTitle(R.string.tital_hide_photos);
                ((Toolbar) getActivity().findViewById(R.id.toolbar)).setTitleTextColor(getResources().getColor(R.color.black));
            }
            fileVaultHelper = new FileVaultHelper(context);
            createImageDirs();
            // Without this the fragment's menu callbacks, including the sort and layout items,
            // would not be called.
            setHasOptionsMenu(true);
            setupViews();
        } catch (Exception ex){
            ex.printStackTrace();
        }


        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The title names the switch the item will make: in grid mode it reads "Grid to list".
        menu.findItem(R.id.action_list_to_grid).setTitle(
                GridPrefs.isGrid ? "Grid to list" : " List to grid");
    }

    /**
     * startActionMode runs onCreateActionMode, which zeroes selectedCount, so the mode is started
     * before the toggle. Example: long-pressing one unselected item makes the count 1 and the
     * title 1 followed by the selected string; toggling the last selected item back gives 0, which
     * finishes the mode.
     */
    @Override
    public void onItemLongClick(int position) {
        selectionMode = true;
        if (actionMode == null) {
            actionMode = getActivity().startActionMode(actionModeCallback);
        }

        toggleSelection(position);

        actionMode.setTitle(selectedCount + " " + getString(R.string.selected));

        if (selectedCount == 0) {
            actionMode.finish();
            selectionMode = false;
        }
    }

    /**
     * Collects the flagged items in list order; the result is empty when nothing is selected, and
     * it holds the same item objects, not copies.
     */
    public ArrayList<PhotoItem> getSelectedItems() {
        ArrayList<PhotoItem> list = new ArrayList<>();
        for (int i = 0; i < photoItems.size(); i++) {
            if (photoItems.get(i).selected) {
                list.add(photoItems.get(i));
            }
        }
        return list;
    }

    // toggle selection
    public final void toggleSelection(int pos) {
        // Each flip moves the count by exactly one, which keeps selectedCount equal to the number
        // of flagged items as long as flags change only here or in the reset paths.
        photoItems.get(pos).selected = !photoItems.get(pos).selected;
        if (photoItems.get(pos).selected)
            selectedCount++;
        else
            selectedCount--;
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Action bar mode callback handler which handles the select mode and things to do while it was selected.
     */
    public ActionMode.Callback actionModeCallback = new ActionMode.Callback() {

        // Flags are cleared only while something is still counted; after DeleteFilesTask the count
        // is still above zero when the mode finishes, so selectionMode and the count are reset
        // here.
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            if (selectedCount > 0) {
                for (int i = 0; i < photoItems.size(); i++) {
                    photoItems.get(i).selected = false;
                }
                selectionMode = false;
                selectedCount = 0;
                photoAdapter.notifyDataSetChanged();
            }
            // Cleared on every exit so the next selection starts a new mode.
            actionMode = null;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_unhide, menu);
            actionMode = mode;
            // A fresh mode always starts from zero; callers toggle or set the count only after
            // starting it.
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
            if (item.getItemId() == R.id.action_delete) {

                FragmentActivity activity = getActivity();
                final BottomSheetDialog deleteSheet = new BottomSheetDialog(activity, R.style.exitdialog_style);
                View sheetView = View.inflate(activity, R.layout.layout_alert_dialog_delete, null);

                Button negativeButton = sheetView.findViewById(R.id.button_negative);
                Button positiveButton = sheetView.findViewById(R.id.button_positive);

                TextView textTitle = sheetView.findViewById(R.id.textView_title);
                TextView textMessage = sheetView.findViewById(R.id.textView_message);
                LinearLayout linCareful = sheetView.findViewById(R.id.lin_careful);

                final CheckBox trashFilesCheckBox = sheetView
                        .findViewById(R.id.chk_trash);
                final CheckBox deleteFromCloudCheckBox = sheetView
                        .findViewById(R.id.chk_cloud);

                // The selection is read once here for the sheet's text and the cloud check; the
                // message uses its size, for example "Delete the selected 3 photos?".
                final ArrayList<PhotoItem> selectedItems = getSelectedItems();

                // Check if files were backed-up to cloud
                showCloudOption = false;
                // The flag is reset just above so a value left by an earlier sheet doesn't show
                // the checkbox; the scan stops at the first match.
                for (int i = 0; i < selectedItems.size(); ++i) {
                    // An item whose cloud id is "null1", ignoring case, is treated as not backed up,
                    // so it alone never reveals the cloud checkbox.
                    if (!selectedItems.get(i).cloudId.equalsIgnoreCase("null1")) {
                        showCloudOption = true;
                        break;
                    }
                }


                textTitle.setText("Delete photos?");
                textTitle.setVisibility(View.VISIBLE);
                textMessage.setText("Delete the selected " + selectedItems.size() + " photos?");

                // GONE rather than INVISIBLE, so the hidden box takes no space in the sheet.
                deleteFromCloudCheckBox.setVisibility(showCloudOption ? View.VISIBLE : View.GONE);

                // Each box's listener is given the warning layout and the other box; the confirm
                // listener below receives this fragment, both boxes and the sheet.
                trashFilesCheckBox.setOnCheckedChangeListener(new PhotoDeleteBoxListener(PhotoVaultFragment.this, linCareful, deleteFromCloudCheckBox));
                deleteFromCloudCheckBox.setOnCheckedChangeListener(new PhotoDeleteBoxListener(PhotoVaultFragment.this, linCareful, trashFilesCheckBox));

                negativeButton.setText("Cancel");
                positiveButton.setText("Delete");
                negativeButton.setOnClickListener(new PhotoDeleteCancelListener(PhotoVaultFragment.this, deleteSheet));
                positiveButton.setOnClickListener(new PhotoDeleteConfirmListener(PhotoVaultFragment.this, trashFilesCheckBox, deleteFromCloudCheckBox, deleteSheet));

                deleteSheet.setContentView(sheetView);
                deleteSheet.show();


                return true;
            }

            // The unhide sheet has no checkboxes; its confirm listener receives only this fragment
            // and the sheet.
            if (item.getItemId() == R.id.action_unhide) {

                FragmentActivity activity = getActivity();
                final BottomSheetDialog unhideSheet = new BottomSheetDialog(activity, R.style.exitdialog_style);
                View sheetView = View.inflate(activity, R.layout.layout_alert_dialog_unhide, null);

                Button negativeButton = sheetView.findViewById(R.id.button_negative);
                Button positiveButton = sheetView.findViewById(R.id.button_positive);

                TextView textTitle = sheetView.findViewById(R.id.textView_title);
                TextView textMessage = sheetView.findViewById(R.id.textView_message);

                final ArrayList<PhotoItem> list = getSelectedItems();

                for (int i = 0; i < list.size(); i++) {
                    if (!list.get(i).cloudId.equalsIgnoreCase("null1")) {
                        showCloudOption = true;
                        break;
                    }
                }

                textTitle.setText("Unhide Files??");
                textTitle.setVisibility(View.VISIBLE);
                textMessage.setText("Are you sure want to restore(unhide) selected file?");

                negativeButton.setText("Cancel");
                positiveButton.setText("Unhide");
                negativeButton.setOnClickListener(new UnhideCancelListener(PhotoVaultFragment.this, unhideSheet));
                positiveButton.setOnClickListener(new UnhideConfirmListener(PhotoVaultFragment.this, unhideSheet));

                unhideSheet.setContentView(sheetView);
                unhideSheet.show();
                return true;
            }
            return false;
        }
    };

    @Override
    public void onItemClick(int position) {

        // In selection mode a tap behaves like a long press: it toggles the item and finishes the
        // mode when the count drops to 0.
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
            // Outside selection mode the whole list and the tapped position go to the viewer;
            // request code 120 makes onActivityResult reload the list on return, whatever the
            // result.
            Intent intent = new Intent(context, FullScreenViewActivity.class);
            intent.putExtra("postion", position);
            // This uses the Serializable overload, so PhotoItem must be Serializable for the list
            // to travel in the intent.
            intent.putExtra("photoItems", photoItems);
            startActivityForResult(intent, 120);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Requests 20000, 20001 and 1111 are acted on only for RESULT_OK with data; 120 is handled
        // below regardless of result.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 20000:
                    // The extra is cast without a check; the sender must put an ArrayList of
                    // PhotoItem under "images".
                    ArrayList<PhotoItem> images =
                            (ArrayList<PhotoItem>) data.getSerializableExtra("images");

                    // Move selected files to hidden folder
                    final int size = images.size();
                    // Each file is moved into the vault by rename; when renameTo returns false,
                    // for example across storage volumes, the item is skipped and no record is
                    // written.
                    for (int i = 0; i < size; i++) {
                        PhotoItem photoItem = images.get(i);

                        File source =
                                new File(photoItem.path);
                        String title = source.getName();
                        String sourcePath = source.getAbsolutePath();
                        // A name already in the vault gets a number: "IMG_1.jpg.1.bin" follows.
                        File dest = StoragePaths.vaultFile(StoragePaths.IMAGES_DIR, title);
                        if (source.renameTo(dest)) {

                            // After the move the media row for the old path is removed, so the
                            // gallery stops listing a file that is no longer there.
                            String arr[] = {source.getAbsolutePath()};
                            ContentResolver resolver = context.getContentResolver();
                            Uri uri = MediaStore.Files.getContentUri("external");
                            resolver.delete(uri,

                                    MediaStore.MediaColumns.DATA + "=?", arr);
                            if (source.exists()){
                                resolver.delete(uri,

                                        MediaStore.MediaColumns.DATA + "=?", arr);
                            }

                            // The original path and the new vault path are both recorded, with the
                            // size and type carried over from the picked item.
                            fileVaultHelper.insertImage(title, sourcePath, dest.getAbsolutePath(), photoItem.size, photoItem.mimeType);
                        }
                    }
                    // Reloading rebuilds the list and adapter from the helper's records, so the
                    // newly hidden files show up.
                    setupViews();
                    break;

                case 20001:
                    ArrayList<PhotoItem> videosList =
                            (ArrayList<PhotoItem>) data.getSerializableExtra("images");
                    break;

                case 1111:
                    // Saves the bitmap passed back under the "data" extra through the helper, then
                    // reloads.
                    CameraShortcutActivity.saveCapturedPhoto(fileVaultHelper,
                            (Bitmap) (data.getExtras()).get("data"));
                    setupViews();
                    break;
            }
        }

        // Both the full-screen viewer and the trash screen use 120, so returning from either
        // reloads the list, even when cancelled.
        if (requestCode == 120) {
            setupViews();
        }
    }

    /**
     * Deletes or trashes the selected photos off the UI thread behind a non-cancelable progress
     * dialog, then drops them from the list and ends selection.
     */
    public class DeleteFilesTask extends AsyncTask<String, Void, String> {
        public boolean trashFiles, deleteFromCloud;
        public ProgressDialog progressDialog;

        public DeleteFilesTask(boolean trashFiles, boolean deleteFromCloud) {
            this.trashFiles = trashFiles;
            this.deleteFromCloud = deleteFromCloud;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle("Connectd to server");
            progressDialog.setMessage("Please wait....");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... params) {
            // The selection is read from the item flags when the task runs, so the flags must stay
            // set until onPostExecute has used them too.
            ArrayList<PhotoItem> selectedItems = getSelectedItems();
            for (int i = 0; i < selectedItems.size(); i++) {
                File del_file = new File(selectedItems.get(i).path);
                File file = new File(del_file.getParent());
                if (!file.exists()) {
                    file.mkdirs();
                }
                // Without trash the photo is deleted for good: its file and its row.
                if (trashFiles) {
                    // Trashing passes only the item's id to the helper.
                    fileVaultHelper.trashImage(selectedItems.get(i).id);
                } else {
                    del_file.delete();
                    fileVaultHelper.deleteImage(selectedItems.get(i));
                }

                // Cloud deletion is skipped for the cloud id "null1" (no cloud copy), ignoring case.
                if (deleteFromCloud && !selectedItems.get(i).cloudId.equalsIgnoreCase("null1")) {
                    FileOperations.delete(null, selectedItems.get(i).cloudId);
                }
            }

            return "null";
        }

        @SuppressLint("WrongConstant")
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            // Remove the items from the data source here, on the UI thread
            photoItems.removeAll(getSelectedItems());
            photoAdapter.notifyDataSetChanged();

            Toast.makeText(context, "Delete files successfully", Toast.LENGTH_SHORT).show();

            // Close the action mode
            if (actionMode != null) {
                // Finishing runs onDestroyActionMode, which resets selectionMode and clears
                // actionMode, because selectedCount is still above zero here.
                actionMode.finish();
            }

            // Covers the case where the mode had already closed and no destroy callback reset the
            // count.
            selectedCount = 0;


        }
    }

    /**
     * Shows a bottom sheet of sort choices; Sort reorders photoItems in place and hands it to the
     * adapter, and Cancel just closes the sheet.
     */
    public void showSortDialog() {
        try {
            final BottomSheetDialog sortDialog =
                    new BottomSheetDialog(getActivity(), R.style.exitdialog_style);

            final View view = View.inflate(getActivity(), R.layout.layout_dialog_sort, null);

            Button negativeButton = view.findViewById(R.id.button_negative);
            Button positiveButton = view.findViewById(R.id.button_positive);

            final TextView textMessage = view.findViewById(R.id.textView_message);
            final TextView textTitle = view.findViewById(R.id.textView_title);
            textTitle.setText("Sort data");
            textMessage.setText("");

            final RadioGroup radioGroup = view.findViewById(R.id.radioGroup);

            negativeButton.setText("Cancel");
            positiveButton.setText("Sort");
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sortDialog.dismiss();

                }
            });
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no radio button checked the id is -1, findViewById returns null and
                    // getId throws; the catch swallows it and the sheet still closes without
                    // sorting.
                    RadioButton radioButton = view.findViewById(radioGroup.getCheckedRadioButtonId());

                    try {
                        switch (radioButton.getId()) {
                            case R.id.rb_name_aes:

                                Collections.sort(photoItems, new NameAscComparator(PhotoVaultFragment.this));
                                photoAdapter.updateItems(photoItems);


                                break;
                            case R.id.rb_name_des:

                                // Each descending choice sorts with its comparator and then
                                // reverses the list, so the final order is the exact reverse of
                                // that comparator's order.
                                Collections.sort(photoItems, new NameDescComparator(PhotoVaultFragment.this));
                                Collections.reverse(photoItems);
                                photoAdapter.updateItems(photoItems);

                                break;
                            case R.id.rb_date_aes:
                                Collections.sort(photoItems, new DateAscComparator(PhotoVaultFragment.this));
                                photoAdapter.updateItems(photoItems);
                                break;

                            case R.id.rb_date_des:
                                Collections.sort(photoItems, new DateDescComparator(PhotoVaultFragment.this));
                                Collections.reverse(photoItems);
                                photoAdapter.updateItems(photoItems);

                                break;
                            case R.id.rb_size_aes:

                                Collections.sort(photoItems, new SizeAscComparator(PhotoVaultFragment.this));

                                photoAdapter.updateItems(photoItems);

                                break;
                            case R.id.rb_size_des:

                                Collections.sort(photoItems, new SizeDescComparator(PhotoVaultFragment.this));
                                Collections.reverse(photoItems);
                                photoAdapter.updateItems(photoItems);
                                break;
                        }


                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                    sortDialog.dismiss();
                }
            });


            sortDialog.setContentView(view);
            sortDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    @SuppressLint("WrongConstant")
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            // The trash screen also uses request 120, so returning from it reloads the list.
            case R.id.action_open_recover:
                Intent intent = new Intent(context, TrashActivity.class);
                intent.putExtra("Type", "trashphotos");
                startActivityForResult(intent, 120);
                return true;

            case R.id.action_sort:
                try {
                    // With an empty list a toast is shown and the switch breaks out, so the method
                    // returns false; a thrown exception ends the same way.
                    if (photoItems.size() > 0) {
                        showSortDialog();
                        return true;
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.no_file), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;

            // The mode is started before the count is set because onCreateActionMode zeroes
            // selectedCount. Example: with 5 items every flag is set, the count becomes 5 and the
            // title 5 followed by the selected string. An empty list only shows a toast.
            case R.id.action_select_all:
                if (photoItems.size() > 0) {
                    selectionMode = true;
                    if (actionMode == null) {
                        actionMode = getActivity().startActionMode(actionModeCallback);
                    }
                    for (int i = 0, size = photoItems.size(); i < size; ++i) {
                        photoItems.get(i).selected = true;
                    }
                    selectionMode = true;
                    selectedCount = photoItems.size();
                    photoAdapter.notifyDataSetChanged();

                    actionMode.setTitle(selectedCount + " " + getString(R.string.selected));
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.no_file), Toast.LENGTH_SHORT).show();
                }
                return true;

            case R.id.action_list_to_grid:
                // Toggles between one column and three and stores the choice in the static
                // GridPrefs.isGrid, which setupViews reads on the next reload.
                if (layoutManager.getSpanCount() == 1) {
                    layoutManager.setSpanCount(3);
                    // Throws NullPointerException when no adapter exists yet, for example before
                    // the first load has finished.
                    Objects.requireNonNull(photoAdapter);
                    GridPrefs.isGrid = true;
                } else {
                    layoutManager.setSpanCount(1);
                    Objects.requireNonNull(photoAdapter);
                    GridPrefs.isGrid = false;
                }
                item.setTitle(GridPrefs.isGrid ? "Grid to list" : " List to grid");
                // A new adapter on the same photoItems list takes a freshly computed item size and
                // replaces the old one.
                photoAdapter = new PhotoAdapter(context, photoItems);
                photoAdapter.itemListener = this;
                photoAdapter.itemSize = PhotoCellLayout.createLayoutParams(context, recyclerView);
                recyclerView.setAdapter(photoAdapter);

                return true;
        }
        // Unhandled ids, and a sort request on an empty list, return false.
        return false;
    }
}
