// Stand-in for androidx.viewpager.widget.ViewPager: shows the adapter's current page; a horizontal swipe
// or setCurrentItem moves to another page and tells the page-change listeners.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    PagerAdapter adapter;
    int current;
    Object currentPage;
    final List<OnPageChangeListener> listeners = new ArrayList<>();
    final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };
    float downX;
    boolean swiping;
    final int touchSlop;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
            dropPage();
        }
        this.adapter = adapter;
        current = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            showPage();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored and the move is instant, unlike the real pager, which animates the
     * scroll when it is true.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current && currentPage != null) {
            return;
        }
        dropPage();
        current = item;
        showPage();
        // Listeners get onPageScrolled, then onPageSelected, then the idle state, whereas the real
        // pager reports the selection before any scroll progress.
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageScrolled(item, 0f, 0);
            listener.onPageSelected(item);
            listener.onPageScrollStateChanged(0);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * This also drops listeners added with addOnPageChangeListener, while the real method keeps
     * this listener apart from them.
     */
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        listeners.clear();
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void clearOnPageChangeListeners() {
        listeners.clear();
    }

    /**
     * The limit is ignored because only the current page is ever instantiated, whereas the real
     * pager also keeps that many pages on each side, one by default.
     */
    public void setOffscreenPageLimit(int limit) {
    }

    void showPage() {
        if (adapter == null || currentPage != null || adapter.getCount() <= 0) {
            return;
        }
        adapter.startUpdate(this);
        currentPage = adapter.instantiateItem(this, current);
        adapter.setPrimaryItem(this, current, currentPage);
        adapter.finishUpdate(this);
    }

    void dropPage() {
        if (currentPage != null) {
            adapter.startUpdate(this);
            adapter.destroyItem(this, current, currentPage);
            adapter.finishUpdate(this);
            currentPage = null;
        }
    }

    void dataSetChanged() {
        int count = adapter.getCount();
        if (currentPage != null) {
            int position = adapter.getItemPosition(currentPage);
            if (position == PagerAdapter.POSITION_NONE || current >= count) {
                dropPage();
            } else if (position >= 0) {
                current = position;
            }
        }
        current = Math.max(0, Math.min(current, count - 1));
        showPage();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            swiping = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop) {
            swiping = true;
        }
        return swiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            // A release turns one page only past a fifth of the width or the slop; the page never
            // follows the finger and flings are ignored, unlike the real pager.
            if (Math.abs(dx) > Math.max(touchSlop, getWidth() / 5)) {
                setCurrentItem(current + (dx < 0 ? 1 : -1));
            }
        }
        return true;
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public static class SimpleOnPageChangeListener implements OnPageChangeListener {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }
}
