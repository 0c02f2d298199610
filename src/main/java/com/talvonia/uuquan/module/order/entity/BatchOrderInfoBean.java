/*
 * Holds one voucher reply in three parts. An InfoBean carries nickname, puusername, punickname,
 * the order number, price and goods count. A list of goods carries only names, and img is a single
 * string. All values are strings stored as given, with no formatting or checks.
 */
package com.talvonia.uuquan.module.order.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * Payment voucher of one batch order (cshop/orderinfo); img is the picture that can be saved.
 */
public class BatchOrderInfoBean extends BaseBean {

    private InfoBean info;
    private List<GoodsBean> goods;
    private String img;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public static class InfoBean {

        private String nickname;
        private String puusername;
        private String punickname;
        private String mtunorder_no;
        /**
         * price and goods_num stay text, so shown as they are they keep the received format:
         * "99.00" stays "99.00", while parsing it to a double would give 99.0.
         */
        private String price;
        private String goods_num;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPuusername() {
            return puusername;
        }

        public void setPuusername(String puusername) {
            this.puusername = puusername;
        }

        public String getPunickname() {
            return punickname;
        }

        public void setPunickname(String punickname) {
            this.punickname = punickname;
        }

        public String getMtunorder_no() {
            return mtunorder_no;
        }

        public void setMtunorder_no(String mtunorder_no) {
            this.mtunorder_no = mtunorder_no;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }
    }

    /**
     * Only the goods name is kept, so a voucher can list what was bought but not a per-item price
     * or count; those exist only as the totals in InfoBean.
     */
    public static class GoodsBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
