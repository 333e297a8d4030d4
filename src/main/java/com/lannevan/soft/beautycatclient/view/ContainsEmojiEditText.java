/*
 * Appends one input filter after the filters the EditText already has, so limits set earlier keep
 * working. The filter walks each inserted span character by character and rebuilds it without
 * emoji characters. Returning null when nothing was dropped tells Android to accept the input
 * unchanged.
 */
package com.lannevan.soft.beautycatclient.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that drops emoji (characters outside the Basic Multilingual Plane and the
 * symbol blocks) as they are typed.
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                boolean dropped = false;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (isEmoji(c)) {
                        dropped = true;
                    } else {
                        sb.append(c);
                    }
                }
                return dropped ? sb.toString() : null;
            }
        };
        setFilters(filters);
    }

    private static boolean isEmoji(char c) {
        // Each half of a surrogate pair is dropped, which removes every character beyond the Basic
        // Multilingual Plane. 0x2600–0x27BF covers the Miscellaneous Symbols and Dingbats blocks,
        // and 0xFE0F is the emoji variation selector.
        return Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || c == 0xFE0F;
    }
}
