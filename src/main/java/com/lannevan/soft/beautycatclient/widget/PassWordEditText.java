/*
 * Replaces EditText's drawing with its own. onDraw never calls super, so neither the digits nor
 * the cursor are painted. Instead the width is split into six outlined boxes, with one dot for
 * each character typed. The constructor limits input to six characters from a numeric password
 * keyboard with a Done action.
 */
package com.lannevan.soft.beautycatclient.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/**
 * A six-digit payment password field: six boxes, a dot in each one typed.
 */
public class PassWordEditText extends EditText {

    private static final int LENGTH = 6;
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PassWordEditText(Context context) {
        this(context, null);
    }

    public PassWordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setCursorVisible(false);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setColor(Color.GRAY);
        mBoxPaint.setStrokeWidth(2);
        mDotPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float box = getWidth() / (float) LENGTH;
        int typed = getText() == null ? 0 : getText().length();
        for (int i = 0; i < LENGTH; i++) {
            // The 1px inset on each side keeps the 2px strokes of neighbouring boxes apart. At
            // width 300 a box is 50 wide, and box 0 spans 1 to 49.
            canvas.drawRect(i * box + 1, 1, (i + 1) * box - 1, getHeight() - 1, mBoxPaint);
            if (i < typed) {
                // The dot radius is an eighth of the smaller of box width and height: 50 by 50
                // gives 6.25.
                canvas.drawCircle(i * box + box / 2, getHeight() / 2f, Math.min(box, getHeight()) / 8, mDotPaint);
            }
        }
    }
}
