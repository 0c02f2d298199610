/*
 * A single request shape used by both giveToFriend and gransferToFriend in TransferCardPresenter.
 */
package com.talvonia.uuquan.module.card.view;

import com.google.gson.annotations.Expose;

public class GransferToFriendRequsetBean {
    @Expose
    public String number;
    @Expose
    public String mobile;
    @Expose
    public String event;
    @Expose
    public String captcha;
}
