/*
 * Holds one order as plain mutable data: a top-level object with a title and money strings, one
 * InfoBean carrying the order's own attributes and a nested AddressDataBean, one ExpressBean
 * wrapping a code, a message and a DataBean, and a list of ListBean line items. No method here
 * computes, checks or converts anything; each getter returns the field it names and each setter
 * overwrites it, so values come out exactly as they went in. No field has an initializer, so every
 * reference reads as null until its setter runs. Numbers, flags and times are kept as String and
 * several InfoBean fields as Object, so parsing and type checks fall to whoever reads them.
 */
package com.talvonia.uuquan.module.order.entity;

import com.talvonia.uuquan.base.BaseBean;

import java.util.List;

/**
 * Top-level order record; it only stores references and adds no behaviour of its own beyond
 * whatever BaseBean supplies, so any rule about totals or state must live in the calling code.
 */
public class ZmOrderBean extends BaseBean {

    /**
     * Single order detail object; a freshly built ZmOrderBean has no InfoBean, so getInfo returns
     * null and chained calls such as getInfo().getOrder_no() throw NullPointerException until
     * setInfo has run.
     */
    private InfoBean info;
    /**
     * Typed as the nested ExpressBean, unlike InfoBean.express, which is a plain String; the two
     * share a name but hold different types and nothing keeps them related.
     */
    private ExpressBean express;
    /**
     * Kept as text, so a value such as "12.50" is returned as "12.50" with no rounding; a caller
     * needing arithmetic must parse it and handle text that is not a number.
     */
    private String agent_money;
    /**
     * One of three separate total_price fields (here, in InfoBean and in each ListBean); nothing
     * here sums the line items or checks that these values agree.
     */
    private String total_price;
    private String title;
    /**
     * Line items of the order; a list that was never set reads as null, which is not the same as
     * an empty list, so iteration must guard against null first.
     */
    private List<ListBean> list;

    /**
     * Returns the same InfoBean instance that was stored, so setters called on the result change
     * this order in place rather than a copy.
     */
    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public ExpressBean getExpress() {
        return express;
    }

    public void setExpress(ExpressBean express) {
        this.express = express;
    }

    /**
     * Accessor names keep the field's underscore exactly, so agent_money pairs with getAgent_money
     * and setAgent_money; renaming a field without its accessors breaks that one-to-one pairing.
     */
    public String getAgent_money() {
        return agent_money;
    }

    /**
     * Accepts any string, including null or an empty string, without validation.
     */
    public void setAgent_money(String agent_money) {
        this.agent_money = agent_money;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list reference itself, so adding or removing elements through the result
     * changes the list this bean holds.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list without copying it; later changes the caller makes to that list
     * show through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so it can be created without a ZmOrderBean instance; it is a flat
     * record of the order's attributes, mostly String, some Object and one nested AddressDataBean.
     */
    public static class InfoBean {

        /**
         * Identifiers are text, so comparisons need equals rather than ==, and a null id must be
         * checked before calling methods on it.
         */
        private String id;
        private String store_id;
        private String user_id;
        private String order_no;
        /**
         * total_price, pay_price and express_price are independent strings; for example "100.00",
         * "95.00" and "5.00" are stored as given and no code checks how they relate.
         */
        private String total_price;
        private String pay_price;
        private String express_price;
        private String name;
        private String mobile;
        /**
         * Free-text address kept next to the structured address_data; the bean does not build one
         * from the other or keep them consistent.
         */
        private String address;
        private String remark;
        /**
         * Flag fields named is_... are Strings, not booleans, so a test must compare text, and
         * writing the literal first, as in literal.equals(value), avoids a NullPointerException
         * when the flag is null.
         */
        private String is_pay;
        private String pay_type;
        private String pay_time;//付款时间
        private String is_warehouse;
        /**
         * Declared as Object while send_time and confirm_time are String, so a reader must test
         * its runtime type with instanceof before casting or a ClassCastException follows.
         */
        private Object warehouse_time;
        private String is_send;
        private String send_time;
        /**
         * Plain text field, unrelated to the top-level ExpressBean despite the shared name.
         */
        private String express;
        private String express_no;
        private String is_confirm;
        private String confirm_time;//确认订单时间
        private String is_comment;
        private String apply_delete;
        private String addtime;//订单提交时间
        private String is_delete;
        private String is_price;
        private String parent_id;
        /**
         * first_price, second_price and third_price are three separate strings; nothing links them
         * to each other or to parent_id_1 and parent_id_2.
         */
        private String first_price;
        private String second_price;
        private String third_price;
        private String coupon_sub_price;
        private String content;
        private String is_offline;
        /**
         * Object-typed, like several fields below; any of them may hold null or a value of
         * whatever type was assigned, so callers must check before casting.
         */
        private Object clerk_id;
        /**
         * May be null even when address is filled, since each field is set on its own.
         */
        private AddressDataBean address_data;
        private String is_cancel;
        /**
         * offline_qrcode, before_update_price, shop_id, discount, user_coupon_id and integral are
         * all Object, so each needs its own type check when read.
         */
        private Object offline_qrcode;
        private Object before_update_price;
        private Object shop_id;
        private Object discount;
        private Object user_coupon_id;
        private Object integral;
        /**
         * Stored as String while integral above is Object; the two are read in different ways.
         */
        private String give_integral;
        /**
         * Separate from parent_id; setting one of parent_id, parent_id_1 or parent_id_2 leaves the
         * others untouched.
         */
        private String parent_id_1;
        private String parent_id_2;
        private String is_sale;
        private Object words;
        private Object version;
        /**
         * Object, whereas express_price is String; similar names, different types, so code
         * handling one cannot be reused for the other without a type check.
         */
        private Object express_price_1;
        private String is_recycle;
        private String rebate;
        private String before_update_express;
        private Object seller_comments;
        private String mch_id;
        private String order_union_id;
        private String is_transfer;
        private String type;
        private String share_price;
        private String is_show;
        private String currency;
        private String is_online;
        private String export_counter;
        private String goods_type;
        private String order_type;
        private String share_parent_price;
        private String share_store_price;
        private String share_store_id;
        private String share_parent_id;
        private String chang_order_sign;
        /**
         * The four ..._over_time fields are strings with no parsing or format check; any date or
         * number conversion happens in the reader.
         */
        private String cancel_over_time;
        private String auto_harvest_over_time;
        private String delay_last_over_time;
        private String auto_complate_over_time;
        private String is_send_share_commission;
        private String is_after_sale;
        private String is_complete;
        private String complete_time;
        /**
         * Despite the List in its name, this is a single String, not a collection.
         */
        private String tonglian_refundList;
        private String is_first;
        private String mtunorder_id;
        private String is_baodan;
        private String pingtai_money;
        private String pingtai_money_id;
        /**
         * vedio_id is Object while vedio_user_id and vedio_user_money are String.
         */
        private Object vedio_id;
        private String vedio_user_id;
        private String vedio_user_money;
        /**
         * is_store_offline and is_goods_payment are stored independently; nothing ties one to the
         * other.
         */
        private String is_store_offline;// 店内付款状态
        private String is_goods_payment; //线下店内付款方式

        public String getId() {
            return id;
        }

        /**
         * Overwrites the previous id with no check, so null or a duplicate id is accepted as is.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public String getExpress_price() {
            return express_price;
        }

        public void setExpress_price(String express_price) {
            this.express_price = express_price;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Returns the raw flag text; it does not interpret it as paid or unpaid.
         */
        public String getIs_pay() {
            return is_pay;
        }

        public void setIs_pay(String is_pay) {
            this.is_pay = is_pay;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getIs_warehouse() {
            return is_warehouse;
        }

        public void setIs_warehouse(String is_warehouse) {
            this.is_warehouse = is_warehouse;
        }

        /**
         * Result is Object; check its runtime type before casting.
         */
        public Object getWarehouse_time() {
            return warehouse_time;
        }

        public void setWarehouse_time(Object warehouse_time) {
            this.warehouse_time = warehouse_time;
        }

        public String getIs_send() {
            return is_send;
        }

        public void setIs_send(String is_send) {
            this.is_send = is_send;
        }

        public String getSend_time() {
            return send_time;
        }

        public void setSend_time(String send_time) {
            this.send_time = send_time;
        }

        public String getExpress() {
            return express;
        }

        public void setExpress(String express) {
            this.express = express;
        }

        public String getExpress_no() {
            return express_no;
        }

        public void setExpress_no(String express_no) {
            this.express_no = express_no;
        }

        public String getIs_confirm() {
            return is_confirm;
        }

        public void setIs_confirm(String is_confirm) {
            this.is_confirm = is_confirm;
        }

        public String getConfirm_time() {
            return confirm_time;
        }

        public void setConfirm_time(String confirm_time) {
            this.confirm_time = confirm_time;
        }

        public String getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(String is_comment) {
            this.is_comment = is_comment;
        }

        public String getApply_delete() {
            return apply_delete;
        }

        public void setApply_delete(String apply_delete) {
            this.apply_delete = apply_delete;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(String is_delete) {
            this.is_delete = is_delete;
        }

        public String getIs_price() {
            return is_price;
        }

        public void setIs_price(String is_price) {
            this.is_price = is_price;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getFirst_price() {
            return first_price;
        }

        public void setFirst_price(String first_price) {
            this.first_price = first_price;
        }

        public String getSecond_price() {
            return second_price;
        }

        public void setSecond_price(String second_price) {
            this.second_price = second_price;
        }

        public String getThird_price() {
            return third_price;
        }

        public void setThird_price(String third_price) {
            this.third_price = third_price;
        }

        public String getCoupon_sub_price() {
            return coupon_sub_price;
        }

        public void setCoupon_sub_price(String coupon_sub_price) {
            this.coupon_sub_price = coupon_sub_price;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIs_offline() {
            return is_offline;
        }

        public void setIs_offline(String is_offline) {
            this.is_offline = is_offline;
        }

        public Object getClerk_id() {
            return clerk_id;
        }

        public void setClerk_id(Object clerk_id) {
            this.clerk_id = clerk_id;
        }

        /**
         * Can return null; check before calling getProvince or the other AddressDataBean getters.
         */
        public AddressDataBean getAddress_data() {
            return address_data;
        }

        /**
         * Stores the given AddressDataBean reference, so later changes to that object are seen
         * through this order.
         */
        public void setAddress_data(AddressDataBean address_data) {
            this.address_data = address_data;
        }

        public String getIs_cancel() {
            return is_cancel;
        }

        public void setIs_cancel(String is_cancel) {
            this.is_cancel = is_cancel;
        }

        public Object getOffline_qrcode() {
            return offline_qrcode;
        }

        public void setOffline_qrcode(Object offline_qrcode) {
            this.offline_qrcode = offline_qrcode;
        }

        public Object getBefore_update_price() {
            return before_update_price;
        }

        public void setBefore_update_price(Object before_update_price) {
            this.before_update_price = before_update_price;
        }

        public Object getShop_id() {
            return shop_id;
        }

        public void setShop_id(Object shop_id) {
            this.shop_id = shop_id;
        }

        public Object getDiscount() {
            return discount;
        }

        public void setDiscount(Object discount) {
            this.discount = discount;
        }

        public Object getUser_coupon_id() {
            return user_coupon_id;
        }

        public void setUser_coupon_id(Object user_coupon_id) {
            this.user_coupon_id = user_coupon_id;
        }

        /**
         * Returns Object, unlike ListBean.getIntegral, which returns String.
         */
        public Object getIntegral() {
            return integral;
        }

        public void setIntegral(Object integral) {
            this.integral = integral;
        }

        public String getGive_integral() {
            return give_integral;
        }

        public void setGive_integral(String give_integral) {
            this.give_integral = give_integral;
        }

        public String getParent_id_1() {
            return parent_id_1;
        }

        public void setParent_id_1(String parent_id_1) {
            this.parent_id_1 = parent_id_1;
        }

        public String getParent_id_2() {
            return parent_id_2;
        }

        public void setParent_id_2(String parent_id_2) {
            this.parent_id_2 = parent_id_2;
        }

        public String getIs_sale() {
            return is_sale;
        }

        public void setIs_sale(String is_sale) {
            this.is_sale = is_sale;
        }

        public Object getWords() {
            return words;
        }

        public void setWords(Object words) {
            this.words = words;
        }

        public Object getVersion() {
            return version;
        }

        public void setVersion(Object version) {
            this.version = version;
        }

        /**
         * Returns Object; compare with getExpress_price, which returns String.
         */
        public Object getExpress_price_1() {
            return express_price_1;
        }

        public void setExpress_price_1(Object express_price_1) {
            this.express_price_1 = express_price_1;
        }

        public String getIs_recycle() {
            return is_recycle;
        }

        public void setIs_recycle(String is_recycle) {
            this.is_recycle = is_recycle;
        }

        public String getRebate() {
            return rebate;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }

        public String getBefore_update_express() {
            return before_update_express;
        }

        public void setBefore_update_express(String before_update_express) {
            this.before_update_express = before_update_express;
        }

        public Object getSeller_comments() {
            return seller_comments;
        }

        public void setSeller_comments(Object seller_comments) {
            this.seller_comments = seller_comments;
        }

        public String getMch_id() {
            return mch_id;
        }

        public void setMch_id(String mch_id) {
            this.mch_id = mch_id;
        }

        public String getOrder_union_id() {
            return order_union_id;
        }

        public void setOrder_union_id(String order_union_id) {
            this.order_union_id = order_union_id;
        }

        public String getIs_transfer() {
            return is_transfer;
        }

        public void setIs_transfer(String is_transfer) {
            this.is_transfer = is_transfer;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getShare_price() {
            return share_price;
        }

        public void setShare_price(String share_price) {
            this.share_price = share_price;
        }

        public String getIs_show() {
            return is_show;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getIs_online() {
            return is_online;
        }

        public void setIs_online(String is_online) {
            this.is_online = is_online;
        }

        public String getExport_counter() {
            return export_counter;
        }

        public void setExport_counter(String export_counter) {
            this.export_counter = export_counter;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getShare_parent_price() {
            return share_parent_price;
        }

        public void setShare_parent_price(String share_parent_price) {
            this.share_parent_price = share_parent_price;
        }

        public String getShare_store_price() {
            return share_store_price;
        }

        public void setShare_store_price(String share_store_price) {
            this.share_store_price = share_store_price;
        }

        public String getShare_store_id() {
            return share_store_id;
        }

        public void setShare_store_id(String share_store_id) {
            this.share_store_id = share_store_id;
        }

        public String getShare_parent_id() {
            return share_parent_id;
        }

        public void setShare_parent_id(String share_parent_id) {
            this.share_parent_id = share_parent_id;
        }

        public String getChang_order_sign() {
            return chang_order_sign;
        }

        public void setChang_order_sign(String chang_order_sign) {
            this.chang_order_sign = chang_order_sign;
        }

        public String getCancel_over_time() {
            return cancel_over_time;
        }

        public void setCancel_over_time(String cancel_over_time) {
            this.cancel_over_time = cancel_over_time;
        }

        public String getAuto_harvest_over_time() {
            return auto_harvest_over_time;
        }

        public void setAuto_harvest_over_time(String auto_harvest_over_time) {
            this.auto_harvest_over_time = auto_harvest_over_time;
        }

        public String getDelay_last_over_time() {
            return delay_last_over_time;
        }

        public void setDelay_last_over_time(String delay_last_over_time) {
            this.delay_last_over_time = delay_last_over_time;
        }

        public String getAuto_complate_over_time() {
            return auto_complate_over_time;
        }

        public void setAuto_complate_over_time(String auto_complate_over_time) {
            this.auto_complate_over_time = auto_complate_over_time;
        }

        public String getIs_send_share_commission() {
            return is_send_share_commission;
        }

        public void setIs_send_share_commission(String is_send_share_commission) {
            this.is_send_share_commission = is_send_share_commission;
        }

        public String getIs_after_sale() {
            return is_after_sale;
        }

        public void setIs_after_sale(String is_after_sale) {
            this.is_after_sale = is_after_sale;
        }

        public String getIs_complete() {
            return is_complete;
        }

        public void setIs_complete(String is_complete) {
            this.is_complete = is_complete;
        }

        public String getComplete_time() {
            return complete_time;
        }

        public void setComplete_time(String complete_time) {
            this.complete_time = complete_time;
        }

        /**
         * Returns a String, not a list; any splitting is up to the caller.
         */
        public String getTonglian_refundList() {
            return tonglian_refundList;
        }

        public void setTonglian_refundList(String tonglian_refundList) {
            this.tonglian_refundList = tonglian_refundList;
        }

        public String getIs_first() {
            return is_first;
        }

        public void setIs_first(String is_first) {
            this.is_first = is_first;
        }

        public String getMtunorder_id() {
            return mtunorder_id;
        }

        public void setMtunorder_id(String mtunorder_id) {
            this.mtunorder_id = mtunorder_id;
        }

        public String getIs_baodan() {
            return is_baodan;
        }

        public void setIs_baodan(String is_baodan) {
            this.is_baodan = is_baodan;
        }

        public String getPingtai_money() {
            return pingtai_money;
        }

        public void setPingtai_money(String pingtai_money) {
            this.pingtai_money = pingtai_money;
        }

        public String getPingtai_money_id() {
            return pingtai_money_id;
        }

        public void setPingtai_money_id(String pingtai_money_id) {
            this.pingtai_money_id = pingtai_money_id;
        }

        public Object getVedio_id() {
            return vedio_id;
        }

        public void setVedio_id(Object vedio_id) {
            this.vedio_id = vedio_id;
        }

        public String getVedio_user_id() {
            return vedio_user_id;
        }

        public void setVedio_user_id(String vedio_user_id) {
            this.vedio_user_id = vedio_user_id;
        }

        public String getVedio_user_money() {
            return vedio_user_money;
        }

        public void setVedio_user_money(String vedio_user_money) {
            this.vedio_user_money = vedio_user_money;
        }

        public String getIs_store_offline() {
            return is_store_offline;
        }

        public void setIs_store_offline(String is_store_offline) {
            this.is_store_offline = is_store_offline;
        }

        public String getIs_goods_payment() {
            return is_goods_payment;
        }

        public void setIs_goods_payment(String is_goods_payment) {
            this.is_goods_payment = is_goods_payment;
        }

        /**
         * Static nested class with four String parts of an address; it does no formatting, so a
         * caller wanting one line must join the parts itself and handle any that are null.
         */
        public static class AddressDataBean {

            private String province;
            private String city;
            private String district;
            private String detail;

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getDetail() {
                return detail;
            }

            /**
             * Accepts any text, including null.
             */
            public void setDetail(String detail) {
                this.detail = detail;
            }
        }
    }

    /**
     * Static nested wrapper with a code, a message and a data object; code is a String, so a
     * caller must compare it as text and handle null.
     */
    public static class ExpressBean {

        private String code;
        private String msg;
        /**
         * May be null while code and msg are set, so check it before reading DataBean fields.
         */
        private DataBean data;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Holds three String values; no unit or number format is applied to any of them.
         */
        public static class DataBean {

            /**
             * Declared before kd_express though its accessors come after; field order here has no
             * effect on what the accessors return.
             */
            private String hy_express;
            private String kd_express;
            /**
             * Weight is text with no unit or numeric check, so parsing and the meaning of the unit
             * rest with the reader.
             */
            private String weight;

            public String getKd_express() {
                return kd_express;
            }

            public void setKd_express(String kd_express) {
                this.kd_express = kd_express;
            }

            public String getHy_express() {
                return hy_express;
            }

            public void setHy_express(String hy_express) {
                this.hy_express = hy_express;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }
        }
    }

    /**
     * One line item of the order; static nested and built on its own; all seventeen fields are
     * Strings with no checks.
     */
    public static class ListBean {

        private String id;
        private String order_id;
        private String goods_id;
        /**
         * Quantity as text, for example "2"; nothing multiplies it into total_price, so the two
         * can disagree.
         */
        private String num;
        private String total_price;
        private String addtime;
        private String is_delete;
        private String attr;
        private String pic;
        /**
         * String here but Object in InfoBean.integral, so code reading both cannot treat them the
         * same way.
         */
        private String integral;
        private String is_level;
        private String goods_code;
        private String name;
        /**
         * zm_price and zm_total_price are stored apart from total_price; no conversion or sum
         * links them.
         */
        private String zm_price;
        private String money_type;
        private String zm_goods_id;
        private String zm_total_price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        /**
         * Returns the raw text, so a caller needing a count must parse it and handle null or
         * non-numeric values.
         */
        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(String is_delete) {
            this.is_delete = is_delete;
        }

        public String getAttr() {
            return attr;
        }

        public void setAttr(String attr) {
            this.attr = attr;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getIs_level() {
            return is_level;
        }

        public void setIs_level(String is_level) {
            this.is_level = is_level;
        }

        public String getGoods_code() {
            return goods_code;
        }

        public void setGoods_code(String goods_code) {
            this.goods_code = goods_code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getZm_price() {
            return zm_price;
        }

        public void setZm_price(String zm_price) {
            this.zm_price = zm_price;
        }

        public String getMoney_type() {
            return money_type;
        }

        public void setMoney_type(String money_type) {
            this.money_type = money_type;
        }

        public String getZm_goods_id() {
            return zm_goods_id;
        }

        public void setZm_goods_id(String zm_goods_id) {
            this.zm_goods_id = zm_goods_id;
        }

        /**
         * Returns the stored text unchanged; no total is worked out from zm_price and num.
         */
        public String getZm_total_price() {
            return zm_total_price;
        }

        public void setZm_total_price(String zm_total_price) {
            this.zm_total_price = zm_total_price;
        }
    }
}
