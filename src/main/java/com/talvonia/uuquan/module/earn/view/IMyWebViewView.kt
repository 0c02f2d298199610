/*
 * Contract for a web-view screen: the presenter fetches document info by a component string, and
 * the view gets either a DocumentInfoBean or a bare failure call.
 */
package com.talvonia.uuquan.module.earn.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.earn.entity.DocumentInfoBean

interface IMyWebViewView {
    interface MyWebViewPresenterImpl{
        fun getDocumentInfo(mActivity: BaseActivity<*>, isShow:Boolean,component:String)

    }

    interface IMyWebViewConView:IBaseView{
        fun getDocumentInfoSuccess(bean: DocumentInfoBean)
        fun getDocumentInfoFail()

    }
}
