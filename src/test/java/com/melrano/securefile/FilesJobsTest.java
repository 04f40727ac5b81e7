/*
 * Drives the vault's Files section under Robolectric, starting from the home screen. Each test
 * records hidden files through FileVaultHelper, taps a row, and works the opened MainActivity's
 * list, action mode, toolbar menu and bottom sheets. The static helpers are meant to be chained.
 * media() prepares the media store and task execution, hide() moves a written file into a vault
 * folder and records it, and open() combines these and returns the opened section. Results are
 * read from HiddenFilesFragment.photos, a static list, and from files on disk, so each check must
 * follow the screen action that updates them.
 */
package com.melrano.securefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.melrano.securefile.activity.FirstActivity;
import com.ru.bartwell.exfilepicker.ui.activity.ExFilePickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FileVaultHelper;
import unnamed.HiddenFilesFragment;
import unnamed.PhotoItem;
import unnamed.StoragePaths;

/** The Files screen, opened from the home screen's Files row. */
@RunWith(RobolectricTestRunner.class)
public class FilesJobsTest {

    /**
     * Runs before every test, so any query or background task that an activity starts reaches the
     * in-memory store and the inline executor.
     */
    @Before
    public void device() {
        media();
    }

    /** The device's media store; background tasks run at once, so their results come in order. */
    static void media() {
        // Registers HideJobsTest.Media under the "media" authority, so MediaStore content URIs
        // resolve to its single SQLite table instead of an empty provider.
        Robolectric.setupContentProvider(HideJobsTest.Media.class, "media");
        // With Runnable::run as executor, each paused AsyncTask's background work runs on the
        // calling thread as soon as it is executed.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** A file of the given size under external storage. */
    static File file(String name, int size) throws Exception {
        // Files land under Download/ on external storage; unhidePutsFileBackAtItsOldPath expects
        // a.txt to come back at exactly Download/a.txt.
        File f = new File(Environment.getExternalStorageDirectory(), "Download/" + name);
        // The result of mkdirs is ignored because the folder already exists after the first file
        // of a test.
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) {
            // The content is all zero bytes; only the length matters, e.g. size 1000 gives a
            // 1000-byte file shown as "1.0 kB".
            o.write(new byte[size]);
        }
        return f;
    }

    /** Hides a file as the home screen's hide flow does: moved into the vault folder and recorded. */
    static File hide(Context c, String dir, String name, int size) throws Exception {
        File f = file(name, size);
        // dir is joined to the name with no separator, so it must end in one, as the StoragePaths
        // folders do in checks like FILES_DIR + "report.pdf.bin".
        File bin = new File(dir + name + ".bin");
        bin.getParentFile().mkdirs();
        // The move must succeed before any row is written, otherwise the vault would record a file
        // that never arrived.
        assertTrue(f.renameTo(bin));
        FileVaultHelper v = new FileVaultHelper(c);
        // p is the path the file had before the move (f still names it), which the row keeps as
        // the place to restore to; b is its vault path.
        String p = f.getAbsolutePath(), b = bin.getAbsolutePath();
        // The table is chosen by exact string comparison with the vault folders; any other dir is
        // recorded as a plain text file.
        if (dir.equals(StoragePaths.VIDEOS_DIR)) {
            v.insertVideo(name, p, b, size, "video/mp4");
        } else if (dir.equals(StoragePaths.IMAGES_DIR)) {
            v.insertImage(name, p, b, size, "image/png");
        } else {
            v.insertFile(name, p, b, size, "text/plain");
        }
        return f;
    }

    /** The home screen with the given files hidden, then the row of the given id tapped. */
    static MainActivity open(int row, String dir, String... names) throws Exception {
        // The home screen is built first because hide needs a Context for the vault helper.
        FirstActivity home = Screens.home("1234", "Pet?", "Rex");
        for (int i = 0; i < names.length; i++) {
            // Sizes grow by 1000 per position, so names "b", "c", "a" get 1000, 2000 and 3000
            // bytes; the size and sort checks depend on this.
            hide(home, dir, names[i], 1000 * (i + 1));
        }
        // The row is tapped only after hiding, so the section starts with every record already in
        // the vault.
        home.findViewById(row).performClick();
        MainActivity main = Screens.next(home);
        Screens.wait(100);
        return main;
    }

    /**
     * Runs a toolbar menu item by id as if it were chosen, then waits so the dialogs or list
     * changes it posts exist before the caller checks them.
     */
    static void menu(Activity a, int id) {
        ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        Screens.wait(100);
    }

    /**
     * row is a child index among the recycler's laid-out views, not an adapter position. A long
     * press starts selection, and a plain tap then adds to it (2 selected in selectThenSelectAll).
     */
    static void press(Activity a, int row, boolean longPress) {
        RecyclerView list = a.findViewById(R.id.recycler_photolist);
        View v = list.getChildAt(row);
        if (longPress) {
            v.performLongClick();
        } else {
            v.performClick();
        }
        Screens.wait(100);
    }

    /** Taps a button of the bottom sheet shown last. */
    static Dialog sheet(int button) {
        // The latest dialog is whatever this test showed last, so sheet must be called right after
        // the action that opens the sheet.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(button).performClick();
        Screens.wait(100);
        // The dialog is returned so the caller can check whether the button closed it.
        return d;
    }

    /**
     * Names are read in the fragment's current list order, so a sort shows up directly in the
     * result.
     */
    static List<String> names() {
        List<String> out = new ArrayList<>();
        for (PhotoItem p : HiddenFilesFragment.photos) {
            out.add(p.name);
        }
        return out;
    }

    static HiddenFilesFragment files(MainActivity main) {
        // The section's screen is whichever fragment currently fills the dynamic frame.
        return (HiddenFilesFragment) main.getSupportFragmentManager().findFragmentById(R.id.dynamic_fragment_frame_layout);
    }

    @Test
    public void listShowsHiddenFilesWithNameAndSize() throws Exception {
        // Two files of 1000 and 2000 bytes are expected to read "1.0 kB" and "2.0 kB".
        MainActivity main = open(R.id.rel_file, StoragePaths.FILES_DIR, "notes.txt", "b.txt");
        List<String> texts = Screens.texts(main);
        // containsAll ignores order and other texts; the message prints every text found, to help
        // when it fails.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("notes.txt", "1.0 kB", "b.txt", "2.0 kB")));
        // lin_nodata is the empty-list view, gone once rows exist.
        assertEquals(View.GONE, main.findViewById(R.id.lin_nodata).getVisibility());
    }

    @Test
    public void emptyListThenAddButtonHidesPickedFile() throws Exception {
        // The file to pick exists before the section opens: ten bytes in Download.
        File picked = file("report.pdf", 10);
        MainActivity main = open(R.id.rel_file, StoragePaths.FILES_DIR);
        assertEquals(View.VISIBLE, main.findViewById(R.id.lin_nodata).getVisibility());

        // iv_photo acts as this screen's add button and starts the file picker.
        main.findViewById(R.id.iv_photo).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // Only the low 16 bits are compared because a request started from a fragment carries
        // extra bits above them; the add request itself is code 0.
        assertEquals(0, request.requestCode & 0xffff);
        ExFilePickerActivity picker = Robolectric.buildActivity(ExFilePickerActivity.class, request.intent).setup().get();
        // The first click enters the Download folder from the picker's starting list, and the
        // second selects the file; indexOf finds each row by its File.
        picker.listView.performItemClick(null, picker.items.indexOf(picked.getParentFile()), 0);
        picker.listView.performItemClick(null, picker.items.indexOf(picked), 0);
        picker.finishWith(picker.selected);
        // The picker's result code and intent are delivered to the section as if the picker had
        // finished on its own.
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.wait(100);

        assertFalse(picked.exists());
        assertTrue(new File(StoragePaths.FILES_DIR + "report.pdf.bin").exists());
        assertEquals(Arrays.asList("report.pdf"), names());
        // The recorded size is the picked file's length, 10 bytes.
        assertEquals(10, HiddenFilesFragment.photos.get(0).size);
        assertEquals(View.GONE, main.findViewById(R.id.lin_nodata).getVisibility());
    }

    @Test
    public void hidesTwoFilesOfOneNameApart() throws Exception {
        // Two same.txt files come from different folders. Their sizes are the folder-name lengths,
        // 9 bytes for "Download/" and 10 for "Documents/", so each row can be matched to its own
        // vault file.
        MainActivity main = open(R.id.rel_file, StoragePaths.FILES_DIR);
        for (String dir : new String[]{"Download/", "Documents/"}) {
            File f = new File(Environment.getExternalStorageDirectory(), dir + "same.txt");
            f.getParentFile().mkdirs();
            try (FileOutputStream o = new FileOutputStream(f)) {
                o.write(new byte[dir.length()]);
            }
            main.findViewById(R.id.iv_photo).performClick();
            // The picker's result is built by hand: PATH is the folder with a trailing slash and
            // NAMES lists the chosen names.
            shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                    .putExtra("PATH", f.getParent() + "/").putStringArrayListExtra("NAMES", new ArrayList<>(Arrays.asList("same.txt"))));
            Screens.wait(100);
        }
        assertEquals(2, HiddenFilesFragment.photos.size());
        for (PhotoItem p : HiddenFilesFragment.photos) {
            // Each row's size equals the length of the vault file it points to, so the second hide
            // did not overwrite the first.
            assertEquals(p.size, new File(p.path).length());
        }
        // The list, set up once more after each hide, keeps one space around its rows.
        assertEquals(main.getResources().getDimensionPixelSize(R.dimen.item_space),
                ((RecyclerView) main.findViewById(R.id.recycler_photolist)).getChildAt(0).getTop());
    }

    @Test
    public void selectThenSelectAll() throws Exception {
        MainActivity main = open(R.id.rel_file, StoragePaths.FILES_DIR, "a.txt", "b.txt", "c.txt");
        HiddenFilesFragment f = files(main);
        // Preparing the menu asks for no new menu.
        f.onPrepareOptionsMenu(((Toolbar) main.findViewById(R.id.toolbar)).getMenu());
        // An idle main looper shows that preparing the menu posted no work.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        // A long press on the second row starts the action mode with one item, and the title
        // counts it.
        press(main, 1, true);
        assertEquals("1 Selected", f.actionMode.getTitle().toString());
        press(main, 0, false);
        assertEquals(2, f.getSelectedItems().size());
        // Select-all gives 3, not 5, so rows that were already selected are not counted twice.
        menu(main, R.id.action_select_all);
        assertEquals("3 Selected", f.actionMode.getTitle().toString());
        // Finishing the action mode also empties the selection.
        f.actionMode.finish();
        assertEquals(0, f.getSelectedItems().size());
    }

    @Test
    public void sortBySizeDescending() throws Exception {
        // With "b", "c", "a" at 1000, 2000 and 3000 bytes, size-descending order (a, c, b) differs
        // from both insertion order and name order.
        MainActivity main = open(R.id.rel_file, StoragePaths.FILES_DIR, "b.txt", "c.txt", "a.txt");
        menu(main, R.id.action_sort);
        ((android.widget.RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rb_size_des)).setChecked(true);
        // The positive button applies the chosen order and closes the sheet.
        assertFalse(sheet(R.id.button_positive).isShowing());
        assertEquals(Arrays.asList("a.txt", "c.txt", "b.txt"), names());
        menu(main, R.id.action_sort);
        ((android.widget.RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rb_name_aes)).setChecked(true);
        // The negative button drops the name-ascending choice, so the size order stays.
        sheet(R.id.button_negative);
        assertEquals(Arrays.asList("a.txt", "c.txt", "b.txt"), names());
    }

    @Test
    public void unhidePutsFileBackAtItsOldPath() throws Exception {
        MainActivity main = open(R.id.rel_file, StoragePaths.FILES_DIR, "a.txt", "b.txt");
        // Row 0 is a.txt, the first one hidden; the checks below expect only b.txt to remain.
        press(main, 0, true);
        files(main).actionMode.getMenu().performIdentifierAction(R.id.action_unhide, 0);
        sheet(R.id.button_positive);
        File back = new File(Environment.getExternalStorageDirectory(), "Download/a.txt");
        assertTrue(back.exists());
        // The restored path is handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(back.getAbsolutePath()));
        assertFalse(new File(StoragePaths.FILES_DIR + "a.txt.bin").exists());
        assertEquals(Arrays.asList("b.txt"), names());
        // The vault table loses the row as well, leaving one record.
        assertEquals(1, new FileVaultHelper(main).getFiles().size());
    }

    @Test
    public void deleteToTrashThenForGood() throws Exception {
        MainActivity main = open(R.id.rel_file, StoragePaths.FILES_DIR, "a.txt", "b.txt");
        HiddenFilesFragment f = files(main);
        press(main, 0, true);
        f.actionMode.getMenu().performIdentifierAction(R.id.action_delete, 0);
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.chk_trash)).setChecked(true);
        sheet(R.id.button_positive);
        assertTrue(new File(StoragePaths.FILES_DIR + "a.txt.bin").exists());

        // After a.txt leaves the list, row 0 is b.txt; its sheet is confirmed as shown, and the
        // vault file is deleted.
        press(main, 0, true);
        f.actionMode.getMenu().performIdentifierAction(R.id.action_delete, 0);
        sheet(R.id.button_positive);
        assertFalse(new File(StoragePaths.FILES_DIR + "b.txt.bin").exists());

        // Reloading from the vault shows neither the trashed nor the deleted file, and the empty
        // view returns.
        f.setupViews();
        assertEquals(0, names().size());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lin_nodata).getVisibility());
    }
}
