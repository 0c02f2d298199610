/*
 * Holds one goods-list reply in three parts. CerclassBean tabs carry a class_id and title, and
 * LabelBean filters carry an id, a title and a client-side select flag. A page of goods is typed
 * with OrderInfoBean.ListBeanX.ListBean from the home module. Nothing here filters goods by class
 * or label; that lies with whoever reads these lists.
 */
package com.talvonia.uuquan.module.order.entity;

import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.module.home.entity.OrderInfoBean;
import java.util.List;

/**
 * Goods that can be ordered (zmorder/lists): the class tabs, the label filters and one page of goods.
 */
public class MineOrderGoodsBean extends BaseBean {

    private List<CerclassBean> cerclass;
    private List<LabelBean> label;
    /**
     * Sharing the home module's goods type means a change there changes this list's shape too.
     */
    private List<OrderInfoBean.ListBeanX.ListBean> list;

    public List<CerclassBean> getCerclass() {
        return cerclass;
    }

    public void setCerclass(List<CerclassBean> cerclass) {
        this.cerclass = cerclass;
    }

    public List<LabelBean> getLabel() {
        return label;
    }

    public void setLabel(List<LabelBean> label) {
        this.label = label;
    }

    public List<OrderInfoBean.ListBeanX.ListBean> getList() {
        return list;
    }

    public void setList(List<OrderInfoBean.ListBeanX.ListBean> list) {
        this.list = list;
    }

    public static class CerclassBean {

        /**
         * class_id is a String, so compare ids with equals, not ==.
         */
        private String class_id;
        private String title;

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * select is not sent by the server: it marks the label chosen on screen.
     */
    public static class LabelBean {

        private String id;
        private String title;
        /**
         * A primitive boolean that defaults to false, so a label starts unselected; isSelect() and
         * getSelect() both return this same field, so either one can be read.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean getSelect() {
            return select;
        }
    }
}
