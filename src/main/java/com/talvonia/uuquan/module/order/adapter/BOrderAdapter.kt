package com.talvonia.uuquan.module.order.adapter

import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.view.OptionsPickerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.getNoMoreThanTwoDigits
import com.talvonia.uuquan.module.home.entity.OrderInfoBean
import com.talvonia.uuquan.module.order.entity.OrderPayRequestBean
import com.talvonia.uuquan.module.order.entity.SubUserBean
import com.talvonia.uuquan.module_mituan.detail.activity.CShopAddressActivity
import com.talvonia.uuquan.utils.StringUtils
import kotlin.jvm.internal.Ref

/**
 * 企业订单确认页：按 BOrderMutable 的类型画出
 * 总订单(订货人) / 收货人信息 / 订单商品信息 / 支付方式 / 运费 / 买家留言
 *
 * requestBean is filled here as the user chooses: checkItem and ascription_id in the head row,
 * addressBean from the address row, send_id in the shipping row. BOrderActivity sends it.
 */
class BOrderAdapter(
    data: ArrayList<BOrderMutable>,
    val requestBean: OrderPayRequestBean,
    val getSubUser: (GetSubUserListener) -> Unit,
    val getOrderPrice: (goods: String, index: Int, listener: ChangeTotalPriceListener) -> Unit,
    private val resetAddress: () -> Unit
) : BaseMultiItemQuickAdapter<BOrderMutable, BaseViewHolder>(data) {

    /**
     * 买家留言输入框
     */
    var etContent: EditText? = null

    /**
     * 待支付总额 ("¥12.5")
     */
    var tvTotalPrice: TextView? = null

    /**
     * 支付方式金额列表
     */
    var paymentAdapter: PaymentAdapter? = null

    // The sub-agent list is asked for once and kept, with the picker built on it.
    private val subUserBean = Ref.ObjectRef<SubUserBean?>()
    private val subUserPv = Ref.ObjectRef<OptionsPickerView<Any>?>()

    init {
        addItemType(BOrderMutable.head, R.layout.item_b_order_head)
        addItemType(BOrderMutable.address, R.layout.item_b_order_address)
        addItemType(BOrderMutable.item, R.layout.item_b_order_goods)
        addItemType(BOrderMutable.payment, R.layout.item_b_order_payment)
        addItemType(BOrderMutable.sendfree, R.layout.item_b_order_sendfree)
        addItemType(BOrderMutable.message, R.layout.item_b_order_message)
    }

    override fun convert(holder: BaseViewHolder, item: BOrderMutable) {
        when (item.itemType) {
            BOrderMutable.head -> convertHead(holder)
            BOrderMutable.address -> convertAddress(holder, item.address)
            BOrderMutable.item -> item.list?.let { convertGoods(holder, it, item.index ?: 0) }
            BOrderMutable.payment -> convertPayment(holder, item.bean)
            BOrderMutable.sendfree -> convertSendfree(holder, item)
            BOrderMutable.message -> convertMessage(holder)
        }
    }

    /**
     * 订货人：自己订货 (checkItem "1") 或 为下级代理订货 (checkItem "2")
     */
    private fun convertHead(holder: BaseViewHolder) {
        val tvSelf = holder.getView<TextView>(R.id.tv_self)
        val tvSub = holder.getView<TextView>(R.id.tv_sub)
        val tvChoseSubUser = holder.getView<TextView>(R.id.tv_chose_sub_user)
        val isSub = requestBean.checkItem == "2"
        tvSelf.setTextColor(ContextCompat.getColor(context, if (isSub) R.color.c_666 else R.color.c_fe6693))
        tvSub.setTextColor(ContextCompat.getColor(context, if (isSub) R.color.c_fe6693 else R.color.c_666))
        holder.setGone(R.id.tv_chose_sub_user, !isSub)
        tvSelf.setOnClickListener {
            if (requestBean.checkItem != "1") {
                requestBean.checkItem = "1"
                requestBean.ascription_id = ""
                tvChoseSubUser.text = ""
                notifyItemChanged(holder.adapterPosition)
            }
        }
        tvSub.setOnClickListener {
            if (requestBean.checkItem != "2") {
                requestBean.checkItem = "2"
                notifyItemChanged(holder.adapterPosition)
                // The goods go to the sub-agent, so the own default address no longer applies.
                resetAddress()
            }
        }
        val picker = BOrderAdapterSubUserPicker(this, subUserPv, tvChoseSubUser, subUserBean)
        // A picker built on an earlier bind points at an old TextView, so it is built again.
        subUserBean.element?.let { bean -> picker.invoke(bean.list.map { it.name + " " + it.phone }) }
        tvChoseSubUser.setOnClickListener(BOrderAdapterSubUserClickListener(this, subUserBean, picker, subUserPv))
    }

    /**
     * 收货人信息：a null address asks the user to pick one; a tap opens the address list, whose
     * choice comes back to BOrderActivity as a SelectAddressEvent.
     */
    private fun convertAddress(holder: BaseViewHolder, address: OrderInfoBean.AddressBean?) {
        requestBean.addressBean.apply {
            name = address?.name
            mobile = address?.mobile
            province = address?.province
            city = address?.city
            district = address?.district
            detail = address?.detail
        }
        holder.setGone(R.id.tv_no_address, address != null)
        holder.setGone(R.id.tv_name, address == null)
        holder.setGone(R.id.tv_address, address == null)
        if (address != null) {
            holder.setText(R.id.tv_name, "收货人：${address.name}  ${address.mobile}")
            holder.setText(R.id.tv_address, "收货地址：${address.province} ${address.city} ${address.district} ${address.detail}")
        }
        holder.itemView.setOnClickListener {
            CShopAddressActivity.start(context, "1")
        }
    }

    /**
     * 订单商品信息：one goods group with its own payment picker and subtotal
     */
    private fun convertGoods(holder: BaseViewHolder, list: OrderInfoBean.ListBeanX, index: Int) {
        val rv = holder.getView<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(context)
        val itemAdapter = BOrderItemAdapter(list.list)
        rv.adapter = itemAdapter
        holder.setText(R.id.tv_no_freight, StringUtils.convert(list.total ?: "0"))
        holder.setText(R.id.tv_need_pay, StringUtils.convert(list.total ?: "0"))

        val money = paymentBean()?.order_price ?: emptyList()
        val pv = Ref.ObjectRef<OptionsPickerView<Any>?>()
        val tvChosePayment = holder.getView<TextView>(R.id.tv_chose_payment)
        BOrderAdapterPaymentPicker(pv, tvChosePayment, money, list, itemAdapter, this, holder, index)
            .invoke(money.map { it.title })
        tvChosePayment.setOnClickListener(BOrderAdapterPaymentClickListener(pv, list, itemAdapter, this, holder, index))
    }

    /**
     * 支付方式：the amount each payment means covers, and their sum as the total to pay
     */
    private fun convertPayment(holder: BaseViewHolder, bean: OrderInfoBean?) {
        tvTotalPrice = holder.getView(R.id.tv_total_price)
        val rv = holder.getView<RecyclerView>(R.id.rv_payment)
        rv.layoutManager = LinearLayoutManager(context)
        val adapter = PaymentAdapter(bean?.order_price?.filter { it.total > 0 }?.toMutableList() ?: mutableListOf())
        // The pickers hand new amounts to the list; the total follows each change.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                showTotalPrice(adapter)
            }
        })
        paymentAdapter = adapter
        rv.adapter = adapter
        showTotalPrice(adapter)
    }

    private fun showTotalPrice(adapter: PaymentAdapter) {
        tvTotalPrice?.text = StringUtils.convert(adapter.data.sumOf { it.total }.getNoMoreThanTwoDigits())
    }

    /**
     * 运费：kd_express / hy_express in yuan, as OneSendOrderActivity shows them; the chosen one goes
     * out as the address's send_id
     */
    private fun convertSendfree(holder: BaseViewHolder, item: BOrderMutable) {
        val bean = item.sendfree ?: return
        val list = ArrayList<String>()
        val expIdList = ArrayList<String>()
        bean.kd_express?.let {
            list.add("快递：¥$it")
            expIdList.add("kd_express")
        }
        bean.hy_express?.let {
            list.add("货运：¥$it")
            expIdList.add("hy_express")
        }
        if (list.isNotEmpty()) {
            val choice = bean.choiceIndex.coerceIn(0, list.size - 1)
            holder.setText(R.id.tv_express_price, list[choice])
            requestBean.addressBean.send_id = expIdList[choice]
        }
        val pv = Ref.ObjectRef<OptionsPickerView<Any>?>()
        BOrderAdapterApplyPicker(bean, pv, expIdList, this, holder).invoke(list)
        holder.getView<TextView>(R.id.tv_express_price).setOnClickListener(BOrderAdapterApplyClickListener(pv, this, holder))
    }

    /**
     * 买家留言
     */
    private fun convertMessage(holder: BaseViewHolder) {
        val et = holder.getView<EditText>(R.id.et_content)
        if (etContent !== et) {
            et.addTextChangedListener(BOrderAdapterTipWatcher(holder.getView(R.id.tv_tip)))
        }
        etContent = et
    }

    /**
     * The order bean held by the payment row; its order_price lists the payment means.
     */
    private fun paymentBean(): OrderInfoBean? = data.firstOrNull { it.itemType == BOrderMutable.payment }?.bean

    /**
     * 下级代理列表回调
     */
    interface GetSubUserListener {
        fun onSuccess(bean: SubUserBean)
    }

    /**
     * 订单金额变更回调
     */
    interface ChangeTotalPriceListener {
        fun onRefreshPrice()
        fun onRefreshPayment(bean: OrderInfoBean)
    }
}
