/*
 * Defines the contract between the detail screen and its presenter. The presenter calls into
 * IDetailConView, and the screen calls into DetailPresenterImpl. Each presenter request has one
 * success and one fail callback on the view. For example, getOrderPreview pairs with
 * getOrderPreviewSuccess and getOrderPreviewFail.
 */
package com.talvonia.uuquan.module_mituan.detail.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module_mituan.detail.entity.DetailBean;
import com.talvonia.uuquan.module_mituan.detail.entity.GoodsPriceBean;
import com.talvonia.uuquan.module_mituan.detail.entity.OrderPreviewBean;
import com.talvonia.uuquan.widget.dialog.MyDetailDialog;

public interface IDetailView {
    /**
     * Because it extends IBaseView, an implementer must also provide what the presenter calls from
     * that base, such as getLife and onLoadError.
     */
    interface IDetailConView extends IBaseView {
        /**
         * 请求数据成功
         * @param data
         */
        void getDataSuccess(DetailBean data);

        /**
         * 请求数据失败
         */
        void getDataFail();
        /**
         * 获取下单所需信息成功
         * @param data
         */
        void getOrderPreviewSuccess(OrderPreviewBean data);
        /**
         * 获取下单所需信息失败
         */
        void getOrderPreviewFail();
        /**
         * 设置并获取 下单所需信息成功
         * @param data
         */
        void setCodeSuccess(BaseBean data);
        /**
         * 设置并获取下单所需信息失败
         */
        void setCodeFail();
        /**
         * 获取商品金额成功
         * @param data
         */
        void getGoodsPriceSuccess(GoodsPriceBean data);
        /**
         * 获取商品金额失败
         */
        void getGoodsPriceFail();
    }

    /**
     * Each method takes a BaseActivity, which the presenter uses to build LoadingDialogs.
     * getGoodsPrice also takes a callback that receives the price result in addition to the view.
     */
    interface DetailPresenterImpl {
        /**
         * 请求数据
         * @param isShowLoad
         */
        void getData(BaseActivity mActivity, DetailRequestBean bean, boolean isShowLoad);
        /**
         * 获取下单所需信息
         * @param bean
         */
        void getOrderPreview(BaseActivity mActivity, DetailRequestBean bean);
        /**
         * 设置并获取下单所需信息
         * @param bean
         */
        void setCode(BaseActivity mActivity, DetailRequestBean bean);
        /**
         * 获取商品金额
         * @param bean
         */
        void getGoodsPrice(BaseActivity mActivity, DetailRequestBean bean, MyDetailDialog.GoodsPriceInterface anInterface);
    }
}
