/*
 * Builds one child per adapter item, lays the children left to right and shifts them by a scroll
 * offset that drags change. A data change, from setAdapter or the registered observer, only sets
 * mDataChanged and requests layout. The next onMeasure then drops all children and asks the
 * adapter for every item again with no convertView, so nothing is recycled. onLayout clamps the
 * offset to the content width before placing children, and every touch goes to the
 * GestureDetector.
 */
package com.lannevan.soft.beautycatclient.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list laid out in one row that scrolls sideways; a tap on an item goes to the
 * OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * Set by setAdapter and the observer; onMeasure clears it when it rebuilds the children.
     */
    private boolean mDataChanged;
    /**
     * Pixels the row is shifted left; onLayout keeps it between 0 and the content width minus the
     * view width.
     */
    private int mOffset;
    private final GestureDetector mGesture;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // GestureDetector reports the scroll and tap that follow only if onDown returns
                // true.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, so the content moves left.
                // requestLayout reruns onLayout with the new offset.
                mOffset += (int) distanceX;
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Child index equals adapter position because onMeasure adds one child per item in
                // order. Only x is tested, so a tap anywhere in the item's column counts.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, mAdapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering stops the old adapter from triggering rebuilds here.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // A new adapter starts scrolled to its first item.
        mOffset = 0;
        mDataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mDataChanged) {
            mDataChanged = false;
            removeAllViewsInLayout();
            // A null adapter leaves the row empty.
            for (int i = 0; mAdapter != null && i < mAdapter.getCount(); i++) {
                View child = mAdapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }
                addViewInLayout(child, -1, params, true);
            }
        }
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An unspecified width lets each child take its natural width. The height follows the
            // parent's spec and the child's own layout height.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    ViewGroup.getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The view takes all the width offered; its height is the tallest child, limited by the
        // spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int total = 0;
        for (int i = 0; i < getChildCount(); i++) {
            total += getChildAt(i).getMeasuredWidth();
        }
        // Three 200px children in a 400px view allow offsets 0 to 200. If the content is narrower
        // than the view, total minus width is negative and the max makes it 0.
        mOffset = Math.max(0, Math.min(mOffset, total - getWidth()));
        int x = -mOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGesture.onTouchEvent(event);
    }
}
