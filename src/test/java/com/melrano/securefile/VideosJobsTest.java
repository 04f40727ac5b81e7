/*
 * Robolectric tests of the Videos screen and the video player. A hidden clip is tapped in the
 * list, and PlayerActivity is built from the intent that tap started. Its VideoView shadow is then
 * given a duration and a prepared callback by hand before seeks are checked against the time text
 * and the progress bar. A second test feeds a frame to the metadata retriever shadow for the home
 * screen's Videos row. A third takes a video through unhide, trash, the Videos trash and recovery,
 * using the FilesJobsTest and TrashJobsTest helpers.
 */
package com.melrano.securefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.melrano.securefile.activity.FirstActivity;
import com.melrano.securefile.activity.PlayerActivity;
import com.melrano.securefile.activity.TrashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.Arrays;

import unnamed.PhotoVaultFragment;
import unnamed.StoragePaths;

/** The Videos screen, opened from the home screen's Videos row, and the video player. */
@RunWith(RobolectricTestRunner.class)
public class VideosJobsTest {

    @Before
    public void device() {
        FilesJobsTest.media();
    }

    /**
     * The Videos list sits in the same frame as the other lists, and its fragment's actionMode
     * drives unhide and delete.
     */
    static PhotoVaultFragment videos(MainActivity main) {
        return (PhotoVaultFragment) main.getSupportFragmentManager().findFragmentById(R.id.dynamic_fragment_frame_layout);
    }

    @Test
    public void tapPlaysVideoWithMovingTimeAndPause() throws Exception {
        MainActivity main = FilesJobsTest.open(R.id.rel_video, StoragePaths.VIDEOS_DIR, "clip.mp4");
        assertTrue(Screens.texts(main).containsAll(Arrays.asList("Hidden Videos", "clip.mp4")));
        FilesJobsTest.press(main, 0, false);
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        PlayerActivity player = controller.get();
        // The title shows the stored name with its .bin ending, not clip.mp4.
        assertEquals("clip.mp4.bin", ((Toolbar) player.findViewById(R.id.toolbar)).getTitle().toString());

        ShadowVideoView video = shadowOf(player.videoView);
        assertEquals(StoragePaths.VIDEOS_DIR + "clip.mp4.bin", video.getVideoPath());
        // 65,000 ms gives a total time of 01:05.
        video.setDuration(65000);
        video.getOnPreparedListener().onPrepared(new MediaPlayer());
        TextView reach = player.findViewById(R.id.reach_time);
        assertEquals("01:05", ((TextView) player.findViewById(R.id.total_time)).getText().toString());
        assertEquals("00:00", reach.getText().toString());
        player.videoView.seekTo(13000);
        // After the wait, the time text and the bar have caught up with the seek.
        Screens.wait(1000);
        assertEquals("00:13", reach.getText().toString());
        // The bar shows the position as a percentage of the duration: 13,000 × 100 / 65,000 = 20,
        // and 26,000 gives 40.
        assertEquals(20, player.progressBar.getProgress());
        player.videoView.seekTo(26000);
        Screens.wait(1000);
        assertEquals("00:26", reach.getText().toString());
        assertEquals(40, player.progressBar.getProgress());

        ImageView button = player.findViewById(R.id.play_btn);
        // While playing, the button shows the pause image. A click pauses the VideoView and swaps
        // in the play image.
        assertEquals(R.drawable.pause, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.performClick();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        assertEquals(R.drawable.play, shadowOf(button.getDrawable()).getCreatedFromResId());

        // After the activity is paused and resumed, the updates run again: 39,000 of 65,000 ms
        // reads 00:39 and 60.
        controller.pause().resume();
        player.videoView.seekTo(39000);
        Screens.wait(1000);
        assertEquals("00:39", reach.getText().toString());
        assertEquals(60, player.progressBar.getProgress());
    }

    /** The home's Videos row shows the first hidden video's frame. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeVideosRowShowsTheVideosFrame() throws Exception {
        FilesJobsTest.hide(RuntimeEnvironment.getApplication(), StoragePaths.VIDEOS_DIR, "clip.mp4", 100);
        String path = StoragePaths.VIDEOS_DIR + "clip.mp4.bin";
        // The shadow retriever gets a 64×48 size, a 2,000 ms duration and one frame at 1,000,000
        // µs, one second in. The Videos row's preview must be that frame.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xff336699);
        ShadowMediaMetadataRetriever.addFrame(path, 1000000, frame);
        FirstActivity home = Screens.home("1234", "q", "a");
        // Child 1 of the home menu list is the Videos row.
        ImageView preview = home.menuRecyclerView.getChildAt(1).findViewById(R.id.iv_menu_preview);
        assertTrue(frame.sameAs(((BitmapDrawable) preview.getDrawable()).getBitmap()));
    }

    @Test
    public void unhideThenTrashThenRecoverFromVideosTrash() throws Exception {
        MainActivity main = FilesJobsTest.open(R.id.rel_video, StoragePaths.VIDEOS_DIR, "a.mp4", "b.mp4");
        FilesJobsTest.press(main, 0, true);
        // Unhide runs on the selected a.mp4 and is confirmed in its sheet.
        videos(main).actionMode.getMenu().performIdentifierAction(R.id.action_unhide, 0);
        FilesJobsTest.sheet(R.id.button_positive);
        // The unhidden video lands in the Download folder of external storage and is registered in
        // MediaStore under its _data path, leaving only b.mp4 in tabVideo.
        File a = new File(Environment.getExternalStorageDirectory(), "Download/a.mp4");
        assertTrue(a.exists());
        try (Cursor c = main.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "_data=?", new String[]{a.getAbsolutePath()}, null)) {
            assertEquals(1, c.getCount());
        }
        assertEquals("b.mp4", TrashJobsTest.sql(main, "SELECT displayName FROM tabVideo"));

        FilesJobsTest.press(main, 0, true);
        videos(main).actionMode.getMenu().performIdentifierAction(R.id.action_delete, 0);
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.chk_trash)).setChecked(true);
        FilesJobsTest.sheet(R.id.button_positive);
        assertEquals("1", TrashJobsTest.sql(main, "SELECT trash FROM tabVideo"));
        assertFalse(Screens.texts(main).contains("b.mp4"));

        TrashActivity trash = TrashJobsTest.openTrash(main, "trashvideos");
        assertTrue(Screens.texts(trash).containsAll(Arrays.asList("Videos Trash", "b.mp4")));
        // A tap in the Videos trash plays the video, and the player gets the .bin path in its
        // filepath extra.
        FilesJobsTest.press(trash, 0, false);
        Intent play = shadowOf(trash).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(StoragePaths.VIDEOS_DIR + "b.mp4.bin", play.getStringExtra("filepath"));
        FilesJobsTest.press(trash, 0, true);
        // Recovery sets trash back to 0.
        TrashJobsTest.action(trash, R.id.action_recover);
        assertEquals("0", TrashJobsTest.sql(main, "SELECT trash FROM tabVideo"));
    }
}
