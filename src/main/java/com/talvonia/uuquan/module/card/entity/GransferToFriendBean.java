/*
 * Same shape as GiveToFriendBean but keyed by gransfer_log_id: a log id string plus a
 * ShareDataBean, the type that HistoryFragment's share dialog passes to WXUtils.shareMiniProgram.
 */
package com.talvonia.uuquan.module.card.entity;

import com.talvonia.uuquan.base.BaseBean;

public class GransferToFriendBean extends BaseBean {

    private String gransfer_log_id;
    private ShareDataBean share_data;

    public String getGransfer_log_id() {
        return gransfer_log_id;
    }

    public void setGransfer_log_id(String gransfer_log_id) {
        this.gransfer_log_id = gransfer_log_id;
    }

    public ShareDataBean getShare_data() {
        return share_data;
    }

    public void setShare_data(ShareDataBean share_data) {
        this.share_data = share_data;
    }
}
