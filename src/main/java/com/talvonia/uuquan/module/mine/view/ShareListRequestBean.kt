/*
 * Holds the filters for a share-list request, shared by the earn-record and withdraw-record
 * presenters; page defaults to 20 and the other fields to empty strings.
 */
package com.talvonia.uuquan.module.mine.view

class ShareListRequestBean {
    /**
     * 	用户ID
     */
    var store_id: String = ""

    /**
     * 	起始时间
     */
    var date_start = ""

    /**
     *    结束时间
     */
    var date_end = ""

    /**
     *      每页数量
     */
    var page = 20

    /**
     *      页码
     */
    var pageNo = ""

    /**
     *      购买类型
     */
    var buy_type = ""

}
