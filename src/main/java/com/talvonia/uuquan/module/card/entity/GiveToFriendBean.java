/*
 * Pairs a give_log_id string with a ShareDataBean, the type HistoryFragment hands to
 * WXUtils.shareMiniProgram, on top of BaseBean with unchecked getters and setters.
 */
package com.talvonia.uuquan.module.card.entity;

import com.talvonia.uuquan.base.BaseBean;

public class GiveToFriendBean extends BaseBean {

    private String give_log_id;
    private ShareDataBean share_data;

    public String getGive_log_id() {
        return give_log_id;
    }

    public void setGive_log_id(String give_log_id) {
        this.give_log_id = give_log_id;
    }

    public ShareDataBean getShare_data() {
        return share_data;
    }

    public void setShare_data(ShareDataBean share_data) {
        this.share_data = share_data;
    }
}
