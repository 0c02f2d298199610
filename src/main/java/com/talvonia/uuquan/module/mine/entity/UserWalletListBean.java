/*
 * Wraps a page of wallet rows, each a remark, creation time, sign and amount, all held as strings.
 * list stays null until set, so an answer without it reads as null rather than empty.
 */
package com.talvonia.uuquan.module.mine.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * One page of U-coin wallet records, POST api/user/user_wallet_list.
 */
public class UserWalletListBean extends BaseBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * type is the sign shown before num, such as "+" or "-".
     */
    public static class ListBean {
        private String remark;
        private String createtime;
        private String type;
        /**
         * num carries no sign of its own; a row with type "-" and num "5" shows as -5, so type and
         * num are joined for display.
         */
        private String num;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

    }
}
