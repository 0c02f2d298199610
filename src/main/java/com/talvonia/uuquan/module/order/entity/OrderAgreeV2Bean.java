package com.talvonia.uuquan.module.order.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * Reply of cshop/cspay and orderAgreeV2. Callers only look at the reply code, so it has no fields.
 */
public class OrderAgreeV2Bean extends BaseBean {
}
