/*
 * Pairs one MNGCenterBean.AuthPartBean with a row type that the multi-type adapter reads through
 * getItemType; the type is fixed by the constructor, and UU or MZB are the values the fragment
 * passes.
 */
package com.talvonia.uuquan.module.manage.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MyManageBodyMultipleItem implements MultiItemEntity {

    public static final int UU = 1;
    public static final int MZB = 2;
    private int itemType;

    private MNGCenterBean.AuthPartBean authPartBean;

    public MyManageBodyMultipleItem(int itemType) {
        this.itemType = itemType;
    }

    public MNGCenterBean.AuthPartBean getAuthPartBean() {
        return authPartBean;
    }

    public void setAuthPartBean(MNGCenterBean.AuthPartBean authPartBean) {
        this.authPartBean = authPartBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
