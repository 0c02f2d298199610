/*
 * Renders one grid entry as an icon plus title, and routes a tap by comparing the title text with
 * fixed literals. Two titles open native screens. Six open ShowHtml5Activity with the title, a
 * relative page path and the fixed value "6". Any other title shows the no_tip toast. Titles
 * supplied through the resource arrays must therefore match these literals exactly, or their
 * entries fall through to the toast.
 */
package com.talvonia.uuquan.module.manage.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.ShowHtml5Activity;
import com.talvonia.uuquan.module.business.activity.SchoolBusinessActivity;
import com.talvonia.uuquan.module.manage.entity.MyManagerGridBean;
import com.talvonia.uuquan.module.material.activity.MaterialActivity;
import com.talvonia.uuquan.utils.ToastUtils;

import java.util.List;

public class MyManagerGridAdapter extends BaseQuickAdapter<MyManagerGridBean, BaseViewHolder> {

    public MyManagerGridAdapter(int layoutResId, List<MyManagerGridBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyManagerGridBean item) {
        helper.setImageDrawable(R.id.iv_icon, item.getDrawable());
        helper.setText(R.id.text, item.getTitle());
        // A new listener is set on each bind, replacing the one left on a reused view, so it
        // always captures the item now shown.
        helper.getView(R.id.lin_contain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A String switch compares with equals, and a null title would throw
                // NullPointerException here.
                switch (item.getTitle()) {
                    case "商学院":
                        SchoolBusinessActivity.start(getContext());
                        break;
                    case "素材中心":
                        MaterialActivity.start(getContext());
                        break;
                    case "我要订货":
                        // The tapped title is passed as the first text argument, so the same
                        // string both chooses the route and is passed on to the page.
                        ShowHtml5Activity.start(getContext(), item.getTitle(),
                                "app/index.php?i=1&c=entry&do=cart&m=app_order", "6");
                        break;
                    case "我要发货":
                        ShowHtml5Activity.start(getContext(), item.getTitle(),
                                "app/index.php?i=1&c=entry&do=cart&m=app_order&op=zj", "6");
                        break;
                    case "我的团队":
                        ShowHtml5Activity.start(getContext(), item.getTitle(),
                                "app/index.php?i=1&c=entry&do=myteam&m=app_cer&mb=2", "6");
                        break;
                    case "一键代发":
                        ShowHtml5Activity.start(getContext(), item.getTitle(),
                                "app/index.php?i=1&c=entry&do=cart&m=app_order&payfor=1", "6");
                        break;
                    case "订单查询":
                        ShowHtml5Activity.start(getContext(), item.getTitle(),
                                "app/index.php?i=1&c=entry&do=orderNew&m=app_order", "6");
                        break;
                    case "UU业绩报表":
                        ShowHtml5Activity.start(getContext(), item.getTitle(),
                                "app/index.php?i=1&c=entry&do=userDataNew&m=app_order&mb=2", "6");
                        break;
                    default:
                        // Titles with no case, including any new ones added to the arrays, only
                        // show this message.
                        ToastUtils.show(getContext().getResources().getString(R.string.no_tip));
                        break;
                }
            }
        });
    }
}
