package com.talvonia.uuquan.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import java.text.DecimalFormat

object StringUtils {

    fun unicodeToString(unicode: String): String {
        val buffer = StringBuffer()

        val hex = unicode.split("\\\\u".toRegex()).toTypedArray()

        for (i in 1 until hex.size) {

            // A piece that holds non-hex characters makes parseInt throw NumberFormatException,
            // which is not caught here and reaches the caller.
            val data = Integer.parseInt(hex[i], 16)
            buffer.append(data.toChar())
        }
        return buffer.toString()
    }

    fun stringToUnicode(string: String): String {
        val buffer = StringBuffer()
        for (i in string.indices) {
            buffer.append("\\u" + Integer.toHexString(string.get(i).toInt()))
        }
        return buffer.toString()
    }

    /**
     * 将指定的字符串进行URLEncoder编码
     */
    fun toURLEncoded(paramString: String): String {

        if (paramString == "") {
            return ""
        }
        try {
            val str = String(paramString.toByteArray(Charset.forName("UTF-8")))
            // Spaces become + and reserved characters become %XX escapes, so "a b&c" gives
            // "a+b%26c".
            return URLEncoder.encode(str, "UTF-8")
        } catch (localException: Exception) {
            localException.printStackTrace()
        }

        return ""
    }

    /**
     * 将paramString以URLDecoder解码
     */
    fun toURLDecoded(paramString: String): String {
        if (paramString == "") {
            return ""
        }
        try {
            val str = String(paramString.toByteArray(Charset.forName("UTF-8")))
            // A + decodes to a space; a malformed % escape throws IllegalArgumentException, which
            // the catch below turns into an empty result.
            return URLDecoder.decode(str, "UTF-8")
        } catch (localException: Exception) {
            localException.printStackTrace()
        }

        return ""
    }

    @JvmOverloads
    @JvmStatic
    fun convert(content: String, label: String = "¥", ls: Float = 0.8f, rs: Float = 1f): SpannableString {
        val sp = SpannableString("$label$content")
        try {
            if (!TextUtils.isEmpty(label)) {
                // The label gets size ls and the content gets rs, so convert("9.90") yields
                // "¥9.90" with the ¥ at 0.8x; an empty label leaves the text unstyled.
                sp.setSpan(RelativeSizeSpan(ls), 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                sp.setSpan(RelativeSizeSpan(rs), label.length, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return sp
    }

    @JvmOverloads
    @JvmStatic
    fun convert2Bold(content: String, label: String = "¥", ls: Float = 0.8f, rs: Float = 1f): SpannableString {
        val sp = SpannableString("$label$content")
        try {
            if (!TextUtils.isEmpty(label)) {
                sp.setSpan(RelativeSizeSpan(ls), 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                sp.setSpan(RelativeSizeSpan(rs), label.length, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                sp.setSpan(StyleSpan(Typeface.BOLD), label.length, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return sp
    }

    @JvmStatic
    fun convertPrice(priceLabel: String, appendTarget: String): SpannableString {
        val df = DecimalFormat("#0.00")
        var price = 0f
        try {
            if (!TextUtils.isEmpty(priceLabel)) {
                price = priceLabel.toFloat()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val result = df.format(price.toDouble())

        val contentLabel = "$appendTarget $result"
        val sp = SpannableString(contentLabel)
        try {
            if (!TextUtils.isEmpty(contentLabel) && contentLabel.contains(".")) {
                // For ("12.5", "¥") the text is "¥ 12.50" with the dot at index 4, so 0..5 stays
                // at full size and 4..7 shrinks to 0.8x; an unparsable price is shown as 0.00.
                sp.setSpan(RelativeSizeSpan(1f), 0, contentLabel.indexOf(".") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                sp.setSpan(RelativeSizeSpan(0.8f), contentLabel.indexOf("."), contentLabel.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return sp
    }
}
