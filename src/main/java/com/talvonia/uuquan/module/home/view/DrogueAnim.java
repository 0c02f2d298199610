/*
 * Int constants for two scroll states and two fold states, plus a parameter-only annotation that
 * can mark where they are passed.
 */
package com.talvonia.uuquan.module.home.view;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class DrogueAnim {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_TOUCH_SCROLL = 1;

    public static final int UNFOLD = 2;
    public static final int PACK_UP = 3;

    /**
     * Kept only in source, so it is absent from compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER})
    @Documented
    public @interface DrogueAnimModel {
    }
}
