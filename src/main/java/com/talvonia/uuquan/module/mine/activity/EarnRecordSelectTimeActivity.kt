/*
 * Lets the user pick a start day and an end day for filtering earn records, then hands both back,
 * as the text shown in the two fields, to the activity that launched it. Tapping either field
 * builds a new TimePickerView, and its confirm button writes the chosen day into the shared
 * calendars and into that field. The two pickers bound each other through firstDate and lastDate:
 * the end wheel can't go below a confirmed start, and the start wheel can't go past a confirmed
 * end. The finish button checks both fields and, if they are filled and differ, sets RESULT_OK
 * with extras first_time and last_time and closes.
 */
package com.talvonia.uuquan.module.mine.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.utils.DateUtils
import com.talvonia.uuquan.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_earn_record_select_time.*
import java.util.Calendar
import java.util.Date

/**
 * <b>功能描述：</b><br/>
 * 用于筛选赚取记录的起始时间和结束时间 <br/>
 */
class EarnRecordSelectTimeActivity : BaseActivity<BasePresenter<*>>() {

    //第一次时间选择器和第二时间选择器
    private var pvFirstTimeMoment: TimePickerView? = null
    private var pvLastTimeMoment: TimePickerView? = null
    /** 是否已选择开始时间  */
    private var isFirstSelect = false
    /**
     * Both pickers share this one calendar. It starts at the current moment, and each confirmed
     * pick overwrites its year, month and day. It is the initial value for both pickers.
     */
    private var selectedDate: Calendar = Calendar.getInstance()
    /** The confirmed start date, used as the end picker's lower bound. */
    private val firstDate: Calendar = Calendar.getInstance()
    /** The confirmed end date, used as the start picker's upper bound. */
    private var lastDate: Calendar? = null


    override fun initLayout(): Int {
        return R.layout.activity_earn_record_select_time
    }

    override fun initUI() {
        tv_title.text = "选择时间"
        toolbar.setBackgroundColor(Color.WHITE)
    }

    /**
     * Each picker is rebuilt on every tap of its field, so its range always reflects the
     * firstDate, lastDate and isFirstSelect values at the moment of that tap.
     */
    override fun initListener() {
        //一、点击开始时间
        et_first_time.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                //时间选择器
                //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set()方法来设置时间,月份的范围也要是从0-11
                val startDate = Calendar.getInstance()
                // The indexed assignment calls Calendar.set(2010, 0, 1). Month 0 is January, so
                // the earliest selectable start day is January 1, 2010, and the time of day stays
                // the current one.
                startDate[2010, 0] = 1

                //时间选择器 ，自定义布局
                pvFirstTimeMoment = TimePickerBuilder(this@EarnRecordSelectTimeActivity, object : OnTimeSelectListener{
                    override fun onTimeSelect(date: Date?, v: View?) {
                        // Only year, month and day are copied out. set(year, month, day) leaves
                        // the other fields of selectedDate and firstDate unchanged, so their time
                        // of day stays at its earlier value.
                        date?.apply {
                            val calendar = Calendar.getInstance()
                            calendar.time = this

                            val year = calendar[Calendar.YEAR]
                            //年
                            val month = calendar[Calendar.MONTH]
                            //月
                            val day = calendar[Calendar.DATE]
                            //日

                            selectedDate.set(year, month, day)
                            // firstDate is the same object the end picker takes as its lower
                            // bound, so updating it here moves that bound the next time the end
                            // field is tapped.
                            firstDate.set(year, month, day)
                            //更新日期
                            et_first_time.setText(DateUtils.formatCommonDate(date, "yyyy-MM-dd"))
                            // This is set only here and never cleared. Once a start date has been
                            // confirmed, the end picker always uses firstDate as its lower
                            // bound.
                            isFirstSelect = true
                        }
                    }
                })
                        .setDate(selectedDate)
                        .setRangDate(startDate, lastDate ?: Calendar.getInstance())
                        .setLayoutRes(R.layout.pickerview_custom_time, object : CustomListener{
                            override fun customLayout(v: View) {
                                v.let {
                                    // These views are looked up inside the picker's own layout v.
                                    // They replace the library's default buttons and are not the
                                    // activity's tv_finish used for the final confirmation.
                                    val tvSubmit = it.findViewById<View>(R.id.tv_finish) as TextView
                                    val tvCancel = it.findViewById<View>(R.id.tv_cancel) as TextView
                                    tvSubmit.setOnClickListener(object : View.OnClickListener{
                                        override fun onClick(v: View?) {
                                            // returnData passes the wheels' current date to the
                                            // onTimeSelect callback above. It is called before
                                            // dismiss so the fields and calendars are updated from
                                            // the picker's state.
                                            pvFirstTimeMoment?.returnData() //确定
                                            pvFirstTimeMoment?.dismiss()
                                        }
                                    })
                                    tvCancel.setOnClickListener(object : View.OnClickListener{
                                        override fun onClick(v: View?) {
                                            // Cancel only closes the picker, so no calendar, flag
                                            // or field text changes.
                                            pvFirstTimeMoment?.dismiss() //取消
                                        }
                                    })
                                }
                            }
                        })
                        .setType(booleanArrayOf(true, true, true, false, false, false))
                        .setDividerColor(0)
                        .setContentTextSize(20)
                        .setLineSpacingMultiplier(1.8f)
                        .isAlphaGradient(true) //是否开始渐变
                        .build()

                pvFirstTimeMoment?.show()
            }
        })

        //二、点击结束时间
        et_last_time.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //时间选择器
                val startDate: Calendar
                // startDate refers to firstDate, so the end picker's lower bound is the chosen
                // start date.
                if (isFirstSelect) {
                    //如果之前选择了开始时间，则，结束时间必须大于等于开始时间
                    startDate = firstDate
                } else {
                    // When no start has been confirmed, the end picker uses the same January 1,
                    // 2010 floor as the start picker.
                    startDate = Calendar.getInstance()
                    startDate[2010, 0] = 1
                }

                // The end date can be no later than today. The start picker's upper bound is
                // the chosen end date, or the current moment.
                val endDate = Calendar.getInstance()

                //时间选择器 ，自定义布局
                pvLastTimeMoment = TimePickerBuilder(this@EarnRecordSelectTimeActivity, object : OnTimeSelectListener{
                    // Unlike firstDate, lastDate is replaced with a new Calendar on each confirm
                    // rather than updated in place. It starts as null, and the start picker reads
                    // null as "up to now".
                    override fun onTimeSelect(date: Date?, v: View?) {
                        date?.apply {
                            val calendar = Calendar.getInstance()
                            calendar.time = this

                            val year = calendar[Calendar.YEAR]
                            //年
                            val month = calendar[Calendar.MONTH]
                            //月
                            val day = calendar[Calendar.DATE]
                            //日

                            selectedDate.set(year, month, day)
                            // The new Calendar takes the current time of day and only the picked
                            // year, month and day.
                            lastDate = Calendar.getInstance().apply { set(year, month, day) }
                            //更新日期
                            et_last_time.setText(DateUtils.formatCommonDate(date, "yyyy-MM-dd"))
                        }
                    }
                })
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .setLayoutRes(R.layout.pickerview_custom_time, object : CustomListener{
                            override fun customLayout(v: View) {
                                v.let {
                                    val tvSubmit = it.findViewById<View>(R.id.tv_finish) as TextView
                                    val tvCancel = it.findViewById<View>(R.id.tv_cancel) as TextView
                                    tvSubmit.setOnClickListener(object : View.OnClickListener{
                                        override fun onClick(v: View?) {
                                            // This mirrors the start picker's confirm: the
                                            // callback at 142 runs first, then the picker closes.
                                            pvLastTimeMoment?.returnData() //确定
                                            pvLastTimeMoment?.dismiss()
                                        }
                                    })
                                    tvCancel.setOnClickListener(object : View.OnClickListener{
                                        override fun onClick(v: View?) {
                                            pvLastTimeMoment?.dismiss() //取消
                                        }
                                    })
                                }
                            }
                        })
                        .setType(booleanArrayOf(true, true, true, false, false, false))
                        .setDividerColor(0)
                        .setContentTextSize(20)
                        .setLineSpacingMultiplier(1.8f)
                        .isAlphaGradient(true) //是否开始渐变
                        .build()

                pvLastTimeMoment?.show()
            }
        })

        //三、点击完成
        tv_finish.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Both texts are trimmed before the checks, so a field holding only spaces counts
                // as empty.
                val firstTime = et_first_time.text.toString().trim()
                val lastTime = et_last_time.text.toString().trim()
                if (firstTime.isNullOrEmpty()){
                    ToastUtils.show("请选择开始时间")
                    return
                }
                if (lastTime.isNullOrEmpty()){
                    ToastUtils.show("请选择结束时间")
                    return
                }

                // The fields are compared as strings. Both are written with the same day-only
                // "yyyy-MM-dd" pattern, so equal text means the same calendar day. That choice is
                // rejected here, even though the end picker's lower bound would allow it.
                if (TextUtils.equals(firstTime,lastTime)){
                    ToastUtils.show("开始时间和结束时间不能同一天")
                    return
                }

                // The caller reads these two keys from the result Intent, so renaming them here
                // needs a matching change on the receiving side.
                val intent = Intent()
                intent.putExtra("first_time",firstTime)
                intent.putExtra("last_time",lastTime)
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
        })
    }

    override fun initData() {

    }

    /**
     * No presenter is created, and the screen works only from its local fields and views.
     */
    override fun createP(): BasePresenter<*>? {
        return null
    }

    override fun getData() {

    }


    companion object{
        /**
         * This is the request code the launching activity checks in onActivityResult to recognize
         * the result from this screen.
         */
        const val REQUEST_SELECT_TIME = 10

        @JvmStatic
        fun start(context: AppCompatActivity){
            val intent = Intent(context,EarnRecordSelectTimeActivity::class.java)
            context.startActivityForResult(intent,REQUEST_SELECT_TIME)
        }
    }

}
