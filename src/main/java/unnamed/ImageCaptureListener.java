/*
 * A camera callback pair: one receives the saved file, the other an error code.
 */
package unnamed;

import java.io.File;

/** Told when the camera has saved a picture, or why it could not (an error code). */
public interface ImageCaptureListener {
    void onImageCaptured(File imageFile);

    void showErrorMessage(int reason);
}
