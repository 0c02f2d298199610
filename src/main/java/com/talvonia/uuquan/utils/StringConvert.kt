package com.talvonia.uuquan.utils

import android.text.SpannableString

/**
 * Top-level forms of [StringUtils.convert] and [StringUtils.convert2Bold] for Kotlin callers that
 * import them from this package.
 */
fun convert(content: String, label: String = "¥", ls: Float = 0.8f, rs: Float = 1f): SpannableString =
    StringUtils.convert(content, label, ls, rs)

fun String.convert2Bold(label: String = "¥", ls: Float = 0.8f, rs: Float = 1f): SpannableString =
    StringUtils.convert2Bold(this, label, ls, rs)
