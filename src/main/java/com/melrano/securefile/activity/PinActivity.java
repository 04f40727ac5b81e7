/*
 * One keypad serves three flows: unlocking, setting a first or new PIN, and checking the old PIN
 * before a change. onCreate reads the NewPin and ChangePin extras and whether a PIN is stored, and
 * everything after branches on those. Digit keys append to enteredPin, and at four digits
 * onPinEntered decides what happens. Only the plain lock screen shows the forgot link, starts the
 * fingerprint reader and opens the camera for selfies. ConfirmPinActivity overrides the hint and
 * both handlers and inherits the rest.
 */
package com.melrano.securefile.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.melrano.securefile.ForgotPassword;
import com.melrano.securefile.R;
import com.melrano.securefile.views.CustomTextView;

import java.io.File;

import me.aflak.libraries.view.Fingerprint;
import unnamed.CameraConfig;
import unnamed.FileVaultHelper;
import unnamed.FingerprintKey;
import unnamed.NativeAdManager;
import unnamed.PermissionHelper;
import unnamed.SecureActivity;
import unnamed.StoragePaths;
import unnamed.PrefsHelper;
import unnamed.TouchFeedback;
import unnamed.UserItem;

/**
 * The lock screen on ForgotPassword's keypad (activity_pin). Without a saved PIN, or with extra
 * "NewPin", four digits go to ConfirmPinActivity; with extra "ChangePin" the old PIN comes first;
 * otherwise the right PIN opens FirstActivity and a wrong one takes an intruder selfie.
 */
public class PinActivity extends SecureActivity implements View.OnClickListener {
    /**
     * Request code for ConfirmPinActivity; its OK result closes this screen with OK as well.
     */
    public static final int PIN_ACCEPTED = 201;
    /**
     * Name handed to FingerprintKey for the reader's cipher key.
     */
    private static final String KEY_NAME = "KeyName2";
    /**
     * Indexed by digit: KEYS[d] is the key for digit d, which is how onClick turns a view id back
     * into a digit.
     */
    private static final int[] KEYS = {R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4,
            R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8, R.id.tv_9};

    public Vibrator vibrator;
    public ImageView[] pinDots;
    public CustomTextView pinHint;
    public TextView fingerprintHint;
    public boolean changePin = false;
    public boolean newPin = false;
    /**
     * Set on pause so that onStart can tell a return from the first start.
     */
    public boolean wasPaused = false;
    /**
     * enteredPin holds zero to four digits between clicks; savedPin stays empty when no PIN is
     * stored.
     */
    public String enteredPin = "", savedPin = "";
    public FileVaultHelper fileVaultHelper;
    public CameraConfig cameraConfig;

    /** Makes the vault folders that the lock and the home screen write into. */
    public static void init() {
        new File(StoragePaths.IMAGES_DIR).mkdirs();
        new File(StoragePaths.INTRUDER_DIR).mkdirs();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin);
        // Run first so the folders for photos and selfies exist before anything is saved.
        init();
        newPin = getIntent().getBooleanExtra("NewPin", false);
        changePin = getIntent().getBooleanExtra("ChangePin", false);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        fileVaultHelper = new FileVaultHelper(this);
        // The rest of the screen treats this parent method's result as whether a PIN is stored.
        pinFileVault = checkPinFileVault();
        // The PIN is read from user row 1, and only when one exists.
        savedPin = pinFileVault ? fileVaultHelper.getUser(1L).pin : "";
        // True only on the plain lock screen: a PIN is stored and neither extra was passed.
        boolean unlocking = pinFileVault && !newPin && !changePin;

        pinDots = new ImageView[]{findViewById(R.id.iv_pin1), findViewById(R.id.iv_pin2),
                findViewById(R.id.iv_pin3), findViewById(R.id.iv_pin4)};
        for (int key : KEYS) {
            bindKey(findViewById(key));
        }
        bindKey(findViewById(R.id.iv_done));
        // The keypad layout's camera key is not used here.
        findViewById(R.id.iv_cam).setVisibility(View.INVISIBLE);
        pinHint = findViewById(R.id.tv_pinhint);
        pinHint.setText(hintText());
        fingerprintHint = findViewById(R.id.tv_fingerprint);
        // The hint and the reader view start hidden; setupFingerprint shows both only when the
        // reader can be used.
        fingerprintHint.setVisibility(View.GONE);
        findViewById(R.id.activity_view_example_fingerprint).setVisibility(View.GONE);
        View forgot = findViewById(R.id.tv_forgot);
        // Recovery is offered only on the lock screen, since it needs a stored question and
        // answer.
        forgot.setVisibility(unlocking ? View.VISIBLE : View.GONE);
        forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSecurityDialog(false);
            }
        });

        if (unlocking) {
            setupFingerprint();
            // Camera settings for the selfie taken after a wrong PIN.
            cameraConfig = new CameraConfig().new Builder().setCameraId(1).setRotation(270).build();
            // Without permission the camera is not started and a request goes out.
            // onPermissionDenied does nothing, so a refusal only means no selfies.
            if (PermissionHelper.checkPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                startCamera(cameraConfig);
            } else {
                PermissionHelper.request(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            }
        }
        NativeAdManager.loadNativeBanner(this, (TemplateView) findViewById(R.id.my_template2),
                (NativeAdLayout) findViewById(R.id.fram_fbnative2));
    }

    /**
     * Checked in this order: a new PIN, then a change, then first setup versus unlocking.
     */
    public String hintText() {
        if (newPin) {
            return "Please enter your new password";
        } else if (changePin) {
            return "Please enter your old password";
        }
        return pinFileVault ? "Please enter your password" : "Please set a 4 digit password";
    }

    public final void bindKey(View key) {
        key.setOnClickListener(this);
        // The TouchFeedback object is created only for its effect on the key and is not kept.
        new TouchFeedback(key);
    }

    /** The fingerprint view unlocks when it is on in settings and the device has an enrolled finger. */
    @SuppressWarnings("MissingPermission")
    public final void setupFingerprint() {
        FingerprintManager manager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
        // All four conditions must hold. A device without the service gives null, and the view
        // stays hidden.
        if (manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints()
                && PrefsHelper.getBoolean(this, "isFingerprint", false)) {
            Fingerprint fp = findViewById(R.id.activity_view_example_fingerprint);
            // This activity receives the reader's onUnlocked and onError callbacks.
            fp.fingerprintCallback = this;
            fp.cipherKey = new FingerprintKey(KEY_NAME);
            fp.fingerprintScanningColor = R.color.colorAccent;
            fp.authenticate();
            fp.setVisibility(View.VISIBLE);
            fingerprintHint.setVisibility(View.VISIBLE);
        }
    }

    public void showPinDots() {
        for (int i = 0; i < pinDots.length; i++) {
            // One filled dot per entered digit: with two digits, dots 0 and 1 are filled and dots
            // 2 and 3 are empty.
            pinDots[i].setImageResource(i < enteredPin.length() ? R.drawable.icon_round1 : R.drawable.icon_round);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The done key works as delete and does nothing on an empty entry.
        if (id == R.id.iv_done) {
            if (enteredPin.length() > 0) {
                enteredPin = enteredPin.substring(0, enteredPin.length() - 1);
            }
        } else {
            // Linear search of KEYS; the index found is the digit appended, so the tv_7 view
            // appends 7.
            for (int digit = 0; digit < KEYS.length; digit++) {
                if (KEYS[digit] == id) {
                    enteredPin = enteredPin + digit;
                }
            }
        }
        showPinDots();
        // The length never passes four: each click adds at most one digit and the entry is cleared
        // here.
        if (enteredPin.length() == 4) {
            String pin = enteredPin;
            // Cleared before the handler runs so a retry or a restarted screen starts empty; the
            // dots are redrawn afterwards.
            enteredPin = "";
            onPinEntered(pin);
            showPinDots();
        }
        // Vibrates on every key, including the one that completes the PIN, unless the setting is
        // off; the default is on.
        if (PrefsHelper.getBoolean(this, "VIBRATOR", true) && vibrator != null) {
            // VibrationEffect exists from API 26 on; older devices use the plain duration call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(100);
            }
        }
    }

    public void onPinEntered(String pin) {
        // A first or new PIN goes to the confirm screen with the digits and whether this is a
        // change.
        if (newPin || !pinFileVault) {
            Intent intent = new Intent(this, ConfirmPinActivity.class);
            intent.putExtra("pin", pin);
            intent.putExtra("NewPin", newPin);
            startActivityForResult(intent, PIN_ACCEPTED);
        } else if (savedPin.equals(pin)) {
            // Old PIN matched: the same intent restarts this screen with NewPin added while
            // ChangePin stays set. The restarted screen asks for the new PIN and sends it on to
            // the confirm screen.
            if (changePin) {
                Intent intent = getIntent();
                intent.putExtra("NewPin", true);
                finish();
                startActivity(intent);
            } else {
                startActivity(new Intent(this, FirstActivity.class));
                finish();
            }
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.wrong_pwd), Toast.LENGTH_SHORT).show();
            // Intruder selfies are on unless turned off in settings; captureIntruderSelfie comes
            // from the parent.
            if (PrefsHelper.getBoolean(this, "Intruder_selfie", true)) {
                captureIntruderSelfie();
            }
        }
    }

    /** The security question (dialog_security): editable when it is being set, else the stored one to answer. */
    public void showSecurityDialog(boolean editable) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_security, null);
        final EditText question = view.findViewById(R.id.et_question);
        final EditText answer = view.findViewById(R.id.et_answer);
        // Shows the stored question from user row 1; at first setup there is none and the field
        // stays empty.
        UserItem user = fileVaultHelper.getUser(1L);
        if (user != null && user.question != null) {
            question.setText(user.question);
        }
        // When answering, the question is fixed and only the answer can be typed.
        question.setEnabled(editable);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSecurityAnswered(question.getText().toString().trim(), answer.getText().toString().trim(), dialog);
            }
        });
        dialog.show();
    }

    /** Forgot password: the right answer opens ForgotPassword, which shows the saved PIN. */
    public void onSecurityAnswered(String question, String answer, AlertDialog dialog) {
        UserItem user = fileVaultHelper.getUser(1L);
        // Compared without regard to case after trimming both sides, so " Paris " matches "paris";
        // an empty answer never matches.
        if (user != null && user.answer != null && !answer.isEmpty() && answer.equalsIgnoreCase(user.answer.trim())) {
            dialog.dismiss();
            startActivity(new Intent(this, ForgotPassword.class));
            finish();
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.wrong_answer), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed PIN closes this screen; backing out of the confirm screen returns to
        // the keypad.
        if (requestCode == PIN_ACCEPTED && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onPause() {
        wasPaused = true;
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the ad only on a return after a pause, since onCreate already loaded it once.
        if (wasPaused) {
            NativeAdManager.backSmallNative(this, (TemplateView) findViewById(R.id.my_template2),
                    (FrameLayout) findViewById(R.id.fram_fbnative2));
        }
    }

    @Override
    public void onUnlocked() {
        // A fingerprint leads home only on the lock screen; in the set and change flows it is
        // ignored.
        if (!newPin && !changePin) {
            startActivity(new Intent(getApplicationContext(), FirstActivity.class));
            finish();
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        fingerprintHint.setText(errorMessage);
    }

    @Override
    public void showErrorMessage(int reason) {
        Log.e("PinActivity", "camera error " + reason);
    }

    @Override
    public void onImageCaptured(File imageFile) {
        // The selfie is only logged; the file stays where the camera wrote it.
        Log.e("PinActivity", "intruder selfie: " + imageFile.getAbsolutePath());
    }

    /**
     * Nothing happens on refusal; the lock keeps working without selfies.
     */
    @Override
    public void onPermissionDenied() {
    }
}
