// Stand-in for androidx.core's WindowInsetsCompat over the platform WindowInsets: the system window insets
// and, through impl, the gesture insets.
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsWrapper {
    public final WindowInsets insets;
    public final Impl impl;

    public WindowInsetsWrapper(WindowInsets insets) {
        this.insets = insets;
        this.impl = new Impl(insets);
    }

    public int getInsetTop() { return insets.getSystemWindowInsetTop(); }

    public int getInsetBottom() { return insets.getSystemWindowInsetBottom(); }

    public int getInsetLeft() { return insets.getSystemWindowInsetLeft(); }

    public int getInsetRight() { return insets.getSystemWindowInsetRight(); }

    public static final class Impl {
        public final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        public Insets getGestureInsets() {
            // Calls the API 29 platform method directly, whereas WindowInsetsCompat's base Impl
            // gives Insets.NONE on older releases.
            return insets.getSystemGestureInsets();
        }
    }
}
