/*
 * Delays the base fragment's onViewCreated work until the fragment both has its root view and is
 * visible to the user, and runs that work at most once per instance. Both setUserVisibleHint and
 * onViewCreated call setParam, so whichever of the two arrives last triggers the load. The view
 * and bundle are kept in fields so that the visibility path can pass them on. The root view is
 * cached and reused when the fragment's view is recreated.
 */
package com.talvonia.uuquan.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvonia.uuquan.base.mvp.IBasePresenter;

/**
 * 懒加载
 */
public abstract class BaseLazyFragment<P extends IBasePresenter> extends BaseFragment<P> {
    //标志位，fragment是否对用户可见，如果不可见，就不走加载数据操作
    public boolean isVisible = false;
    //标志位，View是否初始化完成
    public boolean isInit = false;
    //标志位，数据是否已经加载过
    public boolean isLoadOver = false;
    /**
     * 由FragmentPagerAdapter调用判断可见
     *
     * @param isVisibleToUser 是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //判断是否可见
        this.isVisible = isVisibleToUser;
        setParam();
    }

    /**
     * 创建或复用根View
     *
     * @param inflater 加载布局
     * @param container 容器Vg
     * @param savedInstanceState 初始化参数
     * @return 返回View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first inflation sets isInit; later calls return the cached view instead of
        // inflating again.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            //View初始化完成
            isInit = true;
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                // A view that still has a parent cannot be added to a new container, so the cached
                // view is detached from its old one first.
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    private View view;
    private Bundle savedInstanceState;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Stored so that setParam, when called later from setUserVisibleHint, can pass the same
        // view and bundle to the base class.
        this.view = view;
        this.savedInstanceState = savedInstanceState;
        setParam();
    }

    private void setParam(){
        //满足Fragment加载那几个条件时再加载
        if (isInit && !isLoadOver && isVisible) {
            // Set before the call so the load cannot run twice, and never reset, so later
            // visibility changes do not reload.
            isLoadOver = true;
            super.onViewCreated(view, savedInstanceState);
        }
    }

}
