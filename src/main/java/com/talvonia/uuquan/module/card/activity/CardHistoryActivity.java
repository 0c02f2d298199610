/*
 * Shows a two-tab history screen in which each tab hosts a fragment in the content frame, and
 * animates the tab header between two constraint layouts. Callers pass "1" or "2" as the page
 * extra through start, and initData reads it to open the matching tab. selectedFragment builds one
 * transaction that hides every existing fragment, then adds the chosen one on first use or shows
 * it on later visits. selectTab applies the matching ConstraintSet and text colors. Fragments are
 * created lazily and kept in fields, so switching tabs reuses the same instances.
 */
package com.talvonia.uuquan.module.card.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.mvp.IBasePresenter;
import com.talvonia.uuquan.module.card.fragment.GiveFragment;
import com.talvonia.uuquan.module.card.fragment.TransferFragment;

public class CardHistoryActivity extends BaseActivity {
    @BindView(R.id.root_layout)
    ConstraintLayout rootLayout;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.back)
    ImageView ivBack;
    @BindView(R.id.tv_give)
    TextView tvGive;
    @BindView(R.id.iv_give_line)
    ImageView ivGiveLine;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public enum MenuTab {
        GIVE, TRANSFER
    }


    private GiveFragment giveFragment;
    private TransferFragment transferFragment;

    /**
     * Tab to open first, read from the "page" extra; it is null when the extra is absent.
     */
    private String page;

    /**
     * Header arrangements: set 1 is captured from the inflated give layout and set 2 from the
     * transfer layout file, and selectTab switches rootLayout between them.
     */
    private ConstraintSet mConstraintSet1;
    private ConstraintSet mConstraintSet2;


    /**
     * Returns no presenter; all of this screen's work is fragment and layout switching.
     */
    @Override
    public IBasePresenter createP() {
        return null;
    }

    @Override
    public void getData() {

    }

    @Override
    public int initLayout() {
        return R.layout.activity_card_history_give;
    }

    @Override
    public void getIntentData(Intent intent) {
        page = intent.getStringExtra("page");
    }
    @Override
    public void initUI() {
        tvTitle.setText("历史记录");
        toolbar.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void initData() {
        mConstraintSet1 = new ConstraintSet();
        mConstraintSet2 = new ConstraintSet();
        // Set 1 must be cloned from rootLayout after inflation so it records the give arrangement
        // as shown; set 2 is read straight from the transfer layout resource.
        mConstraintSet1.clone(rootLayout);
        mConstraintSet2.clone(this, R.layout.activity_card_history_transfer);

        // Any page value other than "1" or "2", null included, selects no tab and leaves the
        // content frame empty until a tab is tapped.
        if (TextUtils.equals("1",page)){
            selectedFragment(MenuTab.GIVE);
        }else if ( TextUtils.equals("2",page)){
            selectedFragment(MenuTab.TRANSFER);
        }


    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(v -> finish());
    }

    /**
     * ivGiveLine is routed here but has no case of its own, so a tap on it falls to default and
     * changes nothing.
     */
    @OnClick({R.id.tv_give, R.id.iv_give_line, R.id.tv_transfer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_transfer:
                selectedFragment(MenuTab.TRANSFER);
                break;
            case R.id.tv_give:
                selectedFragment(MenuTab.GIVE);
                break;
            default:
        }
    }

    private void selectedFragment(MenuTab tab) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Hiding every fragment that exists first makes the chosen one the only visible fragment
        // after commit.
        hideFragment(ft);
        switch (tab) {
            case GIVE:
                // On the first visit the fragment is added to R.id.content; later visits only show
                // the kept instance, so its state survives tab switches.
                if (giveFragment == null) {
                    giveFragment = GiveFragment.getInstance();
                    ft.add(R.id.content, giveFragment);
                } else {
                    ft.show(giveFragment);
                }
                selectTab(MenuTab.GIVE);
                break;
            case TRANSFER:
                if (transferFragment == null) {
                    transferFragment = TransferFragment.getInstance();
                    ft.add(R.id.content, transferFragment);
                } else {
                    ft.show(transferFragment);
                }
                selectTab(MenuTab.TRANSFER);
                break;
            default:
                break;
        }
        // All the hide, add and show steps take effect together in this single commit.
        ft.commit();
    }

    private void hideFragment(FragmentTransaction ft) {
        if (giveFragment != null) {
            ft.hide(giveFragment);
        }
        if (transferFragment != null) {
            ft.hide(transferFragment);
        }
    }


    /**
     * beginDelayedTransition has to run before applyTo so the constraint change is animated
     * instead of jumping.
     */
    public void selectTab(MenuTab tab) {
        switch (tab) {
            case GIVE:
                TransitionManager.beginDelayedTransition(rootLayout);
                mConstraintSet1.applyTo(rootLayout);
                switchButton(R.color.colorPrimary, R.color.c_333);
                break;
            case TRANSFER:
                TransitionManager.beginDelayedTransition(rootLayout);
                mConstraintSet2.applyTo(rootLayout);
                switchButton(R.color.c_333, R.color.colorPrimary);
                break;
            default:
                break;
        }
    }

    /**
     * left colors the give label and right the transfer label; the selected tab gets colorPrimary
     * and the other gets c_333.
     */
    private void switchButton(int left, int right) {
        tvGive.setTextColor(ContextCompat.getColor(this, left));
        tvTransfer.setTextColor(ContextCompat.getColor(this, right));
    }








    /**
     * page should be "1" for the give tab or "2" for the transfer tab, matching the checks in
     * initData.
     */
    public static void start(Context context, String page) {
        Intent intent = new Intent(context, CardHistoryActivity.class);
        intent.putExtra("page", page);
        context.startActivity(intent);
    }
}
