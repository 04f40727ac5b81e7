/*
 * Drives the full-screen photo viewer the way a user reaches it. Each test hides photos through
 * PhotosJobsTest's helpers and taps a cell on the Photos list, then builds FullScreenViewActivity
 * from the intent that list sent for a result. The viewer's pager and title are checked while the
 * user pages, shares, deletes and unhides. The viewer is started for a result, so one test passes
 * its result code back to the Photos screen by hand and then watches that screen reload.
 */
package com.melrano.securefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melrano.securefile.activity.FirstActivity;
import com.melrano.securefile.activity.FullScreenViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import unnamed.StoragePaths;

/** The photo viewer, opened by a tap on the Photos screen. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewerTest {

    @Before
    public void device() {
        // Shares PhotosJobsTest's set-up, so both classes use the same media provider, inline
        // background tasks, external storage root and grid setting.
        PhotosJobsTest.prepare();
    }

    static String title(Activity viewer) {
        // The tests expect this view to hold the display name of the page shown, for example b.png
        // after tapping position 1.
        return ((TextView) viewer.findViewById(R.id.tv_tital)).getText().toString();
    }

    /** Taps the photo at the position; returns the viewer's request and the viewer. */
    static ShadowActivity.IntentForResult tap(MainActivity main, int position) {
        // getChildAt indexes the RecyclerView's attached children, not adapter positions, so the
        // list must already be laid out.
        PhotosJobsTest.list(main).getChildAt(position).performClick();
        // The viewer is read from the for-result queue, and the request is returned so its intent
        // can later be matched when a result is handed back.
        return shadowOf(main).getNextStartedActivityForResult();
    }

    static FullScreenViewActivity viewer(ShadowActivity.IntentForResult request) {
        // Builds the viewer from the very intent the list sent, so it sees whatever extras the
        // list put there; setup takes it through to resumed.
        FullScreenViewActivity viewer = Robolectric.buildActivity(FullScreenViewActivity.class, request.intent).setup().get();
        // Lets work the viewer posted to the main looper run before the test reads its screen.
        Screens.wait(10);
        return viewer;
    }

    @Test
    public void pagesFromTheTappedPhotoAndShares() throws Exception {
        MainActivity main = PhotosJobsTest.photos("a.png", "b.png", "c.png");
        FullScreenViewActivity viewer = viewer(tap(main, 1));
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        // Tapping position 1 must open the pager on the second photo, not the first.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("b.png", title(viewer));
        pager.setCurrentItem(2);
        assertEquals("c.png", title(viewer));
        viewer.findViewById(R.id.iv_share).performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The share goes through the app's file provider and points at the hidden .bin copy in the
        // vault's Images folder, not at the DCIM original.
        assertEquals("content://com.melrano.securefile.provider/external_files/.FileVault/Images/c.png.bin", uri.toString());
        // Without the read-grant flag, the receiving app could not open the provider URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void deletesAndUnhidesThePageShown() throws Exception {
        MainActivity main = PhotosJobsTest.photos("a.png", "b.png");
        ShadowActivity.IntentForResult request = tap(main, 0);
        FullScreenViewActivity viewer = viewer(request);
        viewer.findViewById(R.id.iv_delete).performClick();
        // a.png has no cloud id, so the delete sheet hides the cloud box.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.chk_cloud).getVisibility());
        PhotosJobsTest.tap(ShadowDialog.getLatestDialog(), R.id.chk_trash);
        PhotosJobsTest.tap(ShadowDialog.getLatestDialog(), R.id.button_positive);
        // With trash checked, the row stays, marked trash = 1, and the pager moves on to the next
        // photo.
        assertEquals(1, PhotosJobsTest.rows("displayName = ? AND trash = 1", "a.png"));
        assertEquals("b.png", title(viewer));
        viewer.findViewById(R.id.iv_unhide).performClick();
        PhotosJobsTest.tap(ShadowDialog.getLatestDialog(), R.id.button_positive);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DCIM/b.png").exists());
        // Unhiding puts the file back at its DCIM path and removes its row.
        assertEquals(0, PhotosJobsTest.rows("displayName = ?", "b.png"));
        // Unhiding the last photo left closes the viewer.
        assertTrue(viewer.isFinishing());
        // The viewer's result is delivered by hand with its own result code; the Photos screen
        // then reloads and, with nothing hidden, shows its no-data view.
        shadowOf(main).receiveResult(request.intent, shadowOf(viewer).getResultCode(), null);
        Screens.wait(10);
        assertEquals(View.VISIBLE, main.findViewById(R.id.lin_nodata).getVisibility());
        assertFalse(new File(StoragePaths.IMAGES_DIR + "b.png.bin").exists());
    }

    @Test
    public void deletesForGoodKeepingTheCloudCopy() throws Exception {
        FirstActivity home = PhotosJobsTest.hidden("a.png", "b.png");
        // Only a.png gets a cloud id, so its delete sheet is the one that shows the cloud box.
        File copy = PhotosJobsTest.cloudCopy(home, "a.png");
        FullScreenViewActivity viewer = viewer(tap(PhotosJobsTest.open(home), 0));
        viewer.findViewById(R.id.iv_delete).performClick();
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.chk_cloud).getVisibility());
        // Confirming with neither box checked deletes the photo for good, both row and .bin file,
        // but leaves the cloud copy in place.
        PhotosJobsTest.tap(ShadowDialog.getLatestDialog(), R.id.button_positive);
        assertTrue(copy.exists());
        assertFalse(new File(StoragePaths.IMAGES_DIR + "a.png.bin").exists());
        assertEquals(0, PhotosJobsTest.rows("displayName = ?", "a.png"));
        assertEquals("b.png", title(viewer));
    }
}
