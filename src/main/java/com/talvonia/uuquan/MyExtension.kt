/*
 * Formats a Double as text, e.g. 3.999 gives "3.99" and 2.50 gives "2.5".
 */
package com.talvonia.uuquan

import java.math.RoundingMode
import java.text.DecimalFormat

fun Double.getNoMoreThanTwoDigits(): String {
    val df = DecimalFormat("0.##")
    df.roundingMode = RoundingMode.FLOOR //最多保留两位小数，多余位数直接舍去
    return df.format(this)
}
