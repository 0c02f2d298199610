/*
 * Shows a store's delivery addresses in a list and lets the user pick, delete, edit or add one.
 * store_id comes in as an intent extra written by start(), and every presenter call and the
 * add/edit screen reuse it, so it must be set before getData runs. Presenter results come back
 * through the view callbacks: getAddressListSuccess replaces the adapter's rows, and a successful
 * delete triggers a fresh list request. Picking a row posts SelectAddressEvent and closes the
 * screen. A CommonEvent carrying the add-success message also reloads the list.
 */
package com.talvonia.uuquan.module_mituan.detail.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BaseBean
import com.talvonia.uuquan.event.CommonEvent
import com.talvonia.uuquan.event.SelectAddressEvent
import com.talvonia.uuquan.module_mituan.detail.adapter.CShopAddressAdapter
import com.talvonia.uuquan.module_mituan.detail.entity.CShopAddressBean
import com.talvonia.uuquan.module_mituan.detail.presenter.CShopAddressPresenter
import com.talvonia.uuquan.module_mituan.detail.view.ICShopAddressView
import com.talvonia.uuquan.widget.dialog.MyAlertDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CShopAddressActivity : BaseActivity<CShopAddressPresenter>(), ICShopAddressView.ICShopAddressConView, View.OnClickListener {
    var store_id: String = ""

    private var adapter: CShopAddressAdapter? = null
    /**
     * Backing list first handed to the adapter; getAddressListSuccess replaces it with the list
     * from the response.
     */
    private var data = mutableListOf<CShopAddressBean.ListBean>()


    override fun getIntentData(intent: Intent?) {
        intent?.let {
            // orEmpty keeps store_id non-null, so a missing extra yields an empty string rather
            // than a crash.
            store_id = it.getStringExtra(TAG_STORE_ID).orEmpty()
        }

    }

    override fun initUI() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.setBackgroundColor(Color.WHITE)

        val tvTitle: TextView = findViewById(R.id.tv_title)
        tvTitle.text = "收货地址"
    }

    override fun initData() {
        val rv: RecyclerView = findViewById(R.id.rv)
        rv.layoutManager = LinearLayoutManager(this)

        adapter = CShopAddressAdapter(data)
        // Only these three child views report item-child clicks to the listener set in
        // initListener.
        adapter?.addChildClickViewIds(
            R.id.cl_contain,
            R.id.tv_delete,
            R.id.tv_edit
        )

        rv.adapter = adapter
        // The empty layout is shown whenever the list has no rows, including after a response with
        // a null list.
        adapter?.setEmptyView(R.layout.layout_empty_view_v2)
    }

    override fun getData() {
        p.getAddressList(this, true, store_id)

    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_add_address).setOnClickListener(this)

        adapter?.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position] as CShopAddressBean.ListBean
            when (view.id) {
                R.id.cl_contain -> {
                    val eventBus = EventBus.getDefault()
                    // The chosen address id goes back to subscribers through EventBus, not through
                    // an activity result, and the screen closes right after.
                    eventBus.post(SelectAddressEvent(bean.id))

                    finish()
                }
                R.id.tv_delete -> {
                    val tag = "CShopAddressActivity"
                    val dialog = MyAlertDialog.newInstance("是否删除该地址?")
                    dialog.setListener(object : MyAlertDialog.DialogListener {
                        override fun onDialogRightClick(dialog: Dialog) {
                            // Deletion runs only on the dialog's right button; the list reload
                            // happens later in getAddressDeleteSuccess.
                            p.getAddressDelete(this@CShopAddressActivity, true, store_id, bean.id)
                            dialog.dismiss()
                        }

                        override fun onDialogLeftClick(dialog: Dialog) {}
                    })
                    dialog.show(supportFragmentManager, tag)
                }
                R.id.tv_edit -> {
                    CShopAddAddressActivity.start(this@CShopAddressActivity, store_id, bean)
                }
            }
        })
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.tv_add_address -> {
                    CShopAddAddressActivity.start(this@CShopAddressActivity, store_id)
                }
            }
        }
    }

    override fun createP(): CShopAddressPresenter? {
        return CShopAddressPresenter()
    }

    override fun getAddressListSuccess(bean: CShopAddressBean?) {
        // A null response or null list becomes an empty list, so the adapter falls back to its
        // empty view.
        data = bean?.list ?: mutableListOf()
        adapter?.setList(data)
    }

    override fun getAddressListFail() {
    }

    override fun getAddressDeleteSuccess(bean: BaseBean?) {
        p.getAddressList(this, false, store_id)
    }

    override fun getAddressDeleteFail() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddUserOneAddressSuccessEvent(event: CommonEvent) {
        // Any CommonEvent reaches this handler on the main thread; only this exact message string
        // causes a reload.
        if (TextUtils.equals(event.message, "tag_add_user_one_address_success")) {
            p.getAddressList(this, false, store_id)
        }
    }


    override fun initLayout(): Int {
        return R.layout.activity_c_shop_address
    }


    companion object {
        @JvmField
        val TAG_STORE_ID = "tag_store_id"

        @JvmStatic
        fun start(context: Context, store_id: String) {
            val starter = Intent(context, CShopAddressActivity::class.java)
            starter.putExtra(TAG_STORE_ID,store_id)
            context.startActivity(starter)
        }
    }


}
