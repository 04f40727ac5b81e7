/*
 * Non-instantiable holder that exposes the progress bar's attribute array under a name of its own.
 */
package unnamed;

import com.melrano.securefile.R;

public final class StyleableAttrs {

    private StyleableAttrs() {
    }

    /** Index 0 background colour, 1 rounded, 2 progress colour (values/trash.xml). */
    public static final int[] roundedHorizontalProgressBar = R.styleable.RoundedHorizontalProgressBar;
}
