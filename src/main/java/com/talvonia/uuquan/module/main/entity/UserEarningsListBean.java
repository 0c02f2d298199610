package com.talvonia.uuquan.module.main.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * Answer of api/user/earnings_list as read by DataModel.getUserEarningsList; no screen reads it yet.
 */
public class UserEarningsListBean extends BaseBean {
}
