/*
 * Shows an appointment detail form, checks that its fields are filled, submits it through the
 * presenter, and on success opens the reservation service screen with the bean received at launch.
 * initData starts a background thread that reads province.json into three parallel province, city
 * and area lists. The thread reports back through MyHandler on the activity's own thread, which
 * sets isLoaded so the city picker may open. The presenter loads the style and budget lists, and
 * their callbacks fill two adapters that each keep a single checked item. Radio groups, pickers
 * and item taps store the form values in fields, and the commit click reads them, runs verify and
 * builds an IntentionAddRequestBean.
 */
package com.talvonia.uuquan.module_medicine.appoint.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.module_medicine.appoint.adapter.AppointDetailHorAdapter;
import com.talvonia.uuquan.module_medicine.appoint.adapter.AppointDetailVerAdapter;
import com.talvonia.uuquan.module_medicine.appoint.entity.GetJsonDataUtil;
import com.talvonia.uuquan.module_medicine.appoint.entity.IntentionAddRequestBean;
import com.talvonia.uuquan.module_medicine.appoint.entity.IntentionBudgetListInfo;
import com.talvonia.uuquan.module_medicine.appoint.entity.IntentionLikeStyleInfo;
import com.talvonia.uuquan.module_medicine.appoint.entity.JsonBean;
import com.talvonia.uuquan.module_medicine.appoint.presenter.AppointDetailPresenter;
import com.talvonia.uuquan.module_medicine.appoint.view.IAppointDetailView;
import com.talvonia.uuquan.module_medicine.reservation.activity.ReservationServiceActivity;
import com.talvonia.uuquan.module_medicine.reservation.entity.ReservationServiceRequestBean;
import com.talvonia.uuquan.utils.DateUtils;
import com.talvonia.uuquan.utils.ToastUtils;
import com.talvonia.uuquan.utils.UIHelper;
import com.talvonia.uuquan.widget.decoration.GridDividerItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;

/**
 * Implements the contract view so the presenter p can hand the style list, the budget list and the
 * submit result back to this screen.
 */
public class AppointDetailActivity extends BaseActivity<AppointDetailPresenter> implements IAppointDetailView.IAppointDetailConView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cl_body)
    ConstraintLayout clBody;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup1;
    @BindView(R.id.rb_girl)
    RadioButton rbGirl;
    @BindView(R.id.rb_boy)
    RadioButton rbBoy;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_select_age)
    TextView tvSelectAge;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.rv_horizontal)
    RecyclerView rvHorizontal;
    @BindView(R.id.rv_vertical)
    RecyclerView rvVertical;
    @BindView(R.id.radioGroup2)
    RadioGroup radioGroup2;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;

    /**
     * Project ids from the launching intent; on commit they are joined with commas into
     * project_id_str.
     */
    private ArrayList<String> ids;
    /**
     * Reservation request decoded from the intent's JSON extra; it is not changed here and is
     * passed to ReservationServiceActivity after a successful submit.
     */
    private ReservationServiceRequestBean bean;
    private static final String TAG_IDS = "ids";

    /**
     * Built once in initData; the age click shows it only when it is non-null.
     */
    private TimePickerView pvAge;//年龄

    private OptionsPickerView pvCity;//城市

    /**
     * Parsing runs on its own thread. The field is cleared only after a failed parse, so at most
     * one parse runs at a time, started from here or from the city click.
     */
    private Thread thread;//省市区Json数据
    /**
     * Reset at the start of each parse, set by parseData and checked by initJsonData right after,
     * so a failed parse leaves the option lists untouched.
     */
    private volatile boolean parseFailed;
    /**
     * What codes the parsing thread posts to mHandler.
     */
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;

    /**
     * Created by the no-looper Handler constructor while the activity is constructed, so messages
     * are handled on that thread (the main thread), where isLoaded and thread are updated.
     */
    private Handler mHandler = new MyHandler(this);

    /**
     * Parallel lists filled by initJsonData: options2Items[i] holds the city names of province i,
     * and options3Items[i][c] holds the area names of city c in province i; the picker depends on
     * these index links.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Single-level picker over timeData, built in initTimePicker.
     */
    private OptionsPickerView pvTime;
    private List<String> timeData;
    /**
     * Written only in MyHandler; the city click opens the picker only when this is true.
     */
    private boolean isLoaded = false;//初始城市数据是否加载完成

    private AppointDetailHorAdapter mAdapterHor;
    private AppointDetailVerAdapter mAdapterVer;
    private List<IntentionLikeStyleInfo.ListBean> styleBean = new ArrayList<>(); //风格
    private List<IntentionBudgetListInfo.ListBean> budgetBean = new ArrayList<>();//预算

    /**
     * Empty until a radio button is checked, and verify rejects empty values, so commit needs a
     * choice in both groups.
     */
    private String gender = "";//性别
    private String is_experience = "";//是否经历
    /**
     * Both ids stay null until an item is tapped; TextUtils.isEmpty treats null as empty, so
     * verify blocks commit until a style and a budget are chosen.
     */
    private String budgetId; //预算id
    private String likeStyleId; //风格id

    @Override
    public void initUI() {
        toolbar.setBackgroundColor(Color.WHITE);
        tvTitle.setText("预约详情");

    }

    @Override
    public void initData() {
        // Starts the parse only when no thread is running or kept; the city click uses the same
        // guard, so a second parse starts only after a failure has cleared the field.
        if (thread == null) {
            thread = new Thread(() -> initJsonData());
            thread.start();
        }

        // Both pickers exist before any click reaches onViewClicked, which only shows a non-null
        // picker.
        initAgePicker();//生日
        initTimePicker();//改善时间

        LinearLayoutManager managerHor = new LinearLayoutManager(this);
        managerHor.setOrientation(RecyclerView.HORIZONTAL);
        rvHorizontal.setLayoutManager(managerHor); // 布局管理器。
        mAdapterHor = new AppointDetailHorAdapter(R.layout.item_hor_appoint, styleBean);//风格
        // Registering the child view id is what makes the adapter report taps on that view through
        // onItemChildClick, which initListener handles.
        mAdapterHor.addChildClickViewIds(R.id.constraintLayout);
        rvHorizontal.setAdapter(mAdapterHor);


        // Budget items sit four to a row, with a 5dp gap converted to pixels by UIHelper.dip2px.
        GridLayoutManager gl = new GridLayoutManager(this, 4);
        rvVertical.setLayoutManager(gl); // 布局管理器。
        GridDividerItemDecoration mDivider = new GridDividerItemDecoration(UIHelper.dip2px(5));
        rvVertical.addItemDecoration(mDivider);
        mAdapterVer = new AppointDetailVerAdapter(R.layout.item_ver_appoint, budgetBean);//预算
        mAdapterVer.addChildClickViewIds(R.id.tv_appoint);
        rvVertical.setAdapter(mAdapterVer);
    }

    @Override
    public void getData() {
        // The two requests are independent; each answers through its own success or failure method
        // further down.
        p.getLikeStyle(this);
        p.getBudgetList(this);
    }


    /**
     * Needs mAdapterHor and mAdapterVer from initData, since it attaches click listeners to them.
     */
    @Override
    public void initListener() {

        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The boy button stores "1" and the girl button stores "2"; any other id keeps the
                // previous value.
                switch (checkedId) {
                    case R.id.rb_boy:
                        gender = "1";
                        break;
                    case R.id.rb_girl:
                        gender = "2";
                        break;
                    default:
                        break;
                }

            }
        });

        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Yes stores "1" and no stores "0", so both values are non-empty and pass verify.
                switch (checkedId) {
                    case R.id.rb_yes:
                        is_experience = "1";
                        break;
                    case R.id.rb_no:
                        is_experience = "0";
                        break;
                    default:
                        break;
                }

            }
        });

        mAdapterHor.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every style is unchecked, then the tapped one is checked, so
                // at most one item is marked. The full refresh redraws the old row without its
                // highlight, and the id is kept as a string for the request.
                for (int i = 0; i < styleBean.size(); i++) {
                    styleBean.get(i).setCheck(false);
                }
                IntentionLikeStyleInfo.ListBean bean = (IntentionLikeStyleInfo.ListBean) adapter.getData().get(position);
                bean.setCheck(true);
                mAdapterHor.notifyDataSetChanged();
                likeStyleId = String.valueOf(bean.getId());
            }
        });
        mAdapterVer.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-selection scheme as the style list, applied to the budget grid and
                // storing budgetId.
                for (int i = 0; i < budgetBean.size(); i++) {
                    budgetBean.get(i).setCheck(false);
                }
                IntentionBudgetListInfo.ListBean bean = (IntentionBudgetListInfo.ListBean) adapter.getData().get(position);
                bean.setCheck(true);
                mAdapterVer.notifyDataSetChanged();
                budgetId = String.valueOf(bean.getId());
            }
        });
    }

    @Override
    public AppointDetailPresenter createP() {
        return new AppointDetailPresenter();
    }

    @Override
    public void getIntentData(Intent intent) {
        // ids is read from getIntent() while the bean is read from the intent argument; start()
        // fills both extras.
        ids = getIntent().getStringArrayListExtra(TAG_IDS);
        // start() wrote this JSON with only @Expose fields, so the decoded bean carries just those
        // fields.
        bean = new Gson().fromJson(intent.getStringExtra("Reservation"), ReservationServiceRequestBean.class);
    }

    @OnClick({R.id.tv_select_age, R.id.tv_select_city, R.id.tv_select_time
            , R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_age:
                if (pvAge != null) {
                    pvAge.show();
                }
                break;
            case R.id.tv_select_city:
                // Once loaded, the first click builds the picker and later clicks reuse it. Before
                // that, a click restarts parsing only if the previous attempt failed and cleared
                // thread, and it shows the wait toast either way.
                if (isLoaded) {//解析数据成功才显示
                    if (pvCity == null) {
                        showCityPickerView();
                    } else {
                        pvCity.show();
                    }
                } else {
                    if (thread == null) {
                        thread = new Thread(() -> initJsonData());
                        thread.start();
                    }
                    ToastUtils.show("数据初始化中，请稍后");
                }
                break;
            case R.id.tv_select_time:
                if (pvTime != null) {
                    pvTime.show();
                }
                break;
            case R.id.btn_commit:
                String city = tvSelectCity.getText().toString().trim();
                String age = tvSelectAge.getText().toString().trim();
                String job = etJob.getText().toString().trim();
                String style = likeStyleId;
                String budget = budgetId;
                String time = tvSelectTime.getText().toString().trim();
                // verify returns true when a value is missing, so commit stops after the toast
                // that verify showed.
                if (verify(city, gender, age, job, style, budget, is_experience, time)) {
                    return;
                }

                IntentionAddRequestBean requestBean = new IntentionAddRequestBean();
                // Joins ids with a comma after each one except the last: for ["3","7","9"] the
                // builder gets "3," then "7," then "9", giving "3,7,9"; an empty list gives "".
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < ids.size(); i++) {
                    stringBuilder.append(ids.get(i));
                    stringBuilder.append((i == ids.size() - 1) ? "" : ",");
                }
                requestBean.project_id_str = stringBuilder.toString();
                requestBean.intention_city = city;
                requestBean.gender = gender;
                requestBean.age = age;
                requestBean.occupation = job;
                requestBean.like_style_id = style;
                requestBean.budget_id = budget;
                requestBean.is_experience = is_experience;
                requestBean.expect_time = time;
                p.submitData(this, requestBean);


                break;
        }
    }


    /**
     * Checks the eight values in a fixed order and shows a toast only for the first one that is
     * empty or null, returning true to mean invalid. For example, with a city and gender set but
     * no birth date, only the birth date toast appears and job is not checked.
     */
    private boolean verify(String city,
                           String gender,
                           String age,
                           String job,
                           String style,
                           String budget,
                           String isexperience,
                           String time) {
        if (TextUtils.isEmpty(city)) {
            ToastUtils.show("请选择意向城市");
            return true;
        }
        if (TextUtils.isEmpty(gender)) {
            ToastUtils.show("请选择性别");
            return true;
        }
        if (TextUtils.isEmpty(age)) {
            ToastUtils.show("请选择出生日期");
            return true;
        }
        if (TextUtils.isEmpty(job)) {
            ToastUtils.show("请填写您的职业");
            return true;
        }
        if (TextUtils.isEmpty(style)) {
            ToastUtils.show("请选择风格");
            return true;
        }
        if (TextUtils.isEmpty(budget)) {
            ToastUtils.show("请选择项目预算");
            return true;
        }
        if (TextUtils.isEmpty(isexperience)) {
            ToastUtils.show("请选择项目经历");
            return true;
        }
        if (TextUtils.isEmpty(time)) {
            ToastUtils.show("请选择改善时间");
            return true;
        }
        return false;
    }


    /**
     * Reached only when isLoaded is true, so the lists that initJsonData filled are complete when
     * they are handed to the picker.
     */
    private void showCityPickerView() {//弹出城市选择器
        pvCity = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "")
                        + (options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2) : "")
                        + (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0 ?
                        options3Items.get(options1).get(option2).get(options3) : "");
                // tx joins the province, city and area names with no separator, and a level whose
                // list is empty adds "". For selection 0, 1, 2 it is the name of province 0, then
                // options2Items[0][1], then options3Items[0][1][2].
                tvSelectCity.setText(tx);
            }
        }).setDividerColor(0)//设置分割线的颜色
                .setSubmitColor(Color.parseColor("#F857A6"))//确定按钮文字颜色
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setCancelColor(Color.parseColor("#666666"))//取消按钮文字颜色
                .setLineSpacingMultiplier(1.8f)//设置两横线之间的间隔倍数
                .isAlphaGradient(true)//选项的文字是否显示渐变透明
                .build();
        // The lists are passed as linked levels: the cities shown follow the chosen province
        // index, and the areas follow the chosen city index.
        pvCity.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvCity.show();
    }

    /**
     * Runs on the background thread: reads province.json through GetJsonDataUtil, parses it,
     * builds the three option levels and posts MSG_LOAD_SUCCESS. On a parse failure it returns
     * before touching any list.
     */
    private void initJsonData() {//解析城市数据
        // Cleared first so the flag from an earlier failed attempt cannot stop a retry.
        parseFailed = false;
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        // parseData has already posted MSG_LOAD_FAILED on this path, so nothing more is sent.
        if (parseFailed) {
            return;
        }

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // For each province, items collects the city names and cityItems one area list per city at
        // the same index c, so the levels stay aligned.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> items = new ArrayList<>();
            ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                items.add(cityName);
                ArrayList<String> cityItems2 = new ArrayList<>();
                cityItems2
                        .addAll(jsonBean.get(i).getCityList().get(c).getArea());
                //添加该城市所有区域数据
                cityItems.add(cityItems2);

            }
            /**
             * 添加城市数据
             */
            options2Items.add(items);

            /**
             * 添加地区数据
             */
            options3Items.add(cityItems);
        }


        // Posting moves the isLoaded update onto the handler's thread, since this method runs on
        // the parsing thread.
        if (mHandler != null) {
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        }
    }

    /**
     * This returns whatever entries were parsed before an exception. On failure it posts
     * MSG_LOAD_FAILED and marks the parse as failed, so initJsonData discards that list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        // Each array element is turned back into a JSON string and decoded into a JsonBean, one at
        // a time.
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object; the resulting
                // exception goes to the catch below like any other parse error.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            parseFailed = true;
            if (mHandler != null) {
                mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
            }
        }
        return detail;
    }

    /**
     * Static, holding the activity through a weak reference, so queued messages do not keep a
     * finished activity reachable; when the activity is gone, the message is ignored.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<AppointDetailActivity> mActivity;

        public MyHandler(AppointDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AppointDetailActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case MSG_LOAD_SUCCESS:
                        //解析省市区数据成功
                        activity.isLoaded = true;
                        break;
                    case MSG_LOAD_FAILED:
                        activity.isLoaded = false;
                        // Clearing thread lets the next city click start a new parse.
                        activity.thread = null;
                        ToastUtils.show("省市区数据加载失败");
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Three fixed choices; the picked index options1 selects the text written to tvSelectTime,
     * which commit sends as expect_time.
     */
    private void initTimePicker() {
        timeData = new ArrayList<>();
        timeData.add("一个月内");
        timeData.add("三个月内");
        timeData.add("了解一下");
        pvTime = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (timeData.size() > 0 ? timeData.get(options1) : "");
                tvSelectTime.setText(tx);
            }
        }).setDividerColor(0)//设置分割线的颜色
                .setSubmitColor(Color.parseColor("#F857A6"))//确定按钮文字颜色
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setCancelColor(Color.parseColor("#666666"))//取消按钮文字颜色
                .setLineSpacingMultiplier(1.8f)//设置两横线之间的间隔倍数
                .isAlphaGradient(true)//选项的文字是否显示渐变透明
                .build();
        pvTime.setPicker(timeData);
    }

    /**
     * Birth date picker showing only year, month and day. It opens on 1 January 1990 (Calendar
     * months count from 0) and allows dates from 1 January 1900 to the current moment. The custom
     * layout supplies its own finish and cancel views.
     */
    private void initAgePicker() {
        //控制时间范围
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(1990, 0, 1);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(1900, 0, 1);

        pvAge = new TimePickerBuilder(this, (date, v) -> {
            String format = DateUtils.formatCommonDate(date);
            tvSelectAge.setText(format);
        })
                .setDate(startCalendar)
                .setRangDate(endCalendar, Calendar.getInstance())
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    TextView tvSubmit = v.findViewById(R.id.tv_finish);
                    TextView tvCancel = v.findViewById(R.id.tv_cancel);

                    tvSubmit.setOnClickListener(v1 -> {
                        // returnData passes the current wheel date to the select callback, which
                        // formats it into tvSelectAge; cancel only dismisses and leaves the text
                        // unchanged.
                        pvAge.returnData();
                        pvAge.dismiss();
                    });
                    tvCancel.setOnClickListener(v12 -> {
                        pvAge.dismiss();
                    });
                })
                .setType(new boolean[]{true, true, true,
                        false, false, false})//分别代表年,月,日,时,分,秒
                .setDividerColor(0)//设置分割线的颜色
                .setLineSpacingMultiplier(1.8f)//设置两横线之间的间隔倍数
                .isAlphaGradient(true)//选项的文字是否显示渐变透明
                .build();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so none is handled after destruction; the parsing thread is not
        // interrupted, and anything it posts later still goes through the weak-reference check in
        // MyHandler.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    public int initLayout() {
        return R.layout.activity_appoint_detail;
    }


    public static void start(Context context, ArrayList<String> ids, ReservationServiceRequestBean bean) {
        GsonBuilder gsonBuilder = new GsonBuilder().excludeFieldsWithoutExposeAnnotation();
        Gson gson = gsonBuilder.create();

        Intent intent = new Intent(context, AppointDetailActivity.class);
        intent.putStringArrayListExtra(TAG_IDS, ids);
        intent.putExtra("Reservation", gson.toJson(bean));
        context.startActivity(intent);
    }

    @Override
    public void getLikeStyleSuccess(IntentionLikeStyleInfo styleInfo) {
        // Every style starts unchecked, so nothing is preselected and likeStyleId stays null until
        // a tap; the items are appended to styleBean, the list the click handler walks.
        for (int i = 0; i < styleInfo.getList().size(); i++) {
            styleInfo.getList().get(i).setCheck(false);
        }
        styleBean.addAll(styleInfo.getList());
        mAdapterHor.setList(styleBean);
    }

    @Override
    public void getLikeStyleFailed() {
        // Shows a reload view as the adapter's empty view; tapping tv_reload repeats only the
        // style request.
        View containerView = LayoutInflater.from(this).inflate(R.layout.layout_button_view, null);
        TextView tvReLoad = (TextView) containerView.findViewById(R.id.tv_reload);
        tvReLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p.getLikeStyle(AppointDetailActivity.this);
            }
        });
        mAdapterHor.setEmptyView(containerView);


    }

    @Override
    public void getBudgetListSuccess(IntentionBudgetListInfo budgetListInfo) {
        // Same pattern as the style list: every budget starts unchecked and is appended to
        // budgetBean, so budgetId stays null until a tap.
        for (int i = 0; i < budgetListInfo.getList().size(); i++) {
            budgetListInfo.getList().get(i).setCheck(false);
        }
        budgetBean.addAll(budgetListInfo.getList());
        mAdapterVer.setList(budgetBean);
    }

    @Override
    public void getBudgetListFailed() {
        // Reload view for the budget grid; tapping tv_reload repeats only the budget request.
        View containerView = LayoutInflater.from(this).inflate(R.layout.layout_button_view, null);
        TextView tvReLoad = (TextView) containerView.findViewById(R.id.tv_reload);
        tvReLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p.getBudgetList(AppointDetailActivity.this);
            }
        });
        mAdapterVer.setEmptyView(containerView);
    }

    @Override
    public void getDataSuccess(BaseBean baseBean) {
        // After a successful submit, moves on with the reservation bean decoded at launch.
        ReservationServiceActivity.start(this, bean);

    }

    @Override
    public void getDataFailed() {

    }


}
