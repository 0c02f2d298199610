/*
 * Bottom sheet for choosing a quantity of one order item, then either ordering it or adding it to
 * the cart through the two caller-supplied lambdas. initData fills the image, title, price and
 * stock from the bean and records the stock in mStock. A TextWatcher on the quantity field and the
 * minus/plus buttons keep num within bounds. Both action buttons pass the item id (an empty string
 * when absent) and num to their lambda, and neither dismisses the dialog. When the bean or its
 * info is null, mStock stays 0, so every quantity fails the action checks and nothing is sent.
 */
package com.talvonia.uuquan.widget.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talvonia.uuquan.R
import com.talvonia.uuquan.module.order.entity.OrderGoodsDetailBean
import com.talvonia.uuquan.utils.StringUtils
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.glide.transformation.GlideCircleBorderTransform

/**
 *
 * 订单中商品详情
 */
class OrderGoodsDetailDialog(private val bean: OrderGoodsDetailBean?,
                             private val orderFunction: (String, Int) -> Unit,
                             private val addCartFunction: (String, Int) -> Unit) : BaseDialogFragment(), View.OnClickListener {

    private lateinit var mView: View

    /**
     * 实时数量
     */
    private var num = 1

    /**
     * 当前商品库存
     */
    private var mStock = 0

    override fun onStart() {
        super.onStart()
        mWindow?.apply {
            if (attributes != null) {
                attributes.gravity = Gravity.BOTTOM
                attributes.dimAmount = 0.5f
                // Spans the full display width and sits at the bottom, unlike the centered
                // dialogs.
                attributes.width = UIHelper.getDisplayWidth()
            }
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_order_goods_detail_dialog, container, false)
        initData()
        initListener()
        return mView
    }

    private fun initData() {
        bean?.info?.apply {
            // The thumbnail goes through GlideCircleBorderTransform with the shown arguments, and
            // a grey rounded shape shows while it loads.
            Glide.with(mContext).load(thumb)
                    .apply(RequestOptions.bitmapTransform(GlideCircleBorderTransform(UIHelper.dip2px(4f), 15))
                            .placeholder(R.drawable.shape_e6e6e6_radius_4)).into(mView.findViewById<ImageView>(R.id.iv_goods))
            mView.findViewById<TextView>(R.id.tv_title).text = title
            mView.findViewById<TextView>(R.id.tv_price).text = StringUtils.convert(prices)
            mView.findViewById<TextView>(R.id.tv_stock).text = "当前库存：$stock"
            // mStock is the upper bound for every quantity check below. It stays 0 when info is
            // null.
            mStock = stock
        }
    }

    private fun initListener() {
        mView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        mView.findViewById<ImageView>(R.id.iv_reduce).setOnClickListener(this)
        mView.findViewById<ImageView>(R.id.iv_add).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.tv_add_shopping_cart).setOnClickListener(this)
        mView.findViewById<EditText>(R.id.et_num).run {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // Unparseable text, including an empty field, counts as 1. The field is not
                    // rewritten, so it can show blank while num is 1.
                    num = try {
                        Integer.parseInt(s.toString())
                    } catch (e: Exception) {
                        1
                    }
                    // A value above the stock is clamped and written back. For example, typing 12
                    // with stock 5 sets num and the field to 5. That setText fires this watcher
                    // again, which then finds 5 within bounds and stops.
                    if (num > mStock) {
                        num = mStock
                        mView.findViewById<EditText>(R.id.et_num).setText(num.toString())
                    } else {
                        // A negative value becomes 0 only in num, and the field keeps the typed
                        // text. A num of 0 blocks both actions.
                        if (num < 0) {
                            num = 0
                        }
                    }
                    mView.findViewById<EditText>(R.id.et_num).apply {
                        // Puts the cursor after the last character, so further typing appends even
                        // after a rewrite.
                        setSelection(text.toString().length) // 光标设置到最后
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }
            })
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            //关闭
            R.id.iv_close -> {
                dismiss()
            }
            //减少商品数量
            R.id.iv_reduce -> {
                // Minus stops at 1. The setText below re-enters the watcher, which parses the same
                // value again.
                if (num <= 1) {
                    return
                }
                num--
                mView.findViewById<EditText>(R.id.et_num).setText(num.toString())
            }
            //增加商品数量
            R.id.iv_add -> {
                // Plus stops at mStock and shows a toast instead. With stock 0, every tap only
                // shows the toast.
                if (num >= mStock) {
                    ToastUtils.showCenter("超出购买数量！")
                    return
                }
                num++
                mView.findViewById<EditText>(R.id.et_num).setText(num.toString())
            }
            //确定按钮(立即购买)
            R.id.tv_confirm -> {
                // Repeats the bounds, so a 0 from the watcher or an unset stock sends nothing. The
                // dialog stays open after the lambda runs.
                if (num <= 0 || num > mStock) {
                    return
                }
                orderFunction.invoke(bean?.info?.id ?: "", num)
            }
            //加入购物车
            R.id.tv_add_shopping_cart -> {
                // Same guard as buy-now, so the cart lambda only ever gets a num between 1 and
                // mStock.
                if (num <= 0 || num > mStock) {
                    return
                }
                addCartFunction.invoke(bean?.info?.id ?: "", num)
            }
        }
    }

}
