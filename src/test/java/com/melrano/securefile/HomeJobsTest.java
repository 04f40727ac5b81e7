/*
 * Drives the home screen from a new user's unlock through Screens.home. The section rows start
 * MainActivity with request code 120 and a Type extra, and their results refresh the counts. Other
 * tests cover each drawer item's target, the order in which Back closes things, camera capture,
 * account linking, the offline prompt and a rendered check of the bars. count reads a row's count
 * label by its child index.
 */
package com.melrano.securefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.melrano.securefile.activity.FirstActivity;
import com.melrano.securefile.activity.IntruderActivity;
import com.melrano.securefile.activity.PrivacyPolicyActivity;
import com.melrano.securefile.activity.PrivateBrowserActivity;
import com.melrano.securefile.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import unnamed.FileVaultHelper;
import unnamed.HiddenFilesFragment;
import unnamed.PhotoVaultFragment;
import unnamed.PrefsHelper;
import unnamed.VideoVaultFragment;

/** The home screen: its rows, drawer, Back, camera and account link, from a new user's unlock. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * The label is read by child index: 0 is photos, 1 videos, 2 files.
     */
    static String count(FirstActivity home, int row) {
        return ((TextView) home.menuRecyclerView.getChildAt(row).findViewById(R.id.tv_menu_count)).getText().toString();
    }

    @Test
    public void rowsShowCountsOpenSectionsAndRefreshOnReturn() throws Exception {
        FirstActivity home = Screens.home("1234", "q", "a");
        assertEquals("0", count(home, 0));
        String[] types = {"Photos", "Videos", "Files"};
        Class<?>[] screens = {PhotoVaultFragment.class, VideoVaultFragment.class, HiddenFilesFragment.class};
        // For each row, the section is built from the recorded intent, and it shows the fragment
        // that matches its Type.
        for (int i = 0; i < 3; i++) {
            home.menuRecyclerView.getChildAt(i).performClick();
            IntentForResult open = shadowOf(home).getNextStartedActivityForResult();
            assertEquals(120, open.requestCode);
            assertEquals(types[i], open.intent.getStringExtra("Type"));
            MainActivity section = Robolectric.buildActivity(MainActivity.class, open.intent).setup().get();
            assertTrue(screens[i].isInstance(section.getSupportFragmentManager().findFragmentById(R.id.dynamic_fragment_frame_layout)));
            // The section reports RESULT_OK right after setup, before anything is done in it.
            assertEquals(Activity.RESULT_OK, shadowOf(section).getResultCode());
        }
        // The separate rel_file row also opens Files.
        home.findViewById(R.id.rel_file).performClick();
        assertEquals("Files", shadowOf(home).getNextStartedActivityForResult().intent.getStringExtra("Type"));

        File photo = new File(home.getFilesDir(), "a.jpg.bin");
        // Only a vault row is added; the vault file itself is never written, yet the count and the
        // photos preview still change.
        new FileVaultHelper(home).insertImage("a.jpg", "/sdcard/a.jpg", photo.getAbsolutePath(), 1, "image/jpeg");
        // Any OK result from the section makes the home screen refresh its counts.
        shadowOf(home).receiveResult(new Intent(home, MainActivity.class), Activity.RESULT_OK, null);
        assertEquals("1", count(home, 0));
        assertEquals(View.VISIBLE, home.menuRecyclerView.getChildAt(0).findViewById(R.id.iv_menu_preview).getVisibility());
        assertEquals(View.GONE, home.menuRecyclerView.getChildAt(1).findViewById(R.id.iv_menu_preview).getVisibility());
    }

    @Test
    public void drawerItemsCloseItAndDoTheirJobs() {
        FirstActivity home = Screens.home("1234", "q", "a");
        // Each drawer item is paired with what it should open: an activity class, a store link as
        // data, or the chooser action.
        int[] items = {R.id.rel_navprivate, R.id.rel_navintruder, R.id.rel_setting, R.id.rel_privacy, R.id.rel_rate, R.id.rel_share};
        Object[] opens = {PrivateBrowserActivity.class, IntruderActivity.class, SettingActivity.class, PrivacyPolicyActivity.class,
                "market://details?id=com.melrano.securefile", Intent.ACTION_CHOOSER};
        for (int i = 0; i < items.length; i++) {
            // The drawer is opened again on each pass because every item closes it.
            home.findViewById(R.id.imgmenu).performClick();
            assertTrue(home.drawerLayout.isDrawerOpen(Gravity.START));
            home.findViewById(items[i]).performClick();
            assertFalse(home.drawerLayout.isDrawerOpen(Gravity.START));
            Intent started = shadowOf(home).getNextStartedActivity();
            // An explicit component is compared by class name, otherwise the data URI, otherwise
            // the action.
            String seen = started.getComponent() != null ? started.getComponent().getClassName()
                    : started.getData() != null ? started.getData().toString() : started.getAction();
            assertEquals(opens[i] instanceof Class ? ((Class<?>) opens[i]).getName() : opens[i], seen);
        }
    }

    @Test
    public void backClosesDrawerThenFabMenuThenLeaves() {
        FirstActivity home = Screens.home("1234", "q", "a");
        home.findViewById(R.id.imgmenu).performClick();
        home.findViewById(R.id.fab).performClick();
        // With both the drawer and the FAB menu open, the first Back closes only the drawer.
        home.onBackPressed();
        assertFalse(home.drawerLayout.isDrawerOpen(Gravity.START));
        assertTrue(home.fabMenuOpen);
        home.onBackPressed();
        // The wait lets the FAB menu's closing finish before its visibility is checked.
        Screens.wait(1000);
        assertFalse(home.fabMenuOpen);
        assertEquals(View.GONE, home.findViewById(R.id.fabLayout4).getVisibility());
        assertFalse(home.isFinishing());
        // The third Back, with nothing left open, finishes the screen.
        home.onBackPressed();
        Screens.wait(1000);
        assertTrue(home.isFinishing());
    }

    @Test
    public void cameraCaptureIsSavedIntoTheVault() {
        FirstActivity home = Screens.home("1234", "q", "a");
        home.findViewById(R.id.fab).performClick();
        // fabLayout4 starts the camera capture.
        home.findViewById(R.id.fabLayout4).performClick();
        IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        // An 8 by 8 bitmap under "data" stands in for the camera's returned picture.
        Intent shot = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, shot);
        assertEquals("1", count(home, 0));
        // The picture is written to a nonempty vault file.
        assertTrue(new File(new FileVaultHelper(home).getImages().get(0).path).length() > 0);
    }

    @Test
    public void accountChooserResultBecomesTheUsersEmail() {
        FirstActivity home = Screens.home("1234", "q", "a");
        // The account chooser is requested as soon as the home screen starts.
        IntentForResult chooser = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(FirstActivity.REQUEST_ACCOUNT_PICKER, chooser.requestCode);
        Intent chosen = new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "ann@example.com");
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, chosen);
        assertEquals("ann@example.com", PrefsHelper.getString(home, "AccountName", ""));
        assertEquals("ann@example.com", new FileVaultHelper(home).getFirstUser().email);
    }

    /** A stored e-mail name links without the chooser; any other stored name asks again. */
    @Test
    public void storedAccountNameIsUsedOnlyWhenItIsAnEmail() {
        FirstActivity home = Screens.home("1234", "q", "a");
        // The first request is taken off so the next call's request can be read.
        shadowOf(home).getNextStartedActivityForResult();
        PrefsHelper.putString(home, "AccountName", "bob");
        // A stored name that is not an e-mail makes the chooser start again.
        home.ensureGoogleSignIn();
        assertEquals(FirstActivity.REQUEST_ACCOUNT_PICKER, shadowOf(home).getNextStartedActivityForResult().requestCode);
        PrefsHelper.putString(home, "AccountName", "bob@example.com");
        home.ensureGoogleSignIn();
        // An e-mail name starts no chooser; the next request is something else, and the name
        // becomes the user's e-mail.
        assertTrue(shadowOf(home).getNextStartedActivityForResult().requestCode != FirstActivity.REQUEST_ACCOUNT_PICKER);
        assertEquals("bob@example.com", new FileVaultHelper(home).getFirstUser().email);
    }

    @Test
    public void offlineSignInOffersToLeave() {
        FirstActivity home = Screens.home("1234", "q", "a");
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        home.ensureGoogleSignIn();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button of the offline prompt finishes the screen.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Screens.wait(10);
        assertTrue(home.isFinishing());
    }

    /** One bar (the screen's own), the drawer's items hidden until it opens. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void homeShowsOneBarAndAClosedDrawer() throws Exception {
        FirstActivity home = Screens.home("1234", "q", "a");
        Screens.wait(100);
        // The screen is drawn natively at 360 by 640 dp and saved under target.
        Screens.shot(home, "target/home.png");
        // There is no platform action bar, or it is hidden, so the screen's own toolbar is the
        // only bar.
        assertTrue(home.getActionBar() == null || !home.getActionBar().isShowing());
        // The drawer's rate text is not shown while the drawer is closed.
        assertFalse(Screens.texts(home).contains(home.getString(R.string.home_rate)));
    }
}
