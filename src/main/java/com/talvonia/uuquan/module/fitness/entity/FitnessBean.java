/*
 * Wraps one list of widgets that reuses the home page's HomeInfo.WidgetListBean type, so any
 * change to that type also changes this data.
 */
package com.talvonia.uuquan.module.fitness.entity;

import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.module.home.entity.HomeInfo;

import java.util.List;

/**
 * 减肥活动
 */

public class FitnessBean extends BaseBean {

    private List<HomeInfo.WidgetListBean> widget_list;

    public List<HomeInfo.WidgetListBean> getWidget_list() {
        return widget_list;
    }

    public void setWidget_list(List<HomeInfo.WidgetListBean> widget_list) {
        this.widget_list = widget_list;
    }
}
