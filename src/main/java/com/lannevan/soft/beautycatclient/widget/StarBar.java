/*
 * Holds a mark that setStarMark clamps to 0..5 and rounds. Each star is drawn grey and then filled
 * from its left by the share of the mark that falls on it. A touch turns the finger's x into a
 * mark through the same setStarMark, so touches are clamped and rounded the same way. The static
 * star builds the outline into the caller's Path and is also used by RatingBar.
 */
package com.lannevan.soft.beautycatclient.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars showing a mark from 0 to 5; a touch sets the mark. With setIntegerMark(true) a set
 * mark is rounded up to a whole star, otherwise it keeps one decimal.
 */
public class StarBar extends View {

    private static final int COUNT = 5;
    private float mStarMark;
    /**
     * Read on each setStarMark; changing it does not re-round a mark already stored.
     */
    private boolean mIntegerMark;
    private final Paint mEmpty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFull = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEmpty.setColor(Color.LTGRAY);
        mFull.setColor(Color.parseColor("#ffca03"));
    }

    public void setIntegerMark(boolean integerMark) {
        mIntegerMark = integerMark;
    }

    public void setStarMark(float mark) {
        mark = Math.max(0, Math.min(COUNT, mark));
        // With 2.34, integer mode gives ceil 3. Otherwise round(23.4) = 23 gives 2.3. A mark of 0
        // stays 0 in both modes.
        mStarMark = mIntegerMark ? (float) Math.ceil(mark) : Math.round(mark * 10) / 10f;
        invalidate();
    }

    public float getStarMark() {
        return mStarMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // Star size uses the same formula as onDraw, so x maps onto the drawn stars. With size
            // 40, x = 90 gives 2.25, stored as 2.3, or as 3 in integer mode.
            float size = Math.min(getHeight(), getWidth() / (float) COUNT);
            setStarMark(event.getX() / size);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getHeight(), getWidth() / (float) COUNT);
        for (int i = 0; i < COUNT; i++) {
            // Every star sits at y = size / 2 whatever the view's height, with a radius just under
            // half the cell and an inner radius of 0.4.
            star(mStar, i * size + size / 2, size / 2, size / 2 * 0.95f, 0.4f);
            canvas.drawPath(mStar, mEmpty);
            // With a mark of 2.3, stars 0 and 1 get 1, star 2 gets 0.3 and stars 3 and 4 get 0.
            float fill = Math.max(0, Math.min(1, mStarMark - i));
            if (fill > 0) {
                canvas.save();
                // The whole star path is drawn, but only the covered left part of its cell shows,
                // which gives a part-filled star.
                canvas.clipRect(i * size, 0, i * size + size * fill, size);
                canvas.drawPath(mStar, mFull);
                canvas.restore();
            }
        }
    }

    /** A five-pointed star, point up, centred on (cx, cy): outer radius r, inner radius r * inner. */
    public static void star(Path path, float cx, float cy, float r, float inner) {
        path.reset();
        // Ten points, 36° apart, start straight up and alternate outer (even k) and inner (odd k).
        // y is subtracted because canvas y grows downward. For k = 0 the angle is 90°, giving the
        // top point (cx, cy - r).
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float radius = k % 2 == 0 ? r : r * inner;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy - (float) (radius * Math.sin(angle));
            if (k == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }
}
