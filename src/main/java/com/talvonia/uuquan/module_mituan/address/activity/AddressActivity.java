/*
 * Shows the user's address list and lets the user pick, add, edit or delete an address. The
 * presenter fetches the list and calls back getAddressListSuccess, which rebuilds up to three rows
 * for AddressAdapter: an optional TOP entry, a MIDDLE row, and a BODY row holding the sorted list.
 * Deleting an address, or receiving the add-success CommonEvent, requests the list again with the
 * requestBean built in getData. Picking an address posts an AddressEvent and closes the screen,
 * and the start overloads pass the num and show flags that getIntentData reads back.
 */
package com.talvonia.uuquan.module_mituan.address.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.base.BaseBean;
import com.talvonia.uuquan.event.AddressEvent;
import com.talvonia.uuquan.event.CommonEvent;
import com.talvonia.uuquan.module_mituan.address.adapter.AddressAdapter;
import com.talvonia.uuquan.module_mituan.address.entity.AddressBean;
import com.talvonia.uuquan.module_mituan.address.entity.AddressMultipleItem;
import com.talvonia.uuquan.module_mituan.address.presenter.AddressPresenter;
import com.talvonia.uuquan.module_mituan.address.view.AddressRequestBean;
import com.talvonia.uuquan.module_mituan.address.view.IAddressView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressActivity extends BaseActivity<AddressPresenter> implements IAddressView.IAddressConView, AddressAdapter.IAddressInterface {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;

    /**
     * A CommonEvent must carry this message for onAddUserOneAddressSuccessEvent to reload the
     * list.
     */
    public static final String TAG_ADD_USER_ONE_ADDRESS_SUCCESS = "tag_add_user_one_address_success";
    private static final String TAG_NUM = "tag_num";
    private static final String TAG_SHOW = "tag_show";


    private AddressAdapter mAdapter;
    /**
     * Sent to the presenter as a string in every list request; it is 0 when the launching intent
     * has no TAG_NUM extra.
     */
    private int num;

    /**
     * Set from TAG_SHOW; when false, the TOP row is never built, whatever special_show the server
     * returns.
     */
    private boolean isShowYC = false;

    /**
     * Built once in getData and reused by both refresh paths, so every reload sends the same num.
     */
    private AddressRequestBean requestBean;

    /**
     * The same list instance is handed to the adapter in initData and refilled in place by
     * getAddressListSuccess.
     */
    private List<AddressMultipleItem> multipleItems = new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.activity_address;
    }

    @Override
    public void initUI() {
        tvTitle.setText("我的地址");
        toolbar.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the presenter so its rows can request deletions, and gets this activity
        // as the callback for picking an address.
        mAdapter = new AddressAdapter(multipleItems, p, this);
        rv.setAdapter(mAdapter);
    }

    @Override
    public void getData() {
        requestBean = new AddressRequestBean();
        requestBean.num = String.valueOf(num);
        p.getAddressList(this, requestBean, true);
    }

    @Override
    public void getIntentData(Intent intent) {
        num = intent.getIntExtra(TAG_NUM, 0);
        isShowYC = intent.getBooleanExtra(TAG_SHOW, false);
    }

    @Override
    public void getAddressListSuccess(AddressBean bean) {
        // Clearing first keeps repeated reloads from stacking rows. Rows come out in a fixed
        // order: with special_show 1 and isShowYC true the result is TOP, MIDDLE, BODY; otherwise
        // it is only MIDDLE, BODY.
        multipleItems.clear();
        for (int i = 0; i < 3; i++) {
            AddressMultipleItem multipleItem = null;
            switch (i) {
                case 0:
                    if (bean.getSpecial_show() == 1 && isShowYC) {
                        multipleItem = new AddressMultipleItem(AddressMultipleItem.TOP);
                        multipleItem.setTeshudizhi(bean.getTeshudizhi());
                    }
                    break;
                case 1:
                    multipleItem = new AddressMultipleItem(AddressMultipleItem.MIDDLE);
                    break;
                case 2:
                    multipleItem = new AddressMultipleItem(AddressMultipleItem.BODY);
                    // Sorts the response's own list in place by the natural ordering of ListBean,
                    // before the BODY row keeps a reference to that list.
                    Collections.sort(bean.getList());
                    multipleItem.setListBean(bean.getList());
                    break;
            }

            if (multipleItem != null) {
                multipleItems.add(multipleItem);
            }
        }
        mAdapter.setList(multipleItems);
    }

    @Override
    public void getAddressListFail() {
    }

    @Override
    public void delUserOneAddressSuccess(BaseBean bean) {
        // Reloads after a delete so the removed address drops out of the list.
        p.getAddressList(this, requestBean, false);
    }

    @Override
    public void delUserOneAddressFail() {

    }

    //添加成功后，刷新当前地址列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddUserOneAddressSuccessEvent(CommonEvent event) {
        // Other messages also arrive as CommonEvent, so only the add-success tag triggers a
        // reload.
        if (TextUtils.equals(TAG_ADD_USER_ONE_ADDRESS_SUCCESS, event.getMessage()))
            p.getAddressList(this, requestBean, false);
    }


    @Override
    public AddressPresenter createP() {
        return new AddressPresenter();
    }


    @OnClick(R.id.tv_add_address)
    public void onViewClicked() {
        AddAddressActivity.start(this);
    }

    @Override
    public void choseAddress(AddressBean.ListBean listBean) {
        // Listeners of AddressEvent receive the chosen bean, and finish then returns to the
        // caller.
        EventBus.getDefault().post(new AddressEvent(listBean));
        finish();
    }


    public static void start(Context context, int num, boolean show) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra(TAG_NUM, num);
        intent.putExtra(TAG_SHOW, show);
        context.startActivity(intent);
    }

    /**
     * TAG_NUM is not set, so num stays 0 in getIntentData.
     */
    public static void start(Context context, boolean show) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra(TAG_SHOW, show);
        context.startActivity(intent);
    }

    /**
     * Neither extra is set, so num is 0 and isShowYC is false, which hides the TOP row.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AddressActivity.class));
    }


}
