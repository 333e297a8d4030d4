/*
 * A long press records the item's position. From then on, MOVE events are handled here instead of
 * by GridView. Each time the finger is over another cell, the adapter is asked to swap, and the
 * recorded position follows the moved item. UP or CANCEL clears the drag and still goes on to
 * GridView. Measuring with a huge AT_MOST height makes the grid as tall as all its rows.
 */
package com.lannevan.soft.beautycatclient.widget.draggirdview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * A full-height grid whose images can be reordered: a long press picks an image up, moving over
 * another image swaps the two (DragAdapter.exchange), lifting the finger drops it.
 */
public class DragGridView extends GridView {

    private int mDragPosition = INVALID_POSITION;

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                mDragPosition = position;
                return true;
            }
        });
    }

    public void setOnItemClick(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragPosition != INVALID_POSITION) {
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                // pointToPosition gives INVALID_POSITION between cells. The cast needs the adapter
                // to be a DragAdapter.
                int to = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (to != INVALID_POSITION && to != mDragPosition
                        && ((DragAdapter) getAdapter()).exchange(mDragPosition, to)) {
                    // The drag follows only a swap that happened; over the add tile it stays where
                    // it was.
                    mDragPosition = to;
                }
                // Consuming MOVE keeps GridView from scrolling during the drag.
                return true;
            }
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                mDragPosition = INVALID_POSITION;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec holds, since its top two bits
        // carry the mode. AT_MOST that size lets every row be measured.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
