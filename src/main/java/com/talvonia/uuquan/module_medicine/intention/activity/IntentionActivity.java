/*
 * Lets the user pick one or more intention items from a four-column grid and passes their ids,
 * with the reservation from the launching intent, to the appointment detail screen. start writes
 * the reservation to JSON and getIntentData parses it back. initData builds the adapter over the
 * shared beans list, and initListener attaches the toggle handler to that adapter. getData asks
 * the presenter for the items, which arrive in getDataSuccess. Each item's check flag holds its
 * selection state, and both the grid overlay and the commit button read it.
 */
package com.talvonia.uuquan.module_medicine.intention.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.module_medicine.appoint.activity.AppointDetailActivity;
import com.talvonia.uuquan.module_medicine.intention.adapter.IntentionAdapter;
import com.talvonia.uuquan.module_medicine.intention.entity.IntentionInfo;
import com.talvonia.uuquan.module_medicine.intention.presenter.IntentionPresenter;
import com.talvonia.uuquan.module_medicine.intention.view.IIntentionView;
import com.talvonia.uuquan.module_medicine.reservation.entity.ReservationServiceRequestBean;
import com.talvonia.uuquan.utils.ListUtils;
import com.talvonia.uuquan.utils.ToastUtils;
import com.talvonia.uuquan.utils.UIHelper;
import com.talvonia.uuquan.widget.decoration.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class IntentionActivity extends BaseActivity<IntentionPresenter> implements IIntentionView.IIntentionConView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Backing list handed to mAdapter when it is built. Items are appended in getDataSuccess and
     * scanned on commit.
     */
    private List<IntentionInfo.ListBean> beans = new ArrayList<>();
    private ReservationServiceRequestBean bean;
    /**
     * Reused buffer of the selected item ids as strings. It is cleared at the start of each commit
     * so earlier picks do not linger.
     */
    private ArrayList<String> strings = new ArrayList<>();
    private IntentionAdapter mAdapter;

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {
        rvList.setLayoutManager(new GridLayoutManager(this, 4));
        int space = UIHelper.dip2px(5);
        GridDividerItemDecoration decor = new GridDividerItemDecoration(space);
        rvList.addItemDecoration(decor);
        mAdapter = new IntentionAdapter(R.layout.item_intention, beans);
        mAdapter.addChildClickViewIds(R.id.cl_contain);
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void getData() {
        p.getData(this);
    }

    @Override
    public void initListener() {
        // Needs mAdapter, which initData creates, so initData has to run before this method.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                IntentionInfo.ListBean listBean = (IntentionInfo.ListBean) adapter.getData().get(position);
                SimpleDraweeView view1 = view.findViewById(R.id.view);
                // The overlay's current visibility decides the toggle. The bean's check flag is
                // flipped to match, so the commit scan and the adapter's rebinding agree with what
                // is shown.
                if (view1.getVisibility() == View.VISIBLE) {
                    view1.setVisibility(View.INVISIBLE);
                    listBean.setCheck(false);
                } else {
                    view1.setVisibility(View.VISIBLE);
                    listBean.setCheck(true);
                }
            }
        });
    }

    @Override
    public IntentionPresenter createP() {
        return new IntentionPresenter();
    }

    @Override
    public void getDataSuccess(IntentionInfo data) {
        // Every incoming item starts unchecked, whatever the server sent. Items are appended, so a
        // second success adds to the existing list rather than replacing it.
        for (int i = 0; i < data.getList().size(); i++) {
            data.getList().get(i).setCheck(false);
        }
        beans.addAll(data.getList());
        mAdapter.setList(beans);
    }

    @Override
    public void getDataFailed() {

    }

    @Override
    public int initLayout() {
        return R.layout.activity_intention;
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        strings.clear();
        // Collects the ids of checked items in list order. For example, items with ids 3 and 7
        // checked give ["3", "7"]. With none checked, a toast is shown and no screen is started.
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).isCheck()) {
                strings.add(String.valueOf(beans.get(i).getId()));
            }
        }
        if (ListUtils.isEmpty(strings)) {
            ToastUtils.show("请至少选一项");
            return;
        }
        AppointDetailActivity.start(this, strings, bean);

    }

    @Override
    public void getIntentData(Intent intent) {
        // Only the fields written by start's serializer reach this bean. Gson returns null for a
        // missing extra, which leaves bean null.
        bean = new Gson().fromJson(intent.getStringExtra("Reservation"), ReservationServiceRequestBean.class);
    }

    public static void start(Context context, ReservationServiceRequestBean reservationServiceRequestBean) {
        // Fields without @Expose are left out of the JSON, so they come back as defaults when
        // getIntentData parses it.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        Intent intent = new Intent(context, IntentionActivity.class);
        intent.putExtra("Reservation", gson.toJson(reservationServiceRequestBean));
        context.startActivity(intent);
    }
}
