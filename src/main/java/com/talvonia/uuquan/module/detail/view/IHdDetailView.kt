/*
 * The contract between the detail screen and its presenter. getData loads the data, and the view
 * gets getSuccess with a possibly null bean or getFailed.
 */
package com.talvonia.uuquan.module.detail.view

import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.mvp.IBaseView
import com.talvonia.uuquan.module.detail.entity.HdDetailBean

interface IHdDetailView {
    interface IHdDetailConView:IBaseView{
        fun getSuccess(data:HdDetailBean?)
        fun getFailed()
    }
    interface HdDetailPresenter{
        fun getData(mActivity: BaseActivity<*>, b:Boolean)
    }
}
