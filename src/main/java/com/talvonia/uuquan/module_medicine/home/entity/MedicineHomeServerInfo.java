/*
 * Holds one page of the paged medicine-home feed: a total count plus a list of the same block
 * beans used on the first screen, so both can go to the same adapters.
 */
package com.talvonia.uuquan.module_medicine.home.entity;

import com.talvonia.uuquan.base.BaseBean;

import java.util.List;

public class MedicineHomeServerInfo extends BaseBean {
    /**
     * Total reported by the server, as opposed to the size of this page's list.
     */
    private int count_total;
    private List<MedicineHomeInfo.BlockListBean.BlockBean> list;

    public int getCount_total() {
        return count_total;
    }

    public void setCount_total(int count_total) {
        this.count_total = count_total;
    }

    public List<MedicineHomeInfo.BlockListBean.BlockBean> getList() {
        return list;
    }

    public void setList(List<MedicineHomeInfo.BlockListBean.BlockBean> list) {
        this.list = list;
    }
}
