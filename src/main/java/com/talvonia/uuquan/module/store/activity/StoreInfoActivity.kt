/*
 * Shows a read-only summary of the store: its name and type, corporation, contact and bank card
 * details, plus certificate images. getData asks the presenter for the details, and
 * getStoreDetailSuccess copies them into text views, several of them behind fixed label prefixes.
 */
package com.talvonia.uuquan.module.store.activity

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.module.main.entity.HomeStoreBean
import com.talvonia.uuquan.module.store.presenter.StoreInfoPresenter
import com.talvonia.uuquan.module.store.view.IStoreInfoView

class StoreInfoActivity :
    BaseActivity<StoreInfoPresenter?>(),
    IStoreInfoView.IStoreInfoConView {

    override fun initLayout(): Int {
        return R.layout.activity_store_info
    }

    override fun initUI() {
        findViewById<TextView>(R.id.tv_title)!!.text = "店铺信息"
    }

    override fun initData() {}

    override fun getData() {
        // The presenter type is nullable, so this call does nothing if no presenter is held.
        p?.getStoreDetail(this, true)
    }

    override fun initListener() {}
    override fun createP(): StoreInfoPresenter {
        return StoreInfoPresenter()
    }

    override fun getStoreDetailSuccess(bean: HomeStoreBean?) {
        // A null result leaves the layout's default text and images untouched.
        if (bean != null) {
            findViewById<TextView>(R.id.tv_name)!!.text = bean.name
            findViewById<TextView>(R.id.tv_store_type_name)!!.text = bean.store_type_name
            findViewById<TextView>(R.id.tv_corporation_name)!!.text = bean.corporation_name
            findViewById<TextView>(R.id.tv_corporation_id)!!.text = bean.corporation_id
            findViewById<TextView>(R.id.tv_phone)!!.text = bean.phone
            // From here on each text is a fixed label followed by the value, unlike the bare
            // fields above.
            findViewById<TextView>(R.id.tv_type_name)!!.text = "账号类型：" + bean.type_name
            findViewById<TextView>(R.id.tv_card_cert_type_name)!!.text =
                "证件类型：" + bean.card_cert_type_name
            findViewById<TextView>(R.id.tv_card_account_name)!!.text =
                "姓名：" + bean.card_account_name
            findViewById<TextView>(R.id.tv_card_account_no)!!.text =
                "银行账号卡号：" + bean.card_account_no
            findViewById<TextView>(R.id.tv_corporation_phone)!!.text =
                "预留手机号：" + bean.corporation_phone
            // A null list skips the images. Index 0 goes to iv_front and every later index goes to
            // iv_reverse. With three URLs, the third is loaded last into iv_reverse and is the one
            // it ends up showing.
            bean.card_cert_pics?.forEachIndexed { index, s ->
                if (index == 0) {
                    Glide.with(this).load(s)
                        .apply(RequestOptions().placeholder(R.color.c_e6e6e6))
                        .into(findViewById<ImageView>(R.id.iv_front))
                } else {
                    Glide.with(this).load(s)
                        .apply(RequestOptions().placeholder(R.color.c_e6e6e6))
                        .into(findViewById<ImageView>(R.id.iv_reverse))
                }
            }
        }
    }

    override fun getStoreDetailFail() {}

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, StoreInfoActivity::class.java))
        }
    }

}
