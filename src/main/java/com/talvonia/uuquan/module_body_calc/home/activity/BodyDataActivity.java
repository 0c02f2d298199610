/*
 * Screen for entering or editing the basic body profile: gender, birth date, height and target
 * weight. On load it asks the presenter for existing info and fills the form. On submit it
 * validates the four values, packs them into a CreateArchivesRequestBean, and calls update or
 * create depending on the type extra passed to start. The gender field is shared by the radio
 * listener, the loaded info and submit, and the age picker writes the chosen date into
 * tvSelectAge, whose text is sent as birth_date.
 */
package com.talvonia.uuquan.module_body_calc.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.module_body_calc.home.entity.BodyfatBasicInfo;
import com.talvonia.uuquan.module_body_calc.home.entity.CreateArchivesRequestBean;
import com.talvonia.uuquan.module_body_calc.home.presenter.BodyDataPresenter;
import com.talvonia.uuquan.module_body_calc.home.view.IBodyDataView;
import com.talvonia.uuquan.module_body_calc.record.activity.BodyRecordActivity;
import com.talvonia.uuquan.utils.DateUtils;
import com.talvonia.uuquan.utils.ToastUtils;

import java.util.Calendar;

/**
 * @describe: 身体档案 基础信息
 */
public class BodyDataActivity extends BaseActivity<BodyDataPresenter> implements IBodyDataView.IBodyDataConView {


    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rb_girl)
    RadioButton rbGirl;
    @BindView(R.id.rb_boy)
    RadioButton rbBoy;
    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup1;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_select_age)
    TextView tvSelectAge;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.tv_cm)
    TextView tvCm;
    @BindView(R.id.tv_goal)
    TextView tvGoal;
    @BindView(R.id.et_goal)
    EditText etGoal;
    @BindView(R.id.tv_kg)
    TextView tvKg;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Empty until a radio button is checked; "0" means the boy button and "1" the girl button, and
     * verify rejects the empty value.
     */
    private String gender = "";
    private TimePickerView pvAge;

    @Override
    public int initLayout() {
        return R.layout.activity_body_data;
    }

    @Override
    public void initUI() {
        tvTitle.setText("瘦身档案");
        toolbar.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void initData() {
        initAgePicker();
    }

    @Override
    public void getData() {
        p.getBodyfatBasicInfo(this);
    }

    @Override
    public void initListener() {
        // Also fires when getBodyfatBasicInfoSuccess checks a button in code, so loaded info sets
        // gender without user input.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_boy:
                        gender = "0";
                        break;
                    case R.id.rb_girl:
                        gender = "1";
                        break;
                }
            }
        });
    }

    @Override
    public BodyDataPresenter createP() {
        return new BodyDataPresenter();
    }

    private void initAgePicker() {//出生日期选择器
        // Opens on 1 January 1990 (Calendar months are zero-based, so 0 is January) and allows
        // dates from 1 January 1900 up to the current moment, which endDate holds unchanged.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(1990, 0, 1);
        //起始终止年月日设定
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        pvAge = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            // Shows the picked date formatted by DateUtils; this text is what submit sends as
            // birth_date.
            tvSelectAge.setText(DateUtils.formatCommonDate(date));
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    TextView tvConfirm = v.findViewById(R.id.tv_confirm);
                    TextView tvCancel = v.findViewById(R.id.tv_cancel);
                    // The custom layout supplies its own buttons, so confirm must call returnData
                    // to fire the select callback before dismissing; cancel dismisses without it,
                    // leaving the previous text.
                    tvConfirm.setOnClickListener(v1 -> {
                        pvAge.returnData();
                        pvAge.dismiss();
                    });
                    tvCancel.setOnClickListener(v12 -> pvAge.dismiss());
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDividerColor(Color.TRANSPARENT)
                .setLineSpacingMultiplier(1.8f)
                .isAlphaGradient(true)
                .build();
    }

    @OnClick({R.id.btn_commit, R.id.tv_select_age})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_age:
                // Guards against the picker not having been built yet.
                if (pvAge != null) {
                    pvAge.show();
                }
                break;
            case R.id.btn_commit:
                String age = tvSelectAge.getText().toString().trim();
                String height = etHeight.getText().toString().trim();
                String goal = etGoal.getText().toString().trim();
                // verify returns true when a value is missing, so true means stop; for example, a
                // blank height shows its prompt and no request is made.
                if (verify(gender, age, height, goal)) {
                    return;
                }
                CreateArchivesRequestBean bean = new CreateArchivesRequestBean();
                bean.gender = gender;
                bean.birth_date = age;
                bean.height = height;
                bean.target_weight = goal;
                // Only the exact extra "updateArchives" updates; any other type, or a missing one
                // (null), creates a new archive.
                if (TextUtils.equals("updateArchives", type)) {
                    p.updateArchives(this, bean);
                } else {
                    p.createArchives(this, bean);
                }
                break;
        }
    }

    private boolean verify(String gender, String age, String height, String goal) {
        if (TextUtils.isEmpty(gender)) {
            ToastUtils.show("请选择性别");
            return true;
        } else if (TextUtils.isEmpty(age)) {
            ToastUtils.show("请选择出生日期");
            return true;
        } else if (TextUtils.isEmpty(height)) {
            ToastUtils.show("请输入你的身高");
            return true;
        } else if (TextUtils.isEmpty(goal)) {
            ToastUtils.show("请输入你的目标体重");
            return true;
        }
        return false;
    }

    @Override
    public void getBodyfatBasicInfoSuccess(BodyfatBasicInfo info) {
        if (info == null) {
            return;
        }
        // Values other than "0" and "1" check neither button, leaving gender empty until the user
        // picks one.
        switch (info.getGender()) {
            case "0":
                rbBoy.setChecked(true);
                break;
            case "1":
                rbGirl.setChecked(true);
                break;
        }
        // These fields are filled with the server's text, so submitting them unchanged resends the
        // same strings.
        tvSelectAge.setText(info.getBirth_date());
        etHeight.setText(info.getHeight());
        etGoal.setText(info.getTarget_weight());
    }

    @Override
    public void getBodyfatBasicInfoFailed() {

    }

    @Override
    public void createArchivesSuccess(BaseBean bean) {
        // After creating, moves on to the record screen and closes this one, so going back does
        // not return to the form.
        BodyRecordActivity.start(this);
        finish();
    }

    @Override
    public void createArchivesFailed() {

    }

    @Override
    public void updateArchivesSuccess(BaseBean bean) {
        // Updating just closes this screen, returning to whichever screen opened it.
        finish();
    }

    @Override
    public void updateArchivesFailed() {

    }

    /**
     * Set from the intent's "type" extra; decides between create and update on submit.
     */
    private String type;

    /**
     * Pass "updateArchives" to edit existing info; any other value opens the form in create mode.
     */
    public static void start(Context context, String type) {
        Intent starter = new Intent(context, BodyDataActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    public void getIntentData(Intent intent) {
        type = intent.getStringExtra("type");
    }
}
