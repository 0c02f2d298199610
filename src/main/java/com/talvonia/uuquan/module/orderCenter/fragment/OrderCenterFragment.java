/*
 * Shows the order centre screen: a pull-to-refresh list whose header holds the user card, two
 * credit balances and a three-column grid built from resource arrays. Setup inflates the header,
 * sizes its background, fills the grid and attaches the header. It then asks the presenter for the
 * header data, which comes back through the success or fail callback. Event bus messages switch
 * between a login prompt and the normal content.
 */
package com.talvonia.uuquan.module.orderCenter.fragment;

import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.account.AccountManager;
import com.talvonia.uuquan.base.BaseFragment;
import com.talvonia.uuquan.event.LoginEvent;
import com.talvonia.uuquan.event.ReLoginEvent;
import com.talvonia.uuquan.module.login.activity.LoginActivity;
import com.talvonia.uuquan.module.manage.adapter.MyManageAdapter;
import com.talvonia.uuquan.module.manage.adapter.MyManagerGridAdapter;
import com.talvonia.uuquan.module.manage.entity.MyManagerGridBean;
import com.talvonia.uuquan.module.orderCenter.entity.OrderCenterBean;
import com.talvonia.uuquan.module.orderCenter.presenter.OrderCenterPresenter;
import com.talvonia.uuquan.module.orderCenter.view.IOrderCenterView;
import com.talvonia.uuquan.utils.FrescoUtils;
import com.talvonia.uuquan.utils.UIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//我的订单
public class OrderCenterFragment extends BaseFragment<OrderCenterPresenter> implements IOrderCenterView.IOrderCenterConView {

    @BindView(R.id.recycler_view)
    RecyclerView rvList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Parallel to drawables: index i in each gives one grid cell's title and icon.
     */
    @BindArray(R.array.order_center_title)
    String[] tiles;
    /**
     * Recycled once the grid is built, so it can't be read after initAdapter.
     */
    @BindArray(R.array.order_center_img)
    TypedArray drawables;
    private HeadViewHolder mHolder;
    private MyManagerGridAdapter mGridAdapter;
    private ConstraintLayout mHeadView;
    private List<MyManagerGridBean> mGridBeans = new ArrayList<>();

    @Override
    public OrderCenterPresenter createP() {
        return new OrderCenterPresenter();
    }

    @Override
    public void initImmersionBar() {
        setTransparent();
    }

    @Override
    public void initUI() {

        // Subscribes to the login and relogin events handled below.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the transparent bar each time the fragment is shown again after being hidden.
        if (!hidden) {
            setTransparent();
        }
    }

    @Override
    public void initData() {
        // Order matters. The header must exist before the adapters use its grid and attach it, and
        // the data request comes last.
        initSmartRefreshLayout();
        initHeadView();
        initAdapter();
        p.getMyCoin(mActivity, true);
    }

    private void initSmartRefreshLayout() {
        //关闭加载更多
        smartRefreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh reloads with false, while the first load and a login pass true.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> p.getMyCoin(mActivity, false));
    }

    private void initHeadView() {
        // Inflated without a parent. The list adapter adds it later as a header.
        mHeadView = (ConstraintLayout) LayoutInflater.from(mActivity).inflate(R.layout.item_order_center, null);
        mHolder = new HeadViewHolder(mHeadView);
        ViewGroup.LayoutParams llParams = mHolder.ivBg.getLayoutParams();
        // The height follows the screen width: on a 1080 px wide screen it is (int) 950.4 = 950
        // px. The params object is changed in place before the header is laid out.
        llParams.height = (int) (UIHelper.getDisplayWidth() * 0.88);
    }

    @Override
    public void initListener() {
        // Needs mHolder, which initHeadView sets. Logs out the current account before opening the
        // login screen.
        mHolder.btnLogin.setOnClickListener(v -> { // 登录按钮
            AccountManager.getInstance().logout();
            LoginActivity.start(getActivity());
        });
    }

    /**
     * 九宫格
     */
    private void initAdapter() {
        // Built before the recycle below, because the typed array can't be read afterwards.
        initGridData(tiles.length, tiles, drawables);
        drawables.recycle();
        mHolder.rvGrid.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mGridAdapter = new MyManagerGridAdapter(R.layout.item_grid_my_manager, mGridBeans);
        mHolder.rvGrid.setAdapter(mGridAdapter);

        //列表
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        // Given no items here. It serves to host the head view as its header.
        MyManageAdapter adapter = new MyManageAdapter(0, null);
        adapter.setHeaderView(mHeadView);
        rvList.setAdapter(adapter);
    }

    /**
     * Makes count cells from title[i] and the drawable resource at index i, so count must not
     * exceed either array's length. An index without a resource falls back to id 0.
     */
    private void initGridData(int count, String[] title, TypedArray drawable) {
        // Clearing first stops a repeated call from doubling the cells.
        mGridBeans.clear();
        for (int i = 0; i < count; i++) {
            MyManagerGridBean gridBean = new MyManagerGridBean();
            gridBean.setTitle(title[i]);
            gridBean.setDrawable(ContextCompat.getDrawable(mActivity, drawable.getResourceId(i, 0)));
            mGridBeans.add(gridBean);
        }
    }

    private void stopRefresh() {
        // Ends whichever spinner is running. Load more is disabled, so the refresh spinner is the
        // usual case.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

/*************************************EventBus********************************************/

    //重新登陆的事件回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReLoginEvent(ReLoginEvent event) {
        // Only these three codes switch to the login prompt. Other relogin codes are ignored here.
        if (event.getCode() == 10011 || event.getCode() == 10012 || event.getCode() == 10013) {
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.width = UIHelper.getDisplayWidth();
            // The prompt fills the screen minus 50 dp converted to pixels. Refresh is turned off
            // so the prompt can't be pulled.
            lp.height = UIHelper.getDisplayHeight() - UIHelper.dip2px(50);
            mHolder.linLogin.setLayoutParams(lp);
            smartRefreshLayout.setEnableRefresh(false);
            mHolder.linLogin.setVisibility(View.VISIBLE);
            mHolder.scrollView.setVisibility(View.GONE);
        }
    }

    //登陆的事件回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Only the exact message login_success restores the content. Refresh is re-enabled and the
        // header data is fetched again.
        if (TextUtils.equals("login_success", event.getMessage())) {
            smartRefreshLayout.setEnableRefresh(true);
            mHolder.linLogin.setVisibility(View.GONE);
            mHolder.scrollView.setVisibility(View.VISIBLE);
            p.getMyCoin(mActivity, true);
        }
    }

    @Override
    public void getMyCoinSuccess(OrderCenterBean bean) {
        // Stopped before the null check, so the spinner ends even when no data arrived.
        stopRefresh();
        if (bean == null) {
            return;
        }
        // The avatar is drawn as a 57 dp square thumbnail.
        FrescoUtils.showThumb(bean.getCard_part().getAvatar(),
                mHolder.ivHeadPortrait,
                UIHelper.dip2px(57),
                UIHelper.dip2px(57));
        mHolder.tvName.setText(bean.getCard_part().getNickname());
        mHolder.tvLabel.setText(bean.getCard_part().getName_list());

        mHolder.tvGoldNum.setText(bean.getCoin_part().getCredit_gold());
        mHolder.tvSilverNum.setText(bean.getCoin_part().getCredit_silk());
    }

    @Override
    public void getMyCoinFail() {
        stopRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_center;
    }

    /**
     * Bound against the inflated header view, not the fragment root, so all its ids must exist in
     * that layout.
     */
    class HeadViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.btn_login)
        Button btnLogin;
        @BindView(R.id.lin_login)
        LinearLayout linLogin;
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.iv_headPortrait)
        SimpleDraweeView ivHeadPortrait;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.tv_gold)
        TextView tvGold;
        @BindView(R.id.tv_silver)
        TextView tvSilver;
        @BindView(R.id.tv_gold_num)
        TextView tvGoldNum;
        @BindView(R.id.tv_silver_num)
        TextView tvSilverNum;

        @BindView(R.id.cl_body)
        ConstraintLayout clBody;
        @BindView(R.id.recycler_view_grid)
        RecyclerView rvGrid;
        @BindView(R.id.scrollView)
        ScrollView scrollView;

        HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
