/*
 * Defines the contract for the material screen. The view side gets a success and a fail callback
 * for each of three requests, and the presenter side starts those requests, each taking the
 * activity that hosts its loading dialog and an isShow flag.
 */
package com.talvonia.uuquan.module.material.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.material.entity.MaterialFragmentBean
import com.talvonia.uuquan.module.material.entity.TagListBean

interface IMaterialFragmentView {

    interface IMaterialFragmentConView :IBaseView {

        fun getDataSuccess(bean: MaterialFragmentBean)
        fun getDataFail()

        fun getTagListSuccess(bean: TagListBean)
        fun getTagListFail()

        /**
         * The parameter is nullable, although the presenter only calls this with non-null data.
         */
        fun getWeChatCodeSuccess(bean:String?)
        fun getWeChatCodeFail()

    }


    interface MaterialFragmentPresenterImpl {

        /**
         * The page is passed on with the request bean and is not kept here.
         */
        fun getData(mActivity: BaseActivity<*>, requestBean: MaterialFragmentRequestBean,page: Int, isShow: Boolean)

        fun getTagList(mActivity: BaseActivity<*>,isShow: Boolean)

        fun getWeChatCode(mActivity: BaseActivity<*>,isShow: Boolean,path: String)
    }
}
