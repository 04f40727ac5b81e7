/*
 * Backs a ViewPager with one ImageView per PhotoItem, building each view on demand and removing it
 * when the pager lets it go. The list is the caller's own object, so removePage changes it for the
 * activity too. Returning POSITION_NONE makes every page rebuild after notifyDataSetChanged.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melrano.securefile.activity.FullScreenViewActivity;

import java.util.ArrayList;

/**
 * One page per photo, showing the photo's file at screen size; a tap on a page goes to the
 * activity's click listener. removePage drops a page (after delete or unhide); with none left the
 * activity closes.
 */
public class PhotoPagerAdapter extends PagerAdapter {
    public final Activity activity;
    public final ArrayList<PhotoItem> photoItems;
    public final View.OnClickListener clickListener;

    public PhotoPagerAdapter(Activity activity, ArrayList<PhotoItem> photoItems, View.OnClickListener clickListener) {
        this.activity = activity;
        this.photoItems = photoItems;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return photoItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The image is decoded for the screen's width in pixels, not for the page's measured size.
        imageView.setImageBitmap(PhotoAdapter.decodeBitmap(photoItems.get(position).path,
                activity.getResources().getDisplayMetrics().widthPixels));
        imageView.setOnClickListener(clickListener);
        container.addView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after a removal, so each shows the photo now at its position.
        return POSITION_NONE;
    }

    /**
     * position must be a valid index. The list is shortened first, so the count and the clamped
     * page below both see the new size.
     */
    public void removePage(ViewPager pager, int position) {
        photoItems.remove(position);
        if (photoItems.isEmpty()) {
            // When the last photo is gone, the activity reports RESULT_OK and closes rather than
            // showing an empty pager.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
        }
        notifyDataSetChanged();
        // Clamps to the new last index: removing index 4 of 5 leaves 4 photos and page 3, while
        // removing index 2 keeps page 2, which now shows the next photo.
        int page = Math.min(position, photoItems.size() - 1);
        pager.setCurrentItem(page);
        // Another photo now stands at the same index, so no page change tells the title.
        if (activity instanceof FullScreenViewActivity) {
            new PageChangeListener((FullScreenViewActivity) activity).onPageSelected(page);
        }
    }
}
