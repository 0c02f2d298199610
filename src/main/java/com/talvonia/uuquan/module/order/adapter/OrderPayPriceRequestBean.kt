/*
 * Holds an id, an integer total and a money_id as read-only properties.
 */
package com.talvonia.uuquan.module.order.adapter

class OrderPayPriceRequestBean(
    val id: String,
    val total: Int,
    val money_id: String
)
