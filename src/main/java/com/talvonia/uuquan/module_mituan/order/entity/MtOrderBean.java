/*
 * Holds one page of orders: one goods summary, order rows with receiver address, amounts, status,
 * goods lines and shipments, and the nested types for those parts. OrderDetailBean is also the
 * goods line type of MtAuditOrderBean and MtManageOrderBean, so renaming or retyping its fields
 * changes all three beans. All amounts and counts here are text. GoodsBean has no show_price,
 * unlike the one in GiftOrderBean.
 */
package com.talvonia.uuquan.module_mituan.order.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * One page of 咪团 orders: the goods they are for and the order rows.
 */
public class MtOrderBean extends BaseBean {

    /**
     * One object for the whole page that may be null when absent, so check it before copying thumb
     * and name into rows.
     */
    private GoodsBean goods;
    /**
     * Null or empty when there are no orders; check both before reading the size.
     */
    private List<ListBean> list;

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class GoodsBean {

        private String goods_thumb;
        private String goods_name;

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }
    }

    /**
     * goodsThumb and goodsName are not sent per row: the list screens copy them in from goods.
     */
    public static class ListBean {

        private String id;
        /**
         * Kept as raw text; this class gives it no meaning.
         */
        private String substitute_header;
        /**
         * The key is mtorder_no, while the audit and manage beans use mtunorder_no.
         */
        private String mtorder_no;
        private String add_time;
        /**
         * Raw text, with no set of allowed values defined here.
         */
        private String status;
        private String name;
        private String mobile;
        /**
         * The address is split into province, city, district and address_detail, to be joined in
         * that order for display.
         */
        private String province;
        private String city;
        private String district;
        private String address_detail;
        /**
         * Both are text. A count such as "3" must go through Integer.parseInt before use, and an
         * empty string makes it throw NumberFormatException.
         */
        private String goods_num;
        private String price;
        /**
         * Goods lines of this row, each with its own goods_info; null when absent.
         */
        private List<OrderDetailBean> order_detail;
        /**
         * Shipments of this row as express and express_no pairs; null or empty means none.
         */
        private List<ExpressListBean> express_list;
        /**
         * Plain strings with no meaning given here; null when the key is absent.
         */
        private List<String> button;
        /**
         * Null after parsing until set from the page's goods, so read them only after that copy
         * has been made.
         */
        private String goodsThumb;
        private String goodsName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSubstitute_header() {
            return substitute_header;
        }

        public void setSubstitute_header(String substitute_header) {
            this.substitute_header = substitute_header;
        }

        public String getMtorder_no() {
            return mtorder_no;
        }

        public void setMtorder_no(String mtorder_no) {
            this.mtorder_no = mtorder_no;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public String getAddress_detail() {
            return address_detail;
        }

        public void setAddress_detail(String address_detail) {
            this.address_detail = address_detail;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public List<OrderDetailBean> getOrder_detail() {
            return order_detail;
        }

        public void setOrder_detail(List<OrderDetailBean> order_detail) {
            this.order_detail = order_detail;
        }

        public List<ExpressListBean> getExpress_list() {
            return express_list;
        }

        public void setExpress_list(List<ExpressListBean> express_list) {
            this.express_list = express_list;
        }

        public List<String> getButton() {
            return button;
        }

        public void setButton(List<String> button) {
            this.button = button;
        }

        public String getGoodsThumb() {
            return goodsThumb;
        }

        public void setGoodsThumb(String goodsThumb) {
            this.goodsThumb = goodsThumb;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }

    /**
     * One goods line of an order.
     */
    public static class OrderDetailBean {

        /**
         * May be null when absent, so check it before reading name or goods_name.
         */
        private GoodsInfoBean goods_info;
        /**
         * price, item_price and num are separate text values. Nothing here ties price to
         * item_price and num, so any total is worked out by the caller after parsing each one.
         */
        private String price;
        private String item_price;
        private String num;

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(GoodsInfoBean goods_info) {
            this.goods_info = goods_info;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getItem_price() {
            return item_price;
        }

        public void setItem_price(String item_price) {
            this.item_price = item_price;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        /**
         * name and goods_name carry the same goods name; the batch screens read name, the 咪团 screens goods_name.
         */
        public static class GoodsInfoBean {

            /**
             * Either name or goods_name may be null when the answer fills only one, so code that
             * switches between them must handle null.
             */
            private String name;
            private String goods_name;
            private String goods_thumb;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public void setGoods_thumb(String goods_thumb) {
                this.goods_thumb = goods_thumb;
            }
        }
    }

    /**
     * A separate type from GiftOrderBean.ExpressListBean, even though it has the same two text
     * fields.
     */
    public static class ExpressListBean {

        private String express;
        private String express_no;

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
    }
}
