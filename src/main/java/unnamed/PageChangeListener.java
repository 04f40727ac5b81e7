/*
 * On each page selection, stores the index in the viewer's position field and sets the viewer's
 * title to that item's name; scroll callbacks do nothing.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.melrano.securefile.activity.FullScreenViewActivity;

/**
 * Keeps the photo viewer's title on the display name of the page shown.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final FullScreenViewActivity activity;

    public PageChangeListener(FullScreenViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The index is stored first and then used to read photoItems, so that list must match the
        // pager's pages.
        activity.position = position;
        activity.titleText.setText(activity.photoItems.get(position).name);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
