/*
 * Shows the material center as one tab per category returned by its presenter. getData asks
 * MaterialPresenter to load. getDataSuccess turns the returned list into one MaterialFragment per
 * category id and one tab title each. It then installs them in the pager and links the sliding tab
 * strip to it. A failed load leaves the screen as it is.
 */
package com.talvonia.uuquan.module.material.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flycotablayout_lib.SlidingTabLayout;
import com.flycotablayout_lib.listener.OnTabSelectListener;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.module.card.adapter.MyPagerAdapter;
import com.talvonia.uuquan.module.material.entity.MaterialBean;
import com.talvonia.uuquan.module.material.fragment.MaterialFragment;
import com.talvonia.uuquan.module.material.presenter.MaterialPresenter;
import com.talvonia.uuquan.module.material.view.IMaterialView;
import com.luck.picture.lib.R;

import java.util.ArrayList;
import java.util.List;

public class MaterialActivity extends BaseActivity<MaterialPresenter> implements IMaterialView.IMaterialConView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.talvonia.uuquan.R.id.tl)
    SlidingTabLayout tl;
    @BindView(com.talvonia.uuquan.R.id.mVp)
    ViewPager mVp;
    @BindView(com.talvonia.uuquan.R.id.tvTitle)
    TextView tvTitle;
    /**
     * Created once per activity by the instance initializer and reused on every load.
     */
    private ArrayList<Fragment> mFragments;

    {
        mFragments = new ArrayList<>();
    }


    @Override
    public int initLayout() {
        return com.talvonia.uuquan.R.layout.activity_material;
    }

    @Override
    public void initUI() {
        tvTitle.setText("素材中心");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void getData() {
        p.getData(this);
    }

    @Override
    public MaterialPresenter createP() {
        return new MaterialPresenter();
    }

    @Override
    public void getDataSuccess(MaterialBean materialBean) {
        List<MaterialBean.ListBean> materialBeanList = materialBean.getList();
        // mTitles and mFragments share indices, so tab i shows the title of fragment i.
        String[] mTitles = new String[materialBeanList.size()];
        // A reload (after a login, or a network error) builds the tabs again from the new list.
        mFragments.clear();
        for (int i = 0, size = materialBeanList.size(); i < size; i++) {
            mFragments.add(MaterialFragment.getInstance(materialBeanList.get(i).getId()));
            mTitles[i] = materialBeanList.get(i).getTitle();
        }
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
        mVp.setAdapter(myPagerAdapter);
        // The limit equals the tab count, so with 4 tabs every fragment stays alive while swiping.
        mVp.setOffscreenPageLimit(myPagerAdapter.getCount());
        tl.setViewPager(mVp);
        // Tapping a tab moves the pager to it; reselecting the current tab does nothing.
        tl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mVp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MaterialActivity.class));
    }

    @Override
    public void getDataFail() {

    }
}
