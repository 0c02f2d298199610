/*
 * Row model for AddressAdapter, whose getItemType returns the TOP, MIDDLE or BODY type fixed at
 * construction. A TOP row carries one special address in teshudizhi, a BODY row carries the
 * address list in listBean, and a MIDDLE row carries neither.
 */
package com.talvonia.uuquan.module_mituan.address.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AddressMultipleItem implements MultiItemEntity {
    public static final int TOP = 1;
    public static final int MIDDLE = 2;
    public static final int BODY = 3;

    private int itemType;

    public AddressMultipleItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Read only by TOP rows; AddressAdapter dereferences it without a null check, so every TOP
     * item needs it set.
     */
    private AddressBean.ListBean teshudizhi;
    private List<AddressBean.ListBean> listBean;

    public AddressBean.ListBean getTeshudizhi() {
        return teshudizhi;
    }

    public void setTeshudizhi(AddressBean.ListBean teshudizhi) {
        this.teshudizhi = teshudizhi;
    }

    public List<AddressBean.ListBean> getListBean() {
        return listBean;
    }

    public void setListBean(List<AddressBean.ListBean> listBean) {
        this.listBean = listBean;
    }
}
