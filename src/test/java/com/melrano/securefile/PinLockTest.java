/*
 * Walks through the PIN lock as a user would, using Screens to move from screen to screen. The
 * lock helper reaches the lock screen through Start, and the settings helper goes through a new
 * user's home screen. Settings switches write booleans to the USER PREFS preferences, and the lock
 * screen reads those when it is built. A switch must therefore be flipped before lock() builds the
 * screen under test. Intruder selfies are counted as files in the intruder folder before and after
 * a wrong PIN.
 */
package com.melrano.securefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrano.securefile.activity.ConfirmPinActivity;
import com.melrano.securefile.activity.FirstActivity;
import com.melrano.securefile.activity.PinActivity;
import com.melrano.securefile.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.StoragePaths;

/** The lock: first PIN, unlock, wrong PIN with intruder selfie, fingerprint, forgot path, change PIN, settings. */
@RunWith(RobolectricTestRunner.class)
public class PinLockTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** From the start screen to the lock screen. */
    private static PinActivity lock() {
        Activity start = Screens.start();
        start.findViewById(R.id.start).performClick();
        // Returns whichever lock screen Start opens: first-PIN mode for a new user, unlock mode
        // once a PIN is saved.
        return Screens.next(start);
    }

    private static SettingActivity settings() {
        FirstActivity home = Screens.home("1234", "Pet?", "Rex");
        home.findViewById(R.id.img_setting).performClick();
        return Screens.next(home);
    }

    private static void answer(String question, String answer) {
        Dialog d = ShadowDialog.getLatestDialog();
        // A null question leaves the field as the dialog filled it, which the forgot path uses to
        // keep the saved question.
        if (question != null) {
            ((EditText) d.findViewById(R.id.et_question)).setText(question);
        }
        ((EditText) d.findViewById(R.id.et_answer)).setText(answer);
        d.findViewById(R.id.btn_ok).performClick();
    }

    private static File[] selfies() {
        File[] files = new File(StoragePaths.INTRUDER_DIR).listFiles();
        // listFiles returns null while the folder is missing, and that case counts as zero
        // selfies.
        return files == null ? new File[0] : files;
    }

    @Test
    public void firstPinMustMatchAndNeedsSecurityAnswer() {
        PinActivity lock = lock();
        assertEquals("Please set a 4 digit password", ((TextView) lock.findViewById(R.id.tv_pinhint)).getText().toString());
        Screens.typePin(lock, "1234");
        Activity confirm = Screens.next(lock);
        Screens.typePin(confirm, "4321");
        // A mismatched confirmation only shows a toast; the security dialog never opens.
        assertEquals(app.getString(R.string.pin_mismatch), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        Screens.typePin(confirm, "1234");
        answer("Pet?", "");
        assertEquals(app.getString(R.string.security_needed), ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isFinishing());
        // The empty answer was refused, so no PIN was saved and a new lock screen still reports
        // pinFileVault false.
        assertFalse(lock().pinFileVault);
    }

    @Test
    public void rightPinUnlocksAndDoneKeyRemovesLastDigit() {
        Screens.home("1234", "Pet?", "Rex");
        PinActivity lock = lock();
        // The fingerprint view stays hidden while the setting is off.
        assertEquals(View.GONE, lock.findViewById(R.id.activity_view_example_fingerprint).getVisibility());
        Screens.typePin(lock, "12");
        // Typing 12, removing the last digit with iv_done, then typing 234 enters 1234.
        lock.findViewById(R.id.iv_done).performClick();
        Screens.typePin(lock, "234");
        assertTrue(Screens.next(lock) instanceof FirstActivity);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void wrongPinClearsDotsAndTakesSelfieWhileOn() {
        // The selfie is taken only with camera permission, so it is granted first.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Screens.home("1234", "Pet?", "Rex");
        PinActivity lock = lock();
        int before = selfies().length;
        Screens.typePin(lock, "5555");
        assertEquals(app.getString(R.string.wrong_pwd), ShadowToast.getTextOfLatestToast());
        int dot = shadowOf(((ImageView) lock.findViewById(R.id.iv_pin4)).getDrawable()).getCreatedFromResId();
        // After a wrong PIN the fourth dot shows icon_round again, which is how the dots get
        // cleared.
        assertEquals(R.drawable.icon_round, dot);
        assertEquals(before + 1, selfies().length);
        assertFalse(lock.isFinishing());
        // Turns the selfie setting off directly; commit writes synchronously, so the next wrong
        // PIN reads the new value.
        app.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE).edit().putBoolean("Intruder_selfie", false).commit();
        Screens.typePin(lock, "5555");
        assertEquals(before + 1, selfies().length);
    }

    @Test
    public void settingsSwitchesStoreThePrefsTheLockReads() {
        SettingActivity settings = settings();
        assertNull(settings.getActionBar());
        settings.findViewById(R.id.sw_fingerprint).performClick();
        settings.findViewById(R.id.sw_intruder).performClick();
        settings.findViewById(R.id.sw_vibrator).performClick();
        SharedPreferences p = app.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        // One click flips each switch, so fingerprint starts off and intruder and vibrator start
        // on.
        assertTrue(p.getBoolean("isFingerprint", false));
        assertFalse(p.getBoolean("Intruder_selfie", true));
        assertFalse(p.getBoolean("VIBRATOR", true));
        // without an enrolled finger the fingerprint stays off
        assertEquals(View.GONE, lock().findViewById(R.id.tv_fingerprint).getVisibility());
    }

    @Test
    public void fingerprintUnlocksWhenEnabledAndEnrolled() {
        settings().findViewById(R.id.sw_fingerprint).performClick();
        // The shadow lets the test fake detected hardware, an enrolled finger and a successful
        // scan.
        ShadowFingerprintManager fm = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fm.setIsHardwareDetected(true);
        fm.setDefaultFingerprints(1);
        PinActivity lock = lock();
        assertEquals(View.VISIBLE, lock.findViewById(R.id.tv_fingerprint).getVisibility());
        assertEquals(View.VISIBLE, lock.findViewById(R.id.activity_view_example_fingerprint).getVisibility());
        // A successful scan opens the home screen without any PIN typed.
        fm.authenticationSucceeds();
        assertTrue(Screens.next(lock) instanceof FirstActivity);
    }

    @Test
    public void forgotPathNeedsRightAnswerAndShowsSavedPin() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.home("1234", "Pet?", "Rex");
        PinActivity lock = lock();
        lock.findViewById(R.id.tv_forgot).performClick();
        // The forgot dialog is prefilled with the saved question.
        assertEquals("Pet?", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_question)).getText().toString());
        answer(null, "Max");
        assertEquals(app.getString(R.string.wrong_answer), ShadowToast.getTextOfLatestToast());
        assertFalse(lock.isFinishing());
        // The answer is matched regardless of case: rex is accepted for Rex.
        answer(null, "rex");
        ForgotPassword forgot = Screens.next(lock);
        // The next screen shows the saved PIN in its dialog.
        assertEquals("1234", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt)).getText().toString());
        Screens.typePin(forgot, "1234");
        assertTrue(Screens.next(forgot) instanceof FirstActivity);
    }

    @Test
    public void changePinFromSettings() {
        SettingActivity settings = settings();
        settings.findViewById(R.id.tv_change_pin).performClick();
        PinActivity old = Screens.next(settings);
        // Settings opens the PIN screen in old-password mode, and a right old PIN leads to
        // new-password mode.
        assertEquals("Please enter your old password", old.hintText());
        Screens.typePin(old, "1234");
        PinActivity fresh = Screens.next(old);
        assertEquals("Please enter your new password", fresh.hintText());
        Screens.typePin(fresh, "5678");
        ConfirmPinActivity confirm = Screens.next(fresh);
        Screens.typePin(confirm, "5678");
        // Saving a changed PIN again goes through the security question and answer.
        answer("Pet?", "Rex");
        assertTrue(confirm.isFinishing());
        // The confirm screen closes with RESULT_OK for whoever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        PinActivity lock = lock();
        Screens.typePin(lock, "1234");
        // Only the new PIN unlocks; the old one gets the wrong-password toast.
        assertEquals(app.getString(R.string.wrong_pwd), ShadowToast.getTextOfLatestToast());
        Screens.typePin(lock, "5678");
        assertTrue(Screens.next(lock) instanceof FirstActivity);
    }
}
