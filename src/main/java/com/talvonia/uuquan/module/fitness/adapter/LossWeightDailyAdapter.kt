/*
 * Binds the single top row of the daily weight-loss screen. It fills the date and three leader
 * slots from the bean, then hosts a nested MyRankAdapter list for the full ranking. The nested
 * list gets a null first entry, which MyRankAdapter skips, so that row keeps its layout as the
 * table header. The three slots are blanked before filling, so fewer than three leaders leave the
 * remaining slots empty.
 */
package com.talvonia.uuquan.module.fitness.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.fitness.entity.LossWeightIndexBean
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.utils.UIHelper

class LossWeightDailyAdapter(data: MutableList<LossWeightDailyMultiItem>) :
    BaseMultiItemQuickAdapter<LossWeightDailyMultiItem, BaseViewHolder>(data) {

    /**
     * A layout is registered only for item types found in the list passed in, and top_view is the
     * only type mapped here.
     */
    init {
        // 这里要设置布局的类型
        data.forEach {
            when (it.itemType) {
                LossWeightDailyMultiItem.top_view -> addItemType(
                    it.itemType,
                    R.layout.layout_daily_top_view
                )
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: LossWeightDailyMultiItem) {
        val bean = item.bean
        if (bean != null) {
            when (holder.itemViewType) {
                LossWeightDailyMultiItem.top_view -> {

                    holder.setText(R.id.tv_date, bean.`data`)
                    // All three slots are reset to an empty name and a bare "斤" first. This keeps
                    // a recycled view from showing names left over when max_three has fewer than
                    // three entries.
                    setMaxThree(holder, R.id.tv_one_name, R.id.tv_one_kg)
                    setMaxThree(holder, R.id.tv_two_name, R.id.tv_two_kg)
                    setMaxThree(holder, R.id.tv_three_name, R.id.tv_three_kg)
                    // Only indexes 0 to 2 fill slots, so any entries past the third are ignored.
                    bean.max_three.forEachIndexed { index, maxThreeBean ->
                        when (index) {
                            0 -> setMaxThree(
                                holder,
                                R.id.tv_one_name,
                                R.id.tv_one_kg,
                                maxThreeBean
                            )
                            1 -> setMaxThree(holder, R.id.tv_two_name, R.id.tv_two_kg, maxThreeBean)
                            2 -> setMaxThree(
                                holder,
                                R.id.tv_three_name,
                                R.id.tv_three_kg,
                                maxThreeBean
                            )
                        }
                    }

                    // 列表
                    val list = bean.list
                    val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
                    // The inner list's minimum height is the screen height less 322dp.
                    recyclerView.minimumHeight =
                        UIHelper.getDisplayHeight() - UIHelper.dip2px(322f)
                    recyclerView.layoutManager = LinearLayoutManager(context)
                    recyclerView.setHasFixedSize(true)
                    //添加一条空数据以显示表头
                    if (!ListUtils.isEmpty(list)) {
                        list?.firstOrNull()?.let {
                            list.add(0, null)
                        }
                    }

                    // An empty or null list shows the empty-view layout instead of rows.
                    val adapter = MyRankAdapter(list)
                    recyclerView.adapter = adapter
                    adapter.setEmptyView(R.layout.layout_empty_view_v2)
                }
            }
        }
    }

    /**
     * Shows a leader's name and weight loss. With a null or omitted value, it shows a blank name
     * and "斤". A weight_loss of "3.5" shows "3.5斤".
     */
    private fun setMaxThree(
        holder: BaseViewHolder,
        nameId: Int,
        kgId: Int,
        value: LossWeightIndexBean.MaxThreeBean? = null
    ) {
        holder.setText(nameId, value?.user_name ?: "")
        holder.setText(kgId, "${value?.weight_loss ?: ""}斤")
    }
}
