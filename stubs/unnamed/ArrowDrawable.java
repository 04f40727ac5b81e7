// Stand-in for the drawer-toggle icon drawable: three bars (drawer closed) that turn into a back arrow as
// the progress goes from 0 to 1 (drawer open).
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ArrowDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float progress;
    public final int size;

    public ArrowDrawable(int sizePx, int color) {
        size = sizePx;
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(2f, sizePx / 12f));
    }

    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float w = b.width() * 0.6f;
        float left = b.left + (b.width() - w) / 2f;
        float cy = b.exactCenterY();
        float gap = b.height() * 0.2f;
        // The middle bar stays; the outer bars swing in to meet its left end as the arrow's head.
        canvas.drawLine(left, cy, left + w, cy, paint);
        float endX = left + w - progress * w * 0.5f;
        float endY = gap * (1f - progress * 0.5f);
        canvas.drawLine(left, cy - gap + progress * gap, endX, cy - endY, paint);
        canvas.drawLine(left, cy + gap - progress * gap, endX, cy + endY, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
