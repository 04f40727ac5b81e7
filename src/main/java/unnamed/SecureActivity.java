/*
 * Shared base for the PIN screens. startCamera checks the camera permission and stores the config.
 * captureIntruderSelfie needs that stored config; it writes a timestamped JPEG and hands the file
 * to onImageCaptured. Each failure is reported through showErrorMessage with one of the ERROR
 * codes. A granted REQUEST_CAMERA result restarts the camera with the last requested config.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.aflak.libraries.callback.FingerprintCallback;

/**
 * Base of the PIN screens: whether a PIN is saved, the front camera for intruder selfies, and the
 * callbacks the screens override (fingerprint unlocked or failed, picture saved or camera error).
 * The camera is a device: here a capture writes a small solid JPEG into StoragePaths.INTRUDER_DIR
 * and reports it to onImageCaptured.
 */
public abstract class SecureActivity extends BaseActivity implements ImageCaptureListener, FingerprintCallback {
    /**
     * These codes are passed to showErrorMessage; REQUEST_CAMERA is the request code matched in
     * onRequestPermissionsResult.
     */
    public static final int ERROR_CAMERA_OPEN_FAILED = 1122;
    public static final int ERROR_PERMISSION_NOT_AVAILABLE = 5472;
    public static final int ERROR_IMAGE_WRITE_FAILED = 9854;
    public static final int REQUEST_CAMERA = 1253;

    /** Whether a PIN is saved (checkPinFileVault). */
    public boolean pinFileVault;
    /** The camera's settings once started; null while it is not. */
    public CameraConfig startedCamera;
    /**
     * Kept even when the permission is missing, so a later grant restarts the camera with the same
     * settings.
     */
    private CameraConfig requestedCamera;

    /** True when the vault has a saved PIN. */
    public boolean checkPinFileVault() {
        // The PIN lives on user row 1; a missing row, a null PIN and an empty PIN all count as no
        // PIN.
        UserItem user = new FileVaultHelper(this).getUser(1L);
        return user != null && user.pin != null && !user.pin.isEmpty();
    }

    public void startCamera(CameraConfig config) {
        requestedCamera = config;
        // Without permission the camera is marked as not started and an error is shown; this
        // method makes no permission request.
        if (PermissionHelper.checkPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            startedCamera = null;
            showErrorMessage(ERROR_PERMISSION_NOT_AVAILABLE);
            return;
        }
        startedCamera = config;
    }

    /** Takes a picture with the started camera into the intruder folder. */
    public void captureIntruderSelfie() {
        if (startedCamera == null) {
            showErrorMessage(ERROR_CAMERA_OPEN_FAILED);
            return;
        }
        File folder = new File(StoragePaths.INTRUDER_DIR);
        folder.mkdirs();
        // The millisecond stamp, in Locale.US, keeps the name in ASCII digits and distinct for
        // captures made in different milliseconds.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        File imageFile = new File(folder, FileNameFormatter.format("IMG_", stamp, ".jpg"));
        // Rotation 90 or 270 gives a 48×64 portrait picture; rotation 0 or 180 gives 64×48.
        boolean portrait = startedCamera.rotation % 180 != 0;
        Bitmap picture = Bitmap.createBitmap(portrait ? 48 : 64, portrait ? 64 : 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(96, 110, 128));
        try (FileOutputStream out = new FileOutputStream(imageFile)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            showErrorMessage(ERROR_IMAGE_WRITE_FAILED);
            return;
        }
        // Reached only after the file has been written and its stream closed.
        onImageCaptured(imageFile);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // An empty result array means the request was interrupted, and it is treated like a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera(requestedCamera != null ? requestedCamera : new CameraConfig());
            } else {
                onPermissionDenied();
            }
        }
    }

    public abstract void onPermissionDenied();

    /** Told when a cached stream is ready; the PIN screens need nothing from it. */
    public void onCacheReady(CacheStreamHelper cachedStream) {
    }
}
