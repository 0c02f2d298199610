/*
 * Presenter for the add contract. It declares no members beyond what BasePresenter provides.
 */
package com.talvonia.uuquan.module.home.presenter

import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.module.home.view.IAddUUView

class AddUUPresenter : BasePresenter<IAddUUView.IAddUUConView>(), IAddUUView.AddUUPresenterImpl {
}
