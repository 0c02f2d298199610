/*
 * Shows a search screen whose past queries, stored as Search rows in the Realm database, appear as
 * wrapping tag chips; typing a query or tapping a chip opens CatSearchActivity with that text.
 * initData loads the history once and builds the adapter, and initListener wires the search
 * button, the delete icon, the keyboard search action and chip taps. The chip listener is attached
 * only if initData has already created the adapter, since adapter?. skips it while null.
 * invokeSearch and the delete dialog's confirm button both change the stored rows and then call
 * refreshAdapter, which re-reads the table and replaces the adapter list.
 */
package com.talvonia.uuquan.module.business.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.db.RealmHelper
import com.talvonia.uuquan.db.model.Search
import com.talvonia.uuquan.module_medicine.home.adapter.DoctorMemberListViewAdapter
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.widget.dialog.MyAlertDialog

class SearchActivity : BaseActivity<BasePresenter<*>>(), View.OnClickListener,
    TextView.OnEditorActionListener {
    /**
     * Null until initData builds it; every use goes through ?. so calls made before that are
     * skipped.
     */
    private var adapter: DoctorMemberListViewAdapter? = null
    /**
     * Distinct history texts shown as chips; replaced by a new list on each refresh rather than
     * edited in place.
     */
    private var strings: MutableList<String> = mutableListOf()

    override fun initLayout(): Int = R.layout.activity_search

    /**
     * No presenter: this screen reads and writes Realm directly.
     */
    override fun createP(): BasePresenter<*>? = null

    override fun initUI() {
        findViewById<TextView>(R.id.tv_title).text = "商学院"
    }

    override fun initData() {
        val allSearch = queryAllSearch()
        // Empty history hides the delete icon but keeps its space, since INVISIBLE rather than
        // GONE is used.
        if (ListUtils.isEmpty(allSearch)) {
            //历史记录
            findViewById<ImageView>(R.id.iv_delete).visibility = View.INVISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
            // Each search stores a new row even for repeated text, so distinct collapses
            // duplicates and keeps first-occurrence order: searching tea, milk, tea shows two
            // chips, tea then milk.
            strings = allSearch.map { it.content }.distinct().toMutableList()
        }
        // Lays chips left to right and wraps to a new line when a row is full, so chips of
        // different widths pack like tags.
        val fbl = FlexboxLayoutManager(this)
        fbl.flexWrap = FlexWrap.WRAP //改变成换行，默认不换行
        fbl.flexDirection = FlexDirection.ROW //改变排布方向，按正常顺序排列
        fbl.alignItems = AlignItems.STRETCH
        fbl.justifyContent = JustifyContent.FLEX_START //居左
        findViewById<RecyclerView>(R.id.rv).layoutManager = fbl
        findViewById<RecyclerView>(R.id.rv).setHasFixedSize(true)
        // Starts with an empty list when there is no history; refreshAdapter later supplies the
        // contents.
        adapter = DoctorMemberListViewAdapter(R.layout.item_search_flex, strings)
        // Only taps on this child view reach the child click listener set in initListener.
        adapter?.addChildClickViewIds(R.id.ll_search_history_content)
        findViewById<RecyclerView>(R.id.rv).adapter = adapter
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_search).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener(this)
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener(this)

        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val content = adapter.data[position] as String
            CatSearchActivity.start(this, content, "2")
        }
    }

    /**
     * copyFromRealm returns detached copies, so the list stays readable after rows are deleted or
     * the Realm changes.
     */
    private fun queryAllSearch(): MutableList<Search> {
        val all = RealmHelper.getInstance().realm.where(Search::class.java).findAll()
        return RealmHelper.getInstance().realm.copyFromRealm(all)
    }

    override fun getData() {

    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            R.id.tv_search -> {
                //搜索
                invokeSearch()
            }
            R.id.iv_delete -> {
                //删除
                val dialog = MyAlertDialog.newInstance("是否删除全部搜索数据")
                dialog.setListener(object : MyAlertDialog.DialogListener {
                    override fun onDialogLeftClick(dialog: Dialog) {
                    }

                    override fun onDialogRightClick(dialog: Dialog) {
                        val realm = RealmHelper.getInstance().realm
                        val findAll = realm.where(Search::class.java).findAll()
                        // Realm allows deletion only inside a write transaction; afterwards
                        // refreshAdapter reloads the now empty table.
                        realm.executeTransaction {
                            findAll.deleteAllFromRealm()
                        }
                        refreshAdapter()
                        dialog.dismiss()
                    }
                })
                dialog.show(supportFragmentManager, "SearchActivity-MyAlertDialog")
            }
        }
    }

    private fun invokeSearch() {
        val content1 = findViewById<EditText>(R.id.et_search).text.toString().trim()
        // Whitespace-only input counts as empty because trim runs first, and it returns without
        // storing or navigating.
        if (TextUtils.isEmpty(content1)) return else {
            // Realm allows createObject only inside a write transaction, hence the begin and
            // commit around the new row.
            RealmHelper.beginTransaction()
            val search = RealmHelper.getInstance().realm.createObject(Search::class.java)
            search.setContent(content1)
            RealmHelper.commitTransaction()
            // Chips are refreshed before leaving, so the new query is already shown when the user
            // comes back.
            refreshAdapter()
            CatSearchActivity.start(this, content1, "2")
        }
    }

    private fun refreshAdapter() {
        val allSearch = queryAllSearch()
        strings = allSearch.map { it.content }.distinct().toMutableList()
        adapter?.setList(strings)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the keyboard search action is handled and consumed; returning false leaves other
        // actions to the default behaviour.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            invokeSearch()
            return true
        }
        return false
    }

}
