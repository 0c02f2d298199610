package com.talvonia.uuquan

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.module.home.fragment.BShoppingCartTitleFragment
import com.talvonia.uuquan.module.home.fragment.HomeFragmentV3
import com.talvonia.uuquan.module.home.fragment.ShoppingCartFragment
import com.talvonia.uuquan.module.main.fragment.StarFragment
import com.talvonia.uuquan.module.main.fragment.StoreV2Fragment
import com.talvonia.uuquan.module.mine.fragment.MineFragmentV5
import com.talvonia.uuquan.utils.ToastUtils

class MainActivity : BaseActivity<BasePresenter<*>>(), View.OnClickListener {
    private var mSystemTime: Long = 0
    private var homeFragment: HomeFragmentV3? = null
    private var storeFragment: StoreV2Fragment? = null
    private var starFragment: StarFragment? = null
    private var bShoppingCartFragment: BShoppingCartTitleFragment? = null
    private var shoppingCartFragment: ShoppingCartFragment? = null
    private var mineFragment: MineFragmentV5? = null

    private var menuTab: MenuTab? = null

    override fun initLayout(): Int {
        return R.layout.activity_main
    }

    override fun createP(): BasePresenter<*>? {
        return null
    }

    override fun getData() {

    }

    override fun initData() {
    }

    override fun getIntentData(intent: Intent?) {
        getMenuTab(intent)
    }

    /**
     * When a running instance is reused, the new tab arrives here rather than through a fresh
     * launch, so the tab is read in both places.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        getMenuTab(intent)
    }

    private fun getMenuTab(intent: Intent?) {
        if (intent != null) {
            val menuTab = intent.getSerializableExtra(TAG_MENU_TAB) as? MenuTab ?: MenuTab.HOME
            switchFragment(menuTab)
        }
    }

    override fun initUI() {

    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_menu_home).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_menu_home).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_menu_store).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_menu_store).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_menu_shopping_cart).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_menu_shopping_cart).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_menu_mine).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_menu_mine).setOnClickListener(this)
    }

    companion object {
        const val TAG_MENU_TAB = "tag_menu_tab"

        @JvmStatic
        @JvmOverloads
        fun start(context: Activity, tab: MenuTab = MenuTab.HOME) {
            val intent = Intent(context, MainActivity::class.java)
            // The tab travels as a Serializable enum extra under TAG_MENU_TAB, and getMenuTab
            // reads it back with the same key.
            intent.putExtra(TAG_MENU_TAB, tab)
            context.startActivity(intent)
            // This call replaces the default animation for the launch just made, so it has to
            // follow startActivity.
            context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //首页
            R.id.iv_menu_home, R.id.tv_menu_home -> switchFragment(MenuTab.HOME)
            //商城
            R.id.iv_menu_store, R.id.tv_menu_store -> switchFragment(MenuTab.STORE)
            //购物车
            R.id.iv_menu_shopping_cart, R.id.tv_menu_shopping_cart -> switchFragment(MenuTab.SHOPPING_CART)
            //我的
            R.id.iv_menu_mine, R.id.tv_menu_mine -> switchFragment(MenuTab.MINE)
        }
    }

    fun switchFragment(tab: MenuTab, id: String = "", refresh: Boolean = false) {
        // Reselecting the current tab does nothing unless refresh is true. A refresh on the same
        // tab reruns hide and show, and for STORE it passes a non-empty id to the existing
        // fragment.
        if (menuTab == tab && !refresh) return
        menuTab = tab
        // All existing fragments are hidden and the chosen one is added or shown in this one
        // transaction, so only one of them is visible after commit.
        val transaction = supportFragmentManager.beginTransaction()
        //设置所有fragment为隐藏状态
        hideFragment(transaction)
        //显示tab对应的fragment
        when (tab) {
            //首页
            MenuTab.HOME -> {
                // Each fragment is created only on first selection and kept afterwards. Later
                // switches only hide and show it, so its state survives tab changes.
                if (homeFragment == null) {
                    homeFragment = HomeFragmentV3()
                    transaction.add(R.id.main_fragment_container, homeFragment!!)
                } else {
                    transaction.show(homeFragment!!)
                }
            }
            //商城
            MenuTab.STORE -> {
                if (storeFragment == null) {
                    // The id reaches the constructor only on first creation. After that it goes
                    // through initIndex instead.
                    storeFragment = StoreV2Fragment(id)
                    transaction.add(R.id.main_fragment_container, storeFragment!!)
                } else {
                    // An empty id leaves the store's current index as it is.
                    if (!TextUtils.isEmpty(id)) {
                        storeFragment?.initIndex(id)
                    }
                    transaction.show(storeFragment!!)
                }
            }
            //达星
            MenuTab.STAR -> {
                if (starFragment == null) {
                    starFragment = StarFragment(id)
                    transaction.add(R.id.main_fragment_container, starFragment!!)
                } else {
                    starFragment?.setId(id)
                    transaction.show(starFragment!!)
                }
            }
            //购物车
            MenuTab.SHOPPING_CART -> {
                if (shoppingCartFragment == null) {
                    shoppingCartFragment = ShoppingCartFragment()
                    transaction.add(R.id.main_fragment_container, shoppingCartFragment!!)
                } else {
                    transaction.show(shoppingCartFragment!!)
                }
            }
            //我的
            MenuTab.MINE -> {
                if (mineFragment == null) {
                    mineFragment = MineFragmentV5()
                    transaction.add(R.id.main_fragment_container, mineFragment!!)
                } else {
                    transaction.show(mineFragment!!)
                }
            }
            else -> {
            }
        }
        switchIcon(tab)
        // The icons change right away, while commit applies the fragment change asynchronously.
        transaction.commit()
    }

    private fun hideFragment(transaction: FragmentTransaction) {
        homeFragment?.let { transaction.hide(it) }
        storeFragment?.let { transaction.hide(it) }
        starFragment?.let { transaction.hide(it) }
        bShoppingCartFragment?.let { transaction.hide(it) }
        shoppingCartFragment?.let { transaction.hide(it) }
        mineFragment?.let { transaction.hide(it) }
    }

    private fun switchIcon(tab: MenuTab) {
        // Every item is deactivated before the chosen one is activated, so at most one is
        // highlighted at a time.
        unCheckedAll()
        when (tab) {
            //首页
            MenuTab.HOME -> {
                var iv_menu_home = findViewById<ImageView>(R.id.iv_menu_home)
                var tv_menu_home = findViewById<TextView>(R.id.tv_menu_home)
                changeIcon(
                    iv_menu_home,
                    tv_menu_home,
                    true
                )
            }
            //商城
            MenuTab.STORE -> {
                var iv_menu_store = findViewById<ImageView>(R.id.iv_menu_store)
                var tv_menu_store = findViewById<TextView>(R.id.tv_menu_store)
                changeIcon(
                    iv_menu_store,
                    tv_menu_store,
                    true
                )
            }
            //购物车
            MenuTab.SHOPPING_CART -> {
                var iv_menu_shopping_cart = findViewById<ImageView>(R.id.iv_menu_shopping_cart)
                var tv_menu_shopping_cart = findViewById<TextView>(R.id.tv_menu_shopping_cart)
                changeIcon(
                    iv_menu_shopping_cart,
                    tv_menu_shopping_cart,
                    true
                )
            }
            //我的
            MenuTab.MINE -> {
                var iv_menu_mine = findViewById<ImageView>(R.id.iv_menu_mine)
                var tv_menu_mine = findViewById<TextView>(R.id.tv_menu_mine)
                changeIcon(iv_menu_mine, tv_menu_mine, true)
            }
            else -> {
            }
        }
    }

    private fun unCheckedAll() {
        //首页
        var iv_menu_home = findViewById<ImageView>(R.id.iv_menu_home)
        var tv_menu_home = findViewById<TextView>(R.id.tv_menu_home)
        changeIcon(iv_menu_home, tv_menu_home, false)
        //商城
        var iv_menu_store = findViewById<ImageView>(R.id.iv_menu_store)
        var tv_menu_store = findViewById<TextView>(R.id.tv_menu_store)
        changeIcon(iv_menu_store, tv_menu_store, false)
        //购物车
        var iv_menu_shopping_cart = findViewById<ImageView>(R.id.iv_menu_shopping_cart)
        var tv_menu_shopping_cart = findViewById<TextView>(R.id.tv_menu_shopping_cart)
        changeIcon(iv_menu_shopping_cart, tv_menu_shopping_cart, false)
        //我的
        var iv_menu_mine = findViewById<ImageView>(R.id.iv_menu_mine)
        var tv_menu_mine = findViewById<TextView>(R.id.tv_menu_mine)
        changeIcon(iv_menu_mine, tv_menu_mine, false)
    }

    private fun changeIcon(iv: ImageView, tv: TextView, b: Boolean) {
        // The icon and the label share one activated flag, so they always change together.
        iv.isActivated = b
        tv.isActivated = b
    }

    override fun onBackPressed() {
        // Back exits only within 2000 ms of the previous press. For example, presses at 0 and 1500
        // ms exit, while presses at 0 and 2500 ms show the toast again. mSystemTime starts at 0,
        // so the first press always shows the toast.
        if (System.currentTimeMillis() - mSystemTime > 2000) {
            ToastUtils.show("再次点击退出程序哟~")
            mSystemTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * STAR has no menu item here: it is reached through SecondPageListener ("module_live") and
     * highlights no tab.
     */
    enum class MenuTab {
        HOME, //首页
        STAR, //达星
        STORE, //商城
        SHOPPING_CART, //购物车
        MINE //我的
    }
}
