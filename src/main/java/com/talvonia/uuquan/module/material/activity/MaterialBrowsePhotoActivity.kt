/*
 * Shows a full-screen pager of photo paths or URLs that opens at a chosen index, with an enlarged
 * "current/total" counter above it. Callers go through start, which puts the list, the start index
 * and a path in the intent and hands the bitmap over through a static field; getIntentData reads
 * all of them back. MaterialPhotoPagerAdapter reads mPhotos, path and bitmap directly from this
 * activity, so these must be filled before the pager gets its adapter. The adapter may also write
 * a generated poster into bitmap.
 */
package com.talvonia.uuquan.module.material.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.talvonia.uuquan.R
import com.talvonia.uuquan.base.BaseActivity
import com.talvonia.uuquan.base.BasePresenter
import com.talvonia.uuquan.utils.ListUtils
import com.talvonia.uuquan.widget.HackyViewPager

class MaterialBrowsePhotoActivity : BaseActivity<BasePresenter<*>>() {
    var mPhotos: List<String> = ArrayList()
    private val mPagerAdapter: PagerAdapter = MaterialPhotoPagerAdapter(this)
    private var mPosition = 0
    var path: String? = null
    /**
     * Poster image for the marker page. It stays null until a bitmap is passed to start or the
     * adapter renders one.
     */
    var bitmap: Bitmap? = null
    override fun createP(): BasePresenter<*>? {
        return null
    }

    override fun getData() {}
    override fun getIntentData(intent: Intent) {
        // A missing extra becomes an empty list, so the adapter's count is zero rather than
        // failing.
        mPhotos = intent.getStringArrayListExtra("photos") ?: ArrayList()
        mPosition = intent.getIntExtra("position", 0)
        path = intent.getStringExtra("path")
        val str = intent.getStringExtra("json")
        val bean: MaterialBrowsePhotoBean = Gson().fromJson(str, MaterialBrowsePhotoBean::class.java)
        // The bean built in start always carries a null bm, so the bitmap really comes from
        // pendingBitmap. That field is cleared next so the static reference does not keep holding
        // the image.
        bitmap = bean.bm ?: pendingBitmap
        pendingBitmap = null
    }

    override fun initLayout(): Int {
        return R.layout.activity_browse_photo
    }

    override fun initUI() {
        if (!ListUtils.isEmpty(mPhotos)) {
            val tvShowNum = findViewById<TextView>(R.id.tv_show_num)
            // The counter is 1-based: opening at index 2 of 5 photos shows "3/5".
            tvShowNum.text = getSpanString(mPosition + 1, mPhotos.size)
        }
    }

    override fun initData() {
        val pager = findViewById<HackyViewPager>(R.id.pager)
        if (pager != null) {
            // Sets a 15 dp gap between pages; for example, a density of 3.0 gives 45 px.
            pager.pageMargin = (resources.displayMetrics.density * 15).toInt()
        }
        val adapterPager = findViewById<HackyViewPager>(R.id.pager)
        adapterPager?.adapter = mPagerAdapter
    }

    override fun initListener() {
        var pager = findViewById<HackyViewPager>(R.id.pager)
        if (pager != null) {
            // The jump to the requested photo happens before the listener below is added, so it
            // does not go through onPageSelected. The first counter text comes from initUI
            // instead.
            pager.currentItem = mPosition
        }
        pager = findViewById(R.id.pager)
        if (pager != null) {
            pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    val tvShowNum = findViewById<TextView>(R.id.tv_show_num)
                    tvShowNum?.text = getSpanString(position + 1, mPhotos.size)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }

    private fun getSpanString(pos: Int, size: Int): SpannableString {
        val spanString = SpannableString("$pos/$size")
        // Only the digits of the current number are enlarged 1.45x. For pos 12 and size 30 the
        // text is "12/30", and the span covers indices 0 to 2, which is "12".
        spanString.setSpan(RelativeSizeSpan(1.45f), 0, pos.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanString
    }

    override fun onBackPressed() {
        // Finishes after any shared-element return transition, rather than finishing at once.
        ActivityCompat.finishAfterTransition(this)
    }

    override fun onDestroy() {
        val pager = findViewById<HackyViewPager>(R.id.pager)
        if (pager != null) {
            // Removes the pager's page views before the activity is torn down.
            pager.removeAllViews()
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Holds the bitmap between start and getIntentData so it does not travel inside the
         * intent. Because the field is shared across the process, a second start before the first
         * activity reads it replaces it.
         */
        private var pendingBitmap: Bitmap? = null

        fun start(context: Context, photos: ArrayList<String?>?, position: Int, path: String?, bitmap: Bitmap?) {
            val starter = Intent(context, MaterialBrowsePhotoActivity::class.java)
            starter.putStringArrayListExtra("photos", photos)
            starter.putExtra("position", position)
            starter.putExtra("path", path)
            pendingBitmap = bitmap
            val bean = MaterialBrowsePhotoBean(null)
            // The serialized bean has a null bm, so the "json" extra carries no image data.
            starter.putExtra("json", GsonBuilder().create().toJson(bean))
            context.startActivity(starter)
        }
    }
}
