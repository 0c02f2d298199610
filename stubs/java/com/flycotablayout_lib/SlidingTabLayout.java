// Stand-in for com.flycotablayout_lib.SlidingTabLayout, which is not served: the app imports
// FlycoTabLayout under this package name; the served com.flyco.tablayout widget does the work.
package com.flycotablayout_lib;

import android.content.Context;
import android.util.AttributeSet;

public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {
    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
