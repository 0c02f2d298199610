/*
 * Shows a bottom sheet of order filters and, on query, hands a filled DealerOrderRequestBean and
 * the picked status position to the getOrderList callback, then closes. A three-level province,
 * city and district picker is fed from province.json, which a main-thread coroutine parses into
 * three parallel lists. The address picker opens only once isLoaded is true. Start and end date
 * pickers are rebuilt on each tap and bound each other through the shared selectedDate and endDate
 * calendars. All picks write into one requestBean that lasts as long as the dialog, so earlier
 * picks stay in later queries.
 */
package com.talvonia.uuquan.widget.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.google.gson.Gson
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.order.entity.DealerOrderRequestBean
import com.talvonia.uuquan.module_medicine.appoint.entity.GetJsonDataUtil
import com.talvonia.uuquan.module_medicine.appoint.entity.JsonBean
import com.talvonia.uuquan.utils.AppManager
import com.talvonia.uuquan.utils.DateUtils
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.utils.UIHelper
import kotlinx.android.synthetic.main.dialog_filtrate.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONArray
import java.util.Calendar

/**
 * titles and status are read by the same index, so status needs at least as many entries as
 * titles.
 */
class FiltrateDialog(private val titles: List<String>,
                     private val status: List<String>,
                     private val getOrderList: (position:Int,requestBean: DealerOrderRequestBean) -> Unit
) : BaseDialogFragment(), View.OnClickListener, CoroutineScope by MainScope() {

    private lateinit var mView: View

    /**
     * Built on the first address tap after loading and reused after that, so later taps show the
     * same picker with the lists it was built with.
     */
    private var pvCity: OptionsPickerView<Any>? = null

    /**
     * One bean per dialog. Each pick overwrites its own field, and every query sends this same
     * object.
     */
    private val requestBean : DealerOrderRequestBean by lazy { DealerOrderRequestBean() }

    /**
     * Set only at the end of a non-empty parse, and it gates the address picker.
     */
    private var isLoaded = false

    /**
     * Position last picked in the status picker, 0 until a pick. It is passed to getOrderList
     * beside the bean.
     */
    private var index: Int = 0

    /**
     * Parallel by index: options2Items[i] holds the city names of province i, and
     * options3Items[i][c] holds the areas of city c in it. A province with 2 cities of 3 areas
     * each gives options2Items[i] a size of 2 and options3Items[i] two lists of 3.
     */
    private var options1Items = ArrayList<JsonBean>()
    private val options2Items = ArrayList<ArrayList<String>>()
    private val options3Items = ArrayList<ArrayList<ArrayList<String>>>()

    override fun onStart() {
        super.onStart()
        // Places the window at the bottom, as wide as the display, dimming what is behind it to
        // half.
        mWindow?.apply {
            attributes?.apply {
                gravity = Gravity.BOTTOM
                dimAmount = 0.5f
                width = UIHelper.getDisplayWidth()
            }
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment reads the style when it creates the dialog, which happens after onCreate,
        // so it is set here.
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.dialog_filtrate, container, false)
        // MainScope runs on the main thread, so the parse is posted and runs after onCreateView
        // returns, not alongside it.
        launch {
            initJsonData()
        }
        initStatusPicker()
        initListener()

        return mView
    }


    private fun initListener() {
        mView.tv_address.setOnClickListener(this)
        mView.tv_start.setOnClickListener(this)
        mView.tv_end.setOnClickListener(this)
        mView.tv_status.setOnClickListener(this)
        mView.tv_query.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_address -> {
                AppManager.getInstance().hideSoftKeyBoard(mView)
                // Until the JSON has loaded, a tap starts another load and asks the user to wait
                // instead of opening an empty picker.
                if (isLoaded) {
                    if (pvCity == null) {
                        showCityPickerView()
                    } else {
                        pvCity?.show()
                    }
                } else {
                    launch { initJsonData() }
                    ToastUtils.show("数据初始化中，请稍后")
                }
            }
            R.id.tv_start -> {
                AppManager.getInstance().hideSoftKeyBoard(mView)
                choiceStartTime()
            }
            R.id.tv_end -> {
                AppManager.getInstance().hideSoftKeyBoard(mView)
                choiceEndTime()
            }
            R.id.tv_status -> {
                AppManager.getInstance().hideSoftKeyBoard(mView)


                // pvStatus is normally built in onCreateView, and this check rebuilds it only if
                // it is still null.
                if (pvStatus == null) {
                    initStatusPicker()
                }
                pvStatus?.show()

            }
            R.id.tv_query -> {
                // Resets to the first page because the filters may have changed.
                requestBean.page = 1
                val text = mView.et_consignee.text.toString()

                requestBean.consignee = text.trim()
                // Dates are read from the text views as shown, so with no pick the request carries
                // whatever text the layout put there.
                requestBean.start = mView.tv_start.text.toString()
                requestBean.end = mView.tv_end.text.toString()
                // index is the status position, not a page number.
                getOrderList(index,requestBean)
                dismiss()
            }
        }
    }


    /**
     * ----------------------------------------------------省市区三级联动------------------------------------------------
     */
    private fun initJsonData() {
        // Reads province.json through GetJsonDataUtil, so mContext must be set when this runs.
        val jsonDataUtil = GetJsonDataUtil()
        val jsonData = jsonDataUtil.getJson(mContext!!, "province.json")//读取province.json数据
        val jsonBean = parseData(jsonData)//用Gson 转成实体
        // An empty or failed parse returns before isLoaded is set, so the next address tap tries
        // again.
        if (jsonBean.isEmpty()) return

        // parseData builds an ArrayList, so this cast holds.
        options1Items = jsonBean as ArrayList<JsonBean>
        for (i in jsonBean.indices) {//遍历省份
            val CityList = ArrayList<String>() //该省的城市列表（第二级）
            val Province_AreaList = ArrayList<ArrayList<String>>()//该省的所有地区列表（第三极）

            // Each city adds one name to the second level and one list of its areas to the third,
            // which keeps the two levels in step by index.
            for (c in 0 until jsonBean[i].getCityList().size) {//遍历该省份的所有城市
                val CityName = jsonBean[i].getCityList()[c].getName()
                CityList.add(CityName)//添加城市
                val City_AreaList = ArrayList<String>()//该城市的所有地区列表

                City_AreaList.addAll(jsonBean[i].getCityList()[c].getArea())
                Province_AreaList.add(City_AreaList)//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList)
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList)
        }

        isLoaded = true
    }

    /**
     * Parses each array element on its own with Gson into a JsonBean. A malformed array or any bad
     * element ends in an empty list.
     */
    private fun parseData(result: String): ArrayList<JsonBean> {//Gson 解析
        val detail = ArrayList<JsonBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean::class.java)
                detail.add(entity)
            }
        } catch (e: Exception) {
            // A parse error drops the entries parsed before it, so initJsonData leaves isLoaded
            // false and the next tap loads again.
            detail.clear()
        }

        return detail
    }


    private fun showCityPickerView() {
        val pvCityBuilder = OptionsPickerBuilder(mContext, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {//返回的分别是三个级别的选中位置
                // The three positions index the parallel lists, and a level falls back to an empty
                // string when its list is empty.
                val opt1tx = if (options1Items.size > 0) options1Items[options1].getPickerViewText() else ""
                val opt2tx = if (options2Items.size > 0 && options2Items[options1].size > 0) options2Items[options1][option2] else ""

                val opt3tx = if (options2Items.size > 0 && options3Items[options1].size > 0
                        && options3Items[options1][option2].size > 0)
                    options3Items[options1][option2][options3]
                else ""

                requestBean.province = opt1tx
                requestBean.city = opt2tx
                requestBean.district = opt3tx

                // Names are joined with no separator, so picks A, B and C show as ABC.
                val tx = opt1tx + opt2tx + opt3tx
                mView.tv_address.text = tx
            }
        })
        pvCity = pvCityBuilder
                .setDividerColor(Color.TRANSPARENT)
                .setSubmitColor(ContextCompat.getColor(mContext!!, R.color.c_f857a6))
                .setSubCalSize(16)
                .setTitleBgColor(Color.WHITE)
                .setCancelColor(ContextCompat.getColor(mContext!!, R.color.c_666))
                .setLineSpacingMultiplier(2.4f)
                .isAlphaGradient(true)
                .setDecorView(mView as ViewGroup)
                .build()

        // The casts only widen the element types to Any for the generic picker.
        pvCity?.setPicker(options1Items as List<Any>, options2Items as List<List<Any>>, options3Items as List<List<List<Any>>>)//三级选择器
        pvCity?.show()
    }

    /**
     * Kept in fields so the custom layout's buttons, wired during build, can reach the picker
     * after build returns.
     */
    internal var pvFirstTimeMoment: TimePickerView? = null
    internal var pvLastTimeMoment: TimePickerView? = null

    /**
     * Becomes true after the first start pick and stays true. It makes the end picker start at
     * selectedDate.
     */
    private var isFirstSelect = false

    private fun choiceStartTime() {
        val firstCalendar = Calendar.getInstance()
        // Calendar months start at 0, so this is 1 January 2010, with the time of day left at now.
        firstCalendar.set(2010, 0, 1)  //可选的最早日期

        // Shows year, month and day only. The range runs from 2010-01-01 up to endDate.
        pvFirstTimeMoment = TimePickerBuilder(mContext, OnTimeSelectListener { date, v ->
            date?.apply {
                val calendar = Calendar.getInstance()
                calendar.time = date

                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)

                // selectedDate is shared by both pickers. After a start pick it presets the start
                // picker and becomes the end picker's lower bound.
                selectedDate.set(year, month, day)

                // Here this is the picked Date, which is written with the pattern yyyy-MM-dd.
                mView.tv_start.text = DateUtils.formatCommonDate(this, "yyyy-MM-dd")

                isFirstSelect = true
            }

        })
                .setDate(selectedDate)
                .setRangDate(firstCalendar, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, CustomListener { v ->
                    val tvSubmit = v.findViewById<TextView>(R.id.tv_submit)
                    val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                    tvSubmit.setOnClickListener({
                        // returnData passes the wheel's current date to the OnTimeSelectListener
                        // above before the picker is closed.
                        pvFirstTimeMoment?.returnData()
                        pvFirstTimeMoment?.dismiss()
                    })

                    tvCancel.setOnClickListener({ pvFirstTimeMoment?.dismiss() })
                }).setType(booleanArrayOf(true, true, true, false, false, false))
                .setDividerColor(ContextCompat.getColor(mContext!!, R.color.c_line))
                .setLineSpacingMultiplier(2.4f)
                .isAlphaGradient(true)
                .setDecorView(mView as ViewGroup)
                .build()


        // A new picker is built on every tap so its upper bound follows the latest endDate.
        pvFirstTimeMoment?.show()
    }


    /**
     * Starts at the moment of construction.
     */
    private var selectedDate = Calendar.getInstance()

    /**
     * Starts at the moment of construction, so before an end pick the start date can go up to today.
     */
    private var endDate = Calendar.getInstance()


    private fun choiceEndTime() {
        var firstCalendar = Calendar.getInstance()
        // After a start pick, the end cannot fall before it. Otherwise the floor is 1 January
        // 2010, and the ceiling is always now.
        if (isFirstSelect) {
            // This is the same Calendar object as selectedDate, not a copy.
            firstCalendar = selectedDate
        } else {
            firstCalendar.set(2010, 0, 1)  //可选的最早日期
        }

        pvLastTimeMoment = TimePickerBuilder(mContext, OnTimeSelectListener { date, v ->
            date?.apply {
                val calendar = Calendar.getInstance()
                calendar.time = date

                // Same year, month and day split as the start picker, and the end picker also
                // shows only those three fields.
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)

                // An end pick is kept in endDate, which then caps the start picker.
                endDate.set(year, month, day)

                mView.tv_end.text = DateUtils.formatCommonDate(this, "yyyy-MM-dd")
            }

        })
                .setDate(selectedDate)
                .setRangDate(firstCalendar, Calendar.getInstance())
                .setLayoutRes(R.layout.pickerview_custom_time, CustomListener { v ->
                    val tvSubmit = v.findViewById<TextView>(R.id.tv_submit)
                    val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                    tvSubmit.setOnClickListener({
                        pvLastTimeMoment?.returnData()
                        pvLastTimeMoment?.dismiss()
                    })

                    tvCancel.setOnClickListener({ pvLastTimeMoment?.dismiss() })
                }).setType(booleanArrayOf(true, true, true, false, false, false))
                .setDividerColor(ContextCompat.getColor(mContext!!, R.color.c_line))
                .setLineSpacingMultiplier(2.4f)
                .isAlphaGradient(true)
                .setDecorView(mView as ViewGroup)
                .build()
        pvLastTimeMoment?.show()
    }


    private var pvStatus : OptionsPickerView<String>? = null


    private fun initStatusPicker() {
        // options1 indexes both titles and status, and this one-level picker leaves the other two
        // positions unused.
        val pvStatusBuilder = OptionsPickerBuilder(context, OnOptionsSelectListener { options1,
                                                                                       option2,
                                                                                       options3,
                                                                                       v ->
            //返回的分别是三个级别的选中位置
            val tx = if (titles.isNotEmpty()) titles[options1] else ""
            mView.tv_status.text = tx
            // status is read at the title's position, so picking entry 2 sends status[2].
            requestBean.status = status[options1]
            index = options1
        })
        pvStatus = pvStatusBuilder.setDividerColor(ContextCompat.getColor(mContext!!, R.color.c_line))
                .setSubmitColor(ContextCompat.getColor(mContext!!, R.color.c_f857a6))
                .setSubCalSize(16)
                .setTitleBgColor(Color.WHITE)
                .setCancelColor(ContextCompat.getColor(mContext!!, R.color.c_666))
                .setLineSpacingMultiplier(2.4f)
                .isAlphaGradient(true)
                .setDecorView(mView as ViewGroup)
                .build()
        // Only titles are shown, and status values are looked up by position on select.
        pvStatus?.setPicker(titles)
    }


    override fun onDestroy() {
        // Cancels the MainScope so a pending initJsonData launch does not start after the dialog
        // is destroyed.
        cancel()
        super.onDestroy()
    }

}
