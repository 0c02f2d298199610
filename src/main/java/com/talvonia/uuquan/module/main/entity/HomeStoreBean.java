/*
 * Holds a flat set of store-related values: store and certificate fields, card account fields, a
 * list of picture strings, contact and referrer names, and display fields such as name, avatar and
 * banner_img. Every field is private and has a plain getter and setter that store or return the
 * value unchanged, with no checks, defaults or derived values. Any field that is never set starts
 * as null. It extends BaseBean, and nothing here reads one field to compute another.
 */
package com.talvonia.uuquan.module.main.entity;

import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.module.home.entity.HomeInfo;

import java.util.List;

public class HomeStoreBean extends BaseBean {

    /**
     * Name-style fields sit beside matching code-style fields, such as type with type_name and
     * cert_type with cert_type_name. Each is stored separately, so nothing here keeps a pair
     * consistent, and a caller that changes one must update the other itself.
     */
    private String store_type_name;
    private String corporation_id;
    private String cert_no;
    private String cert_type;
    private String type;
    private String type_name;
    /**
     * cert_type_name is typed Object, unlike the String fields around it, so callers must check or
     * cast it before using it as text; a wrong cast fails at runtime with ClassCastException.
     */
    private Object cert_type_name;
    private String corporation_name;
    private String corporation_phone;

    /**
     * The card_ fields form a second, separate set of certificate and account values.
     * card_cert_type and card_cert_type_name are independent of cert_type and cert_type_name, and
     * setting one set does not touch the other.
     */
    private String card_account_type;
    private String card_cert_type;
    private String card_cert_no;
    private String card_account_type_name;
    private String card_account_no;
    private String card_account_name;
    private String card_cert_type_name;
    private String card_phone;

    /**
     * card_cert_pics is the only field declared as a List and stays null when never set, so
     * callers have to treat null and an empty list as separate cases.
     */
    private List<String> card_cert_pics;
    private String wechat;
    private String shopkeeper_name;
    private String shopkeeper_code;
    private String inviter_name;
    private String inviter_code;

    /**
     * These accessors sit between the two groups of field declarations; Java does not depend on
     * that order, so fields and accessors can be moved freely.
     */
    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getShopkeeper_name() {
        return shopkeeper_name;
    }

    public void setShopkeeper_name(String shopkeeper_name) {
        this.shopkeeper_name = shopkeeper_name;
    }

    public String getShopkeeper_code() {
        return shopkeeper_code;
    }

    public void setShopkeeper_code(String shopkeeper_code) {
        this.shopkeeper_code = shopkeeper_code;
    }

    public String getInviter_name() {
        return inviter_name;
    }

    public void setInviter_name(String inviter_name) {
        this.inviter_name = inviter_name;
    }

    public String getInviter_code() {
        return inviter_code;
    }

    public void setInviter_code(String inviter_code) {
        this.inviter_code = inviter_code;
    }

    /**
     * has_store, mt_level and self_agent are Strings like the rest, so a caller testing them
     * compares text with equals, not numbers, and must allow for null.
     */
    private String has_store;
    private String show_msg;
    private String button_msg;
    /**
     * block_list holds a single HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean object and is
     * not declared as a List, so callers get one value or null.
     */
    private HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean block_list;
    private String name;
    private String sub_name;
    private String phone;
    private String avatar;
    private String banner_img;
    private String signature;
    private String mt_level;
    private String title;
    private String name_list_sub;
    private String self_agent;

    public String getName_list_sub() {
        return name_list_sub;
    }

    public void setName_list_sub(String name_list_sub) {
        this.name_list_sub = name_list_sub;
    }

    public String getSelf_agent() {
        return self_agent;
    }

    public void setSelf_agent(String self_agent) {
        this.self_agent = self_agent;
    }

    public String getHas_store() {
        return has_store;
    }

    public void setHas_store(String has_store) {
        this.has_store = has_store;
    }

    public String getShow_msg() {
        return show_msg;
    }

    public void setShow_msg(String show_msg) {
        this.show_msg = show_msg;
    }

    public String getButton_msg() {
        return button_msg;
    }

    public void setButton_msg(String button_msg) {
        this.button_msg = button_msg;
    }

    public HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean getBlock_list() {
        return block_list;
    }

    public void setBlock_list(HomeInfo.WidgetListBean.ConfigDataBean.BlockListBean block_list) {
        this.block_list = block_list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSub_name() {
        return sub_name;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBanner_img() {
        return banner_img;
    }

    public void setBanner_img(String banner_img) {
        this.banner_img = banner_img;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getMt_level() {
        return mt_level;
    }

    public void setMt_level(String mt_level) {
        this.mt_level = mt_level;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStore_type_name() {
        return store_type_name;
    }

    public void setStore_type_name(String store_type_name) {
        this.store_type_name = store_type_name;
    }

    public String getCorporation_id() {
        return corporation_id;
    }

    public void setCorporation_id(String corporation_id) {
        this.corporation_id = corporation_id;
    }

    public String getCorporation_name() {
        return corporation_name;
    }

    public void setCorporation_name(String corporation_name) {
        this.corporation_name = corporation_name;
    }

    public String getCorporation_phone() {
        return corporation_phone;
    }

    public void setCorporation_phone(String corporation_phone) {
        this.corporation_phone = corporation_phone;
    }

    public String getCert_no() {
        return cert_no;
    }

    public void setCert_no(String cert_no) {
        this.cert_no = cert_no;
    }

    public String getCert_type() {
        return cert_type;
    }

    public void setCert_type(String cert_type) {
        this.cert_type = cert_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    /**
     * Returns the stored Object as it is; nothing here converts it to a String.
     */
    public Object getCert_type_name() {
        return cert_type_name;
    }

    /**
     * Accepts any object, so the stored type is whatever the last caller passed.
     */
    public void setCert_type_name(Object cert_type_name) {
        this.cert_type_name = cert_type_name;
    }

    public String getCard_cert_type() {
        return card_cert_type;
    }

    public void setCard_cert_type(String card_cert_type) {
        this.card_cert_type = card_cert_type;
    }

    public String getCard_cert_type_name() {
        return card_cert_type_name;
    }

    public void setCard_cert_type_name(String card_cert_type_name) {
        this.card_cert_type_name = card_cert_type_name;
    }

    public String getCard_cert_no() {
        return card_cert_no;
    }

    public void setCard_cert_no(String card_cert_no) {
        this.card_cert_no = card_cert_no;
    }

    public String getCard_account_type() {
        return card_account_type;
    }

    public void setCard_account_type(String card_account_type) {
        this.card_account_type = card_account_type;
    }

    public String getCard_account_type_name() {
        return card_account_type_name;
    }

    public void setCard_account_type_name(String card_account_type_name) {
        this.card_account_type_name = card_account_type_name;
    }

    public String getCard_account_no() {
        return card_account_no;
    }

    public void setCard_account_no(String card_account_no) {
        this.card_account_no = card_account_no;
    }

    public String getCard_account_name() {
        return card_account_name;
    }

    public void setCard_account_name(String card_account_name) {
        this.card_account_name = card_account_name;
    }

    public String getCard_phone() {
        return card_phone;
    }

    public void setCard_phone(String card_phone) {
        this.card_phone = card_phone;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes through it show up in
     * this bean.
     */
    public List<String> getCard_cert_pics() {
        return card_cert_pics;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list also show
     * in this bean.
     */
    public void setCard_cert_pics(List<String> card_cert_pics) {
        this.card_cert_pics = card_cert_pics;
    }
}
