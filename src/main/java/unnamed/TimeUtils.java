/*
 * Formats player times in whole seconds only, so 59,999 ms shows "00:59" and 3,725,000 ms shows
 * "62:05".
 */
package unnamed;

import java.util.Locale;

public final class TimeUtils {

    private TimeUtils() {
    }

    /** Milliseconds as minutes and seconds, "mm:ss"; a video longer than an hour shows more minutes. */
    public static String formatTime(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
