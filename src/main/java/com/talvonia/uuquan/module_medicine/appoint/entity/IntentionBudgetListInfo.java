/*
 * Holds a list of selectable budget options, each with an id, a name, a background image and a
 * check flag that starts false. Only setCheck changes the flag, so whether one or many items may
 * be checked depends wholly on the caller.
 */
package com.talvonia.uuquan.module_medicine.appoint.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * Budgets (api/user/getIntentionBudgetList); check is the local selection.
 */
public class IntentionBudgetListInfo extends BaseBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String background_image;
        /**
         * A primitive boolean, so each item starts unchecked; its getter is getCheck rather than
         * isCheck.
         */
        private boolean check;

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

        public String getBackground_image() {
            return background_image;
        }

        public void setBackground_image(String background_image) {
            this.background_image = background_image;
        }

        public boolean getCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

    }
}
