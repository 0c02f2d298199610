/*
 * Shows a paged list of weight records below a header that summarises the latest basic body info.
 * getData and every refresh ask the presenter for the basic info and for records page mPage. The
 * list callback rebuilds beans and switches load-more on or off, and a failed load-more steps the
 * page back. Scrolling fades the toolbar to white, and taps open a record's day view, profile
 * editing or weighing. A record-success bus event or a successful create reloads everything from
 * page one.
 */
package com.talvonia.uuquan.module_body_calc.record.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.event.BlueToothEvent
import com.talvonia.uuquan.module_body_calc.bluetooth.activity.BluetoothConnectActivity
import com.talvonia.uuquan.module_body_calc.data.activity.BodyDayDataActivity
import com.talvonia.uuquan.module_body_calc.home.activity.BodyDataActivity
import com.talvonia.uuquan.module_body_calc.home.entity.BodyfatBasicInfo
import com.talvonia.uuquan.module_body_calc.record.adapter.BodyRecordAdapter
import com.talvonia.uuquan.module_body_calc.record.entity.BodyRecordInfo
import com.talvonia.uuquan.module_body_calc.record.presenter.BodyRecordPresenter
import com.talvonia.uuquan.module_body_calc.record.view.IBodyRecordView
import com.talvonia.uuquan.utils.ApplicationHelper
import com.talvonia.uuquan.utils.ListUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

/**
 * @Description: 体重记录
 */
class BodyRecordActivity : BaseActivity<BodyRecordPresenter>(), IBodyRecordView.IBodyRecordConView {

    /**
     * Inflated in addHeaderView, filled by getBodyfatBasicInfoSuccess and given click listeners in
     * initListener, so it has to be initialised before either of those runs.
     */
    private lateinit var mHeadView: ConstraintLayout
    private lateinit var mAdapter: BodyRecordAdapter
    /**
     * Page of the last records request: it starts at 1, is raised before each load-more and is
     * lowered again when that load-more fails.
     */
    private var mPage = 1
    /**
     * Backing list handed to the adapter; it is cleared only when page 1 arrives, so later pages
     * append to it.
     */
    private val beans = mutableListOf<BodyRecordInfo.ListBean>()

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, BodyRecordActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun initUI() {
        findViewById<TextView>(R.id.tv_title).text = "体重记录"
    }

    override fun initImmersionBar() {
        setTransparentBar(true)
    }

    /**
     * addHeaderView creates mAdapter and mHeadView, which initListener and the result callbacks
     * dereference; as lateinit fields, they throw if they are used before this runs.
     */
    override fun initData() {
        initSmartRefreshLayout()
        addHeaderView()
    }

    override fun getData() {
        p.getBodyfatBasicInfo(this, true)
        p.getBodyfatRecordsList(mPage)
    }

    private fun addHeaderView() {
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv).setHasFixedSize(true)
        // The adapter's callback forwards its argument to getCreateToBodyFat, and a successful
        // create then reloads the list from page one.
        mAdapter = BodyRecordAdapter(R.layout.item_body_record, beans) {
            p.getCreateToBodyFat(this, true, it)
        }
        // The header is inflated against the content layout with attachToRoot false, so its layout
        // params resolve without being attached there; the adapter adds it as a header instead.
        mHeadView = LayoutInflater.from(this).inflate(R.layout.item_body_record_head, getContentLayout() as ViewGroup, false) as ConstraintLayout
        mAdapter.addHeaderView(mHeadView)
        // Registering cl_content is what lets taps on that view reach the child-click listener set
        // in initListener.
        mAdapter.addChildClickViewIds(R.id.cl_content)
        mAdapter.animationEnable = true
        findViewById<RecyclerView>(R.id.rv).adapter = mAdapter
    }

    private fun initSmartRefreshLayout() {
        findViewById<SmartRefreshLayout>(R.id.srl).setEnableFooterFollowWhenNoMoreData(true)
        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener {
            refresh(false)
        }
        // Pull-to-refresh is switched off while a further page loads, and stopRefresh switches it
        // back on after either success or failure.
        findViewById<SmartRefreshLayout>(R.id.srl).setOnLoadMoreListener {
            findViewById<SmartRefreshLayout>(R.id.srl).setEnableRefresh(false)
            mPage++
            p.getBodyfatRecordsList(mPage)
        }
    }

    override fun initLayout(): Int {
        return R.layout.activity_body_record
    }

    override fun initListener() {
        //距离
        mDistance = ApplicationHelper.getInstance().getActionBarSize() + ImmersionBar.getStatusBarHeight(this)
        findViewById<RecyclerView>(R.id.rv).addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Running sum of dy since the listener was attached, used as the list's scroll
            // position.
            private var totalDy = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                totalDy += dy
                if (totalDy <= mDistance) {
                    //滑动距离不超过标题栏加状态栏高度时，按比例设置背景透明度
                    val s = totalDy.toFloat() / mDistance
                    findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(this@BodyRecordActivity, R.color.white), (s * 255).toInt()))
                } else {
                    // Past mDistance the toolbar stays fully opaque white.
                    findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(this@BodyRecordActivity, R.color.white))
                }
            }
        })
        //条目点击的监听
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.cl_content -> {
                    val bean = adapter.data[i] as BodyRecordInfo.ListBean
                    val weight = bean.weight
                    // Rows whose weight contains "--", such as the placeholder made for an empty
                    // first page, open nothing; a null weight still opens the day view.
                    if (weight == null || !weight.contains("--")) {
                        BodyDayDataActivity.start(this, bean.id)
                    }
                }
            }
        }
        //头部点击
        mHeadView.findViewById<Button>(R.id.tv_edit).setOnClickListener {
            //编辑资料[编辑体重计算的基本信息]
            BodyDataActivity.start(this, "updateArchives")
        }
        //去称重
        mHeadView.findViewById<Button>(R.id.btn_update_weight).setOnClickListener {
            //称重检测
            info?.let {
                // Weighing starts only after the basic info has loaded into info; before that,
                // tapping the button does nothing.
                BluetoothConnectActivity.start(this, it)
            }
        }
    }

    override fun createP(): BodyRecordPresenter {
        return BodyRecordPresenter()
    }

    /**
     * Set in initListener and read by the scroll listener; it stays 0 until then.
     */
    private var mDistance = 0

    /**
     * Ends both spinners and turns pull-to-refresh back on after a load-more has disabled it.
     */
    private fun stopRefresh() {
        findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore()
        findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.srl).setEnableRefresh(true)
    }

    override fun getBodyfatRecordsListSuccess(data: BodyRecordInfo) {
        stopRefresh()
        // Page 1 replaces the list, and an empty result shows one placeholder row (weight "--",
        // day_num "0") rather than a blank list.
        if (mPage == 1) {
            beans.clear()
            if (ListUtils.isEmpty(data.list)) {
                val bean = BodyRecordInfo.ListBean()
                bean.create_time = ""
                bean.weight = "--"
                bean.day_num = "0"
                beans.add(bean)
            }
        }
        data.list?.let { beans.addAll(it) }
        mAdapter.setList(beans)

        // A page of at least 10 rows means more may follow. An empty or short first page disables
        // load-more, and a short later page, for example 4 rows, marks no more data, posted so
        // that it runs after the finishLoadMore call in stopRefresh.
        if ((data.list?.size ?: 0) >= 10) {
            findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(true)
        } else {
            if (mPage == 1) {
                findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(false)
            } else {
                findViewById<SmartRefreshLayout>(R.id.srl).post {
                    findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    override fun getBodyfatRecordsListFailed() {
        stopRefresh()
        // Stepping back means the next load-more requests the same page again; page 1 never drops
        // below 1.
        if (mPage > 1) {
            mPage--
        }
    }

    /**
     * Stays null until the basic info loads, which keeps the weighing button inert.
     */
    private var info: BodyfatBasicInfo? = null

    override fun getBodyfatBasicInfoSuccess(data: BodyfatBasicInfo) {
        info = data
        // A negative weight_compare gets the heavier-than-last label and its absolute value, so
        // -1.5 shows 1.5. Zero or a positive value gets the lighter-than-last label and the raw
        // number.
        if (data.weight_compare < 0) {
            mHeadView.findViewById<TextView>(R.id.tv_data1).text = "比上次重(kg)"
            mHeadView.findViewById<TextView>(R.id.tv_data2).text = abs(data.weight_compare).toString()
        } else {
            mHeadView.findViewById<TextView>(R.id.tv_data1).text = "比上次轻(kg)"
            mHeadView.findViewById<TextView>(R.id.tv_data2).text = data.weight_compare.toString()
        }
        mHeadView.findViewById<TextView>(R.id.tv_bfr).text = data.target_weight
        mHeadView.findViewById<TextView>(R.id.tv_kg_val).text = data.weight_last_time
        mHeadView.findViewById<TextView>(R.id.tv_kg).text = data.bmi_last_time
    }

    override fun getBodyfatBasicInfoFailed() {
    }

    override fun getCreateToBodyFatFailed() {
    }

    override fun getCreateToBodyFatSuccess(data: BaseBean) {
        refresh(false)
    }

    /**
     * 关于体重变更的事件总线
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBlueToothEvent(event: BlueToothEvent) {
        // Only the event whose baseMsg is addBodyfatRecordSuccess reloads the page, and it shows
        // the loading indicator.
        if (TextUtils.equals("addBodyfatRecordSuccess", event.baseMsg)) {
            refresh(true)
        }
    }

    /**
     * Resetting mPage to 1 makes the next list callback clear beans; isShow reaches only the basic
     * info request.
     */
    private fun refresh(isShow: Boolean) {
        mPage = 1
        p.getBodyfatBasicInfo(this, isShow)
        p.getBodyfatRecordsList(mPage)
    }
}
