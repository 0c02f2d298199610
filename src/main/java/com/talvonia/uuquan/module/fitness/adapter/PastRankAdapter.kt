/*
 * Renders a past-ranking screen as a multi-type list in which only the top-view type is bound. For
 * each item that carries a bean, convert does four things: it fills a signup label, builds an
 * options picker over the bean's signup list, fills three podium slots, and nests the rest of the
 * ranking in an inner MyRankAdapter. Picking an option writes it into the chooser label and passes
 * the same string to the constructor callback, which leaves any reload to the caller. The picker
 * lives in a field, so each bind replaces the one that the chooser button opens.
 */
package com.talvonia.uuquan.module.fitness.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.fitness.entity.LossWeightIndexBean
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.utils.UIHelper

/**
 * The function receives the string chosen in the picker, or an empty string when the signup list
 * has no entries.
 */
class PastRankAdapter(
    data: MutableList<PastRankMultiItem>,
    private val function: (String) -> Unit
) : BaseMultiItemQuickAdapter<PastRankMultiItem, BaseViewHolder>(data) {

    /**
     * Circle-crop options shared by every avatar load in setMaxThree.
     */
    private val options = RequestOptions().circleCrop();
    /**
     * Rebuilt by initPicker on every top-view bind; the click listener always shows whichever
     * picker was built last.
     */
    private var pv: OptionsPickerView<String>? = null

    /**
     * The top_view layout is always registered, so items added after construction can be shown.
     */
    init {
        addItemType(PastRankMultiItem.top_view, R.layout.layout_past_rank_view)
        // Registers the same layout again for each top_view item already present; items of any
        // other type get no layout here.
        data.forEach {
            when (it.itemType) {
                PastRankMultiItem.top_view -> {
                    addItemType(it.itemType, R.layout.layout_past_rank_view);
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: PastRankMultiItem) {
        // Items whose bean is null are not bound, so their view keeps whatever a recycled holder
        // last showed.
        item.bean?.let {
            when (holder.itemViewType) {
                PastRankMultiItem.top_view -> {
                    holder.setText(R.id.tv_cn, it.signup);
                    var tvChose = holder.getView<TextView>(R.id.tv_chose);
                    tvChose.apply {
                        (layoutParams as ConstraintLayout.LayoutParams).apply {
                            // The top margin is the status bar height plus 10dp; the cast throws
                            // unless the adapter's context is an Activity.
                            topMargin = ImmersionBar.getStatusBarHeight(this@PastRankAdapter.context as Activity) + UIHelper.dip2px(
                                10f
                            )
                        }
                    }
                    var signupList = it.signup_list;
                    //--------------初始化pv------------------
                    initPicker(tvChose, signupList)
                    // The label is only filled when empty, so a picker choice survives later
                    // rebinds; on first bind it shows the first signup entry, or stays empty when
                    // there is none.
                    if (TextUtils.isEmpty(tvChose.text.toString())) {
                        tvChose.text = it.signup_list?.firstOrNull() ?: ""
                    }
                    tvChose.setOnClickListener {
                        pv?.show()
                    }
                    //-----------默认加载头像---------------------------------------
                    setMaxThree(holder, R.id.iv_one, R.id.tv_one_name, R.id.tv_one_kg);
                    setMaxThree(holder, R.id.iv_two, R.id.tv_two_name, R.id.tv_two_kg);
                    setMaxThree(holder, R.id.iv_three, R.id.tv_three_name, R.id.tv_three_kg);
                    //----------------加载前三名------------------------------------
                    var max_three = it.max_three
                    // Indexes 0 to 2 map to slots one to three; any entry past the third is
                    // ignored.
                    max_three.forEachIndexed { index, maxThreeBean ->
                        when (index) {
                            0 -> {
                                setMaxThree(
                                    holder,
                                    R.id.iv_one,
                                    R.id.tv_one_name,
                                    R.id.tv_one_kg,
                                    maxThreeBean
                                );
                            }
                            1 -> {
                                setMaxThree(
                                    holder,
                                    R.id.iv_two,
                                    R.id.tv_two_name,
                                    R.id.tv_two_kg,
                                    maxThreeBean
                                );
                            }
                            2 -> {
                                setMaxThree(
                                    holder,
                                    R.id.iv_three,
                                    R.id.tv_three_name,
                                    R.id.tv_three_kg,
                                    maxThreeBean
                                );
                            }
                        }
                    }
                    //--------------list------------------
                    var list = it.list;
                    holder.getView<RecyclerView>(R.id.recyclerView).apply {
                        // If dip2px(322f) returns 966 on a 1920px-tall display, the inner list is
                        // at least 954px tall.
                        minimumHeight = UIHelper.getDisplayHeight() - UIHelper.dip2px(322f)
                        layoutManager = LinearLayoutManager(this@PastRankAdapter.context);
                        setHasFixedSize(true)
                        // A null is inserted at the front of the bean's own list, so [A, B]
                        // becomes [null, A, B]; on rebind the first element is null and nothing is
                        // inserted again.
                        if (!ListUtils.isEmpty(list)) {
                            var bean = list.firstOrNull();
                            if (bean != null) {
                                list.add(0, null)
                            }
                        }
                        // A new inner adapter is created on every bind, showing the empty layout
                        // when the list has no items.
                        adapter = MyRankAdapter(list).apply {
                            setEmptyView(R.layout.layout_empty_view_v2)
                        }
                    }

                }
                else -> {}
            }
        };
    }

    private fun initPicker(tvChose: TextView, signupList: MutableList<String>) {
        // The selection callback reads only the first column, by index into signupList.
        pv = OptionsPickerBuilder(context, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                var s =
                    if (signupList.size > 0) {
                        signupList[options1]
                    } else {
                        ""
                    }
                tvChose.text = s;
                function.invoke(s);
            }
        })
            .setDividerColor(0)
            .setSubmitColor(ContextCompat.getColor(context, R.color.c_f857a6))
            .setSubCalSize(16)
            .setTitleBgColor(0xffffffff.toInt())
            .setCancelColor(ContextCompat.getColor(context, R.color.c_666))
            .setLineSpacingMultiplier(1.8f)
            .isAlphaGradient(true)
            .build()
        // Only one column is supplied, so option2 and options3 carry nothing useful.
        pv?.setPicker(signupList);

    }

    private fun setMaxThree(
        helper: BaseViewHolder,
        ivH: Int,
        tvH: Int,
        tvk: Int,
        bean: LossWeightIndexBean.MaxThreeBean? = null
    ) {
        // A null bean loads a null avatar and blanks the name, and weight_loss gets the jin
        // suffix, so "3.5" shows as "3.5斤".
        Glide.with(context).load(bean?.avatar).apply(options)
            .into(helper.getView<ImageView>(ivH))
        helper.setText(tvH, bean?.user_name ?: "")
        helper.setText(tvk, (bean?.weight_loss ?: "") + "斤")
    }
}
