/*
 * Declares empty view and presenter contracts; the view side extends only IBaseView.
 */
package com.talvonia.uuquan.module.home.view

import com.talvonia.uuquan.base.mvp.IBaseView

interface IAddUUView {
    interface IAddUUConView : IBaseView {

    }

    interface AddUUPresenterImpl {

    }
}
