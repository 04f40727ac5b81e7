/*
 * Drives the Photos screen end to end, from hiding pictures to listing, sorting, selecting,
 * deleting, unhiding and the trash. The hidden helper creates a new user through Screens.home,
 * writes real PNGs into DCIM and feeds them to the Hide photos picker's result. The open helper
 * then taps the home screen's Photos row. The other helpers act on the resulting MainActivity:
 * list and shown read the RecyclerView, menu fires toolbar items, act long-presses a cell into the
 * fragment's action mode, and rows counts tabImage rows directly in the database. Each helper that
 * triggers work runs the looper afterwards, so its results are already visible when it returns.
 */
package com.melrano.securefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import com.melrano.securefile.activity.FirstActivity;
import com.melrano.securefile.activity.FullScreenViewActivity;
import com.melrano.securefile.activity.TrashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FileVaultHelper;
import unnamed.GridPrefs;
import unnamed.PhotoItem;
import unnamed.PhotoTrashFragment;
import unnamed.PhotoVaultFragment;
import unnamed.StoragePaths;

/** The Photos screen, opened from a new user's home screen after hiding photos there. */
@RunWith(RobolectricTestRunner.class)
public class PhotosJobsTest {

    @Before
    public void device() {
        // PhotoViewerTest calls this same method, so both classes start from identical device
        // state.
        prepare();
    }

    /**
     * The device's media store; background tasks finish before their results are posted. The vault's
     * folders were fixed when the first test of this run read them, so external storage stays there.
     */
    static void prepare() {
        // Registers HideJobsTest.Media under the media authority, so media store calls made while
        // hiding and unhiding reach a test provider.
        Robolectric.setupContentProvider(HideJobsTest.Media.class, "media");
        // Runs AsyncTask work inline on the calling thread; only the posting of results needs the
        // looper, which Screens.wait then runs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Roots external storage at the vault folder's parent, so DCIM, CloudDrive and the vault
        // share one folder in every test.
        ShadowEnvironment.setExternalStorageDirectory(new File(StoragePaths.vaultDir).getParentFile().toPath());
        // Each test starts in grid mode, because listsInGridOrList sets this static to false and
        // it would otherwise carry over to later tests.
        GridPrefs.isGrid = true;
    }

    /** A picture in the camera folder, as the album picker hands it over: taken at the minute, kb of size. */
    static PhotoItem picture(String name, int minute, int kb) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        file.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The red channel follows the minute, so pictures differ in content; minute 2 gives red
        // 120.
        b.eraseColor(Color.rgb(minute * 60, 120, 200));
        try (FileOutputStream o = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
            // Appends kb times 1000 zero bytes after the PNG to control file size; kb 2 adds 2000
            // bytes and kb 0 adds none.
            o.write(new byte[kb * 1000]);
        }
        // The modified time is a fixed base plus the minute in minutes, so minute 1 is older than
        // minute 3; the date sorts depend on this.
        file.setLastModified(1_700_000_000_000L + minute * 60_000L);
        PhotoItem item = new PhotoItem();
        item.name = name;
        item.path = file.getPath();
        // The size is read after writing, so it is the real file length, which
        // importsAndTakesPhotos compares with the hidden copy.
        item.size = file.length();
        item.mimeType = "image/png";
        return item;
    }

    /** A new user at home hides the pictures through the Hide photos button and the picker's result. */
    static FirstActivity hidden(String... names) throws Exception {
        FirstActivity home = Screens.home("1234", "Pet?", "Rex");
        ArrayList<PhotoItem> picked = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            new File(StoragePaths.IMAGES_DIR + names[i] + ".bin").delete(); // none left by an earlier test
            // Picture i is taken at minute i+1 with (i+1)%3 kb of padding. For three names the
            // paddings are 1, 2 and 0 kb, so the third name is the smallest file and the last one
            // taken.
            picked.add(picture(names[i], i + 1, (i + 1) % 3));
        }
        // fabLayout3 is the home screen's Hide photos button, which starts the picker for a
        // result.
        home.findViewById(R.id.fabLayout3).performClick();
        reply(home, new Intent().putExtra("images", picked));
        return home;
    }

    /** The activity that the screen started last answers OK with the data; returns its request. */
    static Intent reply(Activity screen, Intent data) {
        // The for-result request is read first. The same start is then drained from the plain
        // started queue, so that a later Screens.next does not build it again.
        ShadowActivity.IntentForResult sent = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity();
        // The started activity is never run, so its answer is delivered by hand with RESULT_OK;
        // data may be null, as in the replies from the trash screen.
        shadowOf(screen).receiveResult(sent.intent, Activity.RESULT_OK, data);
        Screens.wait(10);
        // The request is returned so tests can check the extras the screen sent.
        return sent.intent;
    }

    /** Taps the home screen's Photos row. */
    static MainActivity open(FirstActivity home) {
        home.findViewById(R.id.rel_photo).performClick();
        MainActivity main = Screens.next(home);
        // Gives the Photos screen 100 ms of looper time to load its list before anything reads it.
        Screens.wait(100);
        return main;
    }

    static MainActivity photos(String... names) throws Exception {
        return open(hidden(names));
    }

    static PhotoVaultFragment fragment(MainActivity main) {
        return (PhotoVaultFragment) main.getSupportFragmentManager().findFragmentById(R.id.dynamic_fragment_frame_layout);
    }

    static RecyclerView list(Activity main) {
        return main.findViewById(R.id.recycler_photolist);
    }

    /** The names of the photos the list shows, in order. */
    static List<String> shown(Activity main) {
        List<String> out = new ArrayList<>();
        // Only the attached cells are read, so the result lists the laid-out photos in on-screen
        // order.
        for (int i = 0; i < list(main).getChildCount(); i++) {
            out.add(((TextView) list(main).getChildAt(i).findViewById(R.id.photo_name)).getText().toString());
        }
        return out;
    }

    static void menu(Activity a, int id) {
        ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        // Lets the work of the menu item run before the caller checks the screen.
        Screens.wait(10);
    }

    /** Long-presses the photo at the position, then picks the action mode's item. */
    static Dialog act(MainActivity main, int position, int item) {
        // The long-press starts the fragment's action mode, which must exist before its menu item
        // can be fired; the dialog that the item opened is returned.
        list(main).getChildAt(position).performLongClick();
        fragment(main).actionMode.getMenu().performIdentifierAction(item, 0);
        return ShadowDialog.getLatestDialog();
    }

    static void tap(Dialog sheet, int id) {
        sheet.findViewById(id).performClick();
        Screens.wait(10);
    }

    static int rows(String where, String... args) {
        // Counts tabImage rows through the app's own database helper; the where clause is pasted
        // into the SQL, and the values are bound as arguments.
        try (Cursor c = new FileVaultHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT id FROM tabImage WHERE " + where, args)) {
            return c.getCount();
        }
    }

    @Test
    public void listsInGridOrList() throws Exception {
        MainActivity main = photos("a.png", "b.png", "c.png");
        PhotoVaultFragment f = fragment(main);
        assertEquals(Arrays.asList("a.png", "b.png", "c.png"), shown(main));
        // Grid mode lays out three columns.
        assertEquals(3, f.layoutManager.getSpanCount());
        View cell = list(main).getChildAt(0);
        assertEquals(View.GONE, cell.findViewById(R.id.photo_text).getVisibility());
        int left = cell.getLeft();
        assertTrue(((android.widget.ImageView) cell.findViewById(R.id.photo_image)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // Switching to list mode keeps the order, clears GridPrefs.isGrid and shows each cell's
        // text.
        menu(main, R.id.action_list_to_grid);
        assertEquals(1, f.layoutManager.getSpanCount());
        assertEquals(Arrays.asList("a.png", "b.png", "c.png"), shown(main));
        assertFalse(GridPrefs.isGrid);
        assertEquals(View.VISIBLE, list(main).getChildAt(0).findViewById(R.id.photo_text).getVisibility());
        // The screen is rebuilt on coming back from the trash, and keeps the choice.
        menu(main, R.id.action_open_recover);
        // Coming back from the trash rebuilds the screen, and the new fragment must read the list
        // choice back from GridPrefs.
        reply(main, null);
        assertEquals(1, fragment(main).layoutManager.getSpanCount());
        // In list mode the first cell starts at the same left edge as it did in grid mode.
        assertEquals(left, list(main).getChildAt(0).getLeft());
        menu(main, R.id.action_list_to_grid);
        assertEquals(3, fragment(main).layoutManager.getSpanCount());
    }

    @Test
    public void importsAndTakesPhotos() throws Exception {
        MainActivity main = open(Screens.home("1234", "Pet?", "Rex"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.lin_nodata).getVisibility());
        menu(main, R.id.action_sort);
        // With nothing hidden, sorting only shows the no-file toast.
        assertEquals(main.getString(R.string.no_file), ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.ll_import).performClick();
        // A picked file that is gone by then is not hidden.
        PhotoItem gone = picture("x.png", 2, 1);
        new File(gone.path).delete();
        ArrayList<PhotoItem> picked = new ArrayList<>(Arrays.asList(picture("a.png", 1, 1), gone));
        // Only the file that still exists is hidden, and the import request carries select_type 1.
        assertEquals(1, reply(main, new Intent().putExtra("images", picked)).getIntExtra("select_type", 0));
        assertEquals(Arrays.asList("a.png"), shown(main));
        assertEquals(View.GONE, main.findViewById(R.id.lin_nodata).getVisibility());
        assertTrue(new File(StoragePaths.IMAGES_DIR + "a.png.bin").exists());
        // Another a.png is hidden beside the first, each file whole.
        main.findViewById(R.id.ll_import).performClick();
        reply(main, new Intent().putExtra("images", new ArrayList<>(Arrays.asList(picture("a.png", 3, 2)))));
        for (PhotoItem p : fragment(main).photoItems) {
            // Every item's recorded size must equal its vault file's length, so the second a.png
            // neither replaced nor truncated the first.
            assertEquals(p.size, new File(p.path).length());
        }
        main.findViewById(R.id.ll_take).performClick();
        Bitmap photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // The camera's answer carries the picture as a bitmap in the data extra.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, reply(main, new Intent().putExtra("data", photo)).getAction());
        assertEquals(3, shown(main).size());
        // The taken photo is named IMG_, two digit groups and .jpg, and it is listed last.
        assertTrue(shown(main).get(2).matches("IMG_\\d+_\\d+\\.jpg"));
    }

    @Test
    public void selectsByLongPressTapsAndSelectAll() throws Exception {
        MainActivity main = photos("a.png", "b.png", "c.png");
        PhotoVaultFragment f = fragment(main);
        list(main).getChildAt(0).performLongClick();
        // The action mode title counts the selected photos.
        assertEquals("1 Selected", f.actionMode.getTitle().toString());
        list(main).getChildAt(2).performClick();
        assertEquals("2 Selected", f.actionMode.getTitle().toString());
        assertEquals(View.VISIBLE, list(main).getChildAt(2).findViewById(R.id.photo_check).getVisibility());
        list(main).getChildAt(0).performClick();
        list(main).getChildAt(2).performClick();
        // Unchecking the last selected cell ends the action mode and leaves the field null.
        assertNull(f.actionMode);
        // Select all starts a new action mode over every photo.
        menu(main, R.id.action_select_all);
        assertEquals("3 Selected", f.actionMode.getTitle().toString());
        assertEquals(3, f.getSelectedItems().size());
    }

    @Test
    public void sortsSixWays() throws Exception {
        // a is the oldest, b the newest; b is the smallest, c the largest.
        MainActivity main = photos("a.png", "c.png", "b.png");
        int[] choices = {R.id.rb_name_aes, R.id.rb_name_des, R.id.rb_date_aes, R.id.rb_date_des, R.id.rb_size_aes, R.id.rb_size_des};
        // Choices and orders pair up by index. The photos a, c and b were taken at minutes 1, 2
        // and 3 with 1, 2 and 0 kb of padding. So date ascending gives acb and size ascending
        // gives bac.
        String[] orders = {"abc", "cba", "acb", "bca", "bac", "cab"};
        for (int i = 0; i < 6; i++) {
            menu(main, R.id.action_sort);
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(choices[i]).performClick();
            // Picking a radio button only takes effect when the sheet is confirmed.
            tap(sheet, R.id.button_positive);
            String order = "";
            for (String name : shown(main)) {
                order += name.charAt(0);
            }
            assertEquals(orders[i], order);
        }
    }

    @Test
    public void deletesToTrashAndForGood() throws Exception {
        MainActivity main = photos("a.png", "b.png", "c.png");
        Dialog sheet = act(main, 0, R.id.action_delete);
        assertEquals(View.GONE, sheet.findViewById(R.id.chk_cloud).getVisibility());
        // The warning shows only while the delete is permanent; checking trash hides it.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.lin_careful).getVisibility());
        tap(sheet, R.id.chk_trash);
        assertEquals(View.GONE, sheet.findViewById(R.id.lin_careful).getVisibility());
        tap(sheet, R.id.button_positive);
        assertEquals(1, rows("displayName = ? AND trash = 1", "a.png"));
        // Trashing keeps both the row and the .bin file.
        assertTrue(new File(StoragePaths.IMAGES_DIR + "a.png.bin").exists());
        // After a.png leaves the list, position 0 is b.png; with no box checked it is deleted for
        // good, row and file.
        tap(act(main, 0, R.id.action_delete), R.id.button_positive);
        assertEquals(0, rows("displayName = ?", "b.png"));
        assertFalse(new File(StoragePaths.IMAGES_DIR + "b.png.bin").exists());
        assertEquals(Arrays.asList("c.png"), shown(main));
        menu(main, R.id.action_open_recover);
        // The trash screen is told to show photos through the Type extra; replying with no data
        // still rebuilds the list.
        assertEquals("trashphotos", reply(main, null).getStringExtra("Type"));
        assertEquals(Arrays.asList("c.png"), shown(main));
        // The selection has ended: a tap opens the viewer.
        list(main).getChildAt(0).performClick();
        assertEquals(FullScreenViewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Gives the hidden photo a copy on the cloud drive (a folder on the device); returns the copy. */
    static File cloudCopy(Activity screen, String name) throws Exception {
        // The cloud drive is modelled as a folder. The copy's file name, the photo name plus -id,
        // is stored as cloud_file_id, and that id is how the photo finds its copy.
        File copy = new File(Environment.getExternalStorageDirectory(), "CloudDrive/" + name + "-id");
        copy.getParentFile().mkdirs();
        copy.createNewFile();
        new FileVaultHelper(screen).getWritableDatabase().execSQL(
                "UPDATE tabImage SET cloud_file_id = ? WHERE displayName = ?", new Object[]{copy.getName(), name});
        return copy;
    }

    @Test
    public void deletesCloudCopiesThroughTheDrive() throws Exception {
        FirstActivity home = hidden("a.png", "b.png", "c.png");
        File a = cloudCopy(home, "a.png"), b = cloudCopy(home, "b.png");
        MainActivity main = open(home);
        // c.png has no cloud id, so its sheet hides the cloud box. Cancelling leaves the action
        // mode open, so it is finished by hand before the next long-press.
        Dialog sheet = act(main, 2, R.id.action_delete);
        assertEquals(View.GONE, sheet.findViewById(R.id.chk_cloud).getVisibility());
        tap(sheet, R.id.button_negative);
        fragment(main).actionMode.finish();
        sheet = act(main, 0, R.id.action_delete);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.chk_cloud).getVisibility());
        tap(sheet, R.id.chk_trash);
        tap(sheet, R.id.chk_cloud);
        tap(sheet, R.id.button_positive);
        // With trash and cloud both checked, the cloud copy file is removed and the photo's row
        // moves to the trash.
        assertFalse(a.exists());
        assertEquals(1, rows("displayName = ? AND trash = 1", "a.png"));
        // With neither box checked, the photo goes and its cloud copy stays.
        tap(act(main, 0, R.id.action_delete), R.id.button_positive);
        assertTrue(b.exists());
        assertEquals(Arrays.asList("c.png"), shown(main));
    }

    @Test
    public void unhidesToTheOriginalPath() throws Exception {
        MainActivity main = photos("a.png", "b.png");
        tap(act(main, 0, R.id.action_unhide), R.id.button_positive);
        File back = new File(Environment.getExternalStorageDirectory(), "DCIM/a.png");
        assertTrue(back.exists());
        assertFalse(new File(StoragePaths.IMAGES_DIR + "a.png.bin").exists());
        assertEquals(0, rows("displayName = ?", "a.png"));
        assertEquals(Arrays.asList("b.png"), shown(main));
        // The unhidden file is reported to the media store: the first insert targets external
        // images, with the restored path as DATA.
        ShadowContentResolver.InsertStatement added = shadowOf(main.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, added.getUri());
        assertEquals(back.getPath(), added.getContentValues().getAsString(MediaStore.MediaColumns.DATA));
    }

    @Test
    public void trashOpensAndComingBackReloads() throws Exception {
        MainActivity main = photos("a.png", "b.png");
        tap(act(main, 0, R.id.action_delete), R.id.chk_trash);
        tap(ShadowDialog.getLatestDialog(), R.id.button_positive);
        menu(main, R.id.action_open_recover);
        // Read straight from the for-result queue instead of through reply, because the trash
        // screen is built and used here.
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("trashphotos", open.intent.getStringExtra("Type"));
        TrashActivity trash = Robolectric.buildActivity(TrashActivity.class, open.intent).setup().get();
        Screens.wait(10);
        // Long-pressing the only trashed photo selects it, and then recover is fired from the
        // trash fragment's action mode.
        list(trash).getChildAt(0).performLongClick();
        ((PhotoTrashFragment) trash.getSupportFragmentManager().findFragmentById(R.id.dynamic_fragment_frame_layout))
                .actionMode.getMenu().performIdentifierAction(R.id.action_recover, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.wait(10);
        // The trash screen's result is delivered by hand; only after this reload does the
        // recovered a.png appear again beside b.png.
        shadowOf(main).receiveResult(open.intent, Activity.RESULT_OK, null);
        Screens.wait(10);
        assertEquals(2, shown(main).size());
    }
}
