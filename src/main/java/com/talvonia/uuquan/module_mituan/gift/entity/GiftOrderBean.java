/*
 * Holds one page of gift orders: one goods summary for the whole page and a list of order rows,
 * each with a receiver address, amounts, shipments and button strings. Every amount and count is
 * kept as text, so sums and comparisons need parsing first. Three camelCase fields on each row are
 * local copies, not response keys. ExpressListBean here is its own type, separate from
 * MtOrderBean.ExpressListBean even though the fields match, so a list of one cannot be assigned to
 * a list of the other.
 */
package com.talvonia.uuquan.module_mituan.gift.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * One page of gift orders (POST api/gift/orderlist, api/gift/payorderlist): the goods they are for and the order rows.
 */
public class GiftOrderBean extends BaseBean {
    /**
     * A single object for the whole page, not one per row; it may be null when absent, so copying
     * from it into rows needs a null check first.
     */
    private GoodsBean goods;
    /**
     * May be null or empty for a page with no orders, and callers using its size should check for
     * both.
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
        private String show_price;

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

        public String getShow_price() {
            return show_price;
        }

        public void setShow_price(String show_price) {
            this.show_price = show_price;
        }
    }

    /**
     * goodsThumb, goodsName and showPrice are not sent per row: the list screen copies them in from goods.
     */
    public static class ListBean {
        private String id;
        private String giftorder_no;
        /**
         * Kept as raw text in whatever form the answer carries; nothing here parses it.
         */
        private String add_time;
        /**
         * Raw text; this class defines no set of allowed values.
         */
        private String status;
        private String name;
        private String mobile;
        /**
         * The address is split across province, city, district and address_detail, so a full
         * address has to be joined from these four in that order.
         */
        private String province;
        private String city;
        private String district;
        private String address_detail;
        /**
         * goods_num, price and express_price are all text. Adding price and express_price means
         * parsing both first: "19.90" and "6.00" give 25.90, while an empty string passed to
         * Double.parseDouble throws NumberFormatException.
         */
        private String goods_num;
        private String price;
        private String express_price;
        /**
         * Each entry pairs an express with an express_no. Null or empty means there is nothing to
         * list, and a row may hold several entries.
         */
        private List<ExpressListBean> express_list;
        /**
         * Plain strings to which this class gives no meaning; null means the key was absent.
         */
        private List<String> button;
        /**
         * Unlike the snake_case fields, these three are null after parsing and stay null until
         * setGoodsThumb, setGoodsName and setShowPrice are called.
         */
        private String goodsThumb;
        private String goodsName;
        private String showPrice;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGiftorder_no() {
            return giftorder_no;
        }

        public void setGiftorder_no(String giftorder_no) {
            this.giftorder_no = giftorder_no;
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

        public String getExpress_price() {
            return express_price;
        }

        public void setExpress_price(String express_price) {
            this.express_price = express_price;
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

        public String getShowPrice() {
            return showPrice;
        }

        public void setShowPrice(String showPrice) {
            this.showPrice = showPrice;
        }
    }

    /**
     * Declared separately from MtOrderBean.ExpressListBean with the same two text fields.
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
