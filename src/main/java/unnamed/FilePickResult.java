/*
 * Parses the picker's result Intent into a folder, the names picked in it and their count.
 */
package unnamed;

import android.content.Intent;

import java.util.ArrayList;

/**
 * The result of the file picker (ExFilePickerActivity): the folder and the names picked in it.
 * Result extras: "PATH" (String, the folder) and "NAMES" (ArrayList<String>, names in that folder).
 */
public class FilePickResult {
    public int count;
    public ArrayList<String> names;
    /** The folder the names are in, ending in '/'. */
    public String directory;

    public static FilePickResult fromIntent(Intent intent) {
        // No intent or no folder means no result: the caller gets null rather than an empty pick.
        if (intent == null || intent.getStringExtra("PATH") == null) {
            return null;
        }
        FilePickResult result = new FilePickResult();
        result.directory = intent.getStringExtra("PATH");
        // The slash lets directory + name form a path, e.g. "/sdcard/Pictures" becomes
        // "/sdcard/Pictures/".
        if (!result.directory.endsWith("/")) {
            result.directory += "/";
        }
        result.names = intent.getStringArrayListExtra("NAMES");
        // A missing list becomes empty, giving a count of 0.
        if (result.names == null) {
            result.names = new ArrayList<>();
        }
        result.count = result.names.size();
        return result;
    }
}
