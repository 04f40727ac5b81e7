/*
 * Robolectric tests of rules under the vault screens. They cover the delete sheet's trash and
 * cloud boxes, the upgrade from database version 1, name and date sorting, a pick that cannot be
 * moved, cancelled trash dialogs, the progress bar's drawables and pausing the player. files()
 * hides names before MainActivity is built, so its list reads them at setup. SQL edits made later
 * need a reload (setupViews, loadTrashItems or a sort) before the screen shows them.
 */
package com.melrano.securefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melrano.securefile.activity.PlayerActivity;
import com.melrano.securefile.activity.TrashActivity;
import com.prisaren.motion.editor.camera.progress.RoundedHorizontalProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.FileOperations;
import unnamed.FileVaultHelper;
import unnamed.PhotoTrashFragment;
import unnamed.StoragePaths;
import unnamed.TrashVideosFragment;

/** Rules under the Files, trash and video screens: delete modes, sorting, failed moves, the player. */
@RunWith(RobolectricTestRunner.class)
public class VaultRulesTest {

    @Before
    public void device() {
        FilesJobsTest.media();
    }

    /**
     * Each name is hidden before the activity is built. With no names the activity still opens the
     * database, which the upgrade test relies on.
     */
    static MainActivity files(String... names) throws Exception {
        for (String n : names) {
            FilesJobsTest.hide(RuntimeEnvironment.getApplication(), StoragePaths.FILES_DIR, n, 1000);
        }
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("Type", "Files")).setup().get();
    }

    /** Opens the delete sheet for the first row. */
    static Dialog deleteSheet(MainActivity main) {
        // Long-presses row 0 so the delete item can run, then returns the sheet it shows through
        // ShadowDialog, which finds any dialog, not only AlertDialogs.
        FilesJobsTest.press(main, 0, true);
        FilesJobsTest.files(main).actionMode.getMenu().performIdentifierAction(R.id.action_delete, 0);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void deleteModesDecideTrashAndCloudCopy() throws Exception {
        MainActivity main = files("a.txt", "b.txt", "c.txt");
        // Each row gets a cloud id whose same-named file exists in the drive folder, so the test
        // can later see which cloud copies were removed.
        FileOperations.driveFolder().mkdirs();
        for (String n : Arrays.asList("a", "b", "c")) {
            assertTrue(new File(FileOperations.driveFolder(), "id-" + n).createNewFile());
            TrashJobsTest.sql(main, "UPDATE tabFiles SET cloud_file_id=? WHERE displayName=?", "id-" + n, n + ".txt");
        }
        // The list is reloaded so its rows carry the cloud ids written after the activity loaded.
        FilesJobsTest.files(main).setupViews();

        Dialog d = deleteSheet(main);
        View warning = d.findViewById(R.id.lin_careful);
        CheckBox trash = d.findViewById(R.id.chk_trash);
        CheckBox cloud = d.findViewById(R.id.chk_cloud);
        assertEquals(View.VISIBLE, cloud.getVisibility());
        // The careful warning shows only while neither box is checked: trash on hides it, both off
        // shows it, and cloud on hides it again.
        trash.setChecked(true);
        assertEquals(View.GONE, warning.getVisibility());
        trash.setChecked(false);
        assertEquals(View.VISIBLE, warning.getVisibility());
        cloud.setChecked(true);
        assertEquals(View.GONE, warning.getVisibility());
        FilesJobsTest.sheet(R.id.button_negative);
        // Cancelling leaves the selection open, so the action mode is finished before the next
        // rounds long-press again.
        FilesJobsTest.files(main).actionMode.finish();

        // Each round deletes the current row 0 with the boxes {trash, cloud}: a.txt with trash
        // only, then b.txt with neither, then c.txt with both.
        for (boolean[] boxes : new boolean[][]{{true, false}, {false, false}, {true, true}}) {
            d = deleteSheet(main);
            ((CheckBox) d.findViewById(R.id.chk_trash)).setChecked(boxes[0]);
            ((CheckBox) d.findViewById(R.id.chk_cloud)).setChecked(boxes[1]);
            FilesJobsTest.sheet(R.id.button_positive);
        }
        // Trashed rows stay at trash=1, so a.txt and c.txt are listed and none stays at 0. Only
        // c.txt, deleted with the cloud box checked, loses its drive file, while id-b remains.
        assertEquals("a.txt c.txt", TrashJobsTest.sql(main, "SELECT displayName FROM tabFiles WHERE trash=1"));
        assertEquals("", TrashJobsTest.sql(main, "SELECT displayName FROM tabFiles WHERE trash=0"));
        assertTrue(new File(FileOperations.driveFolder(), "id-a").exists());
        assertTrue(new File(FileOperations.driveFolder(), "id-b").exists());
        assertFalse(new File(FileOperations.driveFolder(), "id-c").exists());
    }

    @Test
    public void upgradeFromTheFirstVersionKeepsTheVault() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // openOrCreateDatabase does not create folders, so the databases folder is made first.
        c.getDatabasePath("FileVault.db").getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(c.getDatabasePath("FileVault.db"), null);
        // The version-1 layout is built by hand, including the passwrod column, with one file and
        // one user. user_version is then set to 1 so FileVaultHelper must upgrade it.
        old.execSQL("CREATE TABLE tabFiles(id INTEGER PRIMARY KEY AUTOINCREMENT,displayName TEXT,oripath TEXT,"
                + "newpath TEXT,filesize LONG,mimeType TEXT,cloud_file_id TEXT DEFAULT null1,trash INTEGER DEFAULT 0)");
        old.execSQL("CREATE TABLE tabUser(id INTEGER PRIMARY KEY AUTOINCREMENT,passwrod TEXT,squestion TEXT,answer TEXT)");
        old.execSQL("INSERT INTO tabFiles(displayName, newpath) VALUES('a.txt', 'a.txt.bin')");
        old.execSQL("INSERT INTO tabUser(passwrod) VALUES('1234')");
        old.setVersion(1);
        old.close();
        // Building MainActivity opens the old database and upgrades it. The file row still lists,
        // and the PIN comes from the old passwrod value.
        files();
        assertEquals(Arrays.asList("a.txt"), FilesJobsTest.names());
        assertEquals("1234", new FileVaultHelper(c).getFirstUser().pin);
    }

    @Test
    public void sortByNameIsCaseSensitiveAndByDateNewestFirst() throws Exception {
        MainActivity main = files("b.txt", "a.txt", "Z.txt");
        new File(StoragePaths.FILES_DIR + "a.txt.bin").setLastModified(3_000_000L);
        new File(StoragePaths.FILES_DIR + "b.txt.bin").setLastModified(1_000_000L);
        new File(StoragePaths.FILES_DIR + "Z.txt.bin").setLastModified(2_000_000L);
        // way[0] is the radio button to pick, and way[1] chooses the expected order: 0 for name
        // and 1 for date.
        for (int[] way : new int[][]{{R.id.rb_name_aes, 0}, {R.id.rb_date_des, 1}}) {
            FilesJobsTest.menu(main, R.id.action_sort);
            ((RadioButton) ShadowDialog.getLatestDialog().findViewById(way[0])).setChecked(true);
            FilesJobsTest.sheet(R.id.button_positive);
            // Name order is case-sensitive, so Z (0x5A) comes before a (0x61): Z, a, b. Newest
            // first by the times set above gives a (3,000,000), Z (2,000,000), b (1,000,000).
            assertEquals(way[1] == 0 ? Arrays.asList("Z.txt", "a.txt", "b.txt") : Arrays.asList("a.txt", "Z.txt", "b.txt"),
                    FilesJobsTest.names());
        }
    }

    @Test
    public void pickedFileThatCannotMoveIsNotRecorded() throws Exception {
        MainActivity main = files();
        main.findViewById(R.id.iv_photo).performClick();
        Intent picked = new Intent().putExtra("PATH", "/nowhere")
                .putStringArrayListExtra("NAMES", new ArrayList<>(Arrays.asList("gone.txt")));
        // -1 is Activity.RESULT_OK. /nowhere holds no gone.txt, so the move fails and no row is
        // written, which leaves the empty-list view showing.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), -1, picked);
        assertEquals("", TrashJobsTest.sql(main, "SELECT displayName FROM tabFiles"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.lin_nodata).getVisibility());
    }

    @Test
    public void trashTypeIgnoresCaseAndCancelChangesNothing() throws Exception {
        FilesJobsTest.hide(RuntimeEnvironment.getApplication(), StoragePaths.VIDEOS_DIR, "v.mp4", 10);
        // The Type extra is given in mixed case, yet the Videos trash fragment is still chosen.
        TrashActivity trash = Robolectric.buildActivity(TrashActivity.class, new Intent().putExtra("Type", "TrashVideos")).setup().get();
        // The row becomes trash after the screen has loaded, so loadTrashItems is called to list
        // it.
        TrashJobsTest.sql(trash, "UPDATE tabVideo SET trash=1");
        PhotoTrashFragment f = TrashJobsTest.fragment(trash);
        assertTrue(f instanceof TrashVideosFragment);
        f.loadTrashItems();
        // Recover and delete are both cancelled with the negative button, so the row must stay at
        // trash=1 and its .bin file must remain.
        for (int id : new int[]{R.id.action_recover, R.id.action_delete}) {
            FilesJobsTest.press(trash, 0, true);
            f.actionMode.getMenu().performIdentifierAction(id, 0);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            Screens.wait(100);
        }
        assertEquals("1", TrashJobsTest.sql(trash, "SELECT trash FROM tabVideo"));
        assertTrue(new File(StoragePaths.VIDEOS_DIR + "v.mp4.bin").exists());
    }

    @Test
    public void progressBarTakesItsColoursAndShape() {
        // With rhpb_isRounded false, the progress layer is a ClipDrawable and the background takes
        // #ff00ff00, which equals Color.GREEN.
        RoundedHorizontalProgressBar flat = new RoundedHorizontalProgressBar(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.rhpb_isRounded, "false")
                        .addAttribute(R.attr.rhpb_backgroundColor, "#ff00ff00").build());
        LayerDrawable layers = (LayerDrawable) flat.getProgressDrawable();
        assertTrue(layers.findDrawableByLayerId(android.R.id.progress) instanceof ClipDrawable);
        assertEquals(Color.GREEN, ((GradientDrawable) layers.findDrawableByLayerId(android.R.id.background)).getColor().getDefaultColor());

        // With isRounded unset, the progress layer is a ScaleDrawable around a GradientDrawable in
        // the progress colour #ffff0000, which equals Color.RED.
        RoundedHorizontalProgressBar round = new RoundedHorizontalProgressBar(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.rhpb_progressColor, "#ffff0000").build());
        ScaleDrawable progress = (ScaleDrawable) ((LayerDrawable) round.getProgressDrawable()).findDrawableByLayerId(android.R.id.progress);
        assertEquals(Color.RED, ((GradientDrawable) progress.getDrawable()).getColor().getDefaultColor());
    }

    @Test
    public void pausingThePlayerStopsTheProgress() {
        ActivityController<PlayerActivity> c = Robolectric.buildActivity(PlayerActivity.class,
                new Intent().putExtra("filepath", StoragePaths.VIDEOS_DIR + "v.mp4.bin")).setup();
        PlayerActivity player = c.get();
        // The duration is set and onPrepared is fired by hand, because Robolectric's VideoView
        // does not prepare media itself.
        shadowOf(player.videoView).setDuration(10_000);
        shadowOf(player.videoView).getOnPreparedListener().onPrepared(new MediaPlayer());
        // The activity is paused before the seek. Three seconds later the time still reads 00:00
        // and the bar 0, though 5,000 of 10,000 ms would read 50.
        c.pause();
        player.videoView.seekTo(5_000);
        Screens.wait(3000);
        assertEquals("00:00", ((TextView) player.findViewById(R.id.reach_time)).getText().toString());
        assertEquals(0, player.progressBar.getProgress());
    }
}
