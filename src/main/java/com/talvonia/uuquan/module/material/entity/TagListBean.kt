package com.talvonia.uuquan.module.material.entity

import com.talvonia.uuquan.base.BaseBean

/**
 * Material tags (api/v2/material_library/getTagList); isSelect is the local selection.
 */
class TagListBean : BaseBean() {
    var list: MutableList<ListBean> = mutableListOf()

    class ListBean {
        var id: String? = null
        var title: String? = null
        var isSelect: Boolean? = null
    }
}
