// Stand-in for me.aflak.libraries.view.Fingerprint: a round fingerprint button (circleView, with the
// fingerprintImageView mark inside, tinted with the colour resources circleScanningColor and
// fingerprintScanningColor) that, once authenticate() starts it, asks the framework FingerprintManager to
// authenticate and reports the answer to its fingerprintCallback: onUnlocked, or onError with the sensor's
// code. cipherKey is the key the scan is for.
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

    public FingerprintCallback fingerprintCallback;
    public Object cipherKey;
    public int circleScanningColor;
    public int fingerprintScanningColor;
    public final View circleView;
    public final View fingerprintImageView;
    public CancellationSignal cancellation;

    public Fingerprint(Context context) {
        this(context, null);
    }

    public Fingerprint(Context context, AttributeSet attrs) {
        super(context, attrs);
        circleView = new View(context);
        circleView.setBackground(oval());
        addView(circleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The mark is a plain oval view here; the library shows a fingerprint image in it.
        fingerprintImageView = new View(context);
        fingerprintImageView.setBackground(oval());
        int inner = Math.round(24 * context.getResources().getDisplayMetrics().density);
        addView(fingerprintImageView, new LayoutParams(inner, inner, Gravity.CENTER));
        circleScanningColor = android.R.color.darker_gray;
        fingerprintScanningColor = android.R.color.white;
    }

    static GradientDrawable oval() {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(Color.WHITE);
        return d;
    }

    /** Starts listening for a finger. */
    public void authenticate() {
        cancel();
        tint(circleScanningColor, fingerprintScanningColor);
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
        // A null crypto object is passed, so cipherKey is never used here; the library binds the
        // scan to a Cipher made from that key.
        manager.authenticate(null, cancellation, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                cancellation = null;
                tint(android.R.color.holo_green_dark, fingerprintScanningColor);
                if (fingerprintCallback != null) {
                    fingerprintCallback.onUnlocked();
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
        tint(android.R.color.holo_red_dark, fingerprintScanningColor);
        if (fingerprintCallback != null) {
            fingerprintCallback.onError(code, message);
        }
    }

    void tint(int circleColor, int markColor) {
        circleView.setBackgroundTintList(ColorStateList.valueOf(getContext().getColor(circleColor)));
        fingerprintImageView.setBackgroundTintList(ColorStateList.valueOf(getContext().getColor(markColor)));
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }
}
