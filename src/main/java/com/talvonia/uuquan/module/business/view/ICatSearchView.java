/*
 * Declares the contract for a category search. The view receives a CatSearchBean on success or a
 * bare failure callback, and the presenter offers two search calls that take the activity, a page
 * number, the request bean and a show flag.
 */
package com.talvonia.uuquan.module.business.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module.business.entity.CatSearchBean;

public interface ICatSearchView {

    interface ICatSearchConView extends IBaseView {
        void getCatSearchSuccess(CatSearchBean bean);
        void getCatSearchFail();
    }

    interface CatSearchPresenterImpl{
        void getSearch(BaseActivity activity, int page, CatSearchRequestBean bean, boolean show);
        void getCatSearch(BaseActivity activity, int page, CatSearchRequestBean bean, boolean show);
    }


}
