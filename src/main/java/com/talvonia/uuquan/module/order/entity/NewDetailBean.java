/*
 * Holds one order's detail record. Every scalar, including money, second counts and 0/1 flags, is
 * stored as a String. The line items, menu entries and store use nested types taken from
 * CDOrderListBean.ListBean. Nothing is derived or validated: each getter returns its field and
 * each setter replaces it, so callers compare flags as text and parse amounts and countdowns
 * themselves. A field that was never set reads as null.
 */
package com.talvonia.uuquan.module.order.entity;

import com.talvonia.uuquan.base.BaseBean;

import java.util.List;

public class NewDetailBean extends BaseBean {
	
	private String is_offline;//是否线下自取(是否到店消费)0-不是  1-是
	/**
	 * Held apart from order_no; neither value is computed from the other in this class.
	 */
	private String order_id;
	private String pay_price;//实际支付的现金
	private String pay_time;//支付时间
	/**
	 * Seconds as text: Integer.parseInt and Long.parseLong throw NumberFormatException on null or
	 * an empty string, so code turning this into a countdown needs a fallback value.
	 */
	private String delay_last_over_time;//出餐延迟剩余时间(秒)
	private String is_pay;//是否支付0-未支4-待送法付款后才会送法,未付款不会送法  1-已付款
	/**
	 * Flags such as this are strings, so "1".equals(getIs_send()) matches, while a comparison with
	 * the int 1 through equals never does.
	 */
	private String is_send;//0-待配送 1-配送中 2-未配送
	private String is_confirm;//是否商家确认0-未确认1 已确认
	private String is_comment;//是否评论0 未评论1 已评论
	private String is_after_sale;//是否售后0 未售后1 已售后
	private String total_price;//订单实付金额
	private String order_type;//订单类型1 Uu888卡支付2 云购订单
	private String is_complete;//是否订单完成1表示完成，0即未完成
	private String address;//如果是跑腿服务，收货地址
	/**
	 * Stored in whatever format it arrives in; create_desc is a separate text and is not built
	 * from this value.
	 */
	private String addtime;
	private String mobile;//如果是跑腿服务，收货手机号
	private String name;//如果是跑腿服务，收货人
	private String order_no;
	private String express_price;//订单配送费
	private String content;//备注
	private String chang_order_sign;//商家修改过的总订单标志，1表示修改过，0即没修改过
	/**
	 * The bean does not count down: the value stays as set, so a screen showing remaining time
	 * must track elapsed time itself and refresh it from a new bean.
	 */
	private String auto_complate_over_time;//自动收货剩余时间，单位为秒， 正数表示离结束， 时间到了 即时间为0的时候，会自动确认完成
	private String is_cancel;//订单是否可以取消0:表示不可以1:表示可以
	private String is_baodan;//是否申请超时报单  1-是
	private String mtunorder_id;//美团配送或上传订单唯一标识
	private String user_id;
	/**
	 * Any code from either listed set is kept as text, including the negative -1, so matching with
	 * string equals avoids parsing and works the same for every code.
	 */
	private String status;//配送状态0待接单1待取货2配送中3配送完成4妥投异常之物品返回中 5妥投异常之物品返回完成9系统故障取消10达达配送员取消
//-1待取货1配送中3已完成5（返回中）7（已取消）100（已过期）9999（指派单）10000（可参与带抢单）'
	private String auto_cancel_time;//逾期未支付 倒计时，时间结束后自动取消订单
	private String discount_price;//订单优惠金额
	private String goods_total_price;//商品总价格
	private String now_order_desc;//订单现在的描述
	private String create_desc;//订单创建时间描述
	private String is_sign;//是否送法完成0表示没有，1表示有
	private String refund_id;//退款申请记录ID
	private String gift_msg;//删单商家赠送的礼品说明优惠券：xxx
	private String back_send_sign;//是否可以删单找零0表示不可以，1表示可以
	/**
	 * These three fields reuse the nested types of CDOrderListBean.ListBean, so changing those
	 * types changes this record's shape as well.
	 */
	private List<CDOrderListBean.ListBean.MenuBean> menu;
	private List<CDOrderListBean.ListBean.GoodsListBean> goods_list;
	private CDOrderListBean.ListBean.StoreInfoBean store_info;
	
	public String getOrder_id() {
		return order_id;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public String getIs_offline() {
		return is_offline;
	}
	public void setIs_offline(String is_offline) {
		this.is_offline = is_offline;
	}
	public String getPay_price() {
		return pay_price;
	}
	public void setPay_price(String pay_price) {
		this.pay_price = pay_price;
	}
	public String getPay_time() {
		return pay_time;
	}
	public void setPay_time(String pay_time) {
		this.pay_time = pay_time;
	}
	public String getDelay_last_over_time() {
		return delay_last_over_time;
	}
	public void setDelay_last_over_time(String delay_last_over_time) {
		this.delay_last_over_time = delay_last_over_time;
	}
	public String getIs_pay() {
		return is_pay;
	}
	public void setIs_pay(String is_pay) {
		this.is_pay = is_pay;
	}
	public String getIs_send() {
		return is_send;
	}
	public void setIs_send(String is_send) {
		this.is_send = is_send;
	}
	public String getIs_confirm() {
		return is_confirm;
	}
	public void setIs_confirm(String is_confirm) {
		this.is_confirm = is_confirm;
	}
	public String getIs_comment() {
		return is_comment;
	}
	public void setIs_comment(String is_comment) {
		this.is_comment = is_comment;
	}
	public String getIs_after_sale() {
		return is_after_sale;
	}
	public void setIs_after_sale(String is_after_sale) {
		this.is_after_sale = is_after_sale;
	}
	public String getTotal_price() {
		return total_price;
	}
	public void setTotal_price(String total_price) {
		this.total_price = total_price;
	}
	/**
	 * Returned as text; the two types named in the field comment are not enforced, so callers need
	 * a branch for any other value.
	 */
	public String getOrder_type() {
		return order_type;
	}
	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}
	public String getIs_complete() {
		return is_complete;
	}
	public void setIs_complete(String is_complete) {
		this.is_complete = is_complete;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getOrder_no() {
		return order_no;
	}
	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}
	public String getExpress_price() {
		return express_price;
	}
	public void setExpress_price(String express_price) {
		this.express_price = express_price;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * Returns the stored list itself, not a copy, so adding or removing items through it changes
	 * this bean; it is null until setMenu supplies a list.
	 */
	public List<CDOrderListBean.ListBean.MenuBean> getMenu() {
		return menu;
	}
	/**
	 * Keeps the caller's list reference rather than copying it.
	 */
	public void setMenu(List<CDOrderListBean.ListBean.MenuBean> menu) {
		this.menu = menu;
	}
	public String getChang_order_sign() {
		return chang_order_sign;
	}
	public void setChang_order_sign(String chang_order_sign) {
		this.chang_order_sign = chang_order_sign;
	}
	public String getAuto_complate_over_time() {
		return auto_complate_over_time;
	}
	public void setAuto_complate_over_time(String auto_complate_over_time) {
		this.auto_complate_over_time = auto_complate_over_time;
	}
	public String getIs_cancel() {
		return is_cancel;
	}
	public void setIs_cancel(String is_cancel) {
		this.is_cancel = is_cancel;
	}
	public String getIs_baodan() {
		return is_baodan;
	}
	public void setIs_baodan(String is_baodan) {
		this.is_baodan = is_baodan;
	}
	public String getMtunorder_id() {
		return mtunorder_id;
	}
	public void setMtunorder_id(String mtunorder_id) {
		this.mtunorder_id = mtunorder_id;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getStatus() {
		return status;
	}
	/**
	 * Replaces the code without any check on the transition, so whichever value is set last wins.
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	public String getAuto_cancel_time() {
		return auto_cancel_time;
	}
	public void setAuto_cancel_time(String auto_cancel_time) {
		this.auto_cancel_time = auto_cancel_time;
	}
	public String getDiscount_price() {
		return discount_price;
	}
	public void setDiscount_price(String discount_price) {
		this.discount_price = discount_price;
	}
	public String getGoods_total_price() {
		return goods_total_price;
	}
	public void setGoods_total_price(String goods_total_price) {
		this.goods_total_price = goods_total_price;
	}
	public String getNow_order_desc() {
		return now_order_desc;
	}
	public void setNow_order_desc(String now_order_desc) {
		this.now_order_desc = now_order_desc;
	}
	/**
	 * Same as getMenu: the live list comes back, and it is null when no goods were set.
	 */
	public List<CDOrderListBean.ListBean.GoodsListBean> getGoods_list() {
		return goods_list;
	}
	public void setGoods_list(List<CDOrderListBean.ListBean.GoodsListBean> goods_list) {
		this.goods_list = goods_list;
	}
	public String getIs_sign() {
		return is_sign;
	}
	public void setIs_sign(String is_sign) {
		this.is_sign = is_sign;
	}
	public String getRefund_id() {
		return refund_id;
	}
	public void setRefund_id(String refund_id) {
		this.refund_id = refund_id;
	}
	public String getCreate_desc() {
		return create_desc;
	}
	public void setCreate_desc(String create_desc) {
		this.create_desc = create_desc;
	}
	/**
	 * Null until a store is set, so callers check it before reading any member of the store
	 * object.
	 */
	public CDOrderListBean.ListBean.StoreInfoBean getStore_info() {
		return store_info;
	}
	public void setStore_info(CDOrderListBean.ListBean.StoreInfoBean store_info) {
		this.store_info = store_info;
	}
	public String getGift_msg() {
		return gift_msg;
	}
	public void setGift_msg(String gift_msg) {
		this.gift_msg = gift_msg;
	}
	public String getBack_send_sign() {
		return back_send_sign;
	}
	/**
	 * Stores any text given, so a value outside the 0 and 1 named in the field comment is kept as
	 * is.
	 */
	public void setBack_send_sign(String back_send_sign) {
		this.back_send_sign = back_send_sign;
	}
}
