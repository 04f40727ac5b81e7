/*
 * Wraps each given view in a ViewAnimation and posts start to the first view, so the entrances run
 * after the current layout pass, staggered by position.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * Plays the entrance of a row of views one after the other, once they are laid out. The callers
 * set up each ViewAnimation right after building this.
 */
public class ViewAnimator {
    public final ArrayList<ViewAnimation> animations = new ArrayList<>();

    public ViewAnimator(View[] views) {
        for (View view : views) {
            animations.add(new ViewAnimation(view));
        }
        // An empty array posts nothing, so start never runs on its own.
        if (views.length > 0) {
            views[0].post(new Runnable() {
                @Override
                public void run() {
                    start();
                }
            });
        }
    }

    public void start() {
        for (int i = 0; i < animations.size(); i++) {
            ViewAnimation animation = animations.get(i);
            // The stagger adds to each view's own startDelay: with 100 ms on every view, the view
            // at index 2 starts after 100 + 200 = 300 ms.
            animation.start(i * animation.startDelay);
        }
    }
}
