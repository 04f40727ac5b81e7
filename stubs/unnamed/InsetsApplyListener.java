// Stand-in for androidx.core's OnApplyWindowInsetsListener, under the name the code uses.
package unnamed;

import android.view.View;

public interface InsetsApplyListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
