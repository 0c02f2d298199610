/*
 * Runs a two-tab screen whose content area shows either MtHomeFragment or MiTeamFragment. Each
 * fragment is created the first time its tab is selected, and after that it is only hidden or
 * shown, so it is reused across switches. selectedFragment makes every switch inside one
 * transaction. selectTab marks the chosen tab by activating its icon and label, and that activated
 * flag is also what onViewClicked reads to ignore taps on the tab already shown. initData opens
 * the home tab.
 */
package com.talvonia.uuquan.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBasePresenter;
import com.talvonia.uuquan.module.mine.fragment.MiTeamFragment;
import com.talvonia.uuquan.module.mine.fragment.MtHomeFragment;

public class MiTeamActivity extends BaseActivity {

    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.tv_mine)
    TextView tvMine;

    /**
     * Null until its tab is first selected, then reused; it is assigned only while null.
     */
    private MtHomeFragment mHomeFragment;
    private MiTeamFragment miTeamFragment;

    public enum MenuTab {HOME, MINE}


    @Override
    public int initLayout() {
        return R.layout.activity_mi_team;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Both fragment fields are still null here, so selecting HOME creates and adds the home
        // fragment.
        selectedFragment(MenuTab.HOME);
    }

    @Override
    public void getData() {

    }

    @Override
    public IBasePresenter createP() {
        return null;
    }

    @OnClick({R.id.iv_home, R.id.tv_home, R.id.iv_mine, R.id.tv_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_home:
            case R.id.tv_home:
                // selectTab always activates the icon together with its label, so checking the
                // icon alone tells whether this tab is already current.
                if (ivHome.isActivated()) {
                    return;
                }
                selectedFragment(MenuTab.HOME);
                break;
            case R.id.tv_mine:
            case R.id.iv_mine:
                if (ivMine.isActivated()) {
                    return;
                }
                selectedFragment(MenuTab.MINE);
                break;
        }
    }

    private void selectedFragment(MenuTab menuTab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding every existing fragment first leaves only the one shown or added below visible
        // after commit. For example, on the first tap on Mine the home fragment is hidden,
        // miTeamFragment is null so it is created and added, the tab highlight moves, and then the
        // transaction commits.
        hideFragment(transaction);
        switch (menuTab) {
            case HOME:
                if (mHomeFragment == null) {
                    mHomeFragment = new MtHomeFragment();
                    transaction.add(R.id.content, mHomeFragment);
                } else {
                    transaction.show(mHomeFragment);
                }
                selectTab(menuTab);
                break;
            case MINE:
                if (miTeamFragment == null) {
                    miTeamFragment = new MiTeamFragment();
                    transaction.add(R.id.content, miTeamFragment);
                } else {
                    transaction.show(miTeamFragment);
                }
                selectTab(menuTab);
                break;
        }
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (miTeamFragment != null) {
            transaction.hide(miTeamFragment);
        }
    }

    /**
     * Changes only the highlight and leaves the fragments as they are.
     */
    public void selectTab(MenuTab menuTab) {
        unCheckedAll();
        switch (menuTab) {
            case HOME:
                ivHome.setActivated(true);
                tvHome.setActivated(true);
                break;
            case MINE:
                ivMine.setActivated(true);
                tvMine.setActivated(true);
                break;
        }
    }

    /**
     * Clearing all four first leaves exactly one tab activated once the switch in selectTab runs.
     */
    private void unCheckedAll() {
        ivHome.setActivated(false);
        tvHome.setActivated(false);
        ivMine.setActivated(false);
        tvMine.setActivated(false);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MiTeamActivity.class);
        context.startActivity(intent);
    }
}
