// Stand-in for pager-layoutmanager (com.gcssloop.widget), which is not served:
// the shared paging speed.
package com.gcssloop.widget;

public class PagerConfig {
    private static float sMillisecondsPreInch = 60f;

    /** Snap scrolling speed of every pager grid, in milliseconds per inch. */
    public static void setMillisecondsPreInch(float millisecondsPreInch) {
        sMillisecondsPreInch = millisecondsPreInch;
    }

    public static float getMillisecondsPreInch() {
        return sMillisecondsPreInch;
    }
}
