package com.talvonia.uuquan.module.order.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.mine.adapter.MiTeamGridAdapter
import com.talvonia.uuquan.module.mine.entity.MiTeamDataBean
import com.talvonia.uuquan.module.mine.entity.MiTeamHeadGridInfo
import com.talvonia.uuquan.module.order.activity.BatchAuditOrderActivity
import com.talvonia.uuquan.module.order.activity.BatchMyunorderActivity

/**
 * 报单管理：每个板块一行（"myunorder" 我的处理订单, "upunorder" 我的审核订单），标题下是状态格子
 *
 * The title link opens the section's screen on its first tab; a grid cell opens it on the tab
 * whose label equals the cell's title (the first tab when none does).
 */
class BatchAdapter(data: ArrayList<MiTeamDataBean.MtBean.OrderBean>) :
    BaseQuickAdapter<MiTeamDataBean.MtBean.OrderBean, BaseViewHolder>(R.layout.item_batch, data) {

    override fun convert(holder: BaseViewHolder, item: MiTeamDataBean.MtBean.OrderBean) {
        holder.setText(R.id.tv_title, item.title)
        holder.getView<android.view.View>(R.id.tv_inquire).setOnClickListener {
            open(item.name, "")
        }

        val recyclerView = holder.getView<RecyclerView>(R.id.rv_grid)
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        val gridAdapter = MiTeamGridAdapter(R.layout.item_grid_mi_team, item.list)
        gridAdapter.addChildClickViewIds(R.id.rl_root)
        gridAdapter.setOnItemChildClickListener { adapter, _, position ->
            val info = adapter.data[position] as MiTeamHeadGridInfo
            open(item.name, info.title)
        }
        recyclerView.adapter = gridAdapter
    }

    private fun open(name: String?, title: String?) {
        when (name) {
            "myunorder" -> BatchMyunorderActivity.start(context, myunorderTabs.indexOf(title).coerceAtLeast(0))
            "upunorder" -> BatchAuditOrderActivity.start(context, upunorderTabs.indexOf(title).coerceAtLeast(0))
        }
    }

    companion object {
        // Tab labels of BatchMyunorderActivity and BatchAuditOrderActivity, in tab order.
        private val myunorderTabs = listOf("需处理", "待支付", "已通过")
        private val upunorderTabs = listOf("全部", "待审核", "已通过")
    }
}
