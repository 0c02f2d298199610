/*
 * Shows one body-fat record as a header and a grid. The header holds the body-fat ratio, score,
 * weight and a BMI marker, and sits above a three-column grid of nine metric cells. The record id
 * arrives as an intent extra and is sent in a request bean. The success callback fills the header,
 * animates the BMI marker, and rebuilds the shared cell list before handing it to the adapter.
 * Scrolling the list fades the toolbar from transparent to white.
 */
package com.talvonia.uuquan.module_body_calc.data.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.module_body_calc.data.adapter.BodyDayDataAdapter;
import com.talvonia.uuquan.module_body_calc.data.entity.BodyDayDataAdapterList;
import com.talvonia.uuquan.module_body_calc.data.entity.BodyDayDataRequestBean;
import com.talvonia.uuquan.module_body_calc.data.entity.BodyfatRecordsDetails;
import com.talvonia.uuquan.module_body_calc.data.presenter.BodyDayDataPresenter;
import com.talvonia.uuquan.module_body_calc.data.view.IBodyDayDataView;
import com.talvonia.uuquan.utils.ApplicationHelper;
import com.talvonia.uuquan.utils.ScreenUtil;
import com.talvonia.uuquan.utils.UIHelper;

import java.util.ArrayList;

public class BodyDayDataActivity extends BaseActivity<BodyDayDataPresenter> implements IBodyDayDataView.IBodyDayDataConView {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Header inflated in addHeaderView; its child views are looked up once and kept in the fields
     * below.
     */
    private ConstraintLayout mHeadView;
    private ArrayList<BodyDayDataAdapterList> list =new ArrayList<>();

    private String id;
    private BodyDayDataAdapter mAdapter;
    private TextView tvBfrVal;
    private TextView tvScoreVal;
    private TextView tvBmi;
    private SeekBar seekBar;
    /**
     * Pixel distance the BMI marker slides for a full-scale reading, set in initData.
     */
    private int mHorDistance;
    /**
     * Scroll distance over which the toolbar fades to opaque white: action bar height plus status
     * bar height.
     */
    private int mVerDistance;

    @Override
    public void getIntentData(Intent intent) {
        // Reads the id placed by start(); it is null when the activity is launched without that
        // extra.
        id = intent.getStringExtra("id");
    }

    @Override
    public int initLayout() {
        return R.layout.activity_body_day_data;
    }

    @Override
    public void initUI() {
        tvTitle.setText("日数据列表");
    }

    @Override
    protected void initImmersionBar() {
        setTransparentBar(true);
    }

    @Override
    public void initData() {

        addHeaderView();

        // Screen width less 54dp. For example, a 1080px-wide screen at a density that converts
        // 54dp to 162px gives 918px.
        mHorDistance = ScreenUtil.getScreenWidth(this) - UIHelper.dip2px(54);
    }

    @Override
    public void getData() {
        BodyDayDataRequestBean bean = new BodyDayDataRequestBean();
        bean.id = id;
        p.getBodyfatRecordsDetails(this,bean);
    }

    private void addHeaderView() {
        mHeadView = (ConstraintLayout)LayoutInflater.from(this).inflate(R.layout.item_body_day_data_head,null);
        tvBfrVal = mHeadView.findViewById(R.id.tv_bfr_val);
        tvScoreVal = mHeadView.findViewById(R.id.tv_score_val);
        tvBmi = mHeadView.findViewById(R.id.tv_bmi);
        seekBar = mHeadView.findViewById(R.id.seek_bar);
        // Three columns, so the nine cells built on success form three rows.
        rvList.setLayoutManager(new GridLayoutManager(this,3));
        mAdapter = new BodyDayDataAdapter(R.layout.item_body_day_data,list);
        mAdapter.addHeaderView(mHeadView);
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mVerDistance = ApplicationHelper.getInstance().getActionBarSize() + ImmersionBar.getStatusBarHeight(this);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int totalDy = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // totalDy adds up the signed deltas, so it tracks the net scroll since the
                // listener was added.
                totalDy += dy;
                if (totalDy <= mVerDistance){
                    // Alpha scales linearly with scroll: if mVerDistance is 200px and totalDy is
                    // 100, percent is 0.5 and alpha is 127.
                    float percent = (float) totalDy / (float) mVerDistance;
                    toolbar.setBackgroundColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(BodyDayDataActivity.this,R.color.white),(int)(percent *255)));
                }else{
                    // Past mVerDistance the toolbar stays fully opaque white.
                    toolbar.setBackgroundColor(ContextCompat.getColor(BodyDayDataActivity.this,R.color.white));
                }
            }
        });

        // Returning true consumes every touch, so the seek bar only displays the BMI and cannot be
        // dragged.
        seekBar.setOnTouchListener((v, event) -> true);

    }

    @Override
    public BodyDayDataPresenter createP() {
        return new BodyDayDataPresenter();
    }

    public static void start(Context context,String id){
        Intent intent = new Intent(context,BodyDayDataActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    public void getBodyfatRecordsDetailsSuccess(final BodyfatRecordsDetails data) {
        tvBfrVal.setText(String.format("%s%%",data.getRatio_fat())); //BFR
        tvScoreVal.setText(data.getScore()); //分数
        tvBmi.setText(String.format("%skg",data.getWeight())); //现有体重
        // The BMI animation is queued on the seek bar's message queue rather than run inline.
        seekBar.post(new Runnable() {
            @Override
            public void run() {
                // A null or non-numeric BMI makes Double.valueOf throw; the catch swallows it and
                // no animation runs.
                try {
                    // BMI as a percentage of the scale maximum of 42
                    double i = Double.valueOf(data.getBmi()) / 42 * 100;
                    // Zero or negative values skip the animation. For example, BMI 21 gives 50, so
                    // with mHorDistance 918 the marker slides from 0 to 459px over one second.
                    if (i > 0 ){
                        ObjectAnimator animator = ObjectAnimator.ofFloat(seekBar,"translationX",0,(float)(mHorDistance * (i/100)));
                        animator.setDuration(1000);
                        animator.start();
                    }
                }catch (Exception e){
                }
            }
        });

        // Cleared first so a repeated success does not append a second set of nine cells.
        list.clear();
        // The case index fixes the cell order: weight, BMI, body-fat ratio, muscle, visceral fat
        // level, water ratio, bone weight, BMR, nutrition.
        for (int i = 0;i<9;i++){
            BodyDayDataAdapterList bean = new BodyDayDataAdapterList();
            switch (i){
                case 0:
                    addBean(bean,"体重", data.getWeight() + "kg",data.getWeight_desc()); //体重
                    break;
                case 1:
                    addBean(bean,"BMI", data.getBmi() ,data.getBmi_desc());
                    break;
                case 2:
                    addBean(bean,"体脂率", data.getRatio_fat() + "%",data.getRatio_fat_desc());
                    break;
                case 3:
                    addBean(bean,"肌肉量", data.getWeight_muscle() + "kg",data.getWeight_muscle_desc());
                    break;
                case 4:
                    addBean(bean,"内脏脂肪等级", data.getVisceral_fat_level() ,data.getVisceral_fat_level_desc());
                    break;
                case 5:
                    addBean(bean,"水分率", data.getRatio_water() + "%",data.getRatio_water_desc());
                    break;
                case 6:
                    addBean(bean,"骨重", data.getWeight_bone() + "kg",data.getWeight_bone_desc());
                    break;
                case 7:
                    addBean(bean,"基础代谢", data.getBmr() + "Kcal",data.getBmr_desc());
                    break;
                case 8:
                    // Nutrition state codes 1 to 6 map to labels running from severe
                    // undernutrition to severe overnutrition; any other code leaves the label
                    // empty.
                    String nut = "";
                    switch (data.getState_nutrition()){
                        case 1:
                            nut = "严重营养不良";
                            break;
                        case 2:
                            nut = "中度营养不良";
                            break;
                        case 3:
                            nut = "营养不良";
                            break;
                        case 4:
                            nut = "标准";
                            break;
                        case 5:
                            nut = "营养过剩";
                            break;
                        case 6:
                            nut = "营养严重过剩";
                            break;
                    }
                    // The nutrition cell shows only its label, with an empty value.
                    addBean(bean,"营养状况","",nut);
                    break;
            }
        }
        // Hands the refilled list to the adapter to redraw the grid.
        mAdapter.setList(list);

    }

    /**
     * Fills the given bean and appends it to the shared list, so the order of calls sets the grid
     * order.
     */
    private void addBean(BodyDayDataAdapterList bean,String name,String ratio ,String desc){
        bean.setName(name);
        bean.setRatio(ratio);
        bean.setDesc(desc);
        list.add(bean);
    }

    /**
     * On failure the header and grid keep whatever they showed before.
     */
    @Override
    public void getBodyfatRecordsDetailsFailed() {

    }
}
