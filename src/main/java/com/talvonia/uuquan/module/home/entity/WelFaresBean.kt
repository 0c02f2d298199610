package com.talvonia.uuquan.module.home.entity

import com.talvonia.uuquan.base.BaseBean

/**
 * The shop owners' welfare row (api/team/welfares): their avatars and how many there are.
 */
class WelFaresBean : BaseBean() {
    var list: MutableList<ListBean> = ArrayList()
    var num: String? = null

    class ListBean {
        var avatar_url: String = ""
    }
}
