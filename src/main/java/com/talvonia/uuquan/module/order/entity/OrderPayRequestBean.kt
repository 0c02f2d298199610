/*
 * Order payment request fields: checkItem starts as "1" while the other strings start empty, and
 * addressBean starts as a new OrderInfoBean.AddressBean.
 */
package com.talvonia.uuquan.module.order.entity

import com.talvonia.uuquan.module.home.entity.OrderInfoBean

class OrderPayRequestBean {

     var goods: String = ""  //购买商品json值
     var address: String = ""
     var ascription_id: String = ""  //店长id
     var remark: String = ""  //备注
     var checkItem: String = "1"
     var addressBean: OrderInfoBean.AddressBean = OrderInfoBean.AddressBean()
}
