/*
 * Bottom-anchored dialog that lists the goods of an UnOrderPriceBean. Each entry of
 * bean.goods_info becomes one row showing its name, a bold-formatted price and a quantity. onStart
 * pins the window to the bottom at full display width over a half-dimmed background. The close
 * icon dismisses the dialog.
 */
package com.talvonia.uuquan.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.order.entity.UnOrderPriceBean
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.utils.convert2Bold

class BatchBottomDialog(
    private val bean: UnOrderPriceBean
) : BaseDialogFragment(), View.OnClickListener {
    private lateinit var mView: View

    override fun onStart() {
        super.onStart()
        // This relies on BaseDialogFragment.onStart having already set mWindow. dimAmount 0.5
        // works together with FLAG_DIM_BEHIND.
        val attributes = mWindow?.attributes
        attributes?.gravity = Gravity.BOTTOM
        attributes?.dimAmount = 0.5F
        attributes?.width = UIHelper.getDisplayWidth()
        mWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedinstanceState: Bundle?
    ): View? {
        // A fresh LinearLayoutManager gives a plain vertical list.
        mView = inflater.inflate(R.layout.dialog_batch_bottom, container, false)
        mView.findViewById<RecyclerView>(R.id.rv)
            .layoutManager = LinearLayoutManager(context)
        val adapter = BatchBottomAdapter()
        mView.findViewById<RecyclerView>(R.id.rv).adapter = adapter
        initListener()
        return mView
    }

    private fun initListener() {
        mView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
    }

    /**
     * Only the close icon is registered, so any other id is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                dismiss()
            }
        }
    }

    /**
     * The adapter is an inner class so it can read the dialog's bean. The goods list is handed to
     * the adapter once, when it is constructed.
     */
    inner class BatchBottomAdapter :
        BaseQuickAdapter<UnOrderPriceBean.GoodsInfoBeanX, BaseViewHolder>(
            R.layout.layout_batch_bottom
            , bean.goods_info
        ) {
        override fun convert(
            holder: BaseViewHolder,
            item: UnOrderPriceBean.GoodsInfoBeanX
        ) {
            val goods_info = item.goods_info
            holder.setText(R.id.tv_goods_name, goods_info.name)
            val price = item.price
            holder.setText(R.id.tv_goods_price, price.convert2Bold())
            // The quantity is prefixed with x, so num 3 shows as "x3".
            holder.setText(R.id.tv_goods_num, "x${item.num}")
        }
    }

}
