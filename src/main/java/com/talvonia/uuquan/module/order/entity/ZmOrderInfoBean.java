/*
 * Models one dealer purchase order as three parts, each set on its own: a single info block with
 * recipient, address, order number, time and charges; a list of purchased goods; and a list of
 * parcels. Nothing links the parts, so goods prices are not checked against goodsprice and no
 * parcel is tied to a goods line. Every field is a String that may be null, so screens that show
 * or sum them must parse and guard each one.
 */
package com.talvonia.uuquan.module.order.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * Detail of one dealer purchase order (zmorder/info).
 */
public class ZmOrderInfoBean extends BaseBean {

    /**
     * One info block per order, unlike goods and express, which are lists; it stays null until
     * setInfo is called.
     */
    private InfoBean info;
    private List<GoodsBean> goods;
    /**
     * One order may hold several parcels; a null or empty list means no parcel data was set.
     */
    private List<ExpressBean> express;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public List<ExpressBean> getExpress() {
        return express;
    }

    public void setExpress(List<ExpressBean> express) {
        this.express = express;
    }

    /**
     * The address is split into province, city, district and a street line, so a screen that shows
     * a full address has to join them itself.
     */
    public static class InfoBean {

        private String consignee;
        private String tel;
        private String province;
        private String city;
        private String district;
        private String address;
        private String orderno;
        private String ordertime;
        /**
         * sendfee and goodsprice are Strings, and this class stores no combined total, so any
         * total has to be computed by parsing them.
         */
        private String sendfee;
        private String paytype;
        private String currencys;
        private String goodsprice;
        private String remark;

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getOrdertime() {
            return ordertime;
        }

        public void setOrdertime(String ordertime) {
            this.ordertime = ordertime;
        }

        public String getSendfee() {
            return sendfee;
        }

        public void setSendfee(String sendfee) {
            this.sendfee = sendfee;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getCurrencys() {
            return currencys;
        }

        public void setCurrencys(String currencys) {
            this.currencys = currencys;
        }

        public String getGoodsprice() {
            return goodsprice;
        }

        public void setGoodsprice(String goodsprice) {
            this.goodsprice = goodsprice;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * One purchased product line. price and total are both kept exactly as set; nothing here
     * derives total from price.
     */
    public static class GoodsBean {

        private String thumb;
        private String goodsname;
        private String price;
        private String total;

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    /**
     * One parcel: courier name and tracking number.
     */
    public static class ExpressBean {

        private String expcom;
        /**
         * Kept as a String, so leading zeros or letters in a tracking number survive unchanged.
         */
        private String expsn;

        public String getExpcom() {
            return expcom;
        }

        public void setExpcom(String expcom) {
            this.expcom = expcom;
        }

        public String getExpsn() {
            return expsn;
        }

        public void setExpsn(String expsn) {
            this.expsn = expsn;
        }
    }
}
