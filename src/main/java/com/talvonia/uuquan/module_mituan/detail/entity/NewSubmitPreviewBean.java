/*
 * Holds an order preview as a tree: one receiving address and a list of merchants, each merchant
 * with its own money totals and goods, and each goods with the attributes chosen for it. Every
 * amount, count and id is a string, so nothing here can be summed without parsing. The list
 * getters return the stored lists themselves, so any edit made through them becomes part of this
 * object.
 */
package com.talvonia.uuquan.module_mituan.detail.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * Mall order preview (api/order/new-submit-preview): the receiving address and the goods per merchant. mch_list is sent back as it is on new-submit.
 */
public class NewSubmitPreviewBean extends BaseBean {
    /**
     * Inside this file, AddressBean means the nested class below, not the address-book AddressBean
     * of the address package; that one would need its full name here. The field is null until set,
     * so code must handle a preview without an address.
     */
    private AddressBean address;
    private List<MchListBean> mch_list;

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public List<MchListBean> getMch_list() {
        return mch_list;
    }

    public void setMch_list(List<MchListBean> mch_list) {
        this.mch_list = mch_list;
    }

    /**
     * Carries only the receiver and the place; it has no is_default or region ids, unlike the
     * address-book types.
     */
    public static class AddressBean {
        private String id;
        private String name;
        private String mobile;
        private String province;
        private String city;
        private String district;
        private String detail;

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

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }

    public static class MchListBean {
        /**
         * mch_id identifies the merchant whose goods and totals this entry holds; like every id
         * here, it is a string.
         */
        private String mch_id;
        /**
         * goods_total_price, express_price and total_price are three separate strings; this class
         * does not check that the goods total plus express equals the total, so show the given
         * values rather than recomputing them.
         */
        private String goods_total_price;
        private String express_price;
        private String total_price;
        private List<GoodsListBean> goods_list;

        public String getMch_id() {
            return mch_id;
        }

        public void setMch_id(String mch_id) {
            this.mch_id = mch_id;
        }

        public String getGoods_total_price() {
            return goods_total_price;
        }

        public void setGoods_total_price(String goods_total_price) {
            this.goods_total_price = goods_total_price;
        }

        public String getExpress_price() {
            return express_price;
        }

        public void setExpress_price(String express_price) {
            this.express_price = express_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public static class GoodsListBean {
            private String cart_id;
            private String goods_id;
            /**
             * num is a string, so a quantity of 3 arrives as "3" and needs Integer.parseInt before
             * any arithmetic, which throws on empty or non-numeric text.
             */
            private String num;
            private String goods_pic;
            private String goods_name;
            /**
             * single_price and price are separate strings; nothing here relates them to num, so
             * with single_price "2" and num "3" price holds whatever was set rather than a
             * computed "6".
             */
            private String single_price;
            private String price;
            /**
             * Null until set; a goods with no chosen attributes may have a null or an empty list,
             * so check for both.
             */
            private List<AttrListBean> attr_list;

            public String getCart_id() {
                return cart_id;
            }

            public void setCart_id(String cart_id) {
                this.cart_id = cart_id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getGoods_pic() {
                return goods_pic;
            }

            public void setGoods_pic(String goods_pic) {
                this.goods_pic = goods_pic;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getSingle_price() {
                return single_price;
            }

            public void setSingle_price(String single_price) {
                this.single_price = single_price;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public List<AttrListBean> getAttr_list() {
                return attr_list;
            }

            public void setAttr_list(List<AttrListBean> attr_list) {
                this.attr_list = attr_list;
            }

            /**
             * Each entry pairs a group with the one attribute picked from it, flattening what
             * CShopDetailBean nests as groups holding attribute lists.
             */
            public static class AttrListBean {
                private String attr_group_id;
                private String attr_group_name;
                private String attr_id;
                private String attr_name;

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
            }
        }
    }
}
