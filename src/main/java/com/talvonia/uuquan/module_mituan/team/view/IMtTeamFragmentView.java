package com.talvonia.uuquan.module_mituan.team.view;

import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBaseView;
import com.talvonia.uuquan.module_mituan.team.entity.MtTeamFragmentBean;

/**
 * Contracts of one star-level tab of the team screen: a paged member list.
 */
public interface IMtTeamFragmentView {
    interface IMtTeamFragmentConView extends IBaseView {
        void getMtXploitListSuccess(MtTeamFragmentBean bean);

        void getMtXploitListFail();
    }

    interface MtTeamFragmentPresenterImpl {
        void getMtXploitList(BaseActivity mActivity, int page, MtXploitListRequestBean requestBean, boolean isShow);
    }
}
