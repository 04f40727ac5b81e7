/*
 * Passes every call to the base context unchanged and adds no behaviour of its own.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/** The context FileVaultHelper opens its database through; the database file is the app's own, by its name. */
public class DatabaseContext extends ContextWrapper {

    public DatabaseContext(Context base) {
        super(base);
    }
}
