/*
 * Exercises the start screen and the screens it leads to through real clicks under Robolectric.
 * Where a case depends on stored preferences or network state, those are set first. The store
 * helper writes into the app's preference file, and Screens.next follows each started screen so
 * the test can keep clicking on it.
 */
package com.melrano.securefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.melrano.securefile.activity.NoInternetActivity;
import com.melrano.securefile.activity.PinActivity;
import com.melrano.securefile.activity.PrivacyPolicyActivity;
import com.melrano.securefile.activity.StartActivity;
import com.melrano.securefile.activity.ThnakuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The start screen's jobs, its prompts and exit sheet, and the no-internet, privacy and thank-you screens. */
@RunWith(RobolectricTestRunner.class)
public class EntryJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Chooses the typed put from the value's runtime type; anything that is not a Boolean or an
     * Integer is cast to String, and commit makes the value visible before the screen is built.
     */
    private void store(String key, Object value) {
        android.content.SharedPreferences.Editor e = app.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            e.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            e.putInt(key, (Integer) value);
        } else {
            e.putString(key, (String) value);
        }
        e.commit();
    }

    @Test
    public void startOpensLockWhenConnectedElseNoInternet() {
        // Robolectric reports a connection by default, so the first tap reaches the lock screen.
        StartActivity start = Screens.start();
        start.findViewById(R.id.start).performClick();
        assertTrue(Screens.next(start) instanceof PinActivity);
        // Both mobile and Wi-Fi are marked disconnected, so no network type counts as connected
        // for the second tap.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(type,
                    ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        start.findViewById(R.id.start).performClick();
        NoInternetActivity none = Screens.next(start);
        assertFalse(Screens.texts(none).isEmpty());
    }

    @Test
    public void shareRateAndPrivacy() {
        StartActivity start = Screens.start();
        start.findViewById(R.id.ivShare).performClick();
        // Sharing goes through a chooser, so the shared intent is the one wrapped in EXTRA_INTENT,
        // and its text is the store link for this package.
        Intent share = shadowOf(start).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        start.findViewById(R.id.ivRate).performClick();
        // Rate opens the market scheme for this package directly.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(start).getNextStartedActivity().getDataString());
        start.findViewById(R.id.ivPrivacy).performClick();
        PrivacyPolicyActivity privacy = Screens.next(start);
        // The privacy screen has no framework action bar.
        assertNull(privacy.getActionBar());
        assertTrue(Screens.texts(privacy).contains(app.getString(R.string.entry_privacy_text)));
        privacy.findViewById(R.id.iv_back).performClick();
        // Back does not finish the screen at once; the screen is finishing after 2 s.
        Screens.wait(2000);
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void ratePromptWhenStoredOpensStoredPackage() {
        // Both keys must be stored before the start screen is built, because it reads them on
        // creation.
        store("getremovepckg", true);
        store("packgname", "com.example.other");
        StartActivity start = Screens.start();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.submit).performClick();
        assertFalse(rate.isShowing());
        // Submit opens the stored package, not this app.
        assertEquals("market://details?id=com.example.other", shadowOf(start).getNextStartedActivity().getDataString());
    }

    @Test
    public void updatePromptOnlyBelowStoredVersion() {
        store("updatebul", true);
        // A stored version of 1 brings no prompt while 2 brings one, so the prompt depends on how
        // the stored number compares with the app's version.
        store("Updateversionnum", 1);
        Screens.start();
        assertNull(ShadowDialog.getLatestDialog());
        store("Updateversionnum", 2);
        Screens.start();
        Dialog update = ShadowDialog.getLatestDialog();
        // Later only closes the prompt.
        update.findViewById(R.id.later).performClick();
        assertFalse(update.isShowing());
    }

    @Test
    public void backShowsExitSheetThenThankYouScreen() {
        StartActivity start = Screens.start();
        // Back on the start screen shows the exit sheet instead of leaving.
        start.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit).performClick();
        ThnakuActivity thanks = Screens.next(start);
        // Exiting finishes the start screen and opens the thank-you screen.
        assertTrue(start.isFinishing());
        assertTrue(Screens.texts(thanks).contains(app.getString(R.string.entry_thanks)));
        // The animated image opens the promo address.
        thanks.findViewById(R.id.imggif1).performClick();
        Intent promo = shadowOf(thanks).getNextStartedActivity();
        assertEquals("http://1135.win.qureka.com/", promo.getDataString());
        // No returns to the start screen; yes finishes the thank-you screen.
        thanks.findViewById(R.id.no).performClick();
        assertTrue(Screens.next(thanks) instanceof StartActivity);
        thanks.findViewById(R.id.yes).performClick();
        assertTrue(thanks.isFinishing());
    }
}
