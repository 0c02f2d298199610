/*
 * Binds the check-in home page from two row types that both read the item's LossWeightIndexBean.
 * The head row sets the chosen day and its picker, three link texts and a nested card list whose
 * button taps are dispatched by card code to activities or to onEndActivity. The rank row fills
 * the three top slots and a MyRankAdapter table. The day picker is built once, lazily, in pv and
 * then reused, and a confirmed day is passed to onDatePicked.
 */
package com.talvonia.uuquan.module.fitness.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.fitness.activity.FitnessPunchClockActivity
import com.talvonia.uuquan.module.fitness.activity.FitnessSignUpActivity
import com.talvonia.uuquan.module.fitness.activity.LossWeightDailyActivity
import com.talvonia.uuquan.module.fitness.activity.LossWeightNoticeActivity
import com.talvonia.uuquan.module.fitness.activity.LossWeightRecordActivity
import com.talvonia.uuquan.module.fitness.activity.PastRankActivity
import com.talvonia.uuquan.module.fitness.entity.LossWeightIndexBean
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.utils.UIHelper
import java.util.Calendar
import java.util.Date

/**
 * Check-in home: row 0 is the head (chosen day with its calendar picker, state cards, links to the
 * tutorial, daily ranking and records), row 1 the day's top three and ranking. A picked day goes to
 * onDatePicked; the end-of-contest card goes to onEndActivity.
 */
class LossWeightIndexAdapter(
    data: MutableList<LossWeightIndexMultiItem>,
    private val onDatePicked: (Date) -> Unit,
    private val onEndActivity: () -> Unit
) : BaseMultiItemQuickAdapter<LossWeightIndexMultiItem, BaseViewHolder>(data) {

    /**
     * The calendar; LossWeightIndexPickerLayout's buttons act on it.
     */
    var pv: TimePickerView? = null

    init {
        addItemType(LossWeightIndexMultiItem.top_view, R.layout.layout_loss_weight_index_top)
        addItemType(LossWeightIndexMultiItem.rank_list, R.layout.layout_loss_weight_index_rank)
    }

    override fun convert(holder: BaseViewHolder, item: LossWeightIndexMultiItem) {
        when (holder.itemViewType) {
            LossWeightIndexMultiItem.top_view -> {
                // Shows the bean's chosen day string, or nothing when the bean is missing.
                holder.setText(R.id.tv_date, item.bean?.getmChoiceDate() ?: "")
                holder.getView<View>(R.id.tv_date).setOnClickListener { showPicker() }
                holder.getView<View>(R.id.tv_notice).setOnClickListener { LossWeightNoticeActivity.start(context) }
                holder.getView<View>(R.id.tv_daily).setOnClickListener { LossWeightDailyActivity.start(context) }
                holder.getView<View>(R.id.tv_record).setOnClickListener { LossWeightRecordActivity.start(context) }
                val rv = holder.getView<RecyclerView>(R.id.rv_card)
                rv.layoutManager = LinearLayoutManager(context)
                // A new card adapter over a copy of the card list is set on every bind; a missing
                // list gives no cards.
                val cards = LossWeightListAdapter(item.bean?.card?.toMutableList() ?: mutableListOf())
                // Only these two child views report taps, and both dispatch by the tapped card's
                // code.
                cards.addChildClickViewIds(R.id.tv_button, R.id.tv_code4)
                cards.setOnItemChildClickListener { adapter, _, position ->
                    val card = adapter.data[position] as LossWeightIndexBean.Card
                    onCardClick(card)
                }
                rv.adapter = cards
            }
            LossWeightIndexMultiItem.rank_list -> {
                val bean = item.bean
                val three = bean?.max_three
                // Slots fill by position, so with two leaders the third name is blank and its
                // weight shows only the unit suffix.
                holder.setText(R.id.tv_one_name, three?.getOrNull(0)?.user_name ?: "")
                holder.setText(R.id.tv_one_kg, "${three?.getOrNull(0)?.weight_loss ?: ""}斤")
                holder.setText(R.id.tv_two_name, three?.getOrNull(1)?.user_name ?: "")
                holder.setText(R.id.tv_two_kg, "${three?.getOrNull(1)?.weight_loss ?: ""}斤")
                holder.setText(R.id.tv_three_name, three?.getOrNull(2)?.user_name ?: "")
                holder.setText(R.id.tv_three_kg, "${three?.getOrNull(2)?.weight_loss ?: ""}斤")
                val list = bean?.list
                val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
                // The table keeps at least the screen height less dip2px(322f), even when it is
                // short or empty.
                recyclerView.minimumHeight = UIHelper.getDisplayHeight() - UIHelper.dip2px(322f)
                recyclerView.layoutManager = LinearLayoutManager(context)
                // A null first row shows the table header, as on the daily ranking.
                if (!ListUtils.isEmpty(list)) {
                    // The null goes in only when the first entry is non-null, so a list that
                    // already starts with the header row is left as it is.
                    list?.firstOrNull()?.let { list.add(0, null) }
                }
                val adapter = MyRankAdapter(list)
                recyclerView.adapter = adapter
                adapter.setEmptyView(R.layout.layout_empty_view_v2)
            }
        }
    }

    /**
     * Card codes: "0" check in today, "1" my records, "2" end the contest, "3" sign up, "4" the
     * past rankings.
     */
    private fun onCardClick(card: LossWeightIndexBean.Card) {
        // Any other code, or a null one, does nothing.
        when (card.code) {
            "0" -> FitnessPunchClockActivity.start(context)
            "1" -> LossWeightRecordActivity.start(context)
            "2" -> onEndActivity()
            "3" -> FitnessSignUpActivity.start(context)
            "4" -> PastRankActivity.start(context)
        }
    }

    private fun showPicker() {
        // The range is computed only when the picker is first built. Opened on day D, it spans D
        // minus one year to D minus one day, so today cannot be chosen and the first open starts
        // on yesterday.
        if (pv == null) {
            val start = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }
            val end = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
            pv = TimePickerBuilder(context, OnTimeSelectListener { date, _ -> onDatePicked(date) })
                .setDate(end)
                .setRangDate(start, end)
                .setLayoutRes(R.layout.pickerview_custom_day, LossWeightIndexPickerLayout(this))
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .build()
        }
        pv?.show()
    }
}
