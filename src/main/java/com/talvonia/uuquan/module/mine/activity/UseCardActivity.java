/*
 * Shows a usage card. getData asks the presenter to load the card for this activity, and the
 * presenter reports back through getCardDataSuccess, which fills in the title, the usage text, the
 * QR image and the member number. A failure leaves the views unchanged.
 */
package com.talvonia.uuquan.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.module.mine.entity.UseCardBean;
import com.talvonia.uuquan.module.mine.presenter.UseCardPresenter;
import com.talvonia.uuquan.module.mine.view.IUseCardView;
import com.talvonia.uuquan.utils.FrescoUtils;
import com.talvonia.uuquan.utils.UIHelper;

public class UseCardActivity extends BaseActivity<UseCardPresenter> implements IUseCardView.IUseCardConView {
    @BindView(R.id.tv_hospital_name_title)
    TextView tvHospitalNameTitle;
    @BindView(R.id.tv_server_title)
    TextView tvServerTitle;
    @BindView(R.id.iv_qr_code)
    SimpleDraweeView ivQrCode;
    @BindView(R.id.tv_member)
    TextView tvMember;

    @Override
    protected void initImmersionBar() {
        setBarColor(R.color.c_f6f6f6);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_use_card;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {

    }

    /**
     * The presenter receives this activity and reports back through the IUseCardConView methods
     * below.
     */
    @Override
    public void getData() {
        p.getCardData(this);
    }

    @Override
    public UseCardPresenter createP() {
        return new UseCardPresenter();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UseCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void getCardDataSuccess(UseCardBean bean) {
        tvHospitalNameTitle.setText(bean.getCard_title());
        tvServerTitle.setText(bean.getUse_desc());
        // Width and height both come from 88 passed through UIHelper.dip2px, so the thumbnail is
        // requested as a square.
        FrescoUtils.showThumb(bean.getSave_url(), ivQrCode, UIHelper.dip2px(88), UIHelper.dip2px(88));
        // The card number is placed after a fixed label, so number 1024 shows as the label
        // followed by 1024.
        tvMember.setText(String.format("会员码：%s", bean.getNumber()));
    }

    @Override
    public void getCardDataFailed() {

    }
}
