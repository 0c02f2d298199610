/*
 * Drives an order confirmation screen: the goods string from the intent is sent to the presenter,
 * and the returned order is flattened into a list of typed rows shown by a RecyclerView adapter.
 * The presenter answers through the IBOrderView success and fail callbacks, while price and
 * sub-user requests raised by the adapter pass through listeners stored here and are answered by
 * the matching success callback. A chosen address arrives as an event, leads to an address detail
 * fetch and then a fresh shipping fetch. Submitting serialises every goods entry and the address
 * into the shared request bean. On success the user goes to a mini program to pay, and onResume
 * later asks whether payment succeeded.
 */
package com.talvonia.uuquan.module.order.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.GsonBuilder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.event.SelectAddressEvent
import com.talvonia.uuquan.getNoMoreThanTwoDigits
import com.talvonia.uuquan.account.AccountManager
import com.talvonia.uuquan.module.home.entity.OrderInfoBean
import com.talvonia.uuquan.module.order.adapter.BOrderAdapter
import com.talvonia.uuquan.module.order.adapter.BOrderMutable
import com.talvonia.uuquan.module.order.adapter.OrderPayPriceRequestBean
import com.talvonia.uuquan.module.order.entity.AddressDetailBean
import com.talvonia.uuquan.module.order.entity.OrderPayPriceBean
import com.talvonia.uuquan.module.order.entity.OrderPayRequestBean
import com.talvonia.uuquan.module.order.entity.OrderSendfreeBean
import com.talvonia.uuquan.module.order.entity.SubUserBean
import com.talvonia.uuquan.module.order.entity.ZMOrderPriceBean
import com.talvonia.uuquan.module.order.presenter.BOrderPresenter
import com.talvonia.uuquan.module.order.view.IBOrderView
import com.talvonia.uuquan.module_mituan.detail.entity.NewSubmitBean
import com.talvonia.uuquan.utils.KeyboardChangeListener
import com.talvonia.uuquan.utils.ToastUtils
import com.talvonia.uuquan.utils.WXUtils
import com.talvonia.uuquan.widget.dialog.MyAlertDialog

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BOrderActivity : BaseActivity<BOrderPresenter>(), IBOrderView.IBOrderConView,
    KeyboardChangeListener.KeyboardListener {

    /**
     * Set only in getOrderInfoSuccess. Until then, commit sends an empty goods list and the price
     * callbacks skip all their work.
     */
    private var orderInfoBean: OrderInfoBean? = null

    /**
     * Builds one row of the given type, copying only the arguments passed so the rest stay null,
     * and appends it to multipleItems, the list handed to the adapter, so call order is row order.
     */
    private fun addItem(
        itemType: Int,
        bean: OrderInfoBean? = null,
        sendfree: OrderSendfreeBean? = null,
        address: OrderInfoBean.AddressBean? = null,
        list: OrderInfoBean.ListBeanX? = null,
        index: Int? = null
    ) {
        val item = BOrderMutable(itemType)
        item.address = address
        item.list = list
        item.bean = bean
        item.index = index
        item.sendfree = sendfree
        multipleItems.add(item)
    }

    /**
     * 商品参数
     */
    private var goods = ""

    /**
     * 数据模型
     */
    private val multipleItems = ArrayList<BOrderMutable>()

    /**
     * 请求参数
     */
    private val requestBean by lazy { OrderPayRequestBean() }

    /**
     * 适配器
     */
    private var adapter: BOrderAdapter? = null

    /**
     * 下级代理获取监听器
     */
    private var getSubUserListener: BOrderAdapter.GetSubUserListener? = null

    /**
     * 订单金额变更监听器
     */
    private var changeTotalPriceListener: BOrderAdapter.ChangeTotalPriceListener? = null

    /**
     * 是否已经跳转 订单支付
     * 若用户支付后
     * 重新回到该页面
     * 则检测支付结果
     */
    private var isOpenMiniProgramSuccess = false

    /**
     * 键盘状态监听器
     */
    private var mKeyboardChangeListener: KeyboardChangeListener? = null

    override fun initLayout() = R.layout.activity_b_order

    /**
     * A missing extra becomes an empty string, which is passed unchanged to getOrderInfo and
     * getOrderSendfree.
     */
    override fun getIntentData(intent: Intent?) {
        goods = intent?.getStringExtra("goods") ?: ""
    }

    override fun initUI() {
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.WHITE)
    }

    override fun initData() {
        // The listener reports to onKeyboardChange and is released in onDestroy.
        mKeyboardChangeListener = KeyboardChangeListener.create(this)
        mKeyboardChangeListener?.setKeyboardListener(this)
    }

    override fun getData() {
        // The order comes back in getOrderInfoSuccess, which builds the rows and the adapter.
        p?.getOrderInfo(this,true, goods)
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            // When checkItem is "2" an ascription_id must be set first, then an address name is
            // required. Either failure shows a toast and sends nothing.
            if (requestBean.checkItem == "2" && requestBean.ascription_id.isEmpty()) {
                ToastUtils.show("请选择需要订货的下级代理")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(requestBean.addressBean.name)) {
                ToastUtils.show("请选择地址")
                return@setOnClickListener
            }
            // Walks every group and takes each entry's requestBean in group order.
            // getOrderPriceSuccess walks the goods the same way.
            val goodsList = ArrayList<OrderPayPriceRequestBean>()
            orderInfoBean?.list?.forEach goods@{ b ->
                b.list?.forEach {
                    goodsList.add(it.requestBean)
                }
            }
            // goods and address travel as JSON strings inside requestBean, and the remark is the
            // trimmed text of the adapter's message field.
            val json = GsonBuilder().create().toJson(goodsList)
            requestBean.goods = json
            requestBean.address = GsonBuilder().create().toJson(requestBean.addressBean)
            requestBean.remark = adapter?.etContent?.text.toString().trim()
            // The presenter answers in getOrderPaySuccess.
            p?.getOrderPay(this, true, requestBean)
        }
    }

    override fun createP() = BOrderPresenter()

    override fun getAddressDetailFail() {

    }

    /**
     * Keeps only the names of province, city and district, so a missing nested district leaves
     * those fields null.
     */
    override fun getAddressDetailSuccess(bean: AddressDetailBean) {
        val address = OrderInfoBean.AddressBean().apply {
            name = bean.name
            mobile = bean.mobile
            province = bean.district?.province?.name
            city = bean.district?.city?.name
            district = bean.district?.district?.name
            detail = bean.detail
        }
        val item = BOrderMutable(BOrderMutable.address)
        item.address = address
        // Replaces the address row at position 1, then refetches shipping for the new province, or
        // for an empty string if it has none.
        adapter?.setData(1, item)
        p?.getOrderSendfree(this, false, goods, bean.district?.province?.name ?: "")
    }

    override fun getOrderInfoSuccess(bean: OrderInfoBean) {
        orderInfoBean = bean
        multipleItems.clear()
        // Row order sets adapter positions: 0 header, 1 address, then one item row per goods
        // group, then payment, sendfree (shipping) and message. setData(1, …) elsewhere relies on
        // the address being at position 1.
        addItem(BOrderMutable.head)
        addItem(BOrderMutable.address, address = bean.address)
        bean.list.forEachIndexed { index, it ->
            addItem(BOrderMutable.item, list = it, index = index)
        }
        addItem(BOrderMutable.payment, bean = bean)
        addItem(BOrderMutable.sendfree, sendfree = bean.sendfree)
        addItem(BOrderMutable.message)

        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv).layoutManager = layoutManager
        // The first callback stores the adapter's listener and asks for sub-users, answered in
        // getSubUserSuccess. The second stores the price listener and asks for prices of group i,
        // which returns as index in getOrderPriceSuccess. Only the latest listener of each kind is
        // kept, so overlapping requests report through the last one.
        adapter = BOrderAdapter(multipleItems, requestBean,
            {
                getSubUserListener = it
                p?.getSubUser(this, true)
            }, { goods, i, changeTotalPriceListener ->
                this.changeTotalPriceListener = changeTotalPriceListener
                p?.getOrderPrice(this, true, goods, i)
            }, resetAddress()
        )
        findViewById<RecyclerView>(R.id.rv).adapter = adapter
        adapter?.setEmptyView(R.layout.layout_empty_view_v2)
        // The first shipping fetch uses the province of the address that came with the order.
        p?.getOrderSendfree(this, false, goods, bean.address.province)
    }

    /**
     * 重置默认收货地址
     *
     * @return Function0<Unit>
     */
    private fun resetAddress(): () -> Unit {
        return {
            val item = BOrderMutable(BOrderMutable.address)
            item.address = null
            adapter?.setData(1, item)
        }
    }

    override fun getOrderInfoFail() {

    }

    override fun getOrderPriceFail() {

    }

    /**
     * First re-serialises all goods and asks for the pay price, answered in
     * getOrderPayPriceSuccess. Then it updates group index: the bIndex-th goods entry is paired
     * with the bIndex-th price list of the response and takes the price of the entry whose id
     * matches its money_id.
     */
    override fun getOrderPriceSuccess(bean : ZMOrderPriceBean,index : Int) {
        orderInfoBean?.let { order ->
            val goodsList = ArrayList<OrderPayPriceRequestBean>()
            val a = order.list

            a?.forEach goods@{ b ->
                b.list?.forEach {
                    goodsList.add(it.requestBean)
                }
            }
            val json = GsonBuilder().create().toJson(goodsList)
            //获取订单接口
            p?.getOrderPayPrice(this, true, json)

            var totalPrice = 0.00
            var id = ""
            val ids = HashSet<String>()
            order.list[index]?.list?.forEachIndexed { bIndex, zmItem ->
                id = zmItem.requestBean.money_id
                ids.add(id)
                bean.list[bIndex]?.forEach {
                    if (it.id == id) {
                        zmItem.prices = it.price
                    }
                }
            }
            // ids holds the money_id of every goods entry in this group. The total adds the
            // price entries carrying any of those ids, across every list in the response.
            bean.list?.forEach {
                // Example: money_ids a and b, response lists [[a total 10], [b total 2.5, c total
                // 5]]. c is not in ids, so totalPrice is 12.5.
                totalPrice += it.filter { priceBean ->
                    priceBean.id in ids
                }.sumOf { priceItem ->
                    priceItem.total
                }
            }
            // The sum is passed through getNoMoreThanTwoDigits and stored as the group total, then
            // the adapter is told through the stored listener to redraw prices.
            order.list[index]?.total = totalPrice.getNoMoreThanTwoDigits()
            changeTotalPriceListener?.onRefreshPrice()
        }
    }

    /**
     * Stores order_price on the order and hands the whole order to the payment refresh. Nothing
     * refreshes if no price request has stored a listener yet.
     */
    override fun getOrderPayPriceSuccess(bean: OrderPayPriceBean) {
        orderInfoBean?.let {
            it.order_price = bean.order_price
            changeTotalPriceListener?.onRefreshPayment(it)
        }
    }

    override fun getOrderPayPriceFail() {

    }

    override fun getOrderSendfreeFail() {

    }

    override fun getOrderSendfreeSuccess(bean: OrderSendfreeBean) {
        var index = 0
        // Finds the shipping row of type sendfree. getOrderInfoSuccess adds exactly one, so the
        // recorded index and the first match are the same row. get(0) throws if the adapter has no
        // sendfree row.
        val item = adapter?.data?.withIndex()?.filter {
            if (it.value.itemType == BOrderMutable.sendfree) {
                index = it.index
            }
            it.value.itemType == BOrderMutable.sendfree
        }?.get(0)?.value
        // Keeps the choice the user already made when fresh shipping data arrives. The new bean
        // is stored even if the row had no shipping data yet, and the row is refreshed.
        item?.sendfree?.let {
            bean.choiceIndex = it.choiceIndex
        }
        item?.sendfree = bean
        item?.let {
            // index is the position recorded by the filter, so only the sendfree row is rebound.
            adapter?.setData(index, it)
        }
    }

    override fun getSubUserFail() {
    }

    override fun getOrderPayFail() {
    }

    /**
     * Forwards to the listener stored by the adapter's sub-user callback, and does nothing if none
     * is stored.
     */
    override fun getSubUserSuccess(bean: SubUserBean) {
        getSubUserListener?.onSuccess(bean)
    }

    /**
     * With no "¥" in the text, or a null bean and a non-zero amount, nothing happens.
     */
    override fun getOrderPaySuccess(bean: NewSubmitBean?) {
        // The amount is read from the total-price text after the first "¥", e.g. "¥12.5". A zero
        // amount skips payment and opens the success page; text that doesn't parse is caught and
        // only logged, so neither a page nor the dialog opens.
        adapter?.tvTotalPrice?.text?.let {
            val symbol = "¥"
            val index = it.indexOf(symbol)
            if (index != -1) {
                val number = it.substring(index + 1)
                try {
                    if (number.toDouble() == 0.0) {
                        BOrderPaySuccessActivity.start(this)
                    } else {
                        if (bean != null) {
                            val dialog =
                                MyAlertDialog.newInstance("您即将离开应用，前往示例商城小程序进行支付", "确认支付")
                            dialog.setListener(object : MyAlertDialog.DialogListener {
                                override fun onDialogLeftClick(dialog: Dialog) {

                                }

                                override fun onDialogRightClick(dialog: Dialog) {
                                    val orderId = bean.order_id
                                    val token = AccountManager.getInstance().account.token
                                    // The page path carries the order id, type 3 and the account
                                    // token as query parameters. The listener records whether the
                                    // mini program opened.
                                    WXUtils.openMiniProgram(
                                        this@BOrderActivity,
                                        "YOUR_MINI_PROGRAM_ID",
                                        "/pages/appPay/index/index?order_id=$orderId&type=3&token=$token",
                                        openMiniProgramListener()
                                    )
                                    // Only the confirm button dismisses here. The other button has
                                    // no handling in this class.
                                    dialog.dismiss()
                                }

                            })
                            dialog.show(supportFragmentManager, "MyAlertDialog")
                        }
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 支付信息回调监听器
     *
     * @return Function1<Boolean, Unit>
     */
    fun openMiniProgramListener(): (Boolean) -> Unit {
        return {
            isOpenMiniProgramSuccess = it
        }
    }

    override fun onResume() {
        super.onResume()
        if (isOpenMiniProgramSuccess) {
            // The flag is cleared before the dialog is built, so the question is asked once per
            // opened mini program.
            isOpenMiniProgramSuccess = false
            val dialog = MyAlertDialog.newInstance("您是否已经支付成功？", "温馨提示", "取消", "支付成功", false)
            dialog.setListener(object : MyAlertDialog.DialogListener {
                override fun onDialogLeftClick(dialog: Dialog) {
                    // Either answer finishes this screen. The left button opens
                    // DealerOrderActivity, and the right one opens the success page.
                    DealerOrderActivity.start(this@BOrderActivity)
                    finish()
                }

                override fun onDialogRightClick(dialog: Dialog) {
                    BOrderPaySuccessActivity.start(this@BOrderActivity)
                    dialog.dismiss()
                    finish()
                }
            })
            dialog.show(supportFragmentManager, "Pay")
        }
    }

    /**
     * Runs on the main thread. The chosen address id is fetched in full, and the result arrives in
     * getAddressDetailSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectAddressSuccessEvent(event: SelectAddressEvent) {
        p?.getAddressDetail(this, false, event.addressId)
    }

    override fun onKeyboardChange(isShow: Boolean, keyboardHeight: Int) {
        // Hides the bottom bar while the keyboard is shown and restores it when it closes.
        findViewById<ConstraintLayout>(R.id.cl_bottom).visibility =
            if (isShow) View.GONE else View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        mKeyboardChangeListener?.destroy()
    }

    companion object {
        /**
         * The extra key must match the one read in getIntentData, or the screen loads with an
         * empty goods string.
         */
        fun start(context: Context, goods: String) {
            val starter = Intent(context, BOrderActivity::class.java)
            starter.putExtra("goods", goods)
            context.startActivity(starter)
        }
    }
}
