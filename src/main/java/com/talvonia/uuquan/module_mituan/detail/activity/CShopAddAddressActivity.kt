/*
 * Shows a screen for adding a new shipping address for a store or editing an existing one, and
 * sends it through CShopAddAddressPresenter. A bean passed in as JSON switches the screen into
 * edit mode and pre-fills the fields. The province/city/district list is fetched at startup and
 * parsed into ProvinceBean trees, then flattened into parallel name lists for a three-column
 * picker. MyHandler signals when that data is ready, and opens the picker if the user has already
 * tapped the address row. Save checks the four fields in order and sends the selected ids, not the
 * displayed text.
 */
package com.talvonia.uuquan.module_mituan.detail.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.event.CommonEvent
import com.talvonia.uuquan.module_mituan.address.entity.ProvinceBean
import com.talvonia.uuquan.module_mituan.address.entity.ProvinceCityAreaBean
import com.talvonia.uuquan.module_mituan.detail.entity.CShopAddAddressRequestBean
import com.talvonia.uuquan.module_mituan.detail.entity.CShopAddressBean
import com.talvonia.uuquan.module_mituan.detail.presenter.CShopAddAddressPresenter
import com.talvonia.uuquan.module_mituan.detail.view.ICShopAddAddressView
import com.talvonia.uuquan.utils.AppManager
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_add_address.*
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException
import java.lang.ref.WeakReference

class CShopAddAddressActivity : BaseActivity<CShopAddAddressPresenter>(),
    ICShopAddAddressView.ICShopAddAddressConView,
    View.OnClickListener {

    private var storeId: String = ""
    /**
     * Null means add mode and non-null means edit mode; initUI, initData and initListener all
     * branch on it.
     */
    private var bean: CShopAddressBean.ListBean? = null
    private var pvCity: OptionsPickerView<Any>? = null
    private var province = ""
    private var city = ""
    private var district = ""
    private var provinceId = ""
    private var cityId = ""
    private var districtId = ""
    /**
     * options1Items, options2Items and options3Items are index-parallel: options2Items[p][c] names
     * city c of province p, and options3Items[p][c][d] names its district d.
     */
    private var options1Items: List<ProvinceBean> = emptyList()
    private val options2Items = java.util.ArrayList<List<String>>()
    private val options3Items = ArrayList<List<List<String>>>()
    private val allBeans: MutableList<ProvinceBean> = ArrayList()
    /**
     * Set only by MyHandler, to true on message 2 and to false on message 3.
     */
    private var isLoaded = false
    /**
     * Records that the user asked for the picker, so a load that finishes later opens it without
     * another tap.
     */
    private var isChoseAddressClick = false
    private val mHandler: Handler = MyHandler(this)
    override fun initLayout(): Int {
        return R.layout.activity_add_address
    }

    override fun getIntentData(intent: Intent?) {
        // When start is called with a null bean, Gson writes "null", which Gson reads back as
        // null, so bean stays null and the screen is in add mode.
        storeId = intent?.getStringExtra("store_id") ?: ""
        bean = Gson().fromJson(
            intent?.getStringExtra("json") ?: "",
            CShopAddressBean.ListBean::class.java
        )
    }


    override fun initUI() {
        if (bean == null) {
            tv_title.text = "新增收货地址"
            tv_default.visibility = View.INVISIBLE
            switch_button.visibility = View.INVISIBLE
        } else {
            tv_title.text = "编辑收货地址"
        }
        toolbar.setBackgroundColor(Color.WHITE)
    }

    override fun initData() {
        provinceId = bean?.province_id ?: ""
        province = bean?.province ?: ""
        cityId = bean?.city_id ?: ""
        city = bean?.city ?: ""
        districtId = bean?.district_id ?: ""
        district = bean?.district ?: ""
        et_name.setText(bean?.name)
        et_mobile.setText(bean?.mobile)
        // In add mode this writes two spaces, which trim() on save turns into "", so the address
        // check fails until a region is picked.
        tv_chose_address.text = "$province $city $district"
        et_address.setText(bean?.detail)
        switch_button.isChecked = bean?.is_default == "1"
    }

    override fun getData() {
        // Loads the region data at startup without opening the picker, because isChoseAddressClick
        // is still false.
        p.getAllCity(this, false)
    }

    override fun initListener() {
        // Only a non-default address can be toggled; an address that is already default, or a new
        // one (bean null), gives a switch that cannot be clicked.
        switch_button.isClickable = bean?.is_default == "0"
        switch_button.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Setting the default goes to the server as soon as the switch is checked,
                // separately from Save, and uses the existing address id.
                p.getAddressSetDefault(this, true, storeId, bean?.id ?: "")
            }
        }
        tv_chose_address.setOnClickListener(this)
        tv_save.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_chose_address -> {
                isChoseAddressClick = true
                if (isLoaded) {
                    showPicker()
                } else {
                    // The region data is not ready, so it is fetched again; the flag set above
                    // makes MyHandler open the picker once the data is parsed.
                    p.getAllCity(this, true)
                }
            }
            R.id.tv_save -> {
                val user_name = et_name.text.toString().trim()
                val mobile = et_mobile.text.toString().trim()
                val address = tv_chose_address.text.toString().trim()
                val detail = et_address.text.toString().trim()
                verify(user_name, mobile, address, detail) {
                    val bean = CShopAddAddressRequestBean()
                    bean.store_id = storeId
                    // An empty address_id goes with a new address; in edit mode it carries the
                    // existing id.
                    bean.address_id = this.bean?.id ?: ""
                    bean.province_id = provinceId
                    bean.city_id = cityId
                    bean.district_id = districtId
                    bean.detail = detail
                    bean.name = user_name
                    bean.mobile = mobile
                    p.getAddressSave(this, true, bean)
                }
            }
        }
    }

    override fun createP(): CShopAddAddressPresenter {
        return CShopAddAddressPresenter()
    }

    override fun getAllCitySuccess(o: List<Any>?) {
        val gson = GsonBuilder().create()
        // Expects element 0 to be the province array, element 1 an object of city arrays keyed by
        // province id, and element 2 an object of area arrays keyed by city id.
        val array = JSONArray(o)
        allBeans.clear()
        try {
            val provinceArray = array.getJSONArray(0)
            val cityJson = array.getJSONObject(1)
            val areaJson = array.getJSONObject(2)
            val provinceSize = provinceArray.length()
            var count = 0
            // 解析省份数据信息
            while (true) {
                val bean = ProvinceBean()
                var province: ProvinceCityAreaBean? = null
                // Moves past entries whose id is "1" to the next usable province. With ids [1, 2,
                // 3], index 0 is skipped, 2 and 3 are added, and once count reaches 3 province
                // stays null and the outer loop ends.
                while (count < provinceSize) {
                    val provinceJson = provinceArray.getJSONObject(count)
                    province = gson.fromJson(
                        provinceJson.toString(),
                        ProvinceCityAreaBean::class.java
                    )
                    //跳过 id 为 1 的数据
                    if (province.id.toString() != "1") {
                        break
                    } else {
                        province = null
                        count++
                    }
                }
                if (province != null) {
                    bean.province = province
                } else {
                    break
                }

                // 填充市数据
                val cityBeansRoot: MutableList<ProvinceBean.CityBean> = ArrayList()
                try {
                    // A province with no key here throws JSONException, which is caught below, so
                    // the province is still added with an empty city list.
                    val cityArray = cityJson.getJSONArray(province.id.toString())
                    for (i in 0 until cityArray.length()) {
                        val cityBean = ProvinceBean.CityBean()
                        val city = gson.fromJson(
                            cityArray.getJSONObject(i).toString(),
                            ProvinceCityAreaBean::class.java
                        )
                        cityBean.city = city
                        val areaRoot: MutableList<ProvinceBean.AreaBean> = ArrayList()
                        try {
                            // Likewise, a city with no area key keeps an empty area list rather
                            // than being dropped.
                            val areaArray = areaJson.getJSONArray(city.id.toString())
                            for (j in 0 until areaArray.length()) {
                                val area = gson.fromJson(
                                    areaArray.getJSONObject(j).toString(),
                                    ProvinceCityAreaBean::class.java
                                )
                                val areaBean = ProvinceBean.AreaBean()
                                areaBean.area = area
                                areaRoot.add(areaBean)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        cityBean.areaList = areaRoot
                        cityBeansRoot.add(cityBean)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                bean.cityList = cityBeansRoot
                allBeans.add(bean)
                // Moves past the province just added so the next outer pass starts scanning after
                // it.
                count++
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // If parsing produced nothing, initJsonData is not called, no message is sent and isLoaded
        // stays as it was.
        if (!ListUtils.isEmpty(allBeans)) {
            initJsonData()
        }
    }

    /**
     * Flattens allBeans into the name lists the picker needs, then posts message 2 so the handler
     * marks the data loaded.
     */
    private fun initJsonData() { //解析数据
        options1Items = allBeans
        options2Items.clear()
        options3Items.clear()
        val size = options1Items.size
        for (i in 0 until size) { //遍历省份
            val cityList = ArrayList<String>() //该省的城市列表（第二级）
            val province_AreaList: MutableList<MutableList<String>> =
                ArrayList() //该省的所有地区列表（第三极）


            //遍历该省份的所有城市
            if (ListUtils.isEmpty(allBeans[i].cityList)) {
                // A province with no cities gets one "" city holding one "" district, so all three
                // columns keep an entry at that index.
                cityList.add("") //添加城市
                val city_AreaList = ArrayList<String>()
                city_AreaList.add("") //添加该城市所有地区数据
                province_AreaList.add(city_AreaList) //添加该省所有地区数据
            } else {
                val cityListSize = allBeans[i].cityList.size
                for (c in 0 until cityListSize) { //该城市对象
                    val province_AreaName = allBeans[i].cityList[c].city.name
                    cityList.add(province_AreaName) //添加城市
                    val city_AreaList = ArrayList<String>() //该城市的所有地区列表
                    //如果该城市没有区数据的时候
                    if (ListUtils.isEmpty(allBeans[i].cityList[c].areaList)) {
                        // A city with no districts gets a single "" district for the same reason.
                        city_AreaList.add("") //添加该城市所有地区数据
                    } else {
                        val AreaListSize = allBeans[i].cityList[c].areaList.size
                        for (d in 0 until AreaListSize) {
                            val city_AreaName = allBeans[i].cityList[c].areaList[d].area.name
                            city_AreaList.add(city_AreaName) //添加该城市所有地区数据
                        }
                    }
                    province_AreaList.add(city_AreaList) //添加该省所有地区数据
                }
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList)

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList)
        }
        // Message 2 tells MyHandler to set isLoaded and open the picker if the user is waiting for
        // it.
        mHandler.sendEmptyMessage(2)
    }

    override fun getAddressSetDefaultSuccess(baseBean: BaseBean?) {
        // Other screens listen for this tag to refresh their address lists.
        EventBus.getDefault().post(CommonEvent("tag_add_user_one_address_success"))
    }

    override fun getAddressSetDefaultFail() {
    }

    override fun getAddressSaveSuccess(baseBean: BaseBean?) {
        EventBus.getDefault().post(CommonEvent("tag_add_user_one_address_success"))
        finish()
    }

    override fun getAddressSaveFail() {
    }

    override fun getAllCityFail() {
    }

    //弹出选择器
    private fun showCityPickerView() {
        //条件选择器
        pvCity =
            OptionsPickerBuilder(
                this@CShopAddAddressActivity,
                OnOptionsSelectListener { options1: Int, options2: Int, options3: Int, _: View? ->
                    //返回的分别是三个级别的选中位置
                    province = ""
                    // All six fields are cleared first, so a level that has no data stays empty
                    // instead of keeping an earlier choice.
                    city = ""
                    district = ""
                    provinceId = ""
                    cityId = ""
                    districtId = ""
                    if (!ListUtils.isEmpty(options1Items)) {
                        province = options1Items.get(options1).province.name
                        provinceId = options1Items.get(options1).province.id.toString()

                        // Ids are read only when the real list is non-empty; the "" placeholder
                        // entries have no bean behind them.
                        if (!ListUtils.isEmpty(options1Items.get(options1).cityList)) {
                            city = options2Items.get(options1).get(options2)
                            cityId =
                                options1Items.get(options1).cityList.get(options2).city.id.toString()
                            if (!ListUtils.isEmpty(options1Items.get(options1).cityList.get(options2).areaList)) {
                                district = options3Items.get(options1).get(options2)
                                    .get(options3)
                                districtId =
                                    options1Items.get(options1).cityList.get(options2).areaList.get(
                                        options3
                                    ).area.id.toString()
                            }
                        }
                    }
                    // Joined with no separator, unlike the space-separated text that initData
                    // writes in edit mode.
                    val info = province + city + district
                    tv_chose_address.text = info
                }).setDividerColor(Color.TRANSPARENT)
                .setSubmitColor(
                    ContextCompat.getColor(
                        this@CShopAddAddressActivity,
                        R.color.c_f857a6
                    )
                )
                .setSubCalSize(16)
                .setTitleBgColor(Color.WHITE)
                .setCancelColor(ContextCompat.getColor(this@CShopAddAddressActivity, R.color.c_666))
                .setLineSpacingMultiplier(2.2f)
                .isAlphaGradient(true).build<Any>()

        if (!ListUtils.isEmpty(options1Items)) {
            // The casts only change the generic types, which the JVM erases, so the same list
            // objects are passed to the picker.
            pvCity?.setPicker(options1Items, options2Items as MutableList<MutableList<Any>>, options3Items as MutableList<MutableList<MutableList<Any>>>)
            pvCity?.show()
        } else {
            // Message 3 clears isLoaded and, if the user tapped, shows a load-failure toast.
            mHandler.sendEmptyMessage(3)
        }
    }

    //弹出选择器
    private fun showPicker() {
        // Hides the keyboard first so it does not cover the bottom picker.
        AppManager.getInstance().hideSoftKeyBoard(this)
        // The picker is built once and reused, so a later open keeps its selection.
        if (pvCity != null) {
            pvCity?.show()
        } else {
            showCityPickerView()
        }
    }

    /**
     * Checks fields in form order and shows the hint of the first empty one; submit runs only when
     * all four are filled.
     */
    private fun verify(
        user_name: String?,
        mobile: String,
        address: String,
        detail: String?,
        submit: () -> Unit
    ) {
        if (TextUtils.isEmpty(user_name)) {
            ToastUtils.show(et_name.hint.toString())
        } else if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(et_mobile.hint.toString())
        } else if (TextUtils.isEmpty(address)) {
            ToastUtils.show(tv_chose_address.hint.toString())
        } else if (TextUtils.isEmpty(detail)) {
            ToastUtils.show("请填写街道、楼层、门牌号等")
        } else {
            submit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending messages so none is handled after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }

    private class MyHandler(mActivity: CShopAddAddressActivity) :
        Handler() {
        /**
         * Held weakly so a queued message does not keep a finished activity reachable; each case
         * checks for null.
         */
        private val mActivity: WeakReference<CShopAddAddressActivity> =
            WeakReference(mActivity)

        override fun handleMessage(msg: Message) {
            val activity = mActivity.get()
            when (msg.what) {
                2 -> if (activity != null) {
                    activity.isLoaded = true
                    if (activity.isChoseAddressClick) {
                        activity.showPicker()
                    }
                }
                3 -> {
                    if (activity != null) {
                        activity.isLoaded = false
                        if (activity.isChoseAddressClick) {
                            ToastUtils.show("省市区数据加载失败")
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, store_id: String, bean: CShopAddressBean.ListBean? = null) {
            val intent = Intent(context, CShopAddAddressActivity::class.java)
            intent.putExtra("store_id", store_id)
            intent.putExtra("json", GsonBuilder().create().toJson(bean))
            context.startActivity(intent)
        }
    }
}
