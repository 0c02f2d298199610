/*
 * Holds widget_list, a list of HomeInfo.WidgetListBean items, which is stored and returned as the
 * same reference with no copy or null check.
 */
package com.talvonia.uuquan.module.main.entity;

import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.module.home.entity.HomeInfo;

import java.util.List;

public class HomeGoodsBean extends BaseBean {

    private List<HomeInfo.WidgetListBean> widget_list;

    public List<HomeInfo.WidgetListBean> getWidget_list() {
        return widget_list;
    }

    public void setWidget_list(List<HomeInfo.WidgetListBean> widget_list) {
        this.widget_list = widget_list;
    }
}
