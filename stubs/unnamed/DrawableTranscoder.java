// Stand-in for Glide's ResourceTranscoder from a bitmap to a bitmap drawable.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public interface DrawableTranscoder {
    ResourceHolder<BitmapDrawable> transcode(ResourceHolder<Bitmap> input, EncodeOptions options);
}
