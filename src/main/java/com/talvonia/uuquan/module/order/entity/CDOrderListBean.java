/*
 * Maps one page of orders to nested beans. Each ListBean is an order with ids, time, after-sale
 * flag, status text, three amounts, name, mobile and address. It also holds the selling store, a
 * MenuBean list of buttons and a GoodsListBean list of goods, each goods item with its own
 * AttrListBean attributes. Every value is a String or a List and nothing is derived, so any sum,
 * flag test or button choice happens in the code that reads these beans. An unset list stays null,
 * so readers check it before looping.
 */
package com.talvonia.uuquan.module.order.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * One page of orders from get-cd-order-list; the customer list (type 1) and the store list (type 2) share it.
 */
public class CDOrderListBean extends BaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order. Flags and amounts are kept as the server's strings.
     */
    public static class ListBean {

        private String order_id;
        private String order_no;
        private String addtime;
        /**
         * Held as a String, so test it with "1".equals(is_after_sale) rather than a boolean check;
         * a null value then reads as not after-sale instead of throwing.
         */
        private String is_after_sale;//是否售后0 未售后1 已售后
        private String now_order_desc;//订单现在的描述
        /**
         * total_price, goods_total_price and express_price are three separate strings, e.g.
         * "58.00", "50.00" and "8.00"; this class never checks that the first equals the sum of
         * the other two, so show them as received.
         */
        private String total_price;
        private String goods_total_price;
        private String express_price;
        /**
         * name, mobile and address are kept flat, with the address as one string, unlike
         * AddressDetailBean, which splits the region into named parts.
         */
        private String name;
        private String mobile;
        private String address;
        /**
         * store_info stays null when unset, so code that shows the store has to check it first.
         */
        private StoreInfoBean store_info;
        /**
         * Buttons are listed per order, so two orders on one page can offer different actions.
         */
        private List<MenuBean> menu;
        private List<GoodsListBean> goods_list;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getIs_after_sale() {
            return is_after_sale;
        }

        public void setIs_after_sale(String is_after_sale) {
            this.is_after_sale = is_after_sale;
        }

        public String getNow_order_desc() {
            return now_order_desc;
        }

        public void setNow_order_desc(String now_order_desc) {
            this.now_order_desc = now_order_desc;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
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

        public StoreInfoBean getStore_info() {
            return store_info;
        }

        public void setStore_info(StoreInfoBean store_info) {
            this.store_info = store_info;
        }

        public List<MenuBean> getMenu() {
            return menu;
        }

        public void setMenu(List<MenuBean> menu) {
            this.menu = menu;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * One order button: bindtap names the action, text is the label.
         * isStyle and isText both hold "true" or "false"; OrderButtonAdapter reads isStyle first.
         */
        public static class MenuBean {

            private String bindtap;
            private String text;
            /**
             * Both flags are Strings, not booleans, so readers compare them with "true"; a null
             * from an unset field matches neither "true" nor "false".
             */
            private String isStyle;
            private String isText;

            public String getBindtap() {
                return bindtap;
            }

            public void setBindtap(String bindtap) {
                this.bindtap = bindtap;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            /**
             * Returns the raw String despite the is prefix; with setIsStyle it breaks from the
             * getIsText/setIsText pattern used for the sibling field.
             */
            public String isStyle() {
                return isStyle;
            }

            public void setIsStyle(String isStyle) {
                this.isStyle = isStyle;
            }

            public String getIsText() {
                return isText;
            }

            public void setIsText(String isText) {
                this.isText = isText;
            }
        }

        /**
         * price and num are per-goods strings, e.g. "25.00" and "2"; their product is not stored,
         * so the reader must compute a line total.
         */
        public static class GoodsListBean {

            private String goods_pic;
            private String goods_name;
            /**
             * Each entry pairs a group name with the chosen value; a null or empty attr_list
             * leaves no options to show.
             */
            private List<AttrListBean> attr_list;
            private String price;
            private String num;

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

            public List<AttrListBean> getAttr_list() {
                return attr_list;
            }

            public void setAttr_list(List<AttrListBean> attr_list) {
                this.attr_list = attr_list;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            /**
             * One attribute of the goods, e.g. 颜色：红.
             */
            public static class AttrListBean {

                /**
                 * attr_group_name is the group and attr_name the chosen value, so joining them in
                 * that order gives text like the example above.
                 */
                private String attr_group_name;
                private String attr_name;

                public String getAttr_group_name() {
                    return attr_group_name;
                }

                public void setAttr_group_name(String attr_group_name) {
                    this.attr_group_name = attr_group_name;
                }

                public String getAttr_name() {
                    return attr_name;
                }

                public void setAttr_name(String attr_name) {
                    this.attr_name = attr_name;
                }
            }
        }

        /**
         * The store that sold the order, shown by OrderSaleQuestionDialog.
         */
        public static class StoreInfoBean {

            /**
             * All four are plain strings, and any of them stays null if it was never set.
             */
            private String avatar;
            private String name;
            private String wechat;
            private String phone;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getWechat() {
                return wechat;
            }

            public void setWechat(String wechat) {
                this.wechat = wechat;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
