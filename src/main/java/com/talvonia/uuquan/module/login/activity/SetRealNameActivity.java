/*
 * Collects a real name and an ID-card number and submits them with the stored account's token. The
 * commit button validates that both fields are non-blank, then hands a request to the presenter.
 * The screen closes on success, while a failure leaves it open. The back icon also closes it.
 */
package com.talvonia.uuquan.module.login.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvonia.uuquan.R;
import com.talvonia.uuquan.account.AccountManager;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.module.login.entity.SetRealNameRequestBean;
import com.talvonia.uuquan.module.login.presenter.SetRealNamePresenter;
import com.talvonia.uuquan.module.login.view.ISetRealNameView;
import com.talvonia.uuquan.utils.ToastUtils;

public class SetRealNameActivity extends BaseActivity<SetRealNamePresenter> implements ISetRealNameView.ISetRealNameViewConView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_name_tip)
    TextView tvNameTip;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_code_tip)
    TextView tvCodeTip;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_commit)
    Button btnCommit;


    @Override
    public int initLayout() {
        return R.layout.activity_set_real_name;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void getData() {

    }

    @Override
    public SetRealNamePresenter createP() {
        return new SetRealNamePresenter();
    }

    @Override
    public void initListener() {
        // The back icon is wired here rather than through the click binding.
        ivBack.setOnClickListener(v -> finish());
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        String name = etName.getText().toString().trim();
        String idCard = etCode.getText().toString().trim();
        // verify returns true on failure, after showing a toast, so true aborts the submit.
        if (verify(name, idCard)) {
            return;
        }
        SetRealNameRequestBean bean = new SetRealNameRequestBean();
        // Reads the token from the account held by AccountManager.
        bean.token = AccountManager.getInstance().getAccount().token;
        bean.username = name;
        bean.id_card = idCard;
        p.getCommitRealName(this, bean);
    }

    /**
     * Checks only for blank input, name first, so one toast at most; no ID-card format check is
     * made.
     */
    private boolean verify(String name, String idCard) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入身份证姓名");
            return true;
        }

        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.show("请输入身份证号");
            return true;
        }
        return false;
    }


    @Override
    public void getCommitRealNameSuccess(BaseBean bean) {
        // Closes the screen after a successful submit; the failure callback does nothing, leaving
        // the form open for another try.
        finish();
    }

    @Override
    public void getCommitRealNameFailed() {

    }

    public static void start(Context context) {
        Intent starter = new Intent(context, SetRealNameActivity.class);
        context.startActivity(starter);
    }
}
