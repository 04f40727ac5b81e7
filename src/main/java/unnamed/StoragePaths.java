/*
 * Builds every vault path from one base folder and picks free file names for hidden files.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * The vault's folders under external storage. Each ends with '/', since callers build
 * DIR + name + ".bin".
 */
public class StoragePaths {
    /**
     * Resolved once, when the class loads.
     */
    public static final String vaultDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.FileVault/";
    public static final String IMAGES_DIR = vaultDir + "Images/";
    public static final String VIDEOS_DIR = vaultDir + "Videos/";
    public static final String FILES_DIR = vaultDir + "Files/";
    /** Intruder selfies, taken when a wrong PIN is entered. */
    public static final String INTRUDER_DIR = vaultDir + "Intruder/";
    /** Camera captures taken from the app, hidden as photos. */
    public static final String captureDir = vaultDir + "Captures/";

    /** dir + name + ".bin", or name + ".1.bin" and on when that is taken, so no hidden file is overwritten. */
    public static File vaultFile(String dir, String name) {
        File file = new File(dir + name + ".bin");
        // Counts up until a name is free: with a.bin and a.1.bin present, a.2.bin is returned. The
        // file itself is not created here.
        for (int n = 1; file.exists(); n++) {
            file = new File(dir + name + "." + n + ".bin");
        }
        return file;
    }
}
