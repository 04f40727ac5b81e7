/*
 * Robolectric tests that drive the intruder-selfie and private-browser screens through real
 * clicks. The Screens helper builds a PIN-protected home, launches activities and follows the
 * intent each screen starts, and every test then checks fields of the next screen. All tests share
 * one external-storage root, which is reset before each test, so files under the vault folders
 * stay visible from one test to the next.
 */
package com.melrano.securefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;

import com.melrano.securefile.activity.FirstActivity;
import com.melrano.securefile.activity.IntruderActivity;
import com.melrano.securefile.activity.IntruderFullViewActivity;
import com.melrano.securefile.activity.PrivateBrowserActivity;
import com.melrano.securefile.activity.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.StoragePaths;

/** The drawer's intruder selfies and private browser. */
@RunWith(RobolectricTestRunner.class)
public class IntruderBrowserTest {

    /** The vault folders are fixed when first read; a later test's device keeps its storage there. */
    @Before
    public void sameStorage() {
        // Points the shadow external storage at the parent of StoragePaths.vaultDir, so folders
        // that class has already resolved still lie under this test's device storage.
        ShadowEnvironment.setExternalStorageDirectory(new File(StoragePaths.vaultDir).getParentFile().toPath());
    }

    @Test
    public void wrongPinSelfieIsListedViewedAndShared() {
        // The single wrong PIN below is expected to leave exactly one selfie, and for that the
        // camera permission is granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Sets up PIN 1234 with a question and answer, then finishes that home so the flow starts
        // fresh from StartActivity.
        Screens.home("1234", "q", "a").finish();
        StartActivity start = Screens.start();
        start.findViewById(R.id.start).performClick();
        Activity lock = Screens.next(start);
        // The wrong PIN 9999 comes first, then the correct 1234 opens home.
        Screens.typePin(lock, "9999");
        Screens.typePin(lock, "1234");
        FirstActivity home = Screens.next(lock);
        // The drawer has to be opened with the menu icon before the intruder entry is clicked.
        home.findViewById(R.id.imgmenu).performClick();
        home.findViewById(R.id.rel_navintruder).performClick();
        IntruderActivity list = Screens.next(home);
        GridView grid = list.findViewById(R.id.grid_intruder);
        assertEquals(1, grid.getCount());
        grid.performItemClick(null, 0, 0);
        IntruderFullViewActivity view = Screens.next(list);
        // The full view must open on the tapped photo, so the pager's current page maps to the
        // same path as list item 0.
        assertEquals(list.photoItems.get(0).path, view.photoItems.get(view.viewPager.getCurrentItem()).path);
        view.findViewById(R.id.iv_share).performClick();
        // The share goes through a chooser, so the real share intent is the EXTRA_INTENT of the
        // started activity. Its stream must use the app's provider authority.
        Intent share = shadowOf(view).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.melrano.securefile.provider", stream.getAuthority());
        view.findViewById(R.id.iv_back).performClick();
        assertTrue(view.isFinishing());
    }

    @Test
    public void intruderListIsNewestFirstOrShowsNoData() throws Exception {
        // Empties the intruder folder, because the shared storage may still hold selfies left by
        // earlier tests.
        File dir = new File(StoragePaths.INTRUDER_DIR);
        dir.mkdirs();
        for (File f : dir.listFiles()) {
            f.delete();
        }
        IntruderActivity empty = Robolectric.buildActivity(IntruderActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_intruder_nodata).getVisibility());
        for (int i = 1; i <= 2; i++) {
            File f = new File(dir, "s" + i + ".jpg");
            new FileOutputStream(f).close();
            // i=1 gets 2,000,000 ms and i=2 gets 1,000,000 ms, so s1.jpg is the newer file and
            // must be listed first.
            f.setLastModified(1000000L * (3 - i));
        }
        IntruderActivity list = Robolectric.buildActivity(IntruderActivity.class).setup().get();
        assertEquals(View.GONE, list.findViewById(R.id.tv_intruder_nodata).getVisibility());
        assertEquals("s1.jpg", list.photoItems.get(0).name);
    }

    @Test
    public void privateBrowserShowsSevenShortcutsAndOpensOne() {
        FirstActivity home = Screens.home("1234", "q", "a");
        home.findViewById(R.id.imgmenu).performClick();
        home.findViewById(R.id.rel_navprivate).performClick();
        PrivateBrowserActivity browser = Screens.next(home);
        GridView grid = browser.findViewById(R.id.grid_shortcuts);
        assertEquals(7, grid.getCount());
        // Tapping position 2 must load that shortcut's url into the browser's web view.
        grid.performItemClick(null, 2, 2);
        assertEquals(browser.shortcuts.get(2).url, shadowOf(browser.webView).getLastLoadedUrl());
    }

    @Test
    public void browserBackGoesBackInHistoryThenLeaves() {
        PrivateBrowserActivity browser = Robolectric.buildActivity(PrivateBrowserActivity.class).setup().get();
        // While the web view has history, back steps it back once and keeps the activity open.
        // Once there is no history, back finishes the activity.
        shadowOf(browser.webView).setCanGoBack(true);
        browser.onBackPressed();
        assertEquals(1, shadowOf(browser.webView).getGoBackInvocations());
        assertFalse(browser.isFinishing());
        shadowOf(browser.webView).setCanGoBack(false);
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
    }
}
