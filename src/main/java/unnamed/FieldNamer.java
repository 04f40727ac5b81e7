/*
 * Maps a reflected Field to the name string to use for it.
 */
package unnamed;

import java.lang.reflect.Field;

public interface FieldNamer {

    String translateName(Field f);

}
