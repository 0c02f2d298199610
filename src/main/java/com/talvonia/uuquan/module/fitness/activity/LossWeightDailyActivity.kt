/*
 * Shows a daily weight-loss report as a single list item over a transparent status bar. initData
 * installs the layout manager before getData requests the report. Each successful response
 * replaces the list with one item carrying the whole bean.
 */
package com.talvonia.uuquan.module.fitness.activity

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module.fitness.adapter.LossWeightDailyAdapter
import com.talvonia.uuquan.module.fitness.adapter.LossWeightDailyMultiItem
import com.talvonia.uuquan.module.fitness.entity.LossWeightDailyBean
import com.talvonia.uuquan.module.fitness.presenter.LossWeightDailyPresenter
import com.talvonia.uuquan.module.fitness.view.ILossWeightDailyView

class LossWeightDailyActivity : BaseActivity<LossWeightDailyPresenter>(),
    ILossWeightDailyView.ILossWeightDailyConView {

    private val items = ArrayList<LossWeightDailyMultiItem>()
    private var adapter: LossWeightDailyAdapter? = null

    override fun initLayout() = R.layout.activity_loss_weight_daily

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    /**
     * A transparent bar lets the page draw beneath the status bar, and initUI pairs this with a
     * white back arrow.
     */
    override fun initImmersionBar() {
        setTransparentBar(true)
    }

    override fun initUI() {
        val drawable = ContextCompat.getDrawable(this, R.mipmap.ic_arrow_white)
        findViewById<ImageView>(R.id.iv_back).setImageDrawable(drawable)
    }

    override fun initData() {
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv).setHasFixedSize(true)
    }

    override fun getData() {
        p.getLossWeightDaily(this,true)
    }

    override fun createP(): LossWeightDailyPresenter? {
        return LossWeightDailyPresenter()
    }

    override fun getLossWeightDailySuccess(bean: LossWeightDailyBean) {
        items.clear()
        // The local helper captures bean, so every item it adds points at the same response
        // object.
        fun addItem(itemType: Int) {
            val item = LossWeightDailyMultiItem(itemType)
            item.bean = bean
            items.add(item)
        }
        // Only view type 0 is added, so the adapter holds exactly one item after each successful
        // load.
        addItem(0)
        adapter = LossWeightDailyAdapter(items)
        findViewById<RecyclerView>(R.id.rv).adapter = adapter
    }

    /**
     * On failure the list keeps whatever it showed before, which is nothing on the first load.
     */
    override fun getLossWeightDailyFailed() {

    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LossWeightDailyActivity::class.java))
        }
    }
}
