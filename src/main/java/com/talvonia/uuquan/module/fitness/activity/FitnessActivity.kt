/*
 * Builds a two-column page of fitness sections from one presenter response and routes goods taps
 * to an order preview. getData and pull-to-refresh both call getFitness. getFitnessSuccess
 * flattens the returned widgets into typed items and installs a fresh FitnessAdapter, and the
 * grid's span lookup reads that adapter to size each cell. A callback handed to the adapter
 * records an mch_list string and requests a submit preview; a successful preview opens
 * CShopOrderActivity with the same string. The body-fat info request opens a record screen or a
 * data-entry screen depending on its result.
 */
package com.talvonia.uuquan.module.fitness.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module.fitness.adapter.FitnessAdapter
import com.talvonia.uuquan.module.fitness.entity.FitnessBean
import com.talvonia.uuquan.module.fitness.presenter.FitnessPresenter
import com.talvonia.uuquan.module.fitness.view.FitnessMultiItem
import com.talvonia.uuquan.module.fitness.view.IFitnessView
import com.talvonia.uuquan.module.home.entity.HomeInfo
import com.talvonia.uuquan.module_body_calc.home.activity.BodyDataActivity
import com.talvonia.uuquan.module_body_calc.home.entity.BodyfatBasicInfo
import com.talvonia.uuquan.module_body_calc.record.activity.BodyRecordActivity
import com.talvonia.uuquan.module_mituan.detail.activity.CShopOrderActivity
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitPreviewBean
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitRequestBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class FitnessActivity : BaseActivity<FitnessPresenter>(),IFitnessView.IFitnessConView{

    /**
     * Null until the first successful load; the span lookup in initAdapter checks for this.
     */
    private var mAdapter: FitnessAdapter? = null
    /**
     * Flat list of display items, emptied and refilled on each successful load, so a refresh
     * replaces the list rather than appending to it.
     */
    private val items = ArrayList<FitnessMultiItem>()


    override fun initLayout() = R.layout.activity_uufitness

    override fun initListener() {

    }

    override fun initUI() {
        findViewById<TextView>(R.id.tv_title).text = "UU健康"
    }

    override fun initData() {
        initSmartRefreshLayout()
        initAdapter()
    }

    private fun initSmartRefreshLayout() {
        // Refresh repeats the request from getData but with isShow false; both the success and the
        // fail callback end the spinner through stopRefresh.
        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener {
            p.getFitness(this,false, "4")
        }
        // Load-more is off because getFitness takes no page argument and returns the whole page in
        // one response.
        findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(false)
    }

    private fun initAdapter() {
        val manager = GridLayoutManager(this,2,RecyclerView.VERTICAL,false)
        // Items of view type hot_hao take one of the two columns, so "hot_hao" entries sit two per
        // row. Every other type spans the full width. The null check covers layout passes that
        // run before the adapter exists.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                return if(mAdapter!=null && mAdapter?.getItemViewType(position) == FitnessMultiItem.hot_hao) {
                    1
                }else{
                    2
                }
            }
        }
        findViewById<RecyclerView>(R.id.rv).layoutManager = manager
        findViewById<RecyclerView>(R.id.rv).setHasFixedSize(true)
        // Keeps up to 200 off-screen item views alive instead of rebinding them when they scroll
        // back in.
        findViewById<RecyclerView>(R.id.rv).setItemViewCacheSize(200)
    }

    override fun getData() {
        p?.getFitness(this,true,"4")
    }

    /**
     * 获取体脂基本信息，成功跳转到BodyRecordActivity，失败跳转到BodyDataActivity
     */
    fun invokeBodyfatBasicInfo() {
        p?.getBodyfatBasicInfo(this,true)
    }

    override fun createP(): FitnessPresenter? {
        return FitnessPresenter()
    }

    private fun stopRefresh() {
        findViewById<SmartRefreshLayout>(R.id.srl).finishLoadMore()
        findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
    }

    override fun getFitnessSuccess(data: FitnessBean?) {
        stopRefresh()
        // A null response keeps the previous list and adapter on screen.
        if(data!=null){
            items.clear()
            for(i in data.widget_list){
                // Each section widget ("goods", "shujian_hot", "hot_hao") adds one title item,
                // then one item per block_list entry carrying its index. Components not listed
                // here are dropped. For example, a "goods" widget with 3 blocks yields the types
                // title, goods, goods, goods.
                when(i.component){
                    "banner" -> addItem(i,FitnessMultiItem.banner)
                    "icon" -> addItem(i,FitnessMultiItem.icon)
                    "goods" -> {
                        addItem(i,FitnessMultiItem.title)
                        for(index in 0 until i.config_data.block_list.size){
                            addItem(i,FitnessMultiItem.goods,index)
                        }
                    }
                    "shujian_hot" -> {
                        addItem(i,FitnessMultiItem.title)
                        for(index in 0 until i.config_data.block_list.size){
                            addItem(i,FitnessMultiItem.shujian_hot,index)
                        }
                    }
                    "hot_hao" -> {
                        addItem(i,FitnessMultiItem.title)
                        for(index in 0 until i.config_data.block_list.size){
                            addItem(i,FitnessMultiItem.hot_hao,index)
                        }
                    }
                }
            }

            // A new adapter is created on every successful load rather than updating the old one,
            // and orderFunction supplies the callback that starts an order.
            mAdapter = FitnessAdapter(items,orderFunction())
            mAdapter?.animationEnable = true
            findViewById<RecyclerView>(R.id.rv).adapter = mAdapter
            mAdapter?.setEmptyView(R.layout.layout_empty_view_v2)
        }
    }

    /**
     * Banner, icon and title items take the default index 0; block items pass their position in
     * block_list.
     */
    private fun addItem(widgetListBean: HomeInfo.WidgetListBean, itemType:Int, index:Int = 0){
        val item = FitnessMultiItem(itemType)
        item.data = widgetListBean
        item.index = index
        items.add(item)
    }

    override fun getFitnessFailed() {
        stopRefresh()
    }

    /**
     * The returned lambda saves its argument to mch_list before sending the preview request,
     * because getNewSubmitPreviewSuccess reads the field rather than receiving the value back. If
     * two calls overlap, the success uses whichever value was stored last. store_id is fixed at
     * "1" and address_id is empty.
     */
    private fun orderFunction(): (String) -> Unit {
        return {
            mch_list = it
            val bean = NewSubmitRequestBean()
            bean.store_id = "1"
            bean.address_id = ""
            bean.mch_list = mch_list
            p.getNewSubmitPreview(this,true, bean)
        }
    }

    private var mch_list: String = ""

    override fun getNewSubmitPreviewSuccess(bean: NewSubmitPreviewBean?) {
        CShopOrderActivity.start(
            this,
            bean,
            "1",
            mch_list
        )
    }

    /**
     * A failed preview leaves the user on this page with no message.
     */
    override fun getNewSubmitPreviewFail() {

    }

    /**
     * Any success opens BodyRecordActivity, even when data is null, because the bean is never
     * inspected.
     */
    override fun getBodyfatBasicInfoSuccess(data: BodyfatBasicInfo?) {
        BodyRecordActivity.start(this)
    }

    override fun getBodyfatBasicInfoFailed() {
        BodyDataActivity.start(this,"")
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, FitnessActivity::class.java))
        }
    }
}
