/*
 * Runs a phone-number and SMS-code login screen. Tapping the get-code label checks the phone
 * field, then asks the presenter to send a code; on success a 60-second countdown locks the label.
 * Tapping login, or the keyboard's Next action in either field, checks both fields and calls the
 * presenter's login. On login success the user data is saved, and only then is a passport token
 * requested. When that token arrives it is saved, a LoginEvent is posted and the screen closes.
 */
package com.talvonia.uuquan.module.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvonia.uuquan.R;
import com.talvonia.uuquan.account.Account;
import com.talvonia.uuquan.account.AccountManager;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.event.LoginEvent;
import com.talvonia.uuquan.module.ShowHtml5Activity;
import com.talvonia.uuquan.module.login.entity.LoginRequestBean;
import com.talvonia.uuquan.module.login.entity.PassportUUToken;
import com.talvonia.uuquan.module.login.entity.UserInfo;
import com.talvonia.uuquan.module.login.entity.VerificationCodeRequestBean;
import com.talvonia.uuquan.module.login.presenter.LoginPresenter;
import com.talvonia.uuquan.module.login.view.ILoginView;
import com.talvonia.uuquan.module.register.activity.RegisterActivity;
import com.talvonia.uuquan.utils.ToastUtils;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements ILoginView.ILoginConView ,TextView.OnEditorActionListener{
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_dealer)
    TextView tvDealer;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    /**
     * Counts down 60 s in 1 s ticks. The shown value is truncated by integer division, so 59,400
     * ms left displays 59. getCodeSuccess starts this timer and onDestroy cancels it.
     */
    private CountDownTimer mTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick replaces the label with the remaining whole seconds and greys it out.
            tvGetCode.setText(String.format(Locale.CHINA, "还剩%d秒", (millisUntilFinished / 1000)));
            tvGetCode.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.c_999));
        }

        @Override
        public void onFinish() {
            // On finish the label shows the resend text and becomes clickable again, undoing what
            // getCodeSuccess disabled.
            tvGetCode.setText("重新发送");
            tvGetCode.setClickable(true);
        }
    };

    @Override
    public int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initUI() {
    }

    @Override
    public void initData() {
    }
    @Override
    public void initListener() {
        //软键回车点击
        etPhone.setOnEditorActionListener(this);
        // Both fields send keyboard actions to onEditorAction, so Next in either field tries to
        // log in.
        etVerificationCode.setOnEditorActionListener(this);
    }
    @Override
    public LoginPresenter createP() {
        return new LoginPresenter();
    }

    @Override
    public void getLoginSuccess(UserInfo bean) {
        // Builds the account from the login response, but takes the mobile number from the phone
        // field rather than the response.
        Account account = new Account();
        account.token =bean.getToken();
        account.nickname = bean.getNickname();
        account.mobile = etPhone.getText().toString().trim();
        account.avatar = bean.getAvatar();
        account.uucode = bean.getUser_code();
        account.is_agent = bean.getIs_agent();
        AccountManager.getInstance().saveAccount(account);
        // The passport token request is chained here, so it is made only after the first account
        // save.
        p.getPassportUUToken(this);
    }

    //登录失败
    @Override
    public void getLoginFailed() {

    }

    //获取通行证token
    @Override
    public void getPassportUUTokenSuccess(PassportUUToken bean) {
        // This Account carries only access_token.
        Account account = new Account();
        account.access_token = bean.getAccess_token();
        AccountManager.getInstance().saveAccount(account);
        // The event is posted before finish() so that listeners learn of the login while this
        // screen is still closing.
        EventBus.getDefault().post(new LoginEvent("login_success"));
        finish();
    }

    @Override
    public void getPassportUUTokenFailed() {

    }

    @Override
    public void getData() {

    }

    @Override
    public void getCodeSuccess(BaseBean bean) {
        // The label is made unclickable while counting, so a new code cannot be requested until
        // onFinish makes it clickable again.
        mTimer.start();
        tvGetCode.setClickable(false);
    }

    @Override
    public void getCodeFailed() {

    }

    @OnClick({R.id.iv_back, R.id.et_phone, R.id.et_verification_code, R.id.tv_get_code, R.id.btn_login, R.id.tv_dealer,R.id.tv_register})
    public void onViewClicked(View view) {
        // The two input-field cases do nothing; the click binding still routes their taps here.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_phone:
                break;
            case R.id.et_verification_code:
                break;
            case R.id.tv_get_code:
                String phone = etPhone.getText().toString().trim();
                // verifyPhone returns true when the phone is missing, so true means stop here.
                if (verifyPhone(phone)) {
                    return;
                }
                VerificationCodeRequestBean bean = new VerificationCodeRequestBean();
                bean.mobile = phone;
                // Tags the code request as being for login.
                bean.event = "login";
                p.getCode(bean);

                break;
            case R.id.btn_login:
                clickLogin();
                break;
            case R.id.tv_register:
                RegisterActivity.start(this);
                break;
            case R.id.tv_dealer:
                // Opens a web page whose title is the dealer label's own text.
                ShowHtml5Activity.start(this, tvDealer.getText().toString().trim(), "https://agent.partner-portal.example/app/index.php?i=1&c=entry&do=reg&m=app_cer");
                break;
        }
    }
    /**
    *登录
    */
    private void clickLogin() {

        String phone = etPhone.getText().toString().trim();
        String code = etVerificationCode.getText().toString().trim();
        // verify returns true on a blank field, after showing a toast, and the login request is
        // then skipped.
        if (verify(phone, code)) {
            return;
        }

        LoginRequestBean bean = new LoginRequestBean();
        bean.mobile = phone;
        bean.captcha = code;
        bean.event="login";
        p.getLogin(this,bean);
    }

    //电话号码验证
    private boolean verifyPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(etPhone.getHint().toString());
            return true;
        }
        return false;
    }

    //电话号码与验证码验证
    private boolean verify(String phone, String code) {
        // The phone is checked first, so at most one toast appears; if both fields are blank, only
        // the phone hint is shown.
        if (verifyPhone(phone)) {
            return true;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(etVerificationCode.getHint().toString());
            return true;
        }
        return false;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only IME_ACTION_NEXT triggers login and consumes the event. Any other action returns
        // false, so the field's default handling still runs.
        switch (i) {
            //软键回车点击
            case EditorInfo.IME_ACTION_NEXT:
                clickLogin();
                return true;

        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so that no onTick or onFinish touches the label after the screen
        // is destroyed.
        mTimer.cancel();
    }

    public static void start(Context context){
        Intent starter = new Intent(context,LoginActivity.class);
        context.startActivity(starter);
    }
}
