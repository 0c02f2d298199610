package com.talvonia.uuquan.module.live.entity;

import com.tencent.imsdk.TIMMessage;

/**
 * One row of the live chat: type "1" a member joined (nickName), type "2" a group message.
 */
public class TIMMessageBean {
    private String type;
    private TIMMessage timMessage;
    private String nickName = "";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
