/*
 * Declares the contract between a body-record screen and its presenter: the presenter side takes
 * requests for a page of body-fat records, for basic info and for a create call carrying tags, and
 * the view side gets each outcome back as a paired success or failure callback.
 */
package com.talvonia.uuquan.module_body_calc.record.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module_body_calc.home.entity.BodyfatBasicInfo;
import com.talvonia.uuquan.module_body_calc.record.entity.BodyRecordInfo;

public interface IBodyRecordView {
    //P处理V层的接口,P实现给Activity做事情,设计Presenter模式,和回调监听一样
    interface IBodyRecordConView extends IBaseView{

        /**
         * Each request pairs with one success method that carries the parsed entity and one
         * failure method that carries no data.
         */
        void getBodyfatRecordsListSuccess(BodyRecordInfo bodyRecordInfo);
        void getBodyfatRecordsListFailed();
        void getBodyfatBasicInfoSuccess(BodyfatBasicInfo basicInfoBean);
        void getBodyfatBasicInfoFailed();
        void getCreateToBodyFatSuccess(BaseBean baseBean);
        void getCreateToBodyFatFailed();
    }

    //V传递给P实现的接口
    interface BodyRecordPresenterImpl {

        void getBodyfatRecordsList(int page);
        void getBodyfatBasicInfo(BaseActivity activity, boolean isShowProgress);
        /**
         * The tags string is passed through as given.
         */
        void getCreateToBodyFat(BaseActivity activity, boolean isShowProgress, String tags);
    }

}
