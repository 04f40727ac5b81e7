/*
 * Saves and loads the whole shortcut map as one JSON string in its own preferences file, so each
 * save replaces the previous map.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

/** The private browser's site shortcuts, kept in order (keyed by address) as JSON in preferences. */
public class ShortcutStorage {
    private static final String PREFS = "shortcuts";
    private static final String KEY = "sites";

    public static void saveShortcuts(Context context, LinkedHashMap<String, SiteShortcut> shortcuts) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY, new Gson().toJson(shortcuts)).commit();
    }

    public static LinkedHashMap<String, SiteShortcut> loadShortcuts(Context context) {
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
        if (json == null) {
            return new LinkedHashMap<>();
        }
        // The TypeToken gives Gson the full generic type, so it rebuilds a LinkedHashMap of
        // SiteShortcut values in their saved order.
        return new Gson().fromJson(json, new TypeToken<LinkedHashMap<String, SiteShortcut>>() {
        }.getType());
    }
}
