/*
 * Helps the tests move through the app as a user would. Robolectric records started activities
 * without running them, so next builds the most recent one from its intent. start, home and
 * typePin chain these steps into common journeys. wait advances the paused main looper, which is
 * how posted work, delays and AsyncTask results reach the screen. texts and shot read what a
 * screen shows, as strings or as a drawn image.
 */
package com.melrano.securefile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.app.Dialog;
import android.widget.EditText;

import com.melrano.securefile.activity.FirstActivity;
import com.melrano.securefile.activity.SplashDefaultActivity;
import com.melrano.securefile.activity.StartActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test helper: follows the app from screen to screen as a user would, and reads what a screen shows. */
public final class Screens {

    private Screens() {
    }

    /** Starts the activity that {@code from} started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        // Consumes from the queue of started activities, so each start is built only once; starts
        // made for a result are in this queue too.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        try {
            // The unchecked cast means a mismatch with the caller's expected type fails at the
            // call site with a ClassCastException.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** From the launcher past the splash's 6 s to the start screen. */
    public static StartActivity start() {
        // The splash starts one screen immediately, and next builds it. After 6 s of looper time
        // that screen has started the start screen, which the second next builds.
        Activity splash = next(Robolectric.buildActivity(SplashDefaultActivity.class).setup().get());
        wait(6000);
        return next(splash);
    }

    /** Types a PIN on the lock screen's keypad. */
    public static void typePin(Activity lock, String pin) {
        int[] keys = {R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8, R.id.tv_9};
        for (char c : pin.toCharArray()) {
            // Each character indexes keys by its digit value: '7' minus '0' is 7, so tv_7 is
            // clicked.
            lock.findViewById(keys[c - '0']).performClick();
        }
        // Lets the screen react to the full PIN, for example by starting the next activity or
        // opening a dialog.
        wait(10);
    }

    /** A new user: Start, a first PIN, its confirmation with a security question, then the home screen. */
    public static FirstActivity home(String pin, String question, String answer) {
        StartActivity start = start();
        start.findViewById(R.id.start).performClick();
        Activity lock = next(start);
        typePin(lock, pin);
        Activity confirm = next(lock);
        typePin(confirm, pin);
        // The security dialog opens once the confirming PIN matches the first.
        Dialog security = ShadowDialog.getLatestDialog();
        ((EditText) security.findViewById(R.id.et_question)).setText(question);
        ((EditText) security.findViewById(R.id.et_answer)).setText(answer);
        security.findViewById(R.id.btn_ok).performClick();
        return next(confirm);
    }

    /** Lets the main looper run for the given time. */
    public static void wait(int millis) {
        // Runs every task posted to the main looper that comes due within the given span,
        // advancing the clock by that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The texts of the visible text views (buttons included) of a screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Skips whole subtrees that are GONE or INVISIBLE.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so blank labels and fields add nothing.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Draws the screen into a PNG file. */
    public static void shot(Activity activity, String path) throws Exception {
        View v = activity.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1 by 1, because createBitmap rejects a zero size
        // before the window is laid out.
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(path)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
