/*
 * Holds the settings for one view's entrance and plays it with the view's property animator. It
 * first snaps the view to transparent (and offset when mode is 1), then animates it to full
 * opacity and zero offset. It keeps only a weak reference to the view, so a view that no longer
 * exists is skipped.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.lang.ref.WeakReference;

/**
 * The entrance of one view: it fades in after startDelay over duration, and with mode 1 it also
 * rises by distance dp into place. outInterpolator is for the way out.
 */
public class ViewAnimation {
    /**
     * One shared instance is the default for both directions.
     */
    public static final AccelerateDecelerateInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    public final WeakReference<View> viewRef;
    public int mode;
    public float distance;
    public long startDelay;
    public long duration = 300L;
    public TimeInterpolator inInterpolator = DEFAULT_INTERPOLATOR;
    public TimeInterpolator outInterpolator = DEFAULT_INTERPOLATOR;

    public ViewAnimation(View view) {
        viewRef = new WeakReference<>(view);
    }

    /** Plays the entrance, the extra delay added to startDelay. */
    public void start(long extraDelay) {
        View view = viewRef.get();
        // The view may have been garbage-collected since construction; in that case nothing plays.
        if (view == null) {
            return;
        }
        view.setAlpha(0f);
        // distance is in dp: 20 dp at density 3 starts the view 60 px below its final place.
        view.setTranslationY(mode == 1 ? distance * view.getResources().getDisplayMetrics().density : 0f);
        view.animate().alpha(1f).translationY(0f).setStartDelay(startDelay + extraDelay)
                .setDuration(duration).setInterpolator(inInterpolator).start();
    }
}
