/*
 * Holds an order preview: the delivery address, the goods groups, the free-shipping data and the
 * price lines. Groups (ListBeanX) hold goods entries (ListBean) plus a subtotal. The cart adapter
 * reads and flips the check flags on both levels. Each check field is public and paired with
 * isCheck and setCheck, so direct access and the accessors read and write the same flag.
 */
package com.talvonia.uuquan.module.home.entity;

import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.module.order.adapter.OrderPayPriceRequestBean;
import com.talvonia.uuquan.module.order.entity.OrderPayPriceBean;
import com.talvonia.uuquan.module.order.entity.OrderSendfreeBean;

import java.util.List;

/**
 * A dealer order preview (api/zmorder/order_info): the default address, the goods grouped in
 * lists, shipping and the payment prices. The cart list (api/zmorder/cart_list) uses the same
 * groups.
 */
public class OrderInfoBean extends BaseBean {
    /**
     * Null until set; nothing here supplies a default address.
     */
    private AddressBean address;
    /**
     * Groups of goods, each with its own subtotal; the cart list response reuses this group type.
     */
    private List<ListBeanX> list;
    /**
     * Shipping data kept as an OrderSendfreeBean.
     */
    private OrderSendfreeBean sendfree;
    /**
     * Price lines reuse OrderPayPriceBean's inner type, so both have one shape.
     */
    private List<OrderPayPriceBean.OrderPriceBean> order_price;

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public OrderSendfreeBean getSendfree() {
        return sendfree;
    }

    public void setSendfree(OrderSendfreeBean sendfree) {
        this.sendfree = sendfree;
    }

    public List<OrderPayPriceBean.OrderPriceBean> getOrder_price() {
        return order_price;
    }

    public void setOrder_price(List<OrderPayPriceBean.OrderPriceBean> order_price) {
        this.order_price = order_price;
    }

    /**
     * Name, phone, address parts and send_id are separate strings; joining them for display is
     * left to the caller.
     */
    public static class AddressBean extends BaseBean {
        private String name;
        private String mobile;
        private String province;
        private String city;
        private String district;
        private String detail;
        private String send_id;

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

        public String getSend_id() {
            return send_id;
        }

        public void setSend_id(String send_id) {
            this.send_id = send_id;
        }

    }

    /**
     * One group of goods; total is the group's subtotal as text.
     */
    public static class ListBeanX extends BaseBean {
        // Checked in the cart; read as isCheck.
        public boolean check;
        /**
         * Goods entries of this group; null until set.
         */
        private List<ListBean> list;
        /**
         * The subtotal is a string, while ListBean.total is an int quantity. The two share a name
         * but not a meaning or a type.
         */
        private String total;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * Reads the public check field; the cart head binds its checkbox from this value.
         */
        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * One goods entry; total is the quantity.
         */
        public static class ListBean extends BaseBean {
            // Checked in the cart; written as check and read as isCheck, one flag.
            public boolean check;
            /**
             * Goods id kept as text.
             */
            private String id;
            private String thumb;
            private String title;
            /**
             * Both prices are text. The cart formats prices through StringUtils.convert with "0"
             * for null, and puts ¥ before originalprice.
             */
            private String prices;
            private String originalprice;
            /**
             * The cart shows spec and unit as spec/unit, with a missing part as empty text.
             */
            private String spec;
            private String unit;
            // "1": the goods list hides this item.
            private String display;
            /**
             * stock and total are ints, so a value never set reads as 0.
             */
            private int stock;
            /**
             * The quantity; the cart shows it as text in the row's counter.
             */
            private int total;
            /**
             * Not one of the displayed goods fields; it is reached only through getRequestBean and
             * setRequestBean.
             */
            private OrderPayPriceRequestBean requestBean;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPrices() {
                return prices;
            }

            public void setPrices(String prices) {
                this.prices = prices;
            }

            public String getOriginalprice() {
                return originalprice;
            }

            public void setOriginalprice(String originalprice) {
                this.originalprice = originalprice;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            /**
             * display has a getter but no setter, so only code that writes the field directly
             * gives it a value.
             */
            public String getDisplay() {
                return display;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public OrderPayPriceRequestBean getRequestBean() {
                return requestBean;
            }

            public void setRequestBean(OrderPayPriceRequestBean requestBean) {
                this.requestBean = requestBean;
            }

            /**
             * Same flag as the public check field; the cart goods row binds its checkbox from it.
             */
            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
