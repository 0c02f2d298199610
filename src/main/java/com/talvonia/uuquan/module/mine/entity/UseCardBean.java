/*
 * Holds four string values for using a card: a number, a card_title, a use_desc and a save_url.
 * Each is read and written as is, with no checks, and an unset field stays null.
 */
package com.talvonia.uuquan.module.mine.entity;

import com.talvonia.uuquan.base.BaseBean;

public class UseCardBean extends BaseBean {

    private String number;
    private String card_title;
    private String use_desc;
    private String save_url;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCard_title() {
        return card_title;
    }

    public void setCard_title(String card_title) {
        this.card_title = card_title;
    }

    public String getUse_desc() {
        return use_desc;
    }

    public void setUse_desc(String use_desc) {
        this.use_desc = use_desc;
    }

    public String getSave_url() {
        return save_url;
    }

    public void setSave_url(String save_url) {
        this.save_url = save_url;
    }
}
