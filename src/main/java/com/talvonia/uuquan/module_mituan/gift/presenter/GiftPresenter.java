/*
 * Loads gift data for the view: getGiftData calls the inherited model with view.getLife() and a
 * callback that shows a loading dialog on the given activity. A response with code 0 delivers its
 * MiTeamGiftBean to getGiftDataSuccess; any other code, or a failed request, calls
 * getGiftDataFailed.
 */
package com.talvonia.uuquan.module_mituan.gift.presenter;

import android.app.Dialog;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BasePresenter;
import com.talvonia.uuquan.base.LoadingDialog;
import com.talvonia.uuquan.base.net.BaseRequestCallBack;
import com.talvonia.uuquan.base.net.BaseResponse;
import com.talvonia.uuquan.module.mine.entity.MiTeamGiftBean;
import com.talvonia.uuquan.module_mituan.gift.view.IGiftView;

public class GiftPresenter extends BasePresenter<IGiftView.IGiftConView>
    implements IGiftView.GiftPresenterImpl {

  @Override
  public void getGiftData(BaseActivity mActivity) {
    model.getGiftData(view.getLife(), new BaseRequestCallBack<BaseResponse<MiTeamGiftBean>>() {
      @Override
      public Dialog getLoadingDialog() {
        return new LoadingDialog(mActivity);
      }

      @Override
      public void onSuccess(BaseResponse<MiTeamGiftBean> response) {
        // Unlike GiftOrderPresenter, a non-zero code is not toasted here, and the message is
        // dropped.
        if(response.getCode() == 0){
          view.getGiftDataSuccess(response.getData());
        }else{
          view.getGiftDataFailed();
        }
      }

      @Override
      public void onFailed(Exception e) {
        view.getGiftDataFailed();
      }
    });
  }

}
