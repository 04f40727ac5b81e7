/*
 * Drives hiding from the home screen's floating button. Picks travel from the album and image
 * pickers, or from the file picker, back to the home screen as activity results; the home screen
 * moves the files into vault folders, records them and updates the row counts. Media is a
 * ContentProvider on an in-memory SQLite table that serves image and video URIs from the same
 * rows, told apart by media_type; FilesJobsTest registers it too. device() registers the provider
 * and grants storage access before each test. mediaFile writes a file and, optionally, its store
 * row, and settle lets background loaders deliver their results. Further tests cover album
 * grouping, waiting for permission, deselection and a move that fails.
 */
package com.melrano.securefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrano.securefile.activity.FirstActivity;
import com.melrano.securefile.multipleimageselect.activities.AlbumSelectActivity;
import com.melrano.securefile.multipleimageselect.activities.ImageSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import com.ru.bartwell.exfilepicker.ui.activity.ExFilePickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import unnamed.FileVaultHelper;
import unnamed.ImageAlbum;
import unnamed.ImageAlbumCallback;
import unnamed.MediaAlbumLoader;
import unnamed.PhotoItem;
import unnamed.StoragePaths;

/** Hiding photos, videos and files from the home screen's FAB, the media store served as a device's. */
@RunWith(RobolectricTestRunner.class)
public class HideJobsTest {

    /** The device's media store: one files table; images and videos are its rows of media_type 1 and 3. */
    public static class Media extends ContentProvider {
        /**
         * A fresh in-memory database is created for each provider instance in onCreate, so rows
         * never carry over between tests.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // The table holds the columns the tests write, plus datetaken; a selection or
            // projection naming any other column fails in SQLite.
            db.execSQL("CREATE TABLE f(_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, _size INTEGER,"
                    + " mime_type TEXT, bucket_display_name TEXT, date_added INTEGER, datetaken INTEGER, media_type INTEGER)");
            return true;
        }

        /**
         * The second path segment selects the kind. For the images URI (external/images/media)
         * that is "images", giving media_type=1; "video" gives 3. Anything else gives "1", which
         * matches every row. The caller's selection is wrapped in parentheses so its ORs cannot
         * escape the type filter.
         */
        static String where(Uri uri, String selection) {
            String kind = uri.getPathSegments().get(1);
            String own = kind.equals("images") ? "media_type=1" : kind.equals("video") ? "media_type=3" : "1";
            return selection == null ? own : own + " AND (" + selection + ")";
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // A null projection returns all columns; there is no grouping.
            return db.query("f", projection, where(uri, selection), args, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The type comes from the URI and overwrites any media_type given; every URI other
            // than images is stored as 3.
            values.put("media_type", uri.getPathSegments().get(1).equals("images") ? 1 : 3);
            return ContentUris.withAppendedId(uri, db.insert("f", null, values));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes go through the same filter, so deleting by the images URI never removes
            // video rows.
            return db.delete("f", where(uri, selection), args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates change nothing and report zero rows.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    @Before
    public void device() {
        Robolectric.setupContentProvider(Media.class, "media");
        // Both storage permissions are granted so the pickers load at once;
        // pickersWaitForStoragePermission denies write again to test waiting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    /** A file in a folder of external storage, with its media-store row. */
    static File mediaFile(Uri table, String folder, String name, String mime, int added) throws Exception {
        // folder serves as both the directory and the bucket name, so grouping by bucket and
        // grouping by folder agree.
        File file = new File(Environment.getExternalStorageDirectory(), folder + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is the name's own bytes, so each file has a nonzero length, e.g. "p1"
            // gives 2 bytes.
            out.write(name.getBytes());
        }
        // A null table writes only the file, as the file-picker tests need.
        if (table != null) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            row.put(MediaStore.MediaColumns.SIZE, file.length());
            row.put(MediaStore.MediaColumns.MIME_TYPE, mime);
            row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, folder);
            row.put(MediaStore.MediaColumns.DATE_ADDED, added);
            RuntimeEnvironment.getApplication().getContentResolver().insert(table, row);
        }
        return file;
    }

    /** Runs the main looper until the background loaders have posted their results. */
    static void settle() throws Exception {
        // Each of 20 rounds sleeps 20 ms, about 400 ms in all, so other threads can finish, then
        // runs the main looper so their posted results are handled.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            Screens.wait(50);
        }
    }

    static int rows(Uri table) {
        // With no selection, the count is every row of the URI's kind, since where() still adds
        // the type filter.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(table, null, null, null, null)) {
            return c.getCount();
        }
    }

    static String count(FirstActivity home, int row) {
        // The label is read from the row's child view by index: 0 is photos, 1 videos, 2 files.
        return ((TextView) home.menuRecyclerView.getChildAt(row).findViewById(R.id.tv_menu_count)).getText().toString();
    }

    /**
     * FAB, then the image or video button; the second album (Pets) is tapped, its two items selected
     * and added; the picks come back through the album screen to the home screen.
     */
    static FirstActivity hideTwo(Uri table, int button, String mime) throws Exception {
        // c1 alone in Camera and p1, p2 in Pets give two albums; the three DATE_ADDED values are
        // all different.
        mediaFile(table, "Camera", "c1", mime, 3);
        mediaFile(table, "Pets", "p1", mime, 2);
        mediaFile(table, "Pets", "p2", mime, 1);
        FirstActivity home = Screens.home("1234", "q", "a");
        home.findViewById(R.id.fab).performClick();
        home.findViewById(button).performClick();
        IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        AlbumSelectActivity albums = Robolectric.buildActivity(AlbumSelectActivity.class, pick.intent).setup().get();
        settle();
        RecyclerView list = albums.findViewById(R.id.grid_view_album_select);
        // There is one album per folder.
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).performClick();
        settle();
        IntentForResult open = shadowOf(albums).getNextStartedActivityForResult();
        ImageSelectActivity select = Robolectric.buildActivity(ImageSelectActivity.class, open.intent).setup().get();
        settle();
        GridView grid = select.findViewById(R.id.grid_view_image_select);
        // The Pets album shows exactly its two items.
        assertEquals(2, grid.getCount());
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        // The add button is the action view of the menu item, so that view is clicked rather than
        // the item.
        select.actionMode.getMenu().findItem(R.id.menu_item_add_image).getActionView().performClick();
        Screens.wait(100);
        // The selection's result goes to the album screen, which then finishes, passing it on to
        // the home screen.
        shadowOf(albums).receiveResult(open.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertTrue(albums.isFinishing());
        shadowOf(home).receiveResult(pick.intent, shadowOf(albums).getResultCode(), shadowOf(albums).getResultIntent());
        // Only c1's row is left; the store rows of both hidden items are removed.
        assertEquals(1, rows(table));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Pets/p1").exists());
        return home;
    }

    @Test
    public void hidePhotos() throws Exception {
        FirstActivity home = hideTwo(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, R.id.fabLayout3, "image/jpeg");
        assertEquals("2", count(home, 0));
        assertEquals(2, new FileVaultHelper(home).getImages().size());
        // The vault name is the display name plus ".bin".
        assertTrue(new File(StoragePaths.IMAGES_DIR + "p2.bin").exists());
    }

    @Test
    public void hideVideos() throws Exception {
        FirstActivity home = hideTwo(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, R.id.fabLayout2, "video/mp4");
        assertEquals("2", count(home, 1));
        assertEquals(2, new FileVaultHelper(home).getVideos().size());
        assertTrue(new File(StoragePaths.VIDEOS_DIR + "p2.bin").exists());
    }

    @Test
    public void hideFiles() throws Exception {
        File a = mediaFile(null, "Docs", "a.pdf", null, 0);
        mediaFile(null, "Docs", "b.txt", null, 0);
        FirstActivity home = Screens.home("1234", "q", "a");
        // The vault already holds a 3-byte a.pdf.bin, so the new a.pdf must be stored under
        // another name.
        File before = new File(StoragePaths.FILES_DIR + "a.pdf.bin"); // an a.pdf hidden before from elsewhere
        before.getParentFile().mkdirs();
        java.nio.file.Files.write(before.toPath(), new byte[3]);
        home.findViewById(R.id.fab).performClick();
        home.findViewById(R.id.fabLayout1).performClick();
        IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        // The file picker is started with request code 0.
        assertEquals(0, pick.requestCode);
        ExFilePickerActivity picker = Robolectric.buildActivity(ExFilePickerActivity.class, pick.intent).setup().get();
        picker.open(a.getParentFile());
        picker.listView.performItemClick(null, 0, 0);
        picker.listView.performItemClick(null, 1, 1);
        // The picker's OK item returns the selection as its result.
        picker.toolbar.getMenu().performIdentifierAction(R.id.efp_menu_ok, 0);
        shadowOf(home).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("2", count(home, 2));
        assertEquals("text/plain", new FileVaultHelper(home).getFiles().get(0).mimeType);
        // The earlier vault file keeps its 3 bytes, and the new one becomes a.pdf.1.bin, the
        // number placed before ".bin".
        assertEquals(3, before.length());
        assertTrue(new File(StoragePaths.FILES_DIR + "a.pdf.1.bin").exists());
        assertFalse(a.exists());
    }

    /** Albums group the store's rows by bucket, else by folder; a row with no path is no picture. */
    @Test
    public void albumsGroupRowsByBucketOrFolder() throws Exception {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        mediaFile(images, "Pets", "p1", "image/jpeg", 1);
        // The second row has only a path, in the Trips folder, with no bucket name; the third row
        // is empty, with no path.
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, mediaFile(null, "Trips", "t1", null, 0).getAbsolutePath());
        RuntimeEnvironment.getApplication().getContentResolver().insert(images, row);
        RuntimeEnvironment.getApplication().getContentResolver().insert(images, new ContentValues());
        ArrayList<ImageAlbum> albums = new ArrayList<>();
        // The assertions follow directly, so they rely on the callback having run before
        // loadAlbums returns.
        MediaAlbumLoader.INSTANCE.loadAlbums(RuntimeEnvironment.getApplication(), (ImageAlbumCallback) albums::addAll);
        // Pets is grouped by bucket and Trips by the folder of its path; the row with no path
        // forms no album.
        assertEquals(2, albums.size());
        assertEquals("Trips", albums.get(1).name);
        assertEquals("t1", albums.get(1).images.get(0).name);
    }

    /** Without storage access the pickers ask (code 1000) and load only once it is granted (a media change reloads); refused, they hide. */
    @Test
    public void pickersWaitForStoragePermission() throws Exception {
        mediaFile(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pets", "p1", "image/jpeg", 1);
        // Only write access is denied; read access stays granted.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        AlbumSelectActivity albums = Robolectric.buildActivity(AlbumSelectActivity.class).setup().get();
        settle();
        assertEquals(1000, shadowOf(albums).getLastRequestedPermission().requestCode);
        RecyclerView list = albums.findViewById(R.id.grid_view_album_select);
        // There is no adapter until access is granted.
        assertEquals(null, list.getAdapter());
        // 0 is PackageManager.PERMISSION_GRANTED, which lets the albums load.
        albums.onRequestPermissionsResult(1000, albums.permissions, new int[]{0});
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        mediaFile(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Trips", "t1", "image/jpeg", 1);
        // Calling the observer directly stands for a change in the media store, and the reload
        // finds the new Trips album.
        albums.mediaObserver.onChange(false, null);
        settle();
        assertEquals(2, list.getAdapter().getItemCount());
        ImageSelectActivity select = Robolectric.buildActivity(ImageSelectActivity.class).setup().get();
        // -1 is PackageManager.PERMISSION_DENIED; on refusal the grid becomes invisible instead of
        // loading.
        select.onRequestPermissionsResult(1000, select.permissions, new int[]{-1});
        assertEquals(View.INVISIBLE, select.gridView.getVisibility());
    }

    /** A second tap unselects (none left ends the mode); only the selected items return. */
    @Test
    public void secondTapUnselects() throws Exception {
        // Two items have only a path set; they reach the screen as "ListData" inside the "bundle"
        // extra.
        ArrayList<PhotoItem> items = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            items.add(new PhotoItem());
            items.get(i).path = "/p" + i;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("ListData", items);
        ImageSelectActivity select = Robolectric.buildActivity(ImageSelectActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        settle();
        // Tapping the same position twice selects it and then unselects it, leaving none selected,
        // which ends the action mode.
        select.gridView.performItemClick(null, 0, 0);
        select.gridView.performItemClick(null, 0, 0);
        Screens.wait(1000);
        assertEquals(null, select.actionMode);
        select.gridView.performItemClick(null, 1, 1);
        // Only the item still selected, /p1, is returned under "images".
        select.finishWithSelection();
        ArrayList<PhotoItem> picked = (ArrayList<PhotoItem>) shadowOf(select).getResultIntent().getSerializableExtra("images");
        assertEquals(1, picked.size());
        assertEquals("/p1", picked.get(0).path);
    }

    /** A pick that can't be moved stays where it is and is not recorded. */
    @Test
    public void pickThatCannotMoveIsNotRecorded() {
        FirstActivity home = Screens.home("1234", "q", "a");
        PhotoItem gone = new PhotoItem();
        // The path does not exist, so moving it into the vault fails.
        gone.path = "/nowhere/x.jpg";
        ArrayList<PhotoItem> picks = new ArrayList<>();
        picks.add(gone);
        // The picks are delivered straight to the home screen with request code 20000, skipping
        // the pickers.
        home.onActivityResult(20000, Activity.RESULT_OK, new Intent().putExtra("images", picks));
        assertEquals(0, new FileVaultHelper(home).getImages().size());
        // The photos count stays 0 because nothing was recorded.
        assertEquals("0", count(home, 0));
    }
}
