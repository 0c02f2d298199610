/*
 * Runs a screen that hands membership cards to a friend by phone number, in one of two modes
 * chosen by the "event" extra: "give" or "gransfer". getData sets the labels for the mode and asks
 * the presenter for the available count and the user's mobile. The matching success callback
 * stores that count in availableNum. Tapping tvSend requests a confirmation code, and only a
 * success reply starts the 60-second countdown. Submitting checks the phone and code fields (and,
 * in gransfer mode, a count between 1 and availableNum) and builds a request; a success reply
 * opens a share dialog. The count typed for a transfer is kept in the num field between the submit
 * and its async reply.
 */
package com.talvonia.uuquan.module.card.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.module.card.entity.GiveDataBean;
import com.talvonia.uuquan.module.card.entity.GiveToFriendBean;
import com.talvonia.uuquan.module.card.entity.GransferToFriendBean;
import com.talvonia.uuquan.module.card.entity.ShareDataBean;
import com.talvonia.uuquan.module.card.entity.TransferCardBean;
import com.talvonia.uuquan.module.card.presenter.TransferCardPresenter;
import com.talvonia.uuquan.module.card.view.GransferSendCodeRequestBean;
import com.talvonia.uuquan.module.card.view.GransferToFriendRequsetBean;
import com.talvonia.uuquan.module.card.view.ITransferCardView;
import com.talvonia.uuquan.utils.ToastUtils;
import com.talvonia.uuquan.utils.WXUtils;
import com.talvonia.uuquan.widget.dialog.MyShareDialog;

import java.util.Locale;

/**
 * Receives the presenter callbacks declared in ITransferCardView; the presenter comes from
 * createP.
 */
public class TransferCardActivity extends BaseActivity<TransferCardPresenter> implements ITransferCardView.ITransferCardConView {

    /**
     * Intent extra key written by start and read back in getIntentData.
     */
    private static final String TAG_EVENT = "event";
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.cl_head)
    ConstraintLayout clHead;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.et_transfer)
    EditText etTransfer;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_transfer)
    Button btnTransfer;
    @BindView(R.id.tv_transfer_title)
    TextView tvTransferTitle;
    @BindView(R.id.tv_transfer_num)
    TextView tvTransferNum;
    @BindView(R.id.group_transfer)
    Group groupTransfer;
    @BindView(R.id.tv_code)
    TextView tvCode;
    /**
     * Stays 0 until a data callback arrives, so a gransfer submitted before then always fails the
     * 1..availableNum check.
     */
    private int availableNum = 0;
    /**
     * Only "give" and "gransfer" are handled by the switches; any other value leaves the labels
     * unset and makes the submit button do nothing.
     */
    private String event;
    /**
     * Parsed transfer count, kept here so gransferToFriendSuccess can put it in the dialog title
     * after the async reply.
     */
    private int num;
    private MyShareDialog mDialog;
    /**
     * Runs 60 seconds and ticks once per second; it is started by gransferSendCodeSuccess and
     * cancelled in onDestroy.
     */
    private CountDownTimer mTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the seconds, so 45 999 ms left shows 45.
            tvSend.setText(String.format(Locale.CHINA, "还剩%d秒", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            tvSend.setText("重新发送");
            // Makes the send link clickable again; gransferSendCodeSuccess disables it while the
            // countdown runs.
            tvSend.setClickable(true);
        }
    };

    @Override
    public void getIntentData(Intent intent) {
        event = intent.getStringExtra(TAG_EVENT);
    }

    @Override
    public void initUI() {
        tvTitle.setTextColor(Color.WHITE);
        ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.ic_arrow_white));
    }

    @Override
    protected void initImmersionBar() {
        setTransparentBar(false);
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {

    }

    @Override
    public void getData() {
        // Sets the labels and starts the matching data request; the reply arrives in
        // getGiveDataSuccess or getGransferSuccess.
        switch (event) {
            case "give":
                tvTitle.setText("赠送卡");
                tvTransferTitle.setText("可赠送(张)");
                btnTransfer.setText("赠送给好友");
                // Give mode hides the count input because each give sends exactly one card.
                groupTransfer.setVisibility(View.GONE);
                p.getGiveData(this);
                break;
            case "gransfer":
                tvTitle.setText("转让卡");
                tvTransferTitle.setText("可转让(张)");
                btnTransfer.setText("转让给好友");
                groupTransfer.setVisibility(View.VISIBLE);
                p.getGransferData(this);
                break;
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_transfer_card;
    }

    @Override
    public TransferCardPresenter createP() {
        return new TransferCardPresenter();
    }

    @OnClick({R.id.tv_send, R.id.btn_transfer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                GransferSendCodeRequestBean sendCodeRequestBean = new GransferSendCodeRequestBean();
                // The send-code request carries the mode string in its code field.
                sendCodeRequestBean.code = event;
                p.gransferSendCode(this, sendCodeRequestBean);
                break;
            case R.id.btn_transfer:
                switch (event) {
                    case "give":
                        // Give always requests a count of "1"; only phone and code are checked.
                        GransferToFriendRequsetBean giveToFriendReqbean = getRequestBean("1");
                        if (giveToFriendReqbean == null)
                            return;
                        p.giveToFriend(this, giveToFriendReqbean);
                        break;
                    case "gransfer":
                        try {
                            // Empty or non-numeric text becomes 0, which then fails the range
                            // check below.
                            num = Integer.parseInt(etTransfer.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            num = 0;
                        }
                        // With availableNum 3, "2" goes through, while "0", "4" or "abc" only show
                        // the hint, which getGransferSuccess set to name the valid range.
                        if (num > 0 && num <= availableNum) {
                            GransferToFriendRequsetBean gransferToFriendReqbean = getRequestBean(String.valueOf(num));
                            if (gransferToFriendReqbean == null)
                                return;
                            p.gransferToFriend(this, gransferToFriendReqbean);
                        } else {
                            ToastUtils.show(etTransfer.getHint().toString());
                        }
                        break;
                }
                break;
        }
    }

    @Nullable
    private GransferToFriendRequsetBean getRequestBean(String num) {
        // Checks the phone first and then the code; the first empty one shows its hint and returns
        // null, so the caller sends nothing. Only emptiness is checked, not the format.
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.show(etPhone.getHint().toString());
            return null;
        }
        if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            ToastUtils.show(etCode.getHint().toString());
            return null;
        }
        GransferToFriendRequsetBean giveToFriendReqbean = new GransferToFriendRequsetBean();
        giveToFriendReqbean.mobile = etPhone.getText().toString().trim();
        giveToFriendReqbean.event = event;
        giveToFriendReqbean.number = num;
        giveToFriendReqbean.captcha = etCode.getText().toString().trim();
        return giveToFriendReqbean;
    }

    @Override
    public void getGiveDataFailed() {

    }

    @Override
    public void getGiveDataSuccess(GiveDataBean resBean) {
        // Keeps the count for later range checks and shows it on screen.
        availableNum = resBean.getCan_give_num();
        tvTransferNum.setText(String.valueOf(availableNum));
        tvCode.setText(String.format("发送确认验证码到%s", resBean.getMobile()));
    }

    @Override
    public void getGransferFailed() {

    }

    @Override
    public void getGransferSuccess(TransferCardBean resBean) {
        availableNum = resBean.getCan_fransfer_num();
        tvTransferNum.setText(String.valueOf(availableNum));
        // The hint doubles as the error toast when the typed count is out of range.
        etTransfer.setHint(String.format("请输入1-%s之间的整数", resBean.getCan_fransfer_num()));
        tvCode.setText(String.format("发送确认验证码到%s", resBean.getMobile()));
    }

    @Override
    public void giveToFriendFailed() {

    }

    @Override
    public void giveToFriendSuccess(GiveToFriendBean resBean) {
        showDialog("赠送了一张会员卡", resBean.getShare_data());
    }

    @Override
    public void gransferToFriendFailed() {

    }

    @Override
    public void gransferToFriendSuccess(GransferToFriendBean resBean) {
        // Uses the num field set when this transfer was submitted.
        showDialog(String.format("转让了%s张会员卡", num), resBean.getShare_data());
    }

    @Override
    public void gransferSendCodeFailed() {

    }

    @Override
    public void gransferSendCodeSuccess(BaseBean resBean) {
        // The countdown starts only after the server confirms the code was sent, and tvSend stays
        // unclickable until onFinish.
        mTimer.start();
        tvSend.setClickable(false);
    }

    private void showDialog(String title, ShareDataBean share_data) {
        // Built for each success so the message and share data match this give or transfer.
        mDialog = MyShareDialog.newInstance(title, share_data.getImageUrl());
        mDialog.setListener(new MyShareDialog.DialogListener() {
            @Override
            public void onDialogPositiveClick(Dialog dialog) {
                // The share dialog's confirm button shares share_data as a WeChat mini program,
                // then closes the dialog.
                WXUtils.shareMiniProgram(TransferCardActivity.this, share_data);
                dialog.dismiss();
            }

            @Override
            public void onDialogNegativeClick(Dialog dialog) {

            }
        });
        // The class name serves as the fragment tag.
        mDialog.show(getSupportFragmentManager(), TransferCardActivity.class.getSimpleName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they do not update tvSend after the activity is destroyed.
        mTimer.cancel();
    }

    /**
     * Puts the mode string into the intent that getIntentData reads.
     */
    public static void start(Context context, String event) {
        Intent intent = new Intent(context, TransferCardActivity.class);
        intent.putExtra(TAG_EVENT, event);
        context.startActivity(intent);
    }

}
