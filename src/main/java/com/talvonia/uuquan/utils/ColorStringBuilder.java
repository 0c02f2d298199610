package com.talvonia.uuquan.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

/**
 * Builds one text from pieces that each have their own colour.
 */
public class ColorStringBuilder {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    /**
     * Appends text drawn in color; null appends nothing.
     */
    public ColorStringBuilder append(CharSequence text, @ColorInt int color) {
        if (text == null || text.length() == 0) {
            return this;
        }
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder toSpannable() {
        return builder;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
