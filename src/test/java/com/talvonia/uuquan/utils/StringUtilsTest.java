/*
 * Checks that StringUtils.convert puts a currency sign before a price and draws that sign at 0.8
 * of the text size.
 */
package com.talvonia.uuquan.utils;

import static org.junit.Assert.assertEquals;

import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StringUtilsTest {

    @Test
    public void priceGetsItsLabelDrawnSmaller() {
        SpannableString price = StringUtils.convert("9.90");
        assertEquals("¥9.90", price.toString());
        // Spans overlapping the first character, the added sign; the first of them must scale by
        // 0.8.
        RelativeSizeSpan[] label = price.getSpans(0, 1, RelativeSizeSpan.class);
        assertEquals(0.8f, label[0].getSizeChange(), 0f);
    }
}
