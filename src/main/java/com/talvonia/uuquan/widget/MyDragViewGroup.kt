/*
 * Lets the user drag this ConstraintLayout within its parent and, on release, optionally bounces
 * it to the parent's right edge. onInterceptTouchEvent saves the down position and the parent's
 * size and window top, then takes the gesture from the children after a 5 px move. onTouchEvent
 * applies raw-coordinate deltas clamped to the parent and sets isDrug, which decides both snapping
 * and click handling. Two styleable booleans enable dragging and snapping.
 */
package com.talvonia.uuquan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.BounceInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import com.talvonia.uuquan.R

/**
 * detail: 拖动控件，继承于ConstraintLayout
 */
class MyDragViewGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private var isDrug = false //是否被拖动
    private var mLastTouchX = 0f
    private var mLastTouchY = 0f
    private var mLastRawX = 0f
    private var mLastRawY = 0f
    private var mRootMeasuredWidth = 0
    private var mRootMeasuredHeight = 0
    private var mRootTopY = 0
    private var customIsAttach = false//是否自动向边缘滑动
    private var customIsDrag = false//是否拖动

    init {
        isClickable = true
        initAttrs(context, attrs)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.MyDragView)
            // Indices 0 and 1 follow the attribute order in R.styleable.MyDragView, and both
            // default to true; without attrs, both fields stay false.
            customIsAttach = array.getBoolean(0, true)
            customIsDrag = array.getBoolean(1, true)
            array.recycle()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Reporting every event as consumed keeps the whole gesture, including the moves and the
        // up, coming to this view.
        super.dispatchTouchEvent(ev)
        return true
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                mLastTouchX = ev.x
                mLastTouchY = ev.y
                isDrug = false //默认是没有拖动的
                mLastRawX = ev.rawX
                mLastRawY = ev.rawY
                val viewGroup = parent as? ViewGroup
                viewGroup?.let {
                    val location = IntArray(2)
                    viewGroup.getLocationInWindow(location)
                    mRootMeasuredHeight = viewGroup.measuredHeight
                    mRootMeasuredWidth = viewGroup.measuredWidth
                    mRootTopY = location[1]
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Interception needs at least 5px on either axis. A move of dx 20, dy 3 is
                // intercepted.
                return Math.abs(ev.x - mLastTouchX) >= 5 || Math.abs(ev.y - mLastTouchY) >= 5
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if(event!=null&&customIsDrag){
            val xx = event.rawX
            val yy = event.rawY
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    // Moves apply only while the raw touch lies between x 0 and the parent's
                    // width, and between the parent's window top and that top plus its height.
                    if (xx >= 0 && xx <= mRootMeasuredWidth && yy >= mRootTopY && yy <= mRootMeasuredHeight + mRootTopY) {
                        val dx = xx - mLastRawX
                        val dy = yy - mLastRawY
                        if (!isDrug)
                            // A step of at least 2 px sets isDrug until the next down; a 1,1 step
                            // (about 1.41) moves the view without counting as a drag.
                            isDrug = Math.sqrt((dx * dx + dy * dy).toDouble()) >= 2

                        var tx = x + dx
                        var ty = y + dy
                        val maxX = mRootMeasuredWidth - width.toFloat()
                        val maxY = mRootMeasuredHeight - height.toFloat()
                        // Clamped to the parent: with a parent width of 1080 and a view width of
                        // 200, maxX is 880, so tx 900 becomes 880 and tx -5 becomes 0.
                        tx = if (tx < 0) 0f else if (tx > maxX) maxX else tx
                        ty = if (ty < 0) 0f else if (ty > maxY) maxY else ty

                        x = tx
                        y = ty
                        mLastRawX = xx
                        mLastRawY = yy
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // 靠边
                    if (customIsAttach && isDrug) {
                        animate()
                            .setInterpolator(BounceInterpolator())
                            .setDuration(500)
                            .x(mRootMeasuredWidth - width.toFloat())
                            .start()
                    }
                }
            }
        }
        // After a drag, the short-circuit skips super, so the up does not trigger a click;
        // otherwise ConstraintLayout's handling runs.
        return isDrug || super.onTouchEvent(event)
    }

}
