/*
 * Shows one doctor card built from a medicine-home block bean: a 90dp head portrait, the name,
 * position and hospital, plus a wrapping list of service tags. newInstance is the entry point; it
 * builds the view, makes the whole card open the bean's GoInterfaceBean target, then fills the
 * fields. The fields are bound by ButterKnife in the three-argument constructor, which every other
 * constructor goes through, so they are ready before setData runs.
 */
package com.talvonia.uuquan.module_medicine.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_medicine.home.adapter.DoctorMemberListViewAdapter;
import com.talvonia.uuquan.module_medicine.home.entity.MedicineHomeInfo;
import com.talvonia.uuquan.utils.FrescoUtils;
import com.talvonia.uuquan.utils.ListUtils;
import com.talvonia.uuquan.utils.SecondPageListener;
import com.talvonia.uuquan.utils.UIHelper;

import java.util.List;

public class DoctorMemberListView extends ConstraintLayout {

    @BindView(R.id.sdv_head_portrait)
    SimpleDraweeView ivHeadPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name_label)
    TextView tvNameLabel;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.cl_contain)
    ConstraintLayout clContain;
    private Context mContext;

    /**
     * mContext is assigned only here, after delegation; setFlexBox reads it, and newInstance
     * always uses this constructor.
     */
    public DoctorMemberListView(Context context) {
        this(context, null, 0);
        this.mContext = context;
    }

    public DoctorMemberListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoctorMemberListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout to the card and returns the card
        // itself, so binding that view binds this object's fields.
        View view = View.inflate(context, R.layout.item_doctor_member, this);
        ButterKnife.bind(view);
    }

    public static DoctorMemberListView newInstance(Context context, MedicineHomeInfo.BlockListBean.BlockBean bean) {
        DoctorMemberListView doctorMemberListView = new DoctorMemberListView(context);
        // The listener goes on the card itself, so a tap anywhere on it navigates; the clicked
        // View is not forwarded.
        doctorMemberListView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                new SecondPageListener(context, bean.getGo_interface()).onClick(null);
            }
        });
        doctorMemberListView.setData(bean);
        return doctorMemberListView;
    }

    private void setData(MedicineHomeInfo.BlockListBean.BlockBean bean) {
        FrescoUtils.showThumb(bean.getThumb_image(), ivHeadPortrait, UIHelper.dip2px(90f), UIHelper.dip2px(90f));
        tvName.setText(bean.getName());
        tvNameLabel.setText(bean.getPosition());
        tvHospitalName.setText(bean.getHospital_name());
        setFlexBox(bean.getServices());
    }

    private void setFlexBox(List<String> list) {
        // A null or empty services list returns early, leaving rvList with no layout manager or
        // adapter.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        // Row direction with wrapping and start alignment lays the tags out left to right,
        // breaking to a new line when a row fills.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvList.setLayoutManager(flexboxLayoutManager);
        DoctorMemberListViewAdapter doctorMemberListAdapter = new DoctorMemberListViewAdapter(R.layout.item_doctor_member_flex, list);
        rvList.setAdapter(doctorMemberListAdapter);
    }

}
