package com.talvonia.uuquan.module.main.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * Answer of posting a comment (api/vedio/vesioContent); nothing of it is read.
 */
public class VesioContentBean extends BaseBean {
}
