/*
 * A plain holder: the context is given at construction and read straight from the public field.
 */
package unnamed;

import android.content.Context;

/** Holds the context the start screen asks for system services. */
public class AppContextHolder {
    public Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
