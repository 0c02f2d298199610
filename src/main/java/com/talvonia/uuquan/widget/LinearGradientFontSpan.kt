/*
 * Draws a span of text filled with a two-color linear gradient. getSize measures the text width
 * and the font height into fields, and draw uses those fields for the gradient's extent. draw
 * therefore relies on getSize having run first for the same text and paint. The state string picks
 * the gradient direction.
 */
package com.talvonia.uuquan.widget

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.style.ReplacementSpan

class LinearGradientFontSpan(private val startColor: Int, private val endColor: Int, private val state: String = "lr") : ReplacementSpan(){

    //必要时可保存这两个变量
    private  var mTvWidth: Float = 0.toFloat()
    private var  mTvHeight: Float = 0.toFloat()

    /**
     * fm is left untouched, so the line height stays as the paint defines it; the returned width
     * is the measured width truncated to an Int.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        //text内容全部宽度, 这里选择粗略测量
        mTvWidth =  paint.measureText(text, start, end)

        //text内容全部高度
        mTvHeight = (paint.getFontMetrics().descent - paint.getFontMetrics().ascent)
        return mTvWidth.toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        when (state) {
            "rl" ->{
                val mLinearGradient = LinearGradient(
                    0f, 0f, 0f, paint.descent() - paint.ascent(),
                    startColor,
                    endColor,
                    Shader.TileMode.REPEAT
                )
                paint.shader = mLinearGradient
                canvas.drawText(text, start, end, x, y.toFloat(), paint)
            }
            "tb" ->{
                val mLinearGradient = LinearGradient(
                    0f, 0f, 0f, mTvHeight,
                    startColor,
                    endColor,
                    Shader.TileMode.REPEAT
                )
                paint.shader = mLinearGradient
                canvas.drawText(text, start, end, x, y.toFloat(), paint)
            }
            else ->{
                // With REPEAT, text that extends past the gradient's end starts again at
                // startColor.
                val mLinearGradient = LinearGradient(
                    0f, 0f, mTvWidth, 0f,
                    startColor,
                    endColor,
                    Shader.TileMode.REPEAT
                )
                paint.shader = mLinearGradient
                canvas.drawText(text, start, end, x, y.toFloat(), paint)
            }
        }
    }

}
