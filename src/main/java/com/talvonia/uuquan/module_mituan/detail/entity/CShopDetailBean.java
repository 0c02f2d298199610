/*
 * Holds one shop product as received: names, several prices, two picture lists, an HTML detail, a
 * purchase limit and the attribute groups a buyer picks from. Each AttrGroupListBean holds a list
 * of AttrListBean, and each attribute carries a select flag that lives only on the client and
 * starts false. Prices and the is_ flags are strings, buy_max_num is boxed, and detail is the only
 * field given an initial value in its declaration.
 */
package com.talvonia.uuquan.module_mituan.detail.entity;

import com.talvonia.uuquan.base.BaseBean;

import java.util.List;

/**
 * Shop goods detail (jh: api/default/goods): prices, pictures, the html detail and the attribute
 * groups the buyer picks from.
 */
public class CShopDetailBean extends BaseBean {
    private String id;
    private String name;
    /**
     * price, original_price and buy_price are separate strings with no relation enforced here; any
     * arithmetic or comparison needs them parsed first.
     */
    private String price;
    private String original_price;
    private String buy_price;
    private String goods_max_profit;
    /**
     * is_agent and is_promotion_product are strings, not booleans, so test them with string
     * equality.
     */
    private String is_agent;
    private String is_promotion_product;
    /**
     * An Integer, so it is null when no limit was set; unboxing it to an int then throws
     * NullPointerException, so check for null first.
     */
    private Integer buy_max_num;
    private String user_level_desc;
    /**
     * Starts as an empty string, so an object whose detail was never set hands an HTML view ""
     * instead of null; calling the setter with null still stores null.
     */
    private String detail = "";
    /**
     * pic_list wraps each picture URL in a PicListBean, while ad_image_url holds bare strings, so
     * the two lists need different code to read.
     */
    private List<PicListBean> pic_list;
    private List<String> ad_image_url;
    /**
     * Groups come in list order, each with its own list of attributes; keeping one pick per group
     * is left to the caller, since nothing here clears the other select flags when one is set.
     */
    private List<AttrGroupListBean> attr_group_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getBuy_price() {
        return buy_price;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
    }

    public String getGoods_max_profit() {
        return goods_max_profit;
    }

    public void setGoods_max_profit(String goods_max_profit) {
        this.goods_max_profit = goods_max_profit;
    }

    public String getIs_agent() {
        return is_agent;
    }

    public void setIs_agent(String is_agent) {
        this.is_agent = is_agent;
    }

    public String getIs_promotion_product() {
        return is_promotion_product;
    }

    public void setIs_promotion_product(String is_promotion_product) {
        this.is_promotion_product = is_promotion_product;
    }

    public Integer getBuy_max_num() {
        return buy_max_num;
    }

    public void setBuy_max_num(Integer buy_max_num) {
        this.buy_max_num = buy_max_num;
    }

    public String getUser_level_desc() {
        return user_level_desc;
    }

    public void setUser_level_desc(String user_level_desc) {
        this.user_level_desc = user_level_desc;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public List<PicListBean> getPic_list() {
        return pic_list;
    }

    public void setPic_list(List<PicListBean> pic_list) {
        this.pic_list = pic_list;
    }

    public List<String> getAd_image_url() {
        return ad_image_url;
    }

    public void setAd_image_url(List<String> ad_image_url) {
        this.ad_image_url = ad_image_url;
    }

    public List<AttrGroupListBean> getAttr_group_list() {
        return attr_group_list;
    }

    public void setAttr_group_list(List<AttrGroupListBean> attr_group_list) {
        this.attr_group_list = attr_group_list;
    }

    public static class PicListBean {
        private String pic_url;

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }
    }

    public static class AttrGroupListBean {
        private String attr_group_id;
        private String attr_group_name;
        private List<AttrListBean> attr_list;

        public String getAttr_group_id() {
            return attr_group_id;
        }

        public void setAttr_group_id(String attr_group_id) {
            this.attr_group_id = attr_group_id;
        }

        public String getAttr_group_name() {
            return attr_group_name;
        }

        public void setAttr_group_name(String attr_group_name) {
            this.attr_group_name = attr_group_name;
        }

        public List<AttrListBean> getAttr_list() {
            return attr_list;
        }

        public void setAttr_list(List<AttrListBean> attr_list) {
            this.attr_list = attr_list;
        }

        public static class AttrListBean {
            private String attr_id;
            private String attr_name;

            /**
             * attr_id is what identifies the chosen attribute; attr_name is for display and also
             * backs getName.
             */
            public String getAttr_id() {
                return attr_id;
            }

            public void setAttr_id(String attr_id) {
                this.attr_id = attr_id;
            }

            public String getAttr_name() {
                return attr_name;
            }

            public void setAttr_name(String attr_name) {
                this.attr_name = attr_name;
            }

        /**
         * Selection state kept on the client; the public field is what Kotlin reads as
         * {@code select}, the accessors what it reads as {@code isSelect}.
         */
        public boolean select;

        /**
         * isSelect and setSelect read and write the same public field, so a change made either way
         * is seen by both.
         */
        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * The attribute's display name (same as attr_name).
         */
        public String getName() {
            return attr_name;
        }
        }
    }
}
