/*
 * Robolectric tests of the Files, Photos and Videos trash screens. Each test hides files with the
 * FilesJobsTest helpers, sets their trash column with raw SQL and opens the trash from the main
 * screen's menu. It then long-presses rows to start the fragment's action mode, runs a recover or
 * delete item and confirms its dialog. Results are read back from the database, the disk and the
 * fragment's item list. The static helpers here are shared with VaultRulesTest and VideosJobsTest,
 * and they expect a row to be selected before action is called.
 */
package com.melrano.securefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

import com.melrano.securefile.activity.FullScreenViewActivity;
import com.melrano.securefile.activity.TrashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import unnamed.FileVaultHelper;
import unnamed.PhotoTrashFragment;
import unnamed.StoragePaths;

/** The trash screens, opened from the menus of the Files and Photos screens. */
@RunWith(RobolectricTestRunner.class)
public class TrashJobsTest {

    @Before
    public void device() {
        FilesJobsTest.media();
    }

    /** Runs SQL on the vault database and gives the first column of the rows a query finds. */
    static String sql(Context c, String q, String... args) {
        // A new helper opens the vault database on each call. The statement only runs when
        // moveToNext first steps the cursor, so UPDATE statements go through here too and give an
        // empty string.
        try (Cursor k = new FileVaultHelper(c).getWritableDatabase().rawQuery(q, args)) {
            StringBuilder out = new StringBuilder();
            while (k.moveToNext()) {
                // Column 0 of each row is followed by a space, and trim drops the last one: rows
                // a.txt and c.txt give "a.txt c.txt", and no rows give an empty string.
                out.append(k.getString(0)).append(' ');
            }
            return out.toString().trim();
        }
    }

    /** The trash screen that the menu of the screen opens. */
    static TrashActivity openTrash(MainActivity main, String type) {
        FilesJobsTest.menu(main, R.id.action_open_recover);
        ShadowActivity.IntentForResult request = shadowOf(main).peekNextStartedActivityForResult();
        // Only the low 16 bits are compared, because a request started through a fragment carries
        // extra bits above the code 120.
        assertEquals(120, request.requestCode & 0xffff);
        // The Type extra names the trash kind in lower case, such as "trashfiles" or
        // "trashvideos".
        assertEquals(type, request.intent.getStringExtra("Type"));
        TrashActivity trash = Screens.next(main);
        Screens.wait(100);
        return trash;
    }

    static PhotoTrashFragment fragment(Activity a) {
        return (PhotoTrashFragment) ((TrashActivity) a).getSupportFragmentManager().findFragmentById(R.id.dynamic_fragment_frame_layout);
    }

    static void action(Activity a, int id) {
        // Callers long-press a row first so the fragment's action mode is open. The item must show
        // an AlertDialog, and the latest one shown is confirmed with its positive button.
        fragment(a).actionMode.getMenu().performIdentifierAction(id, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.wait(100);
    }

    @Test
    public void filesTrashRecoversToFilesList() throws Exception {
        MainActivity main = FilesJobsTest.open(R.id.rel_file, StoragePaths.FILES_DIR, "a.txt", "b.txt", "c.txt");
        // Every row except c.txt is marked as trash, so the trash lists a.txt and b.txt while
        // c.txt stays out.
        sql(main, "UPDATE tabFiles SET trash=1 WHERE displayName<>'c.txt'");
        TrashActivity trash = openTrash(main, "trashfiles");
        List<String> texts = Screens.texts(trash);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Files Trash", "a.txt", "b.txt")));
        assertFalse(texts.contains("c.txt"));

        // A long press on row 0 selects a.txt and starts the action mode, whose title counts the
        // selection.
        FilesJobsTest.press(trash, 0, true);
        assertEquals("1 Selected", fragment(trash).actionMode.getTitle().toString());
        action(trash, R.id.action_recover);
        // Recovering a.txt leaves only b.txt at trash=1, and the reloaded list holds one item.
        assertEquals("b.txt", sql(main, "SELECT displayName FROM tabFiles WHERE trash=1"));
        assertEquals(1, fragment(trash).items.size());
        // The reloaded list keeps one space around its rows.
        assertEquals(trash.getResources().getDimensionPixelSize(R.dimen.item_space),
                ((RecyclerView) trash.findViewById(R.id.recycler_photolist)).getChildAt(0).getTop());

        trash.onBackPressed();
        assertTrue(trash.isFinishing());
        // Robolectric does not return the result by itself, so the test hands a cancelled result
        // to the main screen. Even so, its list shows the recovered a.txt beside c.txt.
        shadowOf(main).receiveResult(trash.getIntent(), Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList("a.txt", "c.txt"), FilesJobsTest.names());
    }

    @Test
    public void deleteForGoodRemovesFileOrKeepsCloudCopyMarked() throws Exception {
        MainActivity main = FilesJobsTest.open(R.id.rel_file, StoragePaths.FILES_DIR, "a.txt", "b.txt");
        sql(main, "UPDATE tabFiles SET trash=1");
        sql(main, "UPDATE tabFiles SET cloud_file_id='drive-1' WHERE displayName='a.txt'");
        TrashActivity trash = openTrash(main, "trashfiles");
        FilesJobsTest.press(trash, 0, true);
        // A plain tap on row 1 while the action mode is open adds b.txt to the selection, so the
        // delete covers both rows.
        FilesJobsTest.press(trash, 1, false);
        action(trash, R.id.action_delete);
        // a.txt has a cloud id, so it keeps its row at trash=2 and leaves the trash list. b.txt
        // loses both its row and its .bin file.
        assertEquals("a.txt", sql(main, "SELECT displayName FROM tabFiles WHERE trash=2"));
        assertEquals("a.txt", sql(main, "SELECT displayName FROM tabFiles"));
        assertFalse(new File(StoragePaths.FILES_DIR + "b.txt.bin").exists());
        assertEquals(0, fragment(trash).items.size());
    }

    @Test
    public void filesTrashViewerDeletesOnlyTheFilesOwnRow() throws Exception {
        MainActivity main = FilesJobsTest.open(R.id.rel_file, StoragePaths.FILES_DIR, "a.txt");
        // A photo is trashed too, to show that deleting in the viewer leaves tabImage alone.
        FilesJobsTest.hide(main, StoragePaths.IMAGES_DIR, "p.png", 10);
        sql(main, "UPDATE tabFiles SET trash=1");
        sql(main, "UPDATE tabImage SET trash=1");
        TrashActivity trash = openTrash(main, "trashfiles");
        FilesJobsTest.press(trash, 0, false);
        // The viewer is built from the intent the trash screen started, since Robolectric only
        // records that start.
        Robolectric.buildActivity(FullScreenViewActivity.class, shadowOf(trash).getNextStartedActivity()).setup().get()
                .findViewById(R.id.iv_delete).performClick();
        FilesJobsTest.sheet(R.id.button_positive);
        assertEquals("", sql(main, "SELECT displayName FROM tabFiles"));
        assertEquals("p.png", sql(main, "SELECT displayName FROM tabImage"));
        assertFalse(new File(StoragePaths.FILES_DIR + "a.txt.bin").exists());
    }

    @Test
    public void photosTrashListsOpensAndRecovers() throws Exception {
        MainActivity main = FilesJobsTest.open(R.id.rel_photo, StoragePaths.IMAGES_DIR, "p.png");
        sql(main, "UPDATE tabImage SET trash=1");
        TrashActivity trash = openTrash(main, "trashphotos");
        assertTrue(Screens.texts(trash).containsAll(Arrays.asList("Photos Trash", "p.png")));
        // A tap outside selection mode opens the photo in FullScreenViewActivity.
        FilesJobsTest.press(trash, 0, false);
        Intent view = shadowOf(trash).getNextStartedActivity();
        assertEquals(FullScreenViewActivity.class.getName(), view.getComponent().getClassName());
        FilesJobsTest.press(trash, 0, true);
        fragment(trash).actionMode.getMenu().performIdentifierAction(R.id.action_recover, 0);
        // Cancelling the recover dialog with its negative button still clears the selection.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screens.wait(100);
        assertTrue(fragment(trash).getSelectedItems().isEmpty());
        FilesJobsTest.press(trash, 0, true);
        action(trash, R.id.action_recover);
        assertEquals("0", sql(main, "SELECT trash FROM tabImage"));
    }
}
