/*
 * Shows the user's own contest record over a transparent status bar, with a white title and back
 * arrow on a translucent dark toolbar. getData asks the presenter for the record. On success, the
 * list is rebuilt as a single row of type 0 that wraps the returned bean, and a fresh adapter is
 * attached. A failure leaves the list as it was.
 */
package com.talvonia.uuquan.module.fitness.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module.fitness.adapter.LossWeightRecordAdapter
import com.talvonia.uuquan.module.fitness.adapter.LossWeightRecordMultiItem
import com.talvonia.uuquan.module.fitness.entity.LossWeightRecordBean
import com.talvonia.uuquan.module.fitness.presenter.LossWeightRecordPresenter
import com.talvonia.uuquan.module.fitness.view.ILossWeightRecordView
import kotlinx.android.synthetic.main.activity_loss_weight_record.*

class LossWeightRecordActivity : BaseActivity<LossWeightRecordPresenter>(), ILossWeightRecordView.ILossWeightRecordConView {

    override fun initLayout() = R.layout.activity_loss_weight_record

    override fun initListener() {
        iv_back.setOnClickListener { finish() }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, LossWeightRecordActivity::class.java)
            context.startActivity(starter)
        }
    }

    private var adapter: LossWeightRecordAdapter? = null
    private val items = mutableListOf<LossWeightRecordMultiItem>()

    override fun initImmersionBar() {
        setTransparentBar(true)
    }

    override fun initUI() {
        tv_title.text = "我的记录"
        tv_title.setTextColor(Color.WHITE)
        iv_back.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.ic_arrow_white))
        // Translucent black, so the white title stays readable over the content under the
        // transparent bar.
        toolbar.setBackgroundColor(Color.parseColor("#26000000"))
    }

    override fun initData() {
        rv.layoutManager = LinearLayoutManager(this)
        rv.setHasFixedSize(true)
    }

    override fun getData() {
        p.getLossWeightRecord(this, true)
    }

    override fun createP() = LossWeightRecordPresenter()

    override fun getLossWeightRecordSuccess(data: LossWeightRecordBean) {
        // Cleared first so a repeated success never stacks extra rows.
        items.clear()
        // Local helper that captures data, so each added row carries the bean from this response.
        fun addItem(itemType:Int) {
            val item = LossWeightRecordMultiItem(itemType)
            item.bean = data
            items.add(item)
        }
        addItem(0)
        // The adapter is rebuilt on each success instead of reusing the field, so the previous
        // adapter is discarded.
        adapter = LossWeightRecordAdapter(this, items)
        rv.adapter = adapter
    }

    override fun getLossWeightRecordFailed() {
    }
}
