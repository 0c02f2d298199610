/*
 * Shows the gift centre as a vertical list of up to two order entries. getData asks GiftPresenter
 * for the gift data. getGiftDataSuccess turns the response's myorder and uporder parts into list
 * rows. mAdapter is created in initData, so a success callback relies on initData having run
 * first.
 */
package com.talvonia.uuquan.module_mituan.gift.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.module.mine.adapter.MiTeamAdapter;
import com.talvonia.uuquan.module.mine.entity.MiTeamDataBean;
import com.talvonia.uuquan.module.mine.entity.MiTeamGiftBean;
import com.talvonia.uuquan.module_mituan.gift.presenter.GiftPresenter;
import com.talvonia.uuquan.module_mituan.gift.view.IGiftView;
import com.talvonia.uuquan.utils.ListUtils;
import com.talvonia.uuquan.utils.UIHelper;
import com.talvonia.uuquan.widget.decoration.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GiftActivity extends BaseActivity<GiftPresenter> implements IGiftView.IGiftConView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    private MiTeamAdapter mAdapter;
    /**
     * The same list object is handed to the adapter in initData and later to setList; it is
     * cleared and refilled on each successful load.
     */
    private List<MiTeamDataBean.MtBean.OrderBean> beans = new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.activity_gift;
    }

    @Override
    public void initUI() {
        tvTitle.setText("礼品中心");
        toolbar.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void initData() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MiTeamAdapter(R.layout.item_mi_team,beans);
        // The decoration's colour is transparent, so it adds spacing between rows rather than a
        // visible divider: a 10dp horizontal span and no vertical span.
        GridItemDecoration decoration = new GridItemDecoration.Builder(this)
                .setHorizontalSpan(UIHelper.dip2px(10))
                .setVerticalSpan(0)
                .setColorResource(R.color.transparent)
                .setShowLastLine(false)
                .build();
        rv.addItemDecoration(decoration);
        rv.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void getData() {
        p.getGiftData(this);
    }

    @Override
    public GiftPresenter createP() {
        return new GiftPresenter();
    }

    @Override
    public void getGiftDataSuccess(MiTeamGiftBean bean) {
        // A null response is ignored, so the list keeps whatever it showed before.
        if (bean == null)return;
        MiTeamGiftBean.GiftorderBean giftorder = bean.getGiftorder();
        if (giftorder != null){
            // Clearing first keeps a repeated load from duplicating rows.
            beans.clear();
            if (giftorder.getMyorder() != null){
                // Each entry is tagged "myorder" or "uporder", the same strings
                // GiftOrderActivity.initData accepts as its type.
                giftorder.getMyorder().setName("myorder");
                beans.add(giftorder.getMyorder());
            }
            if (giftorder.getUporder() != null){
                giftorder.getUporder().setName("uporder");
                beans.add(giftorder.getUporder());
            }
            // With myorder present and uporder null, one row is shown. When both are null, setList
            // is skipped.
            if (!ListUtils.isEmpty(beans)){
                mAdapter.setList(beans);
            }
        }
    }

    @Override
    public void getGiftDataFailed() {

    }

    /**
     * Opens the screen with no extras.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,GiftActivity.class));
    }
}
