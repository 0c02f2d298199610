/*
 * Bottom sheet that lists the goods of an order being submitted. newInstance stores the order as
 * Gson JSON in the fragment arguments, and onCreate parses it back before the view is built.
 * onCreateView then merges the goods of every address row into one list, which feeds both the
 * adapter and the count in the title. The window sits at the bottom at full display width, with
 * the background dimmed.
 */
package com.talvonia.uuquan.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module_mituan.detail.entity.OrderPreviewBean
import com.talvonia.uuquan.module_mituan.submit_order.adapter.MtSubmitOrderDialogAdapter
import com.talvonia.uuquan.module_mituan.submit_order.entity.SubmitOrderBean
import com.talvonia.uuquan.utils.UIHelper

/**
 * Bottom list of every goods entry of the order being submitted (name × quantity), over all of
 * its address rows.
 */
class MtSubmitOrderDialog : BaseDialogFragment(), View.OnClickListener {
    private var bean: SubmitOrderBean? = null
    private lateinit var mView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        // The bean is parsed before super.onCreate so it is set by the time onCreateView runs.
        // Missing arguments, or a null order (stored as the JSON "null"), give a null bean, which
        // leads to an empty list and a count of 0.
        bean = Gson().fromJson(arguments?.getString(TAG_BEAN), SubmitOrderBean::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        mWindow?.attributes?.run {
            gravity = Gravity.BOTTOM
            dimAmount = 0.5f
            width = UIHelper.getDisplayWidth()
        }
        mWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.dialog_mt_submit_order, container, false)
        val goods = ArrayList<OrderPreviewBean.GoodsListBean>()
        // Rows whose goods_list is null add nothing. The title counts list entries, not
        // quantities: two rows holding 2 and 3 entries show 5, whatever each entry's quantity is.
        bean?.list?.forEach { row -> row.goods_list?.let { goods.addAll(it) } }
        // This goes through goods.size, so it always matches the number of rows the adapter will
        // draw.
        mView.findViewById<TextView>(R.id.tv_title).text = "共${goods.size}件商品"
        val rv = mView.findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(mContext)
        rv.adapter = MtSubmitOrderDialogAdapter(R.layout.item_mt_submit_order_dialog, goods)
        mView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        return mView
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The close icon is the only clickable view wired to this listener.
            R.id.iv_close -> dismiss()
        }
    }

    companion object {
        private const val TAG_BEAN = "tag_order"

        @JvmStatic
        fun newInstance(bean: SubmitOrderBean?) = MtSubmitOrderDialog().apply {
            arguments = Bundle().apply { putString(TAG_BEAN, Gson().toJson(bean)) }
        }
    }
}
