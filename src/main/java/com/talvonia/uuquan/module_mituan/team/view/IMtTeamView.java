package com.talvonia.uuquan.module_mituan.team.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module_mituan.team.entity.MtTeamBean;

/**
 * Contracts of the team screen: one request for the team overview.
 */
public interface IMtTeamView {
    interface IMtTeamViewConView extends IBaseView {
        void getMtxploitIndexSuccess(MtTeamBean data);

        void getMtxploitIndexFail();
    }

    interface MtTeamViewPresenterImpl {
        void getMtxploitIndex(BaseActivity mActivity, boolean isShow);
    }
}
