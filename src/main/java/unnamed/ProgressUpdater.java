/*
 * Self-reposting ticker for PlayerActivity: each run reads the video view's position and duration,
 * updates the label and the bar, and schedules itself again on the activity's handler.
 */
package unnamed;

import com.melrano.securefile.activity.PlayerActivity;

/**
 * Shows the reached time and moves the bar (0..100) of the player, then runs again a second later,
 * until the player's onPause removes it from the handler.
 */
public class ProgressUpdater implements Runnable {

    public final PlayerActivity activity;

    public ProgressUpdater(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int position = activity.videoView.getCurrentPosition();
        int duration = activity.videoView.getDuration();
        activity.reachTime.setText(TimeUtils.formatTime(position));
        if (duration > 0) {
            // The long arithmetic avoids int overflow: 45,000 ms of 180,000 gives 25. A duration
            // of 0 or less skips this line, which avoids division by zero.
            activity.progressBar.setProgress((int) (position * 100L / duration));
        }
        activity.handler.postDelayed(this, 1000);
    }
}
