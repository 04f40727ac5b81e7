/*
 * Constructing an instance is enough: the constructor installs it as the view's touch listener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/** Dims a key while it is pressed; the click itself still reaches the key's listener. */
public class TouchFeedback implements View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    public TouchFeedback(View view) {
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            v.setAlpha(0.5f);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            v.setAlpha(1f);
        }
        return false;
    }
}
