/*
 * Builds a plain, centred text footer in code, without a layout file.
 */
package com.talvonia.uuquan.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvonia.uuquan.R;

public class UiUtil {

    private UiUtil() {
    }

    /**
     * The "no more" footer placed under order lists.
     */
    public static View getFootView(Context context) {
        TextView footer = new TextView(context);
        // Fixed height of 50 dp, converted to pixels through UIHelper.dip2px.
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIHelper.dip2px(50)));
        footer.setGravity(Gravity.CENTER);
        // With one argument, setTextSize takes sp, so 12 follows the user's font scale.
        footer.setTextSize(12);
        footer.setTextColor(ContextCompat.getColor(context, R.color.c_999));
        footer.setText(R.string.utilwidget_no_more);
        return footer;
    }
}
