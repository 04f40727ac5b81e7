// Stand-in for Glide's LazyBitmapDrawableResource: wraps a bitmap resource as a drawable; null stays null.
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapDrawableResources {
    public static ResourceHolder<BitmapDrawable> obtain(Resources resources, ResourceHolder<Bitmap> bitmap) {
        return bitmap == null ? null : new ResourceHolder<>(new BitmapDrawable(resources, bitmap.get()));
    }
}
