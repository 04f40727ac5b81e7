/*
 * Has no layout of its own. On creation it fires the system camera intent; when that returns, it
 * saves the bitmap from the result's "data" extra through saveCapturedPhoto and finishes either
 * way. The static saver writes the JPEG file first and records the row only after the write
 * succeeds. A failed write therefore adds no database row.
 */
package com.melrano.securefile.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.FileVaultHelper;
import unnamed.StoragePaths;

/**
 * Takes a photo with the camera straight into the vault. The home screen and the photos screen
 * start the camera themselves and hand the captured bitmap to saveCapturedPhoto.
 */
public class CameraShortcutActivity extends Activity {
    /**
     * Request code for the camera; the Photos screen's Take button uses the same number.
     */
    public static final int REQUEST_CAPTURE = 1111;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), REQUEST_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no output file asked for, the camera hands back its bitmap in the "data" extra. A
        // cancel, or a result without extras, just finishes.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            saveCapturedPhoto(new FileVaultHelper(this), (Bitmap) data.getExtras().get("data"));
            // OK is set only after a capture, so a cancel leaves the default canceled result.
            setResult(RESULT_OK);
        }
        finish();
    }

    /**
     * Saves the bitmap as a JPEG into the photos vault folder (IMG_time.jpg.bin) and records it in
     * tabImage; unhiding puts it in the pictures folder. Returns the row id, or -1 when nothing was saved.
     */
    public static long saveCapturedPhoto(FileVaultHelper helper, Bitmap bitmap) {
        if (bitmap == null) {
            return -1;
        }
        // Locale.US keeps the timestamp digits ASCII whatever the device language is.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        // mkdirs does nothing when the folder already exists and its result is ignored. A folder
        // that cannot be made shows up as the stream failing below.
        new File(StoragePaths.IMAGES_DIR).mkdirs();
        File vaultFile = new File(StoragePaths.IMAGES_DIR + name + ".bin");
        try (FileOutputStream out = new FileOutputStream(vaultFile)) {
            // The bytes written are a JPEG at full quality; the .bin ending is only part of the
            // name.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        // The recorded original path is the file's place in the public Pictures folder; nothing is
        // written there now.
        String originalPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name).getAbsolutePath();
        // length() is read after the try block has closed the stream, so it counts every byte
        // written.
        return helper.insertImage(name, originalPath, vaultFile.getAbsolutePath(), vaultFile.length(), "image/jpeg");
    }
}
