// Stand-in for me.aflak.libraries.view.Fingerprint: a round fingerprint button (circle f, inner mark e, tinted
// with the colour resources p and m) that, once a() starts it, asks the framework FingerprintManager to
// authenticate and reports the answer to its callback i: onUnlocked, or onError with the sensor's code.
// k is the key the scan is for.
package me.aflak.libraries.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import me.aflak.libraries.callback.FingerprintCallback;

public class Fingerprint extends FrameLayout {
    public static final int ERROR_NO_SENSOR = -1;
    public static final int ERROR_NOT_ENROLLED = -2;
    public static final int ERROR_NOT_RECOGNIZED = -3;

    public FingerprintCallback i;
    public Object k;
    public int p;
    public int m;
    public final View f;
    public final View e;
    public CancellationSignal cancellation;

    public Fingerprint(Context context) {
        this(context, null);
    }

    public Fingerprint(Context context, AttributeSet attrs) {
        super(context, attrs);
        f = new View(context);
        f.setBackground(oval());
        addView(f, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        e = new View(context);
        e.setBackground(oval());
        int inner = Math.round(24 * context.getResources().getDisplayMetrics().density);
        addView(e, new LayoutParams(inner, inner, Gravity.CENTER));
        p = android.R.color.darker_gray;
        m = android.R.color.white;
    }

    static GradientDrawable oval() {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(Color.WHITE);
        return d;
    }

    /** Starts listening for a finger. */
    public void a() {
        cancel();
        tint(p, m);
        FingerprintManager manager = (FingerprintManager) getContext().getSystemService(Context.FINGERPRINT_SERVICE);
        if (manager == null || !manager.isHardwareDetected()) {
            fail(ERROR_NO_SENSOR, "No fingerprint sensor");
            return;
        }
        if (!manager.hasEnrolledFingerprints()) {
            fail(ERROR_NOT_ENROLLED, "No fingerprint enrolled");
            return;
        }
        cancellation = new CancellationSignal();
        manager.authenticate(null, cancellation, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                cancellation = null;
                tint(android.R.color.holo_green_dark, m);
                if (i != null) {
                    i.onUnlocked();
                }
            }

            @Override
            public void onAuthenticationFailed() {
                fail(ERROR_NOT_RECOGNIZED, "Fingerprint not recognized");
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                cancellation = null;
                fail(errorCode, String.valueOf(errString));
            }
        }, null);
    }

    public void cancel() {
        if (cancellation != null) {
            cancellation.cancel();
            cancellation = null;
        }
    }

    void fail(int code, String message) {
        tint(android.R.color.holo_red_dark, m);
        if (i != null) {
            i.onError(code, message);
        }
    }

    void tint(int circleColor, int markColor) {
        f.setBackgroundTintList(ColorStateList.valueOf(getContext().getColor(circleColor)));
        e.setBackgroundTintList(ColorStateList.valueOf(getContext().getColor(markColor)));
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }
}
