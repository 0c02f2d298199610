/*
 * Plain data holder on top of BaseBean. It holds an action code, several status strings, a store
 * name, and a superior's name, username, nickname, user id and user code, each with a getter and
 * setter. Every value is a String and nothing is validated or converted here.
 */
package com.talvonia.uuquan.module.mine.entity;

import com.talvonia.uuquan.base.BaseBean;

public class CheckBindSuperiorBean extends BaseBean {

    /**
     * Every field starts as null and stays null if the source data lacks that key, so callers must
     * null-check before comparing.
     */
    private String action_code;
    /**
     * need_bind, need_confirm, is_agent, has_superior and can_bind are strings, not booleans.
     * Tests on them must compare text, and calling equals on one of them while it is null throws
     * NullPointerException.
     */
    private String need_bind;
    private String need_confirm;
    private String store_name;
    private String is_agent;
    private String has_superior;
    private String can_bind;
    /**
     * The six superior_ fields are set independently, so one may be filled while another is still
     * null.
     */
    private String superior_name;
    private String superior_username;
    private String superior_nickname;
    private String superior_user_id;
    private String superior_user_code;

    /**
     * Getters return the stored reference as is, with no default value applied.
     */
    public String getAction_code() {
        return action_code;
    }

    public void setAction_code(String action_code) {
        this.action_code = action_code;
    }

    public String getNeed_bind() {
        return need_bind;
    }

    public void setNeed_bind(String need_bind) {
        this.need_bind = need_bind;
    }

    public String getNeed_confirm() {
        return need_confirm;
    }

    public void setNeed_confirm(String need_confirm) {
        this.need_confirm = need_confirm;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getIs_agent() {
        return is_agent;
    }

    public void setIs_agent(String is_agent) {
        this.is_agent = is_agent;
    }

    public String getHas_superior() {
        return has_superior;
    }

    public void setHas_superior(String has_superior) {
        this.has_superior = has_superior;
    }

    public String getCan_bind() {
        return can_bind;
    }

    public void setCan_bind(String can_bind) {
        this.can_bind = can_bind;
    }

    public String getSuperior_name() {
        return superior_name;
    }

    public void setSuperior_name(String superior_name) {
        this.superior_name = superior_name;
    }

    public String getSuperior_username() {
        return superior_username;
    }

    public void setSuperior_username(String superior_username) {
        this.superior_username = superior_username;
    }

    public String getSuperior_nickname() {
        return superior_nickname;
    }

    public void setSuperior_nickname(String superior_nickname) {
        this.superior_nickname = superior_nickname;
    }

    public String getSuperior_user_id() {
        return superior_user_id;
    }

    public void setSuperior_user_id(String superior_user_id) {
        this.superior_user_id = superior_user_id;
    }

    public String getSuperior_user_code() {
        return superior_user_code;
    }

    public void setSuperior_user_code(String superior_user_code) {
        this.superior_user_code = superior_user_code;
    }
}
