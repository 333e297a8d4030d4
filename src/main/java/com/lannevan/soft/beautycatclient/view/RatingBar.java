/*
 * Draws five stars across the view and turns the x of a touch into a whole mark that getStar
 * returns. onMeasure asks for five 24dp cells in a row. onDraw splits the real width into five
 * cells and paints the first mark stars amber and the rest grey. onTouchEvent stores the new mark
 * and invalidates, so onDraw repaints; every cell reuses the one Path, refilled by StarBar.star.
 */
package com.lannevan.soft.beautycatclient.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lannevan.soft.beautycatclient.widget.StarBar;

/**
 * Five stars; a touch sets the mark to the star under the finger (1 to 5). Starts at 5.
 */
public class RatingBar extends View {
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private int mark = COUNT;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getStar() {
        return mark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 a cell is 48px, so the wanted size is 240 by 48; resolveSize lets the
        // parent's spec cap or replace each side.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / COUNT;
        // 0.45 of the smaller side keeps each star inside its cell with a small margin.
        float r = Math.min(cell, getHeight()) * 0.45f;
        for (int i = 0; i < COUNT; i++) {
            paint.setColor(i < mark ? Color.rgb(254, 190, 0) : Color.LTGRAY);
            StarBar.star(star, cell * i + cell / 2, getHeight() / 2f, r, 0.45f);
            canvas.drawPath(star, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // Width 500 and x 230 give 230*5/500 = 2, plus 1 = star 3. Max(width, 1) avoids
            // dividing by zero before layout. The clamp maps a finger left of the view to 1 and
            // right of it to 5.
            int m = (int) (event.getX() * COUNT / Math.max(getWidth(), 1)) + 1;
            mark = Math.max(1, Math.min(COUNT, m));
            invalidate();
        }
        // Returning true for every action keeps the MOVE events coming after DOWN.
        return true;
    }
}
