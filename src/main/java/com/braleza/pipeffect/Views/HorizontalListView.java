/*
 * Shows a ListAdapter's items as one horizontal row, keeping child i as the view for position i.
 * setAdapter and the data set observer flag the data as changed and request layout. The next
 * onMeasure rebuilds the children through the adapter and sums their natural widths, and onLayout
 * places them end to end, shifted left by scrollOffset. Touches never reach the children: a drag
 * past the touch slop scrolls, and a tap selects and clicks.
 */
package com.braleza.pipeffect.Views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Lays its adapter's items side by side in one row, each at its own measured width. A finger
 * dragged sideways scrolls the row, no further than its ends; a tap selects the item under it and
 * reports the click to the item click listener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private final DataSetObserver observer = new AdapterObserver();
    /**
     * Set by setAdapter and the observer; onMeasure asks the adapter for views only while it is
     * true.
     */
    private boolean dataChanged;
    // How far the row is scrolled to the left, in pixels.
    private int scrollOffset;
    private int selectedPosition = INVALID_POSITION;
    private final int touchSlop;
    /**
     * downX anchors the slop test; lastX is the previous event's x, so each move scrolls by its
     * own step.
     */
    private float downX, lastX;
    private boolean dragging;

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        // Children and scroll are reset so that the next measure builds the row fresh.
        removeAllViewsInLayout();
        scrollOffset = 0;
        dataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // Works by index, since child i shows position i.
        return selectedPosition == INVALID_POSITION ? null : getChildAt(selectedPosition);
    }

    /**
     * Selects the item and reports it to the item selected listener.
     */
    @Override
    public void setSelection(int position) {
        selectedPosition = position;
        OnItemSelectedListener listener = getOnItemSelectedListener();
        if (listener != null) {
            listener.onItemSelected(this, getChildAt(position), position, adapter.getItemId(position));
        }
    }

    /**
     * Asks the adapter for a view per item, handing back the view that stood at that place.
     */
    private void fillChildren() {
        dataChanged = false;
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = getChildAt(i);
            // The child now at index i is offered for reuse; only a different view returned
            // replaces it there.
            View child = adapter.getView(i, old, this);
            if (child != old) {
                if (old != null) {
                    removeViewInLayout(old);
                }
                ViewGroup.LayoutParams params = child.getLayoutParams();
                addViewInLayout(child, i, params != null ? params : generateDefaultLayoutParams(), true);
            }
        }
        // Drops leftovers when the items shrank: 5 children and 3 items removes indices 3 and 4.
        if (getChildCount() > count) {
            removeViewsInLayout(count, getChildCount() - count);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (dataChanged) {
            fillChildren();
        }
        int rowWidth = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Unspecified width lets each item take its natural width; height follows the parent's
            // spec and the item's layout height.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            rowWidth += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Items 120, 80 and 150 wide make a 350-pixel row; under an at-most 300 spec the view is
        // 300 wide, with 50 pixels to scroll.
        setMeasuredDimension(resolveSize(rowWidth, widthMeasureSpec), resolveSize(rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Re-clamped because the widths may have changed since the last scroll.
        scrollOffset = clampScroll(scrollOffset);
        int x = -scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    private int clampScroll(int offset) {
        int rowWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            rowWidth += getChildAt(i).getMeasuredWidth();
        }
        // The largest offset is row width minus view width; a row narrower than the view makes
        // that negative, and max gives 0.
        return Math.max(0, Math.min(offset, rowWidth - getWidth()));
    }

    /**
     * The row takes every touch, so that a drag that starts on an item scrolls.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                lastX = x;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(x - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // lastX 100 and x 80 raise the offset by 20, unless clamped, so each child
                    // moves 20 pixels left without a new layout.
                    int newOffset = clampScroll(scrollOffset + Math.round(lastX - x));
                    for (int i = 0; i < getChildCount(); i++) {
                        getChildAt(i).offsetLeftAndRight(scrollOffset - newOffset);
                    }
                    scrollOffset = newOffset;
                    lastX = x;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // A gesture that never passed the slop is a tap at the lift point.
                if (!dragging) {
                    tapAt((int) x);
                }
                break;
        }
        return true;
    }

    private void tapAt(int x) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child edges already include the scroll shift, so x compares with them directly.
            if (x >= child.getLeft() && x < child.getRight()) {
                setSelection(i);
                performItemClick(child, i, adapter.getItemId(i));
                return;
            }
        }
    }

    private class AdapterObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            // requestLayout schedules the measure pass that rebuilds the children.
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    }
}
