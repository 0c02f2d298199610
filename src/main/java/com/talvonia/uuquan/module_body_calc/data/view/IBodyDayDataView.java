/*
 * Contract pairing the body-day-data presenter with its view: the presenter takes an activity and
 * a request bean, and answers by calling the view's success method with the details or its failed
 * method.
 */
package com.talvonia.uuquan.module_body_calc.data.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module_body_calc.data.entity.BodyDayDataRequestBean;
import com.talvonia.uuquan.module_body_calc.data.entity.BodyfatRecordsDetails;

public interface IBodyDayDataView {
    interface BodyDayDataPresenterImpl {
        void getBodyfatRecordsDetails(BaseActivity mActivity, BodyDayDataRequestBean bean);

    }

    interface IBodyDayDataConView extends IBaseView {
        void getBodyfatRecordsDetailsSuccess(BodyfatRecordsDetails details);

        void getBodyfatRecordsDetailsFailed();

    }

}
