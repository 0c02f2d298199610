/*
 * Drives a detail screen for one 专场 whose id arrives in the launching intent. Loading waits for
 * location permission and an enabled GPS provider, then the presenter fetches the details with the
 * user's coordinates, and getDataSuccess fills the banner, texts, collapsible brief and service
 * list. Tapping a service runs a chain through the presenter: real-name check in
 * getAuthDataSuccess, then appointment status in getAppointmentStatusSuccess, which opens the
 * reservation or intention screen. The details are kept in info and the chosen service in four
 * fields, and getBean reads both, so it only gives full data after both steps have run.
 */
package com.talvonia.uuquan.module_medicine.special.activity

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module.appointment.entity.AppointmentDetailInfo
import com.talvonia.uuquan.module.home.adapter.MyBannerAdapter
import com.talvonia.uuquan.module.login.activity.SetRealNameActivity
import com.talvonia.uuquan.module_medicine.intention.activity.IntentionActivity
import com.talvonia.uuquan.module_medicine.reservation.activity.ReservationServiceActivity
import com.talvonia.uuquan.module_medicine.reservation.entity.AuthDataInfo
import com.talvonia.uuquan.module_medicine.reservation.entity.ReservationServiceRequestBean
import com.talvonia.uuquan.module_medicine.special.adapter.SuperSpecialDetailAdapter
import com.talvonia.uuquan.module_medicine.special.entity.AppointmentStatusInfo
import com.talvonia.uuquan.module_medicine.special.entity.AppointmentStatusRequestBean
import com.talvonia.uuquan.module_medicine.special.entity.SpecialDetailInfo
import com.talvonia.uuquan.module_medicine.special.entity.SpecialDetailRequestBean
import com.talvonia.uuquan.module_medicine.special.presenter.SpecialDetailPresenter
import com.talvonia.uuquan.module_medicine.special.view.ISpecialDetailView
import com.talvonia.uuquan.utils.CommonUtils
import com.talvonia.uuquan.utils.GPSUtils
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.widget.dialog.MyAlertDialog
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

//专场详情页

class SpecialDetailActivity : BaseActivity<SpecialDetailPresenter>(), ISpecialDetailView.ISpecialDetailConView, View.OnClickListener {

    /**
     * Read from the "id" extra and sent unchanged in the detail request; null if the extra is
     * missing.
     */
    private var id: String? = null
    private var mAdapter: SuperSpecialDetailAdapter? = null
    /**
     * Set only by getDataSuccess, so until the details arrive the phone button and getBean see
     * null.
     */
    private var info: SpecialDetailInfo? = null
    /**
     * Filled only when the brief takes more than two lines: set 1 is cloned from the live layout
     * and applied on expand, set 2 comes from activity_special_detail_end and is applied on
     * collapse.
     */
    private var mConstraintSet1: ConstraintSet? = null
    private var mConstraintSet2: ConstraintSet? = null
    /**
     * Starts true, and a tap while it is true expands the text before it flips, so true means the
     * next tap expands.
     */
    private var isExpand = true // 是否展开
    /**
     * The four service fields are written when a list item is tapped and again when the auth check
     * passes.
     */
    private var serviceId: String? = null
    private var serviceName: String? = null
    private var serviceTypeId: String? = null
    private var serviceTypeName: String? = null
    private var mDialog: MyAlertDialog? = null
    var locationPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)


    /**
     * Copies the stored details and the chosen service into an AppointmentDetailInfo and passes it
     * to CommonUtils.getBean. Only field_id and hospital_id go through toString, so a missing
     * value there becomes the text "null", while the other fields stay null.
     */
    private fun getBean(): ReservationServiceRequestBean {
        val info = AppointmentDetailInfo()
        info.field_id=this.info?.id.toString()
        info.hospital_id=this.info?.hospital_id.toString()
        info.service_id = serviceId
        info.service_name = serviceName
        info.service_type_id = serviceTypeId
        info.service_type_name = serviceTypeName
        info.hospital_name = this.info?.hospital_name
        info.province = this.info?.province
        info.city = this.info?.city
        info.area = this.info?.area
        info.address = this.info?.address
        return CommonUtils.getBean(info)
    }

    companion object {

        @JvmStatic
        fun start(context: Context, id: String) {
            val intent = Intent(context, SpecialDetailActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    override fun initData() {}


    override fun getIntentData(intent: Intent) {
        id = intent.getStringExtra("id")
    }

    override fun initLayout(): Int = R.layout.activity_special_detail

    override fun initImmersionBar() {
        setTransparentBar(true)
    }


    /**
     * Only asks for permissions; the detail request is made from passPermission once a grant comes
     * in.
     */
    override fun getData() {
        //权限申请
        requestNeedPermissions(locationPermissions)
    }

    override fun passPermission(permission: String) {
        // A grant of fine location stops here, so any other granted permission, such as the coarse
        // one, is the one that goes on to check GPS and load the data.
        if (permission == Manifest.permission.ACCESS_FINE_LOCATION) {
            return
        }
        if (GPSUtils.getInstance(this).isLocationProviderEnabled) {//是否开启了GPS功能
            // Both permissions must be held before the location is read.
            if (hasPermission(locationPermissions)) {
                val bundle = GPSUtils.getInstance(this).location
                // If no location is available, longitude and latitude are null, and toString()
                // below sends the text "null" as the coordinates.
                val longitude = bundle?.getLongitude()//经纬度数字
                val latitude = bundle?.getLatitude()

                val bean = SpecialDetailRequestBean().apply {
                    this.id = this@SpecialDetailActivity.id
                    this.user_geocode_lng = longitude.toString()
                    this.user_geocode_lat = latitude.toString()
                }
                // The answer comes back through getDataSuccess or getDataFailed.
                p.getData(this, bean)
            }
        } else {
            // mDialog is shared with failPermission. Each path attaches its own listener before
            // showing it, so the right button here always opens the location settings.
            if (mDialog == null) {
                // Made once and reused by both permission paths.
                mDialog = MyAlertDialog.newInstance("请开启定位权限", "", "", "", false, false)
            }
            mDialog?.setListener(object : MyAlertDialog.DialogListener {
                override fun onDialogRightClick(dialog: Dialog) {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    // Request code 100 is matched in onActivityResult, which asks for the
                    // permissions again when the user comes back.
                    startActivityForResult(intent, 100)
                    dialog.dismiss()
                }

                override fun onDialogLeftClick(dialog: Dialog) {
                    // Leaving the dialog without enabling location closes the whole screen.
                    finish()
                }
            })
            mDialog?.show(supportFragmentManager, "SpecialDetailActivity1")
        }
    }

    /**
     * On a denied permission the right button asks again and the left one closes the screen.
     */
    override fun failPermission(permission: String) {
        if (mDialog == null) {
            mDialog = MyAlertDialog.newInstance("请开启定位权限", "", "", "", false, false)
        }
        mDialog?.setListener(object : MyAlertDialog.DialogListener {
            override fun onDialogRightClick(dialog: Dialog) {
                requestNeedPermissions(locationPermissions)
                dialog.dismiss()
            }

            override fun onDialogLeftClick(dialog: Dialog) {
                finish()
            }
        })
        mDialog?.show(supportFragmentManager, "SpecialDetailActivity2")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is ignored, so coming back from the settings screen by any route
        // restarts the permission flow.
        if (requestCode == 100) {
            requestNeedPermissions(locationPermissions)
        }
    }

    override fun initUI() {}

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_phone).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_message_click).setOnClickListener(this)
    }

    override fun createP(): SpecialDetailPresenter = SpecialDetailPresenter()


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_phone -> {
                // Before the details load, info is null and the call gets a null number.
                CommonUtils.callPhone(this, info?.mobile)
            }
            R.id.tv_message_click -> {
                // 切换约束集
                if (isExpand) {
                    // The transition has to start before applyTo so that the constraint change is
                    // animated.
                    TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.cl_message))
                    mConstraintSet1?.applyTo(findViewById<ConstraintLayout>(R.id.cl_message))
                    findViewById<TextView>(R.id.tv_message_content).maxLines = Int.MAX_VALUE
                    findViewById<TextView>(R.id.tv_message_click).text = "收起"
                    findViewById<TextView>(R.id.tv_message_click).setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_arrow_up_f857a6), null)//右边
                } else {
                    TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.cl_message))
                    mConstraintSet2?.applyTo(findViewById<ConstraintLayout>(R.id.cl_message))
                    // Two lines matches the limit that getDataSuccess checks, above which the
                    // toggle is kept.
                    findViewById<TextView>(R.id.tv_message_content).maxLines = 2
                    findViewById<TextView>(R.id.tv_message_click).text = "展开"
                    findViewById<TextView>(R.id.tv_message_click).setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_arrow_down_f857a6), null)//右边
                }
                isExpand = !isExpand
            }
        }
    }

    override fun getDataSuccess(data: SpecialDetailInfo?) {
        // A null result leaves the screen as it is.
        if (data == null) return
        info = data
        // The banner is set up only when there is at least one image.
        if (!ListUtils.isEmpty(data.images)) initBanner(data.images)
        findViewById<TextView>(R.id.tv_title1).text = data.name
        // For example, field_time "周六", opening_time "09:00" and closing_time "12:00" give
        // "专场时间：周六 09:00-12:00".
        findViewById<TextView>(R.id.tv_content1).text = String.format("专场时间：%s %s-%s", data.field_time, data.opening_time, data.closing_time)
        findViewById<TextView>(R.id.tv_location_address).text = String.format("%s%s%s%s", data.province, data.city, data.area, data.address)
        // The distance is shown as the server sent it, with "km" added; a value of 1.5 shows as
        // "距您1.5km".
        findViewById<TextView>(R.id.tv_location_distance).text = String.format("距您%skm", data.distance)
        findViewById<TextView>(R.id.tv_message_content).text = data.brief
        // The line count is only known after layout, so the check waits for it; the listener
        // removes itself first so it runs once for each result.
        findViewById<TextView>(R.id.tv_message_content).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                findViewById<TextView>(R.id.tv_message_content).viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (findViewById<TextView>(R.id.tv_message_content).lineCount > 2) {
                    // 展开与收起两种约束集
                    mConstraintSet1 = ConstraintSet()
                    mConstraintSet2 = ConstraintSet()
                    // Cloning the live layout saves the current constraints as the expanded state.
                    mConstraintSet1?.clone(findViewById<ConstraintLayout>(R.id.cl_message))
                    mConstraintSet2?.clone(this@SpecialDetailActivity, R.layout.activity_special_detail_end)
                } else {
                    // For a brief of two lines or fewer the toggle is hidden and the constraint
                    // sets stay null.
                    findViewById<TextView>(R.id.tv_message_click)?.visibility = View.GONE
                }
            }
        })
        findViewById<RecyclerView>(R.id.rv_project_list).layoutManager = LinearLayoutManager(this)
        mAdapter = SuperSpecialDetailAdapter(R.layout.item_special_detail_super, data.services_type)
        mAdapter?.setListener(object : SuperSpecialDetailAdapter.AppointmentListener {
            override fun onClick(id: String?, name: String?, typeId: String?, typeName: String?) {
                // The choice is kept before the auth check so that getBean can use it later.
                serviceId = id
                serviceName = name
                serviceTypeId = typeId
                serviceTypeName = typeName

                // The real-name check comes first; getAuthDataSuccess then asks for the status.
                p.getAuthData(this@SpecialDetailActivity, id, name, typeId, typeName)
            }
        })
        findViewById<RecyclerView>(R.id.rv_project_list)?.adapter = mAdapter
    }

    override fun getDataFailed() {}

    /**
     * Null data, or an is_real other than 0 or 1, does nothing.
     */
    override fun getAuthDataSuccess(data: AuthDataInfo?, serviceId: String?, serviceName: String?, serviceTypeId: String?, serviceTypeName: String?) {
        //认证信息，0未认证，1已认证
        if (data != null && data.is_real == 0) {
            // Confirming opens the real-name screen; the service choice is kept, so the user has
            // to tap the service again afterwards.
            val dialog = MyAlertDialog.newInstance("当前未实名认证，请马上认证？", "提示")
            dialog.setListener(object : MyAlertDialog.DialogListener {
                override fun onDialogRightClick(dialog: Dialog) {
                    //跳转实名认证页
                    SetRealNameActivity.start(this@SpecialDetailActivity)
                    dialog.dismiss()
                }

                override fun onDialogLeftClick(dialog: Dialog) {
                }

            })
            dialog.show(supportFragmentManager, "SpecialDetailActivity_AuthData")
        } else if (data != null && data.is_real == 1) {
            // The values passed back with the result replace the ones stored when the item was
            // tapped.
            this.serviceId = serviceId
            this.serviceName = serviceName
            this.serviceTypeId = serviceTypeId
            this.serviceTypeName = serviceTypeName

            //请求预约、意向按钮
            val bean=AppointmentStatusRequestBean()
            // Only the service type id is sent in the status request.
            bean.hospital_services_type_id=serviceTypeId
            p.getAppointmentStatusData(this,bean)
        }
    }

    override fun getAuthDataFailed() {}

    //预约状态：根据意向状态和预约状态跳转页面
    override fun getAppointmentStatusSuccess(data: AppointmentStatusInfo?) {
        // Intention status "1" leads to the reservation screen and "0" to the intention screen,
        // each only when appointment_status is "1". An appointment_status of "0" shows
        // appointment_msg instead, and any other value in either field does nothing.
        if (data == null) return
        when (data.intention_status) {
            "1" -> {
                when (data.appointment_status) {
                    "1" -> {//跳转预约页
                        ReservationServiceActivity.start(this, getBean())
                    }
                    "0" -> {
                        ToastUtils.show(data.appointment_msg)
                    }
                }
            }
            "0" -> {
                when (data.appointment_status) {
                    "1" -> {//跳转意向页
                        IntentionActivity.start(this, getBean())
                    }
                    "0" -> {
                        ToastUtils.show(data.appointment_msg)
                    }
                }
            }
        }
    }

    override fun getAppointmentStatusFailed() {}


    //加载banner
    private fun initBanner(list: List<String>) {
        // The adapter gets the image list unchanged, and getDataSuccess calls this only for a list
        // that is not empty.
        findViewById<Banner<String, MyBannerAdapter>>(R.id.iv_banner).setAdapter(MyBannerAdapter(this, list))
        findViewById<Banner<String, MyBannerAdapter>>(R.id.iv_banner).setIndicator(CircleIndicator(this))
    }
}
