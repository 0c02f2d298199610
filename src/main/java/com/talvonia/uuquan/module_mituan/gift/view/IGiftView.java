/*
 * Contract between the gift screen and GiftPresenter: getGiftData on the presenter ends in
 * getGiftDataSuccess or getGiftDataFailed on the view.
 */
package com.talvonia.uuquan.module_mituan.gift.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module.mine.entity.MiTeamGiftBean;

public interface IGiftView {

  interface IGiftConView extends IBaseView{

    void getGiftDataSuccess(MiTeamGiftBean data);

    void getGiftDataFailed();

  }

  interface GiftPresenterImpl{

    void getGiftData(BaseActivity mActivity);

  }
}
