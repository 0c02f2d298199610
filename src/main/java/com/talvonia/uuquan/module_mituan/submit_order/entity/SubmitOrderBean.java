/*
 * Holds an order that spans several receivers: a map of goods rows, a message, counts, totals, and
 * one ListBean per receiver with its address, freight, total and goods rows. Goods rows reuse
 * OrderPreviewBean.GoodsListBean, so preview rows can go into goods_info or a receiver's
 * goods_list without conversion. Money comes in three forms: text totals, a float express_price at
 * the top, and a text express_price per receiver.
 */
package com.talvonia.uuquan.module_mituan.submit_order.entity;

import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.module_mituan.detail.entity.OrderPreviewBean;
import java.util.List;
import java.util.Map;

/**
 * 咪团 order being confirmed: one row per receiver, each with its goods and freight. Sent as JSON to api/mt/orderpreviewv3 and api/mt/submitv3, which answer it recomputed.
 */
public class SubmitOrderBean extends BaseBean {
    /**
     * A Map with String keys is written as a JSON object with one property per key, and since a
     * map cannot hold duplicate keys, each key maps to exactly one row.
     */
    private Map<String,OrderPreviewBean.GoodsListBean> goods_info;
    private String message;
    private int goods_num;
    /**
     * goodsTotal and fareTotal are camelCase while total_price is snake_case; when written by
     * field name, each goes out under exactly its field's name.
     */
    private String goodsTotal;
    private String fareTotal;
    private String total_price;
    /**
     * A float keeps about seven significant digits: for example, 0.1f widened to a double is
     * 0.10000000149011612, so round a float sum before showing it.
     */
    private float express_price;
    /**
     * One entry per receiver; empty or null means no receiver is set.
     */
    private List<ListBean> list;

    public Map<String,OrderPreviewBean.GoodsListBean> getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(Map<String,OrderPreviewBean.GoodsListBean> goods_info) {
        this.goods_info = goods_info;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoodsTotal() {
        return goodsTotal;
    }

    public void setGoodsTotal(String goodsTotal) {
        this.goodsTotal = goodsTotal;
    }

    public String getFareTotal() {
        return fareTotal;
    }

    public void setFareTotal(String fareTotal) {
        this.fareTotal = fareTotal;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public float getExpress_price() {
        return express_price;
    }

    public void setExpress_price(float express_price) {
        this.express_price = express_price;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One receiver: address, freight, total and the goods sent there.
     */
    public static class ListBean {
        private String id;
        private String province;
        private String city;
        private String district;
        /**
         * Named address here, not address_detail as in the order beans, so copying between them
         * needs a mapping field by field.
         */
        private String address;
        private String mobile;
        private String name;
        /**
         * Text per receiver, unlike the float at the top. For example, "6.00" and "8.00" must be
         * parsed to give 14.00, and any match with the top-level value is left to the caller.
         */
        private String express_price;
        private String total;
        /**
         * Putting the same GoodsListBean object into two receivers' lists shares it, so changing
         * number on one changes both; rows taken from OrderPreviewBean.deepClone are new objects.
         */
        private List<OrderPreviewBean.GoodsListBean> goods_list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getExpress_price() {
            return express_price;
        }

        public void setExpress_price(String express_price) {
            this.express_price = express_price;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<OrderPreviewBean.GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<OrderPreviewBean.GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }
    }
}
