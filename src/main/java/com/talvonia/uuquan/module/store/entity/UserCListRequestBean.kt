package com.talvonia.uuquan.module.store.entity

class UserCListRequestBean {
    /**
     * "orderby": "1",   //排序方式
     * "levels": "",      //等级
     * "page": 1,          //页码
     * "page_size": 10     //条数
     */
    var page = 1
    /**
     * Matches the fragment's rule that a page of 10 or more rows enables load-more.
     */
    var page_size = 10
    var username = ""
    var orderby = "1"
    var levels = ""
}
