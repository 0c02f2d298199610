/*
 * Contract for loading card data: the presenter fetches once per call and answers through
 * getCardDataSuccess with the bean or getCardDataFailed.
 */
package com.talvonia.uuquan.module.mine.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module.mine.entity.UseCardBean;

public interface IUseCardView {
    interface UseCardPresenterImpl {
        void getCardData(BaseActivity activity);
    }

    interface IUseCardConView extends IBaseView {
        void getCardDataSuccess(UseCardBean useCardBean);
        void getCardDataFailed();
    }
}
