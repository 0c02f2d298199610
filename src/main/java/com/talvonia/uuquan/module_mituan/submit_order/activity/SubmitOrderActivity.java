/*
 * Builds and edits a multi-address order before payment. getIntentData turns the preview JSON
 * passed by start into mOrderBean, which holds one delivery group with every item, and the list
 * adapter shows mOrderBean's groups above an add-group footer. Each edit (quantity change, delete,
 * new group, address pick) recounts totals and sends the whole mOrderBean as JSON to the
 * presenter's orderPreview. orderPreviewSuccess then swaps in the returned bean and redraws the
 * list and bottom bar. Confirm submits the current bean; a positive delivery fee leads to a pay
 * prompt and to WXUtils.pay, whose result event picks the next screen.
 */
package com.talvonia.uuquan.module_mituan.submit_order.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.event.AddressEvent;
import com.talvonia.uuquan.event.WXPayEntryEvent;
import com.talvonia.uuquan.module_mituan.address.activity.AddressActivity;
import com.talvonia.uuquan.module_mituan.detail.entity.OrderPreviewBean;
import com.talvonia.uuquan.module_mituan.order.activity.MtOrderActivity;
import com.talvonia.uuquan.module_mituan.order.view.MtOrderRequestBean;
import com.talvonia.uuquan.module_mituan.submit_order.adapter.SubmitOrderAdapter;
import com.talvonia.uuquan.module_mituan.submit_order.entity.ExpressPayBean;
import com.talvonia.uuquan.module_mituan.submit_order.entity.SubmitBean;
import com.talvonia.uuquan.module_mituan.submit_order.entity.SubmitOrderBean;
import com.talvonia.uuquan.module_mituan.submit_order.presenter.SubmitOrderPresenter;
import com.talvonia.uuquan.module_mituan.submit_order.view.ISubmitOrderView;
import com.talvonia.uuquan.module_mituan.submit_order.view.SubmitOrderRequestBean;
import com.talvonia.uuquan.utils.KeyboardChangeListener;
import com.talvonia.uuquan.utils.ListUtils;
import com.talvonia.uuquan.utils.ToastUtils;
import com.talvonia.uuquan.utils.UIHelper;
import com.talvonia.uuquan.utils.WXUtils;
import com.talvonia.uuquan.widget.SmoothScrollLayoutManager;
import com.talvonia.uuquan.widget.decoration.GridItemDecoration;
import com.talvonia.uuquan.widget.dialog.MtSubmitOrderDialog;
import com.talvonia.uuquan.widget.dialog.MyAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubmitOrderActivity extends BaseActivity<SubmitOrderPresenter> implements ISubmitOrderView.ISubmitOrderConView, SubmitOrderAdapter.SubmitOrderListener, KeyboardChangeListener.KeyboardListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    /**
     * Key under which start stores the preview JSON and getIntentData reads it back.
     */
    private static final String TAG_ORDER_PREVIEW_BEAN = "tag_order_preview_bean";
    /**
     * Tags passed to orderPreview and handed back to orderPreviewSuccess; only TAG_ADD changes
     * what happens there (a scroll to the end).
     */
    private final String TAG_ADD = "tag_add", TAG_REFRESH = "tag_refresh";
    private SubmitOrderAdapter mAdapter;
    /**
     * The preview as first received. Each new group is cloned from it, and its goods count picks
     * which AddressActivity start is used.
     */
    private OrderPreviewBean mBaseBean;
    /**
     * Position of the group whose change-address button was last tapped; the next AddressEvent
     * writes into that group, since the event carries no position.
     */
    private int mIndex;
    /**
     * The order being edited and sent. Each successful preview answer replaces it wholesale, so
     * references into its old list go stale.
     */
    private SubmitOrderBean mOrderBean;
    /**
     * Id of the last chosen address; the value "1" hides the add-group footer and feeds the
     * single-item AddressActivity flag.
     */
    private String addressId;
    private LinearLayout linAddOrder;
    private MyAlertDialog mDialog;
    private KeyboardChangeListener mKeyboardChangeListener;

    @Override
    public int initLayout() {
        return R.layout.activity_submit_order;
    }

    @Override
    public void initUI() {
        tvTitle.setText("确认订单");
        toolbar.setBackgroundColor(Color.WHITE);

    }

    @Override
    public void getIntentData(Intent intent) {
        // The activity must be launched through start: the goods loop below dereferences the
        // parsed bean.
        String bean = intent.getStringExtra(TAG_ORDER_PREVIEW_BEAN);
        mBaseBean = new Gson().fromJson(bean, OrderPreviewBean.class);
        mOrderBean = new SubmitOrderBean();
        List<SubmitOrderBean.ListBean> listBeans = new ArrayList<>();
        List<OrderPreviewBean.GoodsListBean> goods_list = mBaseBean.getGoods_list();
        HashMap<String, OrderPreviewBean.GoodsListBean> hashMap = new HashMap<>();
        // Each item's preview count is copied into goods_num and num, and its id into goods_id,
        // which keys goods_info. Two items with the same id keep only the later one in the map.
        // Each item's delivery fee starts at 0.
        for (int i = 0; i < goods_list.size(); i++) {
            OrderPreviewBean.GoodsListBean listBean = goods_list.get(i);
            listBean.setTotal(listBean.getTotal());
            listBean.setExpress_price(0);
            listBean.setGoods_id(listBean.getId());
            listBean.setGoods_num(listBean.getNumber());
            listBean.setNum(listBean.getNumber());
            hashMap.put(listBean.getGoods_id(), listBean);
        }
        // All items go into one group with a blank address; at this point that group's items are
        // the very objects inside mBaseBean.
        listBeans.add(getListBean(mBaseBean.getGoods_list()));
        mOrderBean.setGoods_info(hashMap);
        mOrderBean.setMessage("");
        mOrderBean.setGoods_num(mBaseBean.getGoods_num());
        // Until the first preview answer, the order total is the preview's total and the fee is
        // zero.
        mOrderBean.setGoodsTotal(mBaseBean.getTotal());
        mOrderBean.setFareTotal("0");
        mOrderBean.setTotal_price(mBaseBean.getTotal());
        mOrderBean.setExpress_price(0);
        mOrderBean.setList(listBeans);
    }

    @Override
    public void initData() {
        initAdapter();
        initBottom();
    }

    private void initAdapter() {
        rv.setLayoutManager(new SmoothScrollLayoutManager(this));
        GridItemDecoration divider = new GridItemDecoration.Builder(this)
                .setHorizontalSpan(UIHelper.dip2px(10f))
                .setColorResource(R.color.transparent)
                .setShowLastLine(false)
                .build();
        rv.addItemDecoration(divider);
        // The adapter starts out holding mOrderBean's own list, so a removal or append on that
        // list changes the adapter's data before setList redraws it.
        mAdapter = new SubmitOrderAdapter(R.layout.item_submit_order, mOrderBean.getList(), this);
        mAdapter.addChildClickViewIds(R.id.tv_change_address, R.id.tv_delete);
        // The footer is inflated without being attached. linAddOrder must be found here because
        // initListener sets its click handler.
        View foot = LayoutInflater.from(this).inflate(R.layout.item_submit_order_foot, getContentLayout(), false);
        linAddOrder = foot.findViewById(R.id.lin_add_order);
        mAdapter.addFooterView(foot);
        rv.setAdapter(mAdapter);
    }

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        mKeyboardChangeListener = KeyboardChangeListener.create(this);
        mKeyboardChangeListener.setKeyboardListener(this);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                        if (!ListUtils.isEmpty(mOrderBean.getList())) {
                            // The row goes from the data and the screen at once; the preview
                            // answer then replaces both through setList.
                            mOrderBean.getList().remove(position);
                            mAdapter.setList(mOrderBean.getList());
                            SubmitOrderRequestBean requestBean = getSubmitOrderRequestBean();
                            p.orderPreview(SubmitOrderActivity.this, requestBean, true, "delete");
                        }
                        break;
                    case R.id.tv_change_address:
                        // Recorded before AddressActivity opens, because the reply arrives later
                        // as an event with no position.
                        mIndex = position;
                        // With several items, AddressActivity opens with false. With one item, it
                        // gets the item count and a flag. For group 0 the flag is true only while
                        // there is one group; for later groups it is true when addressId is "1".
                        // Example: one item and two groups, tapping group 0 passes false.
                        if (mBaseBean.getGoods_list().size() > 1) {
                            AddressActivity.start(SubmitOrderActivity.this, false);
                        } else {
                            AddressActivity.start(SubmitOrderActivity.this, mOrderBean.getGoods_num(), position == 0 ? mOrderBean.getList().size() > 1 ? false : true : TextUtils.equals("1", addressId));
                        }
                        break;
                }
            }
        });
        linAddOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //校验地址
                for (int i = 0; i < mOrderBean.getList().size(); i++) {
                    if (TextUtils.isEmpty(mOrderBean.getList().get(i).getName())) {
                        ToastUtils.showCenter("请先添加收货地址");
                        return;
                    }
                }
                //1，从大货单拿bean数据
                List<SubmitOrderBean.ListBean> list = mOrderBean.getList();
                //2，深拷贝
                OrderPreviewBean base = mBaseBean.deepClone();
                //3，转为ListBean
                SubmitOrderBean.ListBean listBean = getListBean(base.getGoods_list());
                //4，数目，价格等
                for (int i = 0; i < listBean.getGoods_list().size(); i++) {
                    listBean.getGoods_list().get(i).setGoods_num(1);
                    listBean.getGoods_list().get(i).setNumber(1);
                    listBean.getGoods_list().get(i).setTotal(listBean.getGoods_list().get(i).getPrice());
                    listBean.getGoods_list().get(i).setExpress_price(0);
                }
                // Appended at the end, which the TAG_ADD scroll in orderPreviewSuccess relies on.
                list.add(listBean);
                mAdapter.setList(list);
                SubmitOrderRequestBean requestBean = getSubmitOrderRequestBean();
                p.orderPreview(SubmitOrderActivity.this, requestBean, true, TAG_ADD);
            }
        });
    }

    @Override
    public void orderPreviewFail() {

    }

    /**
     * Recounts the order before a preview. goods_num becomes the sum of goods_num over every item
     * in every group, and express_price becomes the sum of item fees. Example: one group with an
     * item of 2 pieces and fee 5, and another with 1 piece and fee 0, give goods_num 3 and
     * express_price 5. Both are written into mOrderBean itself.
     */
    private SubmitOrderRequestBean getSubmitOrderRequestBean() {
        int goods_num = 0;
        float goodsTotal = 0;
        for (int i = 0; i < mOrderBean.getList().size(); i++) {
            for (int j = 0; j < mOrderBean.getList().get(i).getGoods_list().size(); j++) {
                goods_num += mOrderBean.getList().get(i).getGoods_list().get(j).getGoods_num();
                goodsTotal += mOrderBean.getList().get(i).getGoods_list().get(j).getExpress_price();
            }
        }
        mOrderBean.setGoods_num(goods_num);
        mOrderBean.setExpress_price(goodsTotal);
        SubmitOrderRequestBean requestBean = new SubmitOrderRequestBean();
        Gson gson = new GsonBuilder().create();
        // The server gets the full bean, including addresses and goods_info, as one JSON string.
        String orderListStr = gson.toJson(mOrderBean);
        requestBean.data = orderListStr;
        return requestBean;
    }

    @Override
    public void onNumClick() {
        SubmitOrderRequestBean requestBean = getSubmitOrderRequestBean();
        p.orderPreview(this, requestBean, true, TAG_REFRESH);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoseAddressSuccessEvent(AddressEvent addressEvent) {
        // An event without a bean changes nothing and sends no preview.
        if (addressEvent.getBean() == null) {
            return;
        }
        addressId = addressEvent.getBean().getId();
        linAddOrder.setVisibility(TextUtils.equals("1", addressId) ? View.GONE : View.VISIBLE);
        // Address fields go into the group at mIndex; an empty list skips the copy but still sends
        // a preview.
        if (!ListUtils.isEmpty(mOrderBean.getList())) {
            mOrderBean.getList().get(mIndex).setProvince(addressEvent.getBean().getProvince());
            mOrderBean.getList().get(mIndex).setCity(addressEvent.getBean().getCity());
            mOrderBean.getList().get(mIndex).setDistrict(addressEvent.getBean().getDistrict());
            mOrderBean.getList().get(mIndex).setAddress(addressEvent.getBean().getDetail());
            mOrderBean.getList().get(mIndex).setName(addressEvent.getBean().getUser_name());
            mOrderBean.getList().get(mIndex).setMobile(addressEvent.getBean().getMobile());
            mOrderBean.getList().get(mIndex).setId(addressId);
        }
        SubmitOrderRequestBean requestBean = getSubmitOrderRequestBean();
        // Empty tag, so the answer only redraws and does not scroll.
        p.orderPreview(this, requestBean, true, "");
    }

    @Override
    public SubmitOrderPresenter createP() {
        return new SubmitOrderPresenter();
    }

    @OnClick({R.id.tv_confirm, R.id.tv_num, R.id.iv_arrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_num:
            case R.id.iv_arrow:
                // The dialog receives the current mOrderBean.
                MtSubmitOrderDialog.newInstance(mOrderBean).show(getSupportFragmentManager(), "SubmitOrderActivity");
                break;
            case R.id.tv_confirm:
                confirm();
                break;
        }
    }

    private void confirm() {
        // Unlike the preview path, there is no recount here: mOrderBean is submitted as the last
        // preview answer, or the initial build, left it.
        SubmitOrderRequestBean requestBean = new SubmitOrderRequestBean();
        Gson gson = new GsonBuilder().create();
        String orderListStr = gson.toJson(mOrderBean);
        requestBean.data = orderListStr;
        p.submit(this, requestBean);
    }

    //获取单个实体
    private SubmitOrderBean.ListBean getListBean(List<OrderPreviewBean.GoodsListBean> list) {
        // Blank address fields mark the group as not yet addressed, which the add-group check
        // tests through the name. The fee starts at "0", and the total is the whole preview's
        // total whatever list is passed.
        SubmitOrderBean.ListBean listBean = new SubmitOrderBean.ListBean();
        listBean.setProvince("");
        listBean.setCity("");
        listBean.setDistrict("");
        listBean.setAddress("");
        listBean.setMobile("");
        listBean.setName("");
        listBean.setExpress_price("0");
        listBean.setTotal(String.valueOf(mBaseBean.getTotal()));
        listBean.setGoods_list(list);
        return listBean;
    }

    @Override
    public void orderPreviewSuccess(SubmitOrderBean bean, String tag) {
        // The presenter's bean replaces the local one outright, so the bottom bar and list are
        // redrawn from it.
        mOrderBean = bean;
        initBottom();
        mAdapter.setList(mOrderBean.getList());
        if (TAG_ADD.equals(tag)) {
            // The adapter's item count includes the footer, so this scrolls to the footer just
            // below the new group.
            rv.smoothScrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    private void initBottom() {
        tvNum.setText(String.format("商品数量：×%s件", mOrderBean.getGoods_num()));
        tvPrice.setText(String.format("商品合计：¥%s", mOrderBean.getTotal_price()));
        // The fee is formatted with two decimals under Locale.CHINA, so 5 shows as 5.00; the count
        // and price are printed as they come via %s.
        tvFreight.setText(String.format(Locale.CHINA, "运费合计：¥%.2f", mOrderBean.getExpress_price()));
    }

    @Override
    public void submitSuccess(SubmitBean bean) {
        // A fee above zero means the submitted order still needs payment; otherwise it is done and
        // the success page opens.
        if (mOrderBean.getExpress_price() > 0) {
            // Built for each submit, so its listener pays the order just submitted.
            mDialog = MyAlertDialog.newInstance("您确定要支付吗？", "确认支付");
            mDialog.setListener(new MyAlertDialog.DialogListener() {
                @Override
                public void onDialogRightClick(Dialog dialog) {
                    MtOrderRequestBean requestBean = new MtOrderRequestBean();
                    // The id the server gave the order that was just submitted.
                    requestBean.id = bean.getId();
                    p.expressPay(SubmitOrderActivity.this, requestBean);
                    dialog.dismiss();
                }

                @Override
                public void onDialogLeftClick(Dialog dialog) {
                    // Declining leaves the order unpaid and opens the order list instead.
                    dialog.dismiss();
                    MtOrderActivity.start(SubmitOrderActivity.this);
                    finish();
                }
            });
            mDialog.show(getSupportFragmentManager(), "SubmitOrderActivity");
        } else {
            SubmitOrderSuccessActivity.start(this);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPayEntryEvent(WXPayEntryEvent payEntryEvent) {
        if (payEntryEvent != null) {
            // Only errCode 0 counts as paid; any other code opens the order list. Both branches
            // close this screen.
            if (payEntryEvent.getErrCode() == 0) {
                SubmitOrderSuccessActivity.start(this);
                finish();
            } else {
                MtOrderActivity.start(this);
                finish();
            }
        }
    }

    @Override
    public void expressPaySuccess(ExpressPayBean bean) {
        if (bean == null) {
            return;
        }
        // The payment result comes back later as a WXPayEntryEvent, handled by onWXPayEntryEvent.
        WXUtils.pay(this, bean);
    }

    @Override
    public void expressPayFail() {

    }

    @Override
    public void submitFail() {

    }

    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        // The bottom bar is hidden while the keyboard is up and shown again when it closes.
        clBottom.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the keyboard listener created in initListener.
        mKeyboardChangeListener.destroy();
    }


    public static void start(Context context, OrderPreviewBean bean) {
        Intent intent = new Intent(context, SubmitOrderActivity.class);
        Gson gson = new GsonBuilder().create();
        // Serialised so getIntentData can rebuild the bean from the extra.
        String orderListStr = gson.toJson(bean);
        intent.putExtra(TAG_ORDER_PREVIEW_BEAN, orderListStr);
        context.startActivity(intent);
    }
}
