/*
 * Shows the contest tutorial as a list of strings loaded through the presenter. The RecyclerView
 * and its adapter are built only inside the success callback, so nothing is shown until data
 * arrives, and a failure leaves the list empty.
 */
package com.talvonia.uuquan.module.fitness.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module.fitness.adapter.LossWeightAwardAdapter
import com.talvonia.uuquan.module.fitness.presenter.LossWeightNoticePresenter
import com.talvonia.uuquan.module.fitness.view.ILossWeightNoticeView
import kotlinx.android.synthetic.main.activity_loss_weight.*

class LossWeightNoticeActivity : BaseActivity<LossWeightNoticePresenter>(), ILossWeightNoticeView.ILossWeightNoticeConView {

    override fun initLayout() = R.layout.activity_loss_weight

    override fun initListener() {
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, LossWeightNoticeActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun initData() {

    }

    override fun initUI() {
        tv_title.text = "参赛教程"
        toolbar.setBackgroundColor(Color.WHITE)
    }

    override fun getData() {
        p.getLossWeightNotice(this, true)
    }

    override fun createP() = LossWeightNoticePresenter()

    override fun getLossWeightNoticeSuccess(data: List<String>) {
        //布局显示
        rv.layoutManager = LinearLayoutManager(this)
        rv.setHasFixedSize(true)
        // A new adapter is created on every success, replacing any earlier one.
        val adapter = LossWeightAwardAdapter(data)
        adapter.animationEnable = true
        rv.adapter = adapter
        // Set after the adapter is attached, so an empty response shows the shared empty layout.
        adapter.setEmptyView(R.layout.layout_empty_view_v2)
    }

    override fun getLossWeightNoticeFailed() {
    }
}
