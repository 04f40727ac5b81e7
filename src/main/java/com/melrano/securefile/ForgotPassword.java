/*
 * Runs a four-digit PIN keypad that either unlocks the vault, checks the old PIN before a change,
 * or collects a new PIN. onCreate checks storage and camera permissions and calls init once they
 * are held. init reads the NewPin and ChangePin extras, loads the stored PIN, wires the keypad and
 * sets up fingerprint and camera. Each key press goes through onClick, which edits enteredPin and
 * calls updatePinDots; at four digits that method compares against savedPin or hands the PIN to
 * ConfirmPinActivity. Results from that activity and from the system camera come back through
 * onActivityResult, which also writes a captured photo and records it in the vault.
 */
package com.melrano.securefile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.melrano.securefile.activity.ConfirmPinActivity;
import com.melrano.securefile.activity.FirstActivity;
import com.melrano.securefile.views.CustomTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.aflak.libraries.view.Fingerprint;

import unnamed.CameraConfig;
import unnamed.FileNameFormatter;
import unnamed.FileVaultHelper;
import unnamed.FingerprintKey;
import unnamed.ImageCaptureListener;
import unnamed.NativeAdManager;
import unnamed.PermissionHelper;
import unnamed.SecureActivity;
import unnamed.StoragePaths;
import unnamed.PrefsHelper;
import unnamed.TouchFeedback;
import unnamed.CacheStreamHelper;

/**
 * Takes its own key clicks through View.OnClickListener and camera events through
 * ImageCaptureListener; the newPin and changePin modes come from the launching intent in init.
 */
public class ForgotPassword extends SecureActivity implements View.OnClickListener, ImageCaptureListener {

    /**
     * Request code for ConfirmPinActivity; a RESULT_OK under this code or CHANGE_PIN_ACCEPTED
     * finishes this screen with RESULT_OK.
     */
    private static final int PIN_ACCEPTED = 201;
    private static final int CHANGE_PIN_ACCEPTED = 203;
    /**
     * Request code for the system camera launched from the camera icon; onActivityResult stores
     * the returned photo.
     */
    private static final int RC_TAKE_PHOTO = 1111;
    /**
     * Alias handed to FingerprintKey when fingerprint unlock is set up.
     */
    private static final String KEY_NAME = "KeyName2";
    public Vibrator vibrator;
    public ImageView pinImage1, pinImage2, pinImage3, pinImage4, cameraIcon, doneIcon;
    public TextView tv0, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, fingerprintHint;
    public CustomTextView pinHint;
    /**
     * When neither flag is set the screen unlocks. newPin is tested before changePin, so a
     * restarted change flow that carries both acts as new-PIN entry.
     */
    public boolean changePin = false;
    public boolean newPin = false;
    public FingerprintManager fingerprintManager = null;
    /**
     * Set in onPause and not cleared here, so every onStart after the first pause reloads the
     * small native ad.
     */
    public boolean wasPaused = false;
    /**
     * enteredPin holds the digits typed so far and savedPin the stored PIN; with savedPin empty,
     * four typed digits are treated as a new PIN rather than checked.
     */
    public String enteredPin = "", savedPin = "";
    public FileVaultHelper fileVaultHelper;
    public Context context;
    public CameraConfig cameraConfig;

    /**
     * Inflates alertdialogue into a dialog, shows it, and puts savedPin into the view with id txt;
     * only cancel_button has a listener, which dismisses the dialog.
     */
    public void showSavedPinDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.exitdialog_style);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(builder.getContext()).inflate(R.layout.alertdialogue, viewGroup, false);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        TextView no_btn = dialogView.findViewById(R.id.cancel_button);
        no_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView yes_btn = dialogView.findViewById(R.id.txt);
        yes_btn.setText(savedPin);

    }
    /**
     * Every step runs inside one try block, so an exception at any point logs its trace and leaves
     * the later views and listeners unset. context must already be assigned, which onCreate does
     * before calling this.
     */
    public final void init() {
        try {
            pinFileVault = checkPinFileVault();
            // Extras are read only when present; otherwise both modes keep their default of false.
            if (getIntent().getExtras() != null) {
                newPin = getIntent().getBooleanExtra("NewPin", false);
                changePin = getIntent().getBooleanExtra("ChangePin", false);
            }

            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

            try {
                // mkdir creates only the last folder, so IMAGES_DIR's parent must already exist,
                // while vaultDir is created with any missing parents.
                File imageFolder = new File(StoragePaths.IMAGES_DIR);
                if (!imageFolder.exists()) {
                    imageFolder.mkdir();
                    Log.e("TAG", "createImageDir: mkdir");
                }
                File file = new File(StoragePaths.vaultDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            fileVaultHelper = new FileVaultHelper(context);

            // savedPin comes from the vault user with id 1, and the dialog that shows it opens
            // before the views below are bound.
            enteredPin = "";
            savedPin = fileVaultHelper.getUser(1L).pin;
            showSavedPinDialog();
            Log.e("oldpin", "Init: loaded");

            pinImage1 = findViewById(R.id.iv_pin1);
            pinImage2 = findViewById(R.id.iv_pin2);
            pinImage3 = findViewById(R.id.iv_pin3);
            pinImage4 = findViewById(R.id.iv_pin4);
            pinHint = findViewById(R.id.tv_pinhint);
            fingerprintHint = findViewById(R.id.tv_fingerprint);
            tv1 = findViewById(R.id.tv_1);
            tv2 = findViewById(R.id.tv_2);
            tv3 = findViewById(R.id.tv_3);
            tv4 = findViewById(R.id.tv_4);
            tv5 = findViewById(R.id.tv_5);
            tv6 = findViewById(R.id.tv_6);
            tv7 = findViewById(R.id.tv_7);
            tv8 = findViewById(R.id.tv_8);
            tv9 = findViewById(R.id.tv_9);
            tv0 = findViewById(R.id.tv_0);
            doneIcon = findViewById(R.id.iv_done);
            cameraIcon = findViewById(R.id.iv_cam);
            // The camera icon is shown only in unlock mode with a PIN on record; for example,
            // newPin true hides it and asks for a new password even when changePin is also true.
            if (newPin) {
                cameraIcon.setVisibility(View.INVISIBLE);
                pinHint.setText("Please enter your new password");
            } else if (!changePin) {
                pinHint.setText("Please enter your password");
                if (savedPin.equalsIgnoreCase("")) {
                    cameraIcon.setVisibility(View.INVISIBLE);
                } else {
                    cameraIcon.setVisibility(View.VISIBLE);
                }
            } else {
                cameraIcon.setVisibility(View.INVISIBLE);
                pinHint.setText("Please enter your old password");

            }
            setupFingerprint();

            tv0.setOnClickListener(this);
            tv1.setOnClickListener(this);
            tv2.setOnClickListener(this);
            tv3.setOnClickListener(this);
            tv4.setOnClickListener(this);
            tv5.setOnClickListener(this);
            tv6.setOnClickListener(this);
            tv7.setOnClickListener(this);
            tv8.setOnClickListener(this);
            tv9.setOnClickListener(this);
            tv0.setOnClickListener(this);
            doneIcon.setOnClickListener(this);
            cameraIcon.setOnClickListener(this);

            new TouchFeedback(tv0);
            new TouchFeedback(tv1);
            new TouchFeedback(tv2);
            new TouchFeedback(tv3);
            new TouchFeedback(tv4);
            new TouchFeedback(tv5);
            new TouchFeedback(tv6);
            new TouchFeedback(tv7);
            new TouchFeedback(tv8);
            new TouchFeedback(tv9);
            new TouchFeedback(doneIcon);
            new TouchFeedback(cameraIcon);

            // Camera id 1 with the given size and a rotation of 270 goes into cameraConfig;
            // startCamera runs at once when camera permission is held, otherwise the permission is
            // requested under REQUEST_CAMERA.
            int orientation = 270;
            CameraConfig.Builder builder = new CameraConfig().new Builder();
            builder.setCameraId(1);
            builder.setWidth(7821);
            builder.setHeight(545);
            builder.setRotation(orientation);
            cameraConfig = builder.build();
            if (PermissionHelper.checkPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                startCamera(cameraConfig);
            } else {
                String[] permissions = { Manifest.permission.CAMERA };
                PermissionHelper.request(this, permissions, REQUEST_CAMERA);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Does nothing in new or change mode. In unlock mode, scanning starts and the hint shows only
     * when the device has fingerprint hardware, at least one enrolled finger and the isFingerprint
     * preference on; a missing FingerprintManager also writes isFingerprint false.
     */
    @SuppressLint({"WrongConstant", "MissingPermission"})
    public final void setupFingerprint() {

        Fingerprint fp = findViewById(R.id.activity_view_example_fingerprint);

        if (!newPin && !changePin) {

            fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
            if (fingerprintManager == null) {
                fingerprintHint.setVisibility(View.GONE);
                PrefsHelper.putBoolean(context, "isFingerprint", false);
            } else if (fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) {
                if (!PrefsHelper.getBoolean(context, "isFingerprint", false)) {
                    fingerprintHint.setVisibility(View.GONE);
                } else {
                    // The view reports back to this activity, signs with a FingerprintKey under
                    // KEY_NAME, and has its circle and icon tinted to match its scanning colors
                    // before authenticate starts listening.
                    fp.fingerprintCallback = this;
                    fp.cipherKey = new FingerprintKey(KEY_NAME);
                    fp.circleScanningColor = android.R.color.black;
                    fp.circleView.setBackgroundTintList(ColorStateList.valueOf(fp.getContext()
                            .getColor(android.R.color.black)));
                    fp.fingerprintScanningColor = R.color.colorAccent;
                    fp.fingerprintImageView.setBackgroundTintList(ColorStateList.valueOf(fp.getContext()
                            .getColor(R.color.colorAccent)));
                    fp.authenticate();
                    fingerprintHint.setVisibility(View.VISIBLE);
                }
            } else {
                fingerprintHint.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Redraws the four dots from enteredPin's length and acts on the fourth digit. Lengths 1 to 3
     * fill that many dots and fall through to clear dot four. Length 0, or anything above 4,
     * empties enteredPin and every dot, so a fifth key press after a hand-off to
     * ConfirmPinActivity starts over.
     */
    public void updatePinDots() {
        if (enteredPin.length() == 1) {
            pinImage1.setImageResource(R.drawable.icon_round1);
            pinImage2.setImageResource(R.drawable.icon_round);
            pinImage3.setImageResource(R.drawable.icon_round);
        } else if (enteredPin.length() == 2) {
            pinImage1.setImageResource(R.drawable.icon_round1);
            pinImage2.setImageResource(R.drawable.icon_round1);
            pinImage3.setImageResource(R.drawable.icon_round);
        } else if (enteredPin.length() == 3) {
            pinImage1.setImageResource(R.drawable.icon_round1);
            pinImage2.setImageResource(R.drawable.icon_round1);
            pinImage3.setImageResource(R.drawable.icon_round1);
        } else if (enteredPin.length() == 4) {
            pinImage1.setImageResource(R.drawable.icon_round1);
            pinImage2.setImageResource(R.drawable.icon_round1);
            pinImage3.setImageResource(R.drawable.icon_round1);
            pinImage4.setImageResource(R.drawable.icon_round1);
            // Checked only when not collecting a new PIN and a PIN is stored; with savedPin empty,
            // the four digits go to confirmation as a new PIN.
            if (!newPin && !savedPin.equalsIgnoreCase("")) {
                if (savedPin.equalsIgnoreCase(enteredPin)) {
                    // Change mode: a matching old PIN restarts this activity from its own intent
                    // with NewPin added, so the next init asks for the new PIN;
                    // overridePendingTransition around finish and start suppresses the animation.
                    if (changePin) {

                        Intent intent = getIntent();
                        overridePendingTransition(0, 0);
                        intent.putExtra("NewPin", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        finish();
                        overridePendingTransition(0, 0);
                        startActivity(intent);

                    } else {
                        // Unlock mode: a match opens FirstActivity and closes this screen.
                        startActivity(new Intent(context,FirstActivity.class));
                        finish();

                    }
                } else {
                    // A mismatch clears the entry and redraws through the length-0 branch. It then
                    // takes an intruder photo unless the Intruder_selfie preference is off
                    // (default on), and shows the wrong-password toast.
                    enteredPin = "";
                    updatePinDots();
                    if (PrefsHelper.getBoolean(context, "Intruder_selfie", true))
                        captureIntruderSelfie();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.wrong_pwd), Toast.LENGTH_SHORT).show();
                }

            } else {
                if (enteredPin.length() >= 4) {
                    // The four digits and the mode go to ConfirmPinActivity while enteredPin is
                    // kept; a RESULT_OK coming back finishes this screen.
                    Intent intent = new Intent(context, ConfirmPinActivity.class);
                    intent.putExtra("pin", enteredPin);
                    intent.putExtra("NewPin", newPin);
                    startActivityForResult(intent, PIN_ACCEPTED);
                } else {
                    Toast.makeText(getApplicationContext(), "Enter minimum 4 digit", Toast.LENGTH_SHORT).show();
                }

            }
            return;
        } else {
            enteredPin = "";
            pinImage1.setImageResource(R.drawable.icon_round);
            pinImage2.setImageResource(R.drawable.icon_round);
            pinImage3.setImageResource(R.drawable.icon_round);
        }
        pinImage4.setImageResource(R.drawable.icon_round);

    }

    /**
     * Turns a reason code into a long toast, and codes not listed produce nothing. Code 3136
     * instead opens the overlay-permission settings in a new task and returns without a toast.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void showErrorMessage(int reason) {
        String errorMessage = null;
        if (reason == ERROR_IMAGE_WRITE_FAILED) {
            errorMessage = getString(R.string.error_cannot_write);
        } else if (reason == ERROR_CAMERA_OPEN_FAILED) {
            errorMessage = getString(R.string.error_cannot_open);
        } else if (reason == 8722) {
            errorMessage = getString(R.string.error_not_having_camera);
        } else if (reason == ERROR_PERMISSION_NOT_AVAILABLE) {
            errorMessage = getString(R.string.error_cannot_get_permission);
        } else if (reason == 3136) {
            Intent overlayPermissionIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            overlayPermissionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(overlayPermissionIntent);
            return;
        }
        if (errorMessage != null) {
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result other than RESULT_OK is ignored, so a cancelled confirmation or camera shot
        // leaves the screen as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == PIN_ACCEPTED || requestCode == CHANGE_PIN_ACCEPTED) {
                setResult(RESULT_OK);
                finish();
            }
            if (requestCode == RC_TAKE_PHOTO && data != null) {
                // MediaStore.ACTION_IMAGE_CAPTURE returns this thumbnail bitmap in the data extra
                // when no output file is given.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                File folder = new File(StoragePaths.captureDir);
                folder.mkdirs();
                // Names have one-second resolution, so two shots in the same second map to one
                // .jpg.bin file, and the older file is deleted first.
                String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                String encryptedImageName = FileNameFormatter.format("IMG_", timestamp, ".jpg.bin");
                String decryptedImageName = FileNameFormatter.format("IMG_", timestamp, ".jpg");
                File encryptedImageFile = new File(folder, encryptedImageName);
                if (encryptedImageFile.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    encryptedImageFile.delete();
                }

                try {
                    // The .bin file receives the bitmap compressed as JPEG at quality 100. If
                    // writing fails, the method returns before any vault entry is added.
                    FileOutputStream fileOutputStream = new FileOutputStream(encryptedImageFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    // No vault record for a photo that was not written.
                    return;
                }



                // The vault record pairs the written .bin path and its byte length with a .jpg
                // path under the external storage DCMI folder; this method creates that folder but
                // writes no file into it.
                String externalPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                File directory = new File(externalPath + "/DCMI");
                directory.mkdirs();
                String pathName = directory.getAbsolutePath();
                String absolutePath = pathName + "/" + decryptedImageName;
                fileVaultHelper.insertImage(decryptedImageName, absolutePath,encryptedImageFile.getAbsolutePath(), encryptedImageFile.length(), "image/jpg");


            }

        }
    }


    /**
     * Digits append to enteredPin and iv_done removes its last digit, each followed by
     * updatePinDots; iv_cam launches the system camera. After any click, the camera one included,
     * the phone vibrates for 100 ms unless the VIBRATOR preference is off (default on).
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_1:
                enteredPin = enteredPin + "1";
                updatePinDots();
                break;
            case R.id.tv_2:
                enteredPin = enteredPin + "2";
                updatePinDots();
                break;
            case R.id.tv_3:
                enteredPin = enteredPin + "3";
                updatePinDots();
                break;
            case R.id.tv_4:
                enteredPin = enteredPin + "4";
                updatePinDots();
                break;
            case R.id.tv_5:
                enteredPin = enteredPin + "5";
                updatePinDots();
                break;
            case R.id.tv_6:
                enteredPin = enteredPin + "6";
                updatePinDots();
                break;
            case R.id.tv_7:
                enteredPin = enteredPin + "7";
                updatePinDots();
                break;
            case R.id.tv_8:
                enteredPin = enteredPin + "8";
                updatePinDots();
                break;
            case R.id.tv_9:
                enteredPin = enteredPin + "9";
                updatePinDots();
                break;
            case R.id.tv_0:
                enteredPin = enteredPin + "0";
                updatePinDots();
                break;

            case R.id.iv_cam:
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), RC_TAKE_PHOTO);
                break;
            case R.id.iv_done:
                if (enteredPin.length() > 0) {
                    enteredPin = enteredPin.substring(0, enteredPin.length() - 1);
                    updatePinDots();

                }
                break;

        }

        if (PrefsHelper.getBoolean(context, "VIBRATOR", true)) {
            // VibrationEffect needs API 26, so older releases take the duration-only overload.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //deprecated in API 26
                vibrator.vibrate(100);
            }

        }
    }


    /**
     * context is set first because init and the preference helpers read it. init runs only when
     * storage write, storage read and camera are all granted; otherwise the missing ones are
     * requested under code 124, and onRequestPermissionsResult calls init. The native banner loads
     * in every case.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin);
        context = this;

        ArrayList<String> listPermissionsNeeded = new ArrayList<String>();
        ArrayList<String> permissionList = new ArrayList<String>();
        // checkPermission adds each ungranted permission to permissionList, so an empty list means
        // all three are held; listPermissionsNeeded only collects labels.
        if (!checkPermission(permissionList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            listPermissionsNeeded.add("write storage");
        }

        if (!checkPermission(permissionList, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            listPermissionsNeeded.add("Read storage");
        }

        if (!checkPermission(permissionList, Manifest.permission.CAMERA)) {
            listPermissionsNeeded.add("Cmera");
        }

        boolean allAllowed = permissionList.size() == 0;
        if (allAllowed) {
            init();
        } else {

            ArrayList<String> missingPermissions = new ArrayList<>();
            ArrayList<String> alwaysDeniedPermissions = new ArrayList<>();

            // The second pass collects the same missing permissions. alwaysDeniedPermissions gets
            // a label wherever no rationale would be shown, but both branches send one identical
            // request.
            if (!checkPermission(missingPermissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                alwaysDeniedPermissions.add("Write storage");
            }

            if (!checkPermission(missingPermissions, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                alwaysDeniedPermissions.add("Read storage");
            }

            if (!checkPermission(missingPermissions, Manifest.permission.CAMERA)) {
                alwaysDeniedPermissions.add("Camera");
            }

            if (missingPermissions.size() > 0) {
                if (alwaysDeniedPermissions.size() > 0) {
                    for (int i = 0; i < 1; i++) {
                        requestPermissions(missingPermissions.toArray(new String[missingPermissions.size()]), 124);
                    }
                } else {

                    requestPermissions(missingPermissions.toArray(new String[missingPermissions.size()]), 124);
                }

            }
        }
        TemplateView templateView2 = findViewById(R.id.my_template2);
        NativeAdLayout fbNative2 = findViewById(R.id.fram_fbnative2);
        NativeAdManager.loadNativeBanner(this, templateView2, fbNative2);

    }

    @Override
    public void onPermissionDenied() {

    }

    /**
     * Returns true when the permission is granted. Otherwise it adds the permission to
     * permissionList and returns shouldShowRequestPermissionRationale, which is false both before
     * a first request and after a denial marked not to ask again.
     */
    @SuppressLint("WrongConstant")
    public final boolean checkPermission(List<String> permissionList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(permission);
            return shouldShowRequestPermissionRationale(permission);
        }
        return true;
    }

    @Override
    public void onCacheReady(CacheStreamHelper cachedStream) {

    }

    /**
     * Back does not finish at once: the activity ad is shown first, and finish runs from its
     * completion callback.
     */
    @Override
    public void onBackPressed() {

        NativeAdManager.showActivityAd(this, new NativeAdManager.AdCompleteListener() {
            @Override
            public void onAdComplete() {
                finish();
            }
        });
    }

    @Override
    public void onPause() {
        wasPaused = true;
        super.onPause();
    }

    /**
     * init runs when the first permission in a code-124 request is granted; the results for the
     * others are not read here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 124) {
                init();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (wasPaused) {

            TemplateView templateView2 = findViewById(R.id.my_template2);
            FrameLayout fbNative2 = findViewById(R.id.fram_fbnative2);
            NativeAdManager.backSmallNative(this, templateView2, fbNative2);
        }
    }
    /**
     * Opens FirstActivity and finishes only in unlock mode; in new or change mode it does nothing.
     */
    @Override
    public void onUnlocked() {
        if ((!newPin && !changePin)) {
            startActivity(new Intent(getApplicationContext(), FirstActivity.class));
            finish();
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {

    }


    /**
     * Only logs the path of the captured file.
     */
    @Override
    public void onImageCaptured(File imageFile) {
        Log.e("TAG", "onImageCapture: " + imageFile.getAbsolutePath());
    }
}
