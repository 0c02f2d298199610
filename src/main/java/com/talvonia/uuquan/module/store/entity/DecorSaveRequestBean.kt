/*
 * Carries phone, WeChat, signature and banner image fields, all starting empty.
 */
package com.talvonia.uuquan.module.store.entity

class DecorSaveRequestBean {
    var phone = ""
    var wechat = ""
    var signature = ""
    var banner_img = ""
}
