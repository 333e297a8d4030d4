/*
 * Draws the 27 index labels in equal-height rows down the view and maps the height of a touch to a
 * row. touchIndex links touch handling and drawing: a touch sets it, the matching row is drawn
 * red, and any other action resets it to -1 so every row turns grey again. The listener is called
 * only when the row changes.
 */
package com.lannevan.soft.beautycatclient.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical index bar: "当" (the current city) then A to Z. Touching or dragging over a letter
 * reports it once per change.
 */
public class QuickIndexView extends View {

    public interface OnIndexChangeListener {
        void onIndexChange(String words);
    }

    private static final String[] WORDS = {"当", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnIndexChangeListener onIndexChangeListener;
    private int touchIndex = -1;

    public QuickIndexView(Context context) {
        this(context, null);
    }

    public QuickIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnIndexChangeListener(OnIndexChangeListener onIndexChangeListener) {
        this.onIndexChangeListener = onIndexChangeListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellHeight = (float) getHeight() / WORDS.length;
        for (int i = 0; i < WORDS.length; i++) {
            paint.setColor(i == touchIndex ? Color.RED : Color.DKGRAY);
            // Each label is centred in its row; adding half the text size moves the baseline down
            // so the glyph sits roughly in the middle.
            canvas.drawText(WORDS[i], getWidth() / 2f, cellHeight * i + cellHeight / 2 + paint.getTextSize() / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: on a view 540 px tall, a touch at y=95 gives 95*27/540 = 4.75,
                // truncated to 4, which is "D". The max guards against a zero height. A drag far
                // enough outside the view gives an index outside 0–26, and that index is ignored.
                int index = (int) (event.getY() * WORDS.length / Math.max(getHeight(), 1));
                if (index != touchIndex && index >= 0 && index < WORDS.length) {
                    touchIndex = index;
                    if (onIndexChangeListener != null) {
                        onIndexChangeListener.onIndexChange(WORDS[index]);
                    }
                    invalidate();
                }
                break;
            default:
                touchIndex = -1;
                invalidate();
                break;
        }
        return true;
    }
}
