/*
 * Defines the contract for the user's card screen. A single getData call ends in getDataSuccess or
 * getDataFailed, unless the view detaches first.
 */
package com.talvonia.uuquan.module.card.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module.card.entity.MineCardBean;

public interface IMineCardView {
    interface IMineCardConView extends IBaseView{
        void getDataSuccess(MineCardBean mineCardBean);
        void getDataFailed();
    }

    /**
     * The activity passed in hosts the loading dialog that is always shown.
     */
    interface MineCardPresenterImpl{
        void getData(BaseActivity mActivity);
    }
}
