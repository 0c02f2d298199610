/*
 * Shows one authorization section as the single row of a RecyclerView. getInstance writes the
 * AuthPartBean as JSON into the fragment arguments under "tag_manage_info"; initData reads that
 * string back, wraps the bean in a MyManageBodyMultipleItem whose type comes from title_show, and
 * hands the one-item list to MyManageBodyAdapter. The fragment has no presenter.
 */
package com.talvonia.uuquan.module.manage.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseFragment;
import com.talvonia.uuquan.base.mvp.IBasePresenter;
import com.talvonia.uuquan.module.manage.adapter.MyManageBodyAdapter;
import com.talvonia.uuquan.module.manage.entity.MNGCenterBean;
import com.talvonia.uuquan.module.manage.entity.MyManageBodyMultipleItem;

import java.util.ArrayList;
import java.util.List;

public class MyManageBodyFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Reused on every initData call, which clears it first so rows do not pile up.
     */
    private List<MyManageBodyMultipleItem> itemList = new ArrayList<>();

    public static MyManageBodyFragment getInstance(MNGCenterBean.AuthPartBean authPartBean) {
        MyManageBodyFragment myManageBodyFragment = new MyManageBodyFragment();
        Gson mGson = new GsonBuilder().create();
        Bundle bundle = new Bundle();
        // A JSON string lets the bean travel in the Bundle without being Parcelable or
        // Serializable, and fragment arguments survive recreation.
        bundle.putString("tag_manage_info", mGson.toJson(authPartBean));
        myManageBodyFragment.setArguments(bundle);
        return myManageBodyFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_manage_body;
    }

    @Override
    public void initData() {
        itemList.clear();

        if (getArguments() != null) {
            // The key must match the one written by getInstance.
            String stringList = (String) getArguments().get("tag_manage_info");
            MNGCenterBean.AuthPartBean authPartBean = new Gson().fromJson(stringList, MNGCenterBean.AuthPartBean.class);
            MyManageBodyMultipleItem item = null;
            // TextUtils.equals accepts null and is case-sensitive, so only exactly "UU" gives type
            // UU; "uu" or null fall to MZB.
            if (TextUtils.equals("UU", authPartBean.getTitle_show()))
                item = new MyManageBodyMultipleItem(MyManageBodyMultipleItem.UU);
            else item = new MyManageBodyMultipleItem(MyManageBodyMultipleItem.MZB);
            item.setAuthPartBean(authPartBean);
            itemList.add(item);
        }

        // Without arguments the list stays empty and the adapter shows no rows.
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        MyManageBodyAdapter mAdapter = new MyManageBodyAdapter(itemList);
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public IBasePresenter createP() {
        return null;
    }
}
