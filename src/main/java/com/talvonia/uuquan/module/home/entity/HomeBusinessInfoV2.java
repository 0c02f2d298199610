/*
 * Holds one page of the business-school list as a lists field of entries. Each entry has a
 * thumbnail address, a title, a brief and a GoInterfaceBean describing where a tap leads. Both the
 * page and each entry extend BaseBean and carry no logic.
 */
package com.talvonia.uuquan.module.home.entity;

import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.module.GoInterfaceBean;

import java.util.List;

/**
 * A page of the business school list: each entry's picture, title, summary and where a tap leads.
 */
public class HomeBusinessInfoV2 extends BaseBean {
    /**
     * Null until set; no empty-list default is given here.
     */
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    public static class ListsBean extends BaseBean {
        private String thumb_image;
        private String title;
        private String brief;
        /**
         * Kept as a whole GoInterfaceBean; the home adapters hand such a bean to
         * SecondPageListener to open its target.
         */
        private GoInterfaceBean go_interface;

        public String getThumb_image() {
            return thumb_image;
        }

        public void setThumb_image(String thumb_image) {
            this.thumb_image = thumb_image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public GoInterfaceBean getGo_interface() {
            return go_interface;
        }

        public void setGo_interface(GoInterfaceBean go_interface) {
            this.go_interface = go_interface;
        }
    }
}
