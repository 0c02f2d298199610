/*
 * Binds the two kinds of management card, keyed by item type 1 and 2, each with its own layout.
 * Every card shows shared figures: money values rounded to two decimals and member counts as whole
 * numbers. Type 1 also fills a price-difference block and three more money fields. Type 2 hides
 * that block and fills one field. Each card's nested RecyclerView then becomes a three-column grid
 * of titled icons. The grid is built from a string array and a TypedArray of icons taken from
 * resources, and rendered by MyManagerGridAdapter.
 */
package com.talvonia.uuquan.module.manage.adapter;

import android.content.res.TypedArray;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.manage.entity.MyManageBodyMultipleItem;
import com.talvonia.uuquan.module.manage.entity.MyManagerGridBean;
import com.talvonia.uuquan.utils.UIHelper;
import com.talvonia.uuquan.widget.decoration.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyManageBodyAdapter extends BaseMultiItemQuickAdapter<MyManageBodyMultipleItem, BaseViewHolder> {

    public MyManageBodyAdapter(List<MyManageBodyMultipleItem> data) {
        super(data);
        // The numbers 1 and 2 must match the item types the items report and the cases in convert.
        addItemType(1, R.layout.item_uu);
        addItemType(2, R.layout.item_mzb);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyManageBodyMultipleItem item) {
        // Locale.CHINA fixes a dot as the decimal separator whatever the device locale, so 12.5
        // becomes "12.50" and 3.456 becomes "3.46".
        helper.setText(R.id.tv_gold_num, String.format(Locale.CHINA, "%.2f", item.getAuthPartBean().getMoney()));

        helper.setText(R.id.tv_silver_num, String.format(Locale.CHINA, "%.2f", item.getAuthPartBean().getMoney_silk()));

        helper.setText(R.id.tv_personal_uu, String.format(Locale.CHINA, "%.2f", item.getAuthPartBean().getPerson_team()));

        // Counts are shown through String.valueOf with no rounding or grouping.
        helper.setText(R.id.tv_now_num, String.valueOf(item.getAuthPartBean().getTotal_member()));

        helper.setText(R.id.tv_week_num, String.valueOf(item.getAuthPartBean().getWeek_member()));

        helper.setText(R.id.tv_month_num, String.valueOf(item.getAuthPartBean().getMonth_member()));

        switch (helper.getItemViewType()) {
            case 1:
                // Type 1 shows the price-difference block and puts em_total_difference into
                // tv_team_yimei.
                helper.setGone(R.id.lin_price_difference, false);
                helper.setText(R.id.tv_price_difference_num, String.format(Locale.CHINA, "%.2f", item.getAuthPartBean().getReturn_difference()));
                helper.setText(R.id.tv_personal_yimei, String.format(Locale.CHINA, "%.2f", item.getAuthPartBean().getEm_person_share()));
                helper.setText(R.id.tv_team_uu, String.format(Locale.CHINA, "%.2f", item.getAuthPartBean().getTeam_award_money()));
                helper.setText(R.id.tv_team_yimei, String.format(Locale.CHINA, "%.2f", item.getAuthPartBean().getEm_total_difference()));

                // A new TypedArray is obtained on each bind and recycled inside setData.
                setData(helper.getView(R.id.rv_body),
                        getContext().getResources().getStringArray(R.array.manage_uu_title),
                        getContext().getResources().obtainTypedArray(R.array.manage_uu_img));
                break;
            case 2:
                // Type 2 hides the block and puts em_person_share into tv_team_yimei, which type 1
                // uses for a different value.
                helper.setGone(R.id.lin_price_difference, true);
                helper.setText(R.id.tv_team_yimei, String.format(Locale.CHINA, "%.2f", item.getAuthPartBean().getEm_person_share()));

                setData(helper.getView(R.id.rv_body),
                        getContext().getResources().getStringArray(R.array.manage_mzb_title),
                        getContext().getResources().obtainTypedArray(R.array.manage_mzb_img));
                break;
            default:
                break;
        }
    }

    /**
     * title and drawable are parallel: index i gives both label and icon, so drawable needs at
     * least title.length entries. A missing entry yields id 0, which getDrawable cannot resolve.
     * Layout manager, decoration and adapter are all set again on every bind, since the nested
     * list may be reused for another card.
     */
    private void setData(RecyclerView recyclerView, String[] title, TypedArray drawable) {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        List<MyManagerGridBean> myManagerGridBeans = new ArrayList<>();
        for (int i = 0, size = title.length; i < size; i++) {
            MyManagerGridBean bean = new MyManagerGridBean();
            bean.setTitle(title[i]);
            bean.setDrawable(ContextCompat.getDrawable(getContext(), drawable.getResourceId(i, 0)));
            myManagerGridBeans.add(bean);
        }
        // Recycled only after the loop, because getResourceId cannot be read from a TypedArray
        // once it is recycled.
        drawable.recycle();

        MyManagerGridAdapter myManagerGridAdapter = new MyManagerGridAdapter(R.layout.item_grid_my_manager, myManagerGridBeans);
        // Because the nested list may be reused, old decorations are cleared first. Otherwise each
        // bind would stack one more set of dividers.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        // Divider widths and margins are given in dp and converted to pixels, using 1 dp lines
        // with 20 dp horizontal and 15 dp vertical margins, and no line after the last row.
        recyclerView.addItemDecoration(new GridItemDecoration.Builder(getContext())
                .setHorizontalSpan(UIHelper.dip2px(1))
                .setHorizontalMargin(UIHelper.dip2px(20))
                .setVerticalSpan(UIHelper.dip2px(1))
                .setVerticalMargin(UIHelper.dip2px(15))
                .setColorResource(R.color.c_f6f6f6)
                .setShowLastLine(false)
                .build());
        recyclerView.setAdapter(myManagerGridAdapter);
    }
}
