/*
 * The screen loads one goods entry by the id given in its intent and fills in the image, name,
 * spec and unit, prices and stock. getData asks the presenter for the goods. The reply lands in
 * getGoodsInfoSuccess, which stores the bean that showDialog needs before it opens anything. The
 * quantity dialog takes two callbacks. Ordering now turns the chosen id and amount into a
 * one-entry list for BOrderActivity. Adding to the cart goes back through the presenter, and its
 * success closes the dialog.
 */
package com.talvonia.uuquan.module.order.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.GsonBuilder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.module.home.fragment.GoodsBean
import com.talvonia.uuquan.module.order.entity.OrderGoodsDetailBean
import com.talvonia.uuquan.module.order.presenter.OrderGoodsDetailPresenter
import com.talvonia.uuquan.module.order.view.IOrderGoodsDetailView
import com.talvonia.uuquan.utils.StringUtils
import com.talvonia.uuquan.utils.UIHelper
import com.talvonia.uuquan.widget.dialog.OrderGoodsDetailDialog
import com.talvonia.uuquan.widget.glide.transformation.GlideCircleBorderTransform

/**
 * 订货商品详情：shows one goods entry; 立即订货 and 加入购物车 both open the quantity dialog.
 */
class OrderGoodsDetailActivity : BaseActivity<OrderGoodsDetailPresenter>(),
    IOrderGoodsDetailView.IOrderGoodsDetailConView, View.OnClickListener {

    companion object {
        @JvmStatic
        fun start(context: Context, id: String) {
            val intent = Intent(context, OrderGoodsDetailActivity::class.java)
            // The "id" extra written here is the one getIntentData reads back.
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    private var id = ""
    private var bean: OrderGoodsDetailBean? = null
    private var dialog: OrderGoodsDetailDialog? = null

    override fun getIntentData(intent: Intent?) {
        // A missing extra leaves id empty, and getData still sends that empty id to the presenter.
        id = intent?.getStringExtra("id") ?: ""
    }

    override fun initLayout(): Int = R.layout.activity_order_goods_detail

    override fun initUI() {
        findViewById<TextView>(R.id.tv_title).text = "商品详情"
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.WHITE)
    }

    override fun initData() {
    }

    override fun getData() {
        // The true argument asks the presenter to show loading while the goods are fetched.
        p.getGoodsInfo(this, true, id)
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_add).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_buy).setOnClickListener(this)
    }

    override fun createP(): OrderGoodsDetailPresenter = OrderGoodsDetailPresenter()

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_add, R.id.tv_buy -> showDialog()
        }
    }

    private fun showDialog() {
        // Taps on either button do nothing until getGoodsInfoSuccess has stored the bean.
        if (bean == null) return
        // Each tap builds a new dialog and replaces the field, so the later dismiss calls reach
        // the latest one.
        dialog = OrderGoodsDetailDialog(bean, { goodsId, num ->
            // 立即订货：the confirm page takes the goods as a JSON array of id and quantity
            val goods = GoodsBean().apply {
                this.id = goodsId
                total = num
            }
            BOrderActivity.start(this, GsonBuilder().create().toJson(listOf(goods)))
            // Ordering now closes the dialog at once, without waiting for any reply.
            dialog?.dismiss()
        }, { goodsId, num ->
            p.getCartAdd(this, true, goodsId, num)
        })
        dialog?.show(supportFragmentManager, "OrderGoodsDetailDialog")
    }

    override fun getGoodsInfoSuccess(bean: OrderGoodsDetailBean) {
        this.bean = bean
        // If info is null, none of the views are filled, but bean is still kept, so the dialog can
        // open.
        bean.info?.let {
            Glide.with(this).load(it.thumb)
                .apply(RequestOptions.bitmapTransform(GlideCircleBorderTransform(UIHelper.dip2px(4f), 15))
                    .placeholder(R.drawable.shape_e6e6e6_radius_4))
                .into(findViewById<ImageView>(R.id.iv_goods))
            findViewById<TextView>(R.id.tv_name).text = it.title
            findViewById<TextView>(R.id.tv_spec_unit).text = it.spec + "/" + it.unit
            // prices goes through StringUtils.convert, while originalprice is shown raw after the
            // ¥ sign on the next lines.
            findViewById<TextView>(R.id.tv_prices).text = StringUtils.convert(it.prices)
            val tvOriginalPrice = findViewById<TextView>(R.id.tv_originalprice)
            tvOriginalPrice.text = "原价¥" + it.originalprice
            // Assigning flags replaces all paint flags with strike-through plus anti-alias, which
            // crosses out the original price.
            tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            findViewById<TextView>(R.id.tv_stock).text = "库存：" + it.stock
        }
    }

    override fun getGoodsInfoFail() {
    }

    override fun getCartAddSuccess(bean: BaseBean?) {
        // Only a successful cart add closes the dialog. Both failure callbacks leave the screen as
        // it is.
        dialog?.dismiss()
    }

    override fun getCartAddFail() {
    }
}
