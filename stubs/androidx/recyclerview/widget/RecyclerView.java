// Stand-in for androidx.recyclerview.widget.RecyclerView: a scrolling list that creates and binds one view
// holder per adapter item (rows, or a grid when its layout manager has several spans), spaces them by its
// item decorations, and binds again whenever the adapter's data observable reports a change.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    Adapter adapter;
    LayoutManager layoutManager;
    final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    /** holders.get(i) shows item i; child i is its item view. */
    final ArrayList<ViewHolder> holders = new ArrayList<>();
    final State state = new State();
    final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            bindItems();
        }
    };
    boolean binding;
    boolean bindAgain;
    int contentHeight;
    int[] rowTops = new int[0];
    float lastY;
    boolean dragging;
    final int touchSlop;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setVerticalScrollBarEnabled(true);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
            this.adapter.onDetachedFromRecyclerView(this);
        }
        removeAllViews();
        holders.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            adapter.onAttachedToRecyclerView(this);
        }
        scrollTo(0, 0);
        bindItems();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        if (layout != null) {
            layout.recyclerView = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
        invalidate();
    }

    public int getItemDecorationCount() {
        return decorations.size();
    }

    public void removeItemDecoration(ItemDecoration decoration) {
        decorations.remove(decoration);
        requestLayout();
        invalidate();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder == null ? NO_POSITION : holder.position;
    }

    public int getChildLayoutPosition(View child) {
        return getChildAdapterPosition(child);
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    public ViewHolder findViewHolderForLayoutPosition(int position) {
        return findViewHolderForAdapterPosition(position);
    }

    public void scrollToPosition(int position) {
        if (position >= 0 && position < holders.size()) {
            int top = holders.get(position).itemView.getTop() - getPaddingTop();
            scrollTo(0, clampScroll(top));
        }
    }

    public void smoothScrollToPosition(int position) {
        // Jumps at once; the library animates the scroll.
        scrollToPosition(position);
    }

    /** Creates the holders that are missing, binds every item and drops the holders past the end. */
    void bindItems() {
        // A change reported while binding makes the whole pass run again. The library throws
        // IllegalStateException for a notify call made while it is computing a layout.
        if (binding) {
            bindAgain = true;
            return;
        }
        binding = true;
        try {
            do {
                bindAgain = false;
                int count = adapter == null ? 0 : adapter.getItemCount();
                state.itemCount = count;
                // Unlike the library, every item gets a bound view at once, not only those on
                // screen. A list of 500 items therefore keeps 500 child views.
                for (int i = 0; i < count; i++) {
                    int type = adapter.getItemViewType(i);
                    ViewHolder holder = i < holders.size() ? holders.get(i) : null;
                    if (holder == null || holder.itemViewType != type) {
                        if (holder != null) {
                            removeView(holder.itemView);
                            adapter.onViewRecycled(holder);
                        }
                        holder = adapter.createViewHolder(this, type);
                        if (i < holders.size()) {
                            holders.set(i, holder);
                        } else {
                            holders.add(holder);
                        }
                        // An item view that already has a parent is taken from it here. The
                        // library throws IllegalStateException when onCreateViewHolder returns an
                        // attached view.
                        if (holder.itemView.getParent() instanceof ViewGroup) {
                            ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
                        }
                        addView(holder.itemView, i);
                    }
                    adapter.bindViewHolder(holder, i);
                }
                while (holders.size() > count) {
                    ViewHolder holder = holders.remove(holders.size() - 1);
                    removeView(holder.itemView);
                    holder.position = NO_POSITION;
                    adapter.onViewRecycled(holder);
                }
            } while (bindAgain);
        } finally {
            binding = false;
        }
        requestLayout();
        invalidate();
    }

    int spanCount() {
        if (layoutManager instanceof GridLayoutManager) {
            return Math.max(1, ((GridLayoutManager) layoutManager).getSpanCount());
        }
        return 1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        if (MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        int span = spanCount();
        int cellWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight()) / span;
        int count = getChildCount();
        rowTops = new int[(count + span - 1) / span + 1];
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams lp = params(child);
            Rect insets = lp.decorInsets;
            insets.setEmpty();
            Rect offsets = new Rect();
            for (ItemDecoration decoration : decorations) {
                offsets.setEmpty();
                decoration.getItemOffsets(offsets, child, this, state);
                insets.left += offsets.left;
                insets.top += offsets.top;
                insets.right += offsets.right;
                insets.bottom += offsets.bottom;
            }
            if (i % span == 0) {
                y += rowHeight;
                rowHeight = 0;
                rowTops[i / span] = y;
            }
            if (child.getVisibility() == GONE) {
                continue;
            }
            int horizontalUsed = insets.left + insets.right + lp.leftMargin + lp.rightMargin;
            int verticalUsed = insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
            child.measure(
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), horizontalUsed, lp.width),
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), verticalUsed, lp.height));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + verticalUsed);
        }
        y += rowHeight;
        rowTops[rowTops.length - 1] = y;
        contentHeight = y + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthSpec), resolveSize(contentHeight, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int span = spanCount();
        int cellWidth = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight()) / span;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || i / span >= rowTops.length) {
                continue;
            }
            LayoutParams lp = params(child);
            int left = getPaddingLeft() + (i % span) * cellWidth + lp.decorInsets.left + lp.leftMargin;
            int top = rowTops[i / span] + lp.decorInsets.top + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        scrollTo(0, clampScroll(getScrollY()));
    }

    /** An adapter may give an item view other layout params after it was added; they are converted here. */
    LayoutParams params(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (!(lp instanceof LayoutParams)) {
            lp = generateLayoutParams(lp);
            child.setLayoutParams(lp);
        }
        return (LayoutParams) lp;
    }

    /**
     * Scrolling here moves the whole view with scrollTo, so getScrollY is the offset and children
     * keep their content positions. The library keeps getScrollY at 0, ignores scrollTo and moves
     * the children instead.
     */
    int clampScroll(int y) {
        return Math.max(0, Math.min(y, contentHeight - getHeight()));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getY() - lastY) > touchSlop) {
            dragging = true;
            lastY = event.getY();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Only dragging scrolls here; lifting the finger starts no fling as it does in the
            // library.
            scrollTo(0, clampScroll(getScrollY() + (int) (lastY - event.getY())));
            lastY = event.getY();
            awakenScrollBars();
        }
        return true;
    }

    @Override
    protected int computeVerticalScrollRange() {
        return contentHeight;
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this, state);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDrawOver(canvas, this, state);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        final Rect decorInsets = new Rect();

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public static class State {
        int itemCount;

        public int getItemCount() {
            return itemCount;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;
        long itemId = NO_ID;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getBindingAdapterPosition() {
            return position;
        }

        public final int getAbsoluteAdapterPosition() {
            return position;
        }

        public final int getLayoutPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }

        public final long getItemId() {
            return itemId;
        }

        public final void setIsRecyclable(boolean recyclable) {
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        /** The observers of this adapter's data. */
        final AdapterDataObservable observable = new AdapterDataObservable();
        boolean stableIds;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void setHasStableIds(boolean hasStableIds) {
            // Changing this while observers are registered is allowed here; the library throws
            // IllegalStateException.
            stableIds = hasStableIds;
        }

        public final boolean hasStableIds() {
            return stableIds;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            holder.itemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.position = position;
            if (stableIds) {
                holder.itemId = getItemId(position);
            }
            // Payloads are always empty here, even when notifyItemChanged gave one. The library
            // passes them on to onBindViewHolder.
            onBindViewHolder(holder, position, Collections.emptyList());
        }

        public void onViewRecycled(VH holder) {
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observable.registerObserver(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observable.unregisterObserver(observer);
        }

        public final boolean hasObservers() {
            return observable.hasObservers();
        }

        public final void notifyDataSetChanged() {
            observable.notifyChanged();
        }

        public final void notifyItemChanged(int position) {
            observable.notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemChanged(int position, Object payload) {
            observable.notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int start, int count) {
            observable.notifyItemRangeChanged(start, count, null);
        }

        public final void notifyItemInserted(int position) {
            observable.notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int start, int count) {
            observable.notifyItemRangeInserted(start, count);
        }

        public final void notifyItemRemoved(int position) {
            observable.notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int start, int count) {
            observable.notifyItemRangeRemoved(start, count);
        }

        public final void notifyItemMoved(int from, int to) {
            observable.notifyItemMoved(from, to);
        }
    }

    public static class AdapterDataObservable extends android.database.Observable<AdapterDataObserver> {
        public boolean hasObservers() {
            return !mObservers.isEmpty();
        }

        public void notifyChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }

        public void notifyItemRangeChanged(int start, int count, Object payload) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeChanged(start, count, payload);
            }
        }

        public void notifyItemRangeInserted(int start, int count) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeInserted(start, count);
            }
        }

        public void notifyItemRangeRemoved(int start, int count) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeRemoved(start, count);
            }
        }

        public void notifyItemMoved(int from, int to) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeMoved(from, to, 1);
            }
        }
    }

    /** Told of each change; by default every change is a change of the whole data set. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        /**
         * Here the range callbacks fall back to onChanged. In the library their default bodies are
         * empty, so an observer that overrides only onChanged is not told of them there.
         */
        public void onItemRangeChanged(int start, int count) {
            onChanged();
        }

        public void onItemRangeChanged(int start, int count, Object payload) {
            onItemRangeChanged(start, count);
        }

        public void onItemRangeInserted(int start, int count) {
            onChanged();
        }

        public void onItemRangeRemoved(int start, int count) {
            onChanged();
        }

        public void onItemRangeMoved(int from, int to, int count) {
            onChanged();
        }
    }

    /**
     * Here the RecyclerView measures and places its children itself and the manager only reports
     * on them. In the library the manager does the layout.
     */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        public void scrollToPosition(int position) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(position);
            }
        }

        public int getItemCount() {
            return recyclerView == null || recyclerView.adapter == null ? 0 : recyclerView.adapter.getItemCount();
        }

        public int getChildCount() {
            return recyclerView == null ? 0 : recyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return recyclerView == null ? null : recyclerView.getChildAt(index);
        }

        public View findViewByPosition(int position) {
            ViewHolder holder = recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }

        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }
    }
}
