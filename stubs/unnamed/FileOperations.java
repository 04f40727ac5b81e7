// Stand-in for the cloud drive's file operations (a Drive service): the drive is a folder on the device.
package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * Files of the cloud drive, kept in one folder on the device; a file's cloud id is its name there.
 * The drive service handle the app passes is not needed by this folder.
 */
public class FileOperations {

    public static File driveFolder() {
        return new File(Environment.getExternalStorageDirectory(), "CloudDrive");
    }

    /** Deletes the drive file with this id; false when there is none. */
    public static boolean delete(Object driveService, String fileId) {
        return fileId != null && new File(driveFolder(), fileId).delete();
    }
}
