/*
 * Opens the private "USER PREFS" file and keeps one editor on it. Changes made through the editor
 * reach the file only after commit or apply is called on it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's preferences ("USER PREFS") and an editor on them. */
public class AppPreferences {
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }
}
