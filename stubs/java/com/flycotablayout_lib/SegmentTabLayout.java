// Stand-in for com.flycotablayout_lib.SegmentTabLayout, which is not served: the app imports
// FlycoTabLayout under this package name; the served com.flyco.tablayout widget does the work.
package com.flycotablayout_lib;

import android.content.Context;
import android.util.AttributeSet;

public class SegmentTabLayout extends com.flyco.tablayout.SegmentTabLayout {
    public SegmentTabLayout(Context context) {
        super(context);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
