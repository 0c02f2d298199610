/*
 * Holds a list of sub-agents, each with an id, name and phone kept as strings; nothing is filtered
 * or sorted here, so the list keeps the received order. An unset list stays null.
 */
package com.talvonia.uuquan.module.order.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * Sub-agents the current dealer may order for (sub_user).
 */
public class SubUserBean extends BaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * id is a String, so match a chosen entry with equals rather than ==.
         */
        private String id;
        private String name;
        private String phone;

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
