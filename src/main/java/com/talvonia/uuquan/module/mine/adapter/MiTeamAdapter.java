/*
 * Binds each order-section row. It sets the row heading, wires the inquire link, and builds a
 * nested four-column grid of status cells from the row's list. The row's name picks the
 * destination screen, both for the link and for a tapped grid cell. A cell tap also passes that
 * cell's title to the screen. Names other than the five recognised ones open nothing.
 */
package com.talvonia.uuquan.module.mine.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.mine.entity.MiTeamDataBean;
import com.talvonia.uuquan.module.mine.entity.MiTeamHeadGridInfo;
import com.talvonia.uuquan.module_mituan.gift.activity.GiftOrderActivity;
import com.talvonia.uuquan.module_mituan.order.activity.MtAuditOrderActivity;
import com.talvonia.uuquan.module_mituan.order.activity.MtManageOrderActivity;
import com.talvonia.uuquan.module_mituan.order.activity.MtOrderActivity;

import java.util.List;

public class MiTeamAdapter extends BaseQuickAdapter<MiTeamDataBean.MtBean.OrderBean, BaseViewHolder> {


    public MiTeamAdapter(int layoutResId, List<MiTeamDataBean.MtBean.OrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MiTeamDataBean.MtBean.OrderBean item) {

        viewHolder.setText(R.id.tv_title,item.getTitle());
        // The listener is set again on every bind, which replaces the one left by a recycled row.
        // A tap therefore always acts on the item bound last.
        viewHolder.getView(R.id.tv_inquire).setOnClickListener(v -> {
            int mType;
            // Switching on a String throws NullPointerException when getName() is null, so every
            // row needs a name. Example: "myunorder" gives mType 1 and opens
            // MtManageOrderActivity.
            switch (item.getName()){
                case "order":
                    mType=0;
                    break;
                case "myunorder":
                    mType=1;
                    break;
                case "upunorder":
                    mType=2;
                    break;
                case "myorder":
                    mType=3;
                    break;
                case "uporder":
                    mType=4;
                    break;
                default:mType=-1;
                    break;
            }
            // Types 3 and 4 share GiftOrderActivity, which receives the raw name to tell them
            // apart. The value -1 matches no case, so the tap does nothing.
            switch (mType){
                case 0:
                    MtOrderActivity.start(getContext());
                    break;
                case 1:
                    MtManageOrderActivity.start(getContext());
                    break;
                case 2:
                    MtAuditOrderActivity.start(getContext());
                    break;
                case 3:
                case 4:
                    GiftOrderActivity.start(getContext(),item.getName());
                    break;
            }

        });

        RecyclerView recyclerView = viewHolder.getView(R.id.rv_grid);
        // A new layout manager and grid adapter are made on every bind, so the nested grid always
        // shows this row's list and never one left from a recycled view.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        MiTeamGridAdapter mMiTeamGridAdapter = new MiTeamGridAdapter(R.layout.item_grid_mi_team,item.getList());
        // Only taps on rl_root inside a cell reach the child click listener below.
        mMiTeamGridAdapter.addChildClickViewIds(R.id.rl_root);
        recyclerView.setAdapter(mMiTeamGridAdapter);
        mMiTeamGridAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // The cast holds because the grid adapter is typed on MiTeamHeadGridInfo. Here i
                // is the tapped cell's position in that adapter's data.
                MiTeamHeadGridInfo mGridInfo = (MiTeamHeadGridInfo) baseQuickAdapter.getData().get(i);
                int mType;
                // This is the same name-to-type mapping as the inquire link, so both entry points
                // open the same screen for a given row.
                switch (item.getName()){
                    case "order":
                        mType=0;
                        break;
                    case "myunorder":
                        mType=1;
                        break;
                    case "upunorder":
                        mType=2;
                        break;
                    case "myorder":
                        mType=3;
                        break;
                    case "uporder":
                        mType=4;
                        break;
                    default:mType=-1;
                        break;
                }
                // The cell's title goes to the screen as an extra argument. For example, tapping a
                // cell in the "order" row calls MtOrderActivity.start with that cell's title.
                switch (mType){
                    case 0:
                        MtOrderActivity.start(getContext(),mGridInfo.getTitle());
                        break;
                    case 1:
                        MtManageOrderActivity.start(getContext(),mGridInfo.getTitle());
                        break;
                    case 2:
                        MtAuditOrderActivity.start(getContext(),mGridInfo.getTitle());
                        break;
                    case 3:
                    case 4:
                        GiftOrderActivity.start(getContext(),item.getName(),mGridInfo.getTitle());
                        break;
                }

            }
        });

    }
}
