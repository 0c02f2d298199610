/*
 * Wraps one row of a multi-type list for an adapter that reads getItemType to pick a row layout.
 * The type is fixed when the row is built. Setters attach whichever data beans the caller wants
 * the row to carry. Each bean field stays null until its setter is called, so code that binds a
 * row must only read the beans that were set for that row.
 */
package com.talvonia.uuquan.module.mine.view;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talvonia.uuquan.module.home.entity.HomeInfo;
import com.talvonia.uuquan.module.main.entity.HomeStoreBean;
import com.talvonia.uuquan.module.mine.entity.CheckBindSuperiorBean;
import com.talvonia.uuquan.module.mine.entity.EarnRecordBean;
import com.talvonia.uuquan.module.mine.entity.MineBean;
import com.talvonia.uuquan.module.mine.entity.TocuserBean;
import com.talvonia.uuquan.module.mine.entity.UserTeamDataBean;

public class MineMultipleItem implements MultiItemEntity {
    /**
     * Row type codes 0 through 15, all distinct. The constructor accepts any int, and nothing here
     * checks that value against this set.
     */
    public static final int HEAD = 0;
    public static final int CENTER = 1;
    public static final int CONTROLLER = 2;
    public static final int ORDER_CENTER = 3;
    public final static int OTHER_USE = 4;
    public final static int MY_SHOP = 5;
    public final static int MY_SHOP_TO_B = 6;
    public final static int SUN_PROJECT = 7;
    public final static int MY_C_ORDER = 8;
    public final static int ACTION_SIGN = 9;
    public final static int MY_EARNINGS = 10;
    public final static int MANAGER_CLUB = 11;
    public final static int TO_B_SHOP_MONEY = 12;
    public final static int TO_B_MONEY = 13;
    public final static int TITLE = 14;
    public final static int MY_STORE_MEMBER = 15;

    /**
     * Each of these data fields is independent and optional. A row may hold several of them or
     * none, depending on what the caller set.
     */
    private TocuserBean tocuserBean;

    /**
     * Has no setter, so a row keeps the type it was constructed with for its whole life.
     */
    private int itemType;
    private UserTeamDataBean userTeamDataBean;

    private EarnRecordBean earnRecordBean;

    private HomeStoreBean homeStoreBean;

    private CheckBindSuperiorBean checkBindSuperiorBean;

    private MineBean mineBean;
    /**
     * Plain int that is 0 until setIndex is called. Nothing in this class reads it, so its meaning
     * comes from the callers.
     */
    private int index;
    private HomeInfo.WidgetListBean widgetListBean;


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The only constructor, so every row must be given a type up front.
     */
    public MineMultipleItem(int itemType) {
        this.itemType = itemType;
    }


    /**
     * Returns the constructor argument unchanged, for example 3 for a row built with ORDER_CENTER.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public UserTeamDataBean getUserTeamDataBean() {
        return userTeamDataBean;
    }

    public void setUserTeamDataBean(UserTeamDataBean userTeamDataBean) {
        this.userTeamDataBean = userTeamDataBean;
    }

    public EarnRecordBean getEarnRecordBean() {
        return earnRecordBean;
    }

    public void setEarnRecordBean(EarnRecordBean earnRecordBean) {
        this.earnRecordBean = earnRecordBean;
    }

    public TocuserBean getTocuserBean() {
        return tocuserBean;
    }

    public void setTocuserBean(TocuserBean tocuserBean) {
        this.tocuserBean = tocuserBean;
    }

    public CheckBindSuperiorBean getCheckBindSuperiorBean() {
        return checkBindSuperiorBean;
    }

    public void setCheckBindSuperiorBean(CheckBindSuperiorBean checkBindSuperiorBean) {
        this.checkBindSuperiorBean = checkBindSuperiorBean;
    }

    public HomeStoreBean getHomeStoreBean() {
        return homeStoreBean;
    }

    public void setHomeStoreBean(HomeStoreBean homeStoreBean) {
        this.homeStoreBean = homeStoreBean;
    }

    public MineBean getMineBean() {
        return mineBean;
    }

    public void setMineBean(MineBean mineBean) {
        this.mineBean = mineBean;
    }

    public HomeInfo.WidgetListBean getWidgetListBean() {
        return widgetListBean;
    }

    public void setWidgetListBean(HomeInfo.WidgetListBean widgetListBean) {
        this.widgetListBean = widgetListBean;
    }
}
