/*
 * Creates one pager page per entry of the activity's mPhotos list, reading the list live so the
 * count follows the activity. Glide loads ordinary entries into each page's ImageView. The marker
 * entry shows the activity's bitmap; if none exists yet, a chain of Glide requests builds a share
 * poster off-screen, renders it to a bitmap, stores it on the activity and displays it. Each
 * page's inflated layout root is also its key, and isViewFromObject matches it by identity.
 */
package com.talvonia.uuquan.module.material.activity

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.talvonia.uuquan.R
import com.talvonia.uuquan.account.AccountManager
import com.talvonia.uuquan.utils.PictureUtils
import com.talvonia.uuquan.utils.Util

internal class MaterialPhotoPagerAdapter(private val activity: MaterialBrowsePhotoActivity) : PagerAdapter() {
    override fun getCount(): Int {
        return activity.mPhotos.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(activity)
        val frameLayout = inflater.inflate(R.layout.layout_material_load_image, container, false)
        val imageView = frameLayout.findViewById<ImageView>(R.id.iv_photo)
        // "-1" marks the page that shows the generated share poster
        if (activity.mPhotos[position] == "-1") {
            // The poster is built only when no bitmap exists yet. Once it is rendered,
            // activity.bitmap is set, so later instances of this page take the else branch.
            if (activity.bitmap == null) {
                // Inflated without a parent and never added to the container; it exists only to be
                // drawn into a bitmap.
                val shareView = LayoutInflater.from(activity).inflate(R.layout.activity_material_photo, container, false)
                // The steps run in order: background, then avatar, then the text and code image,
                // then the render. Each step is started from both the success and failure
                // callbacks, so a failed download leaves that part blank but the poster is still
                // produced.
                Glide.with(activity).asBitmap().load("https://images.example/image/business/share_bg.png").listener(object : RequestListener<Bitmap?> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap?>?, isFirstResource: Boolean): Boolean {
                        getBg1()
                        // Returning false lets Glide continue its normal handling. Since submit()
                        // has no view target, the images are set by hand in these callbacks.
                        return false
                    }

                    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        val ivBg = shareView.findViewById<ImageView>(R.id.iv_bg)
                        ivBg.setImageBitmap(resource)
                        getBg1()
                        return false
                    }

                    private fun getBg1() {
                        // Glide circle-crops the avatar before it reaches onResourceReady.
                        Glide.with(activity).asBitmap().apply(RequestOptions().circleCrop()).load(AccountManager.getInstance().account.avatar).listener(object : RequestListener<Bitmap?> {
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap?>?, isFirstResource: Boolean): Boolean {
                                val ivHeadPortrait = shareView.findViewById<ImageView>(R.id.iv_head_portrait)
                                // If the avatar fails to load, a circle drawable is set as the
                                // placeholder background.
                                ivHeadPortrait.background = ContextCompat.getDrawable(activity, R.drawable.shape_e6e6e6_circle)
                                getBg2()
                                return false
                            }

                            override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                val ivHeadPortrait = shareView.findViewById<ImageView>(R.id.iv_head_portrait)
                                ivHeadPortrait.setImageBitmap(resource)
                                getBg2()
                                return false
                            }

                            private fun getBg2() {
                                val tvName = shareView.findViewById<TextView>(R.id.tv_name)
                                tvName.text = AccountManager.getInstance().account.nickname
                                val invite_code = AccountManager.getInstance().account.uucode
                                val tv_invite_code = shareView.findViewById<TextView>(R.id.tv_invite_code)
                                tv_invite_code.text = "邀请码：$invite_code"
                                // Builds the code image from the path string given to start, using
                                // whatever activity.path holds when this callback runs.
                                val wxCode = Util.stringtoBitmap(activity.path)
                                val ivWxCode = shareView.findViewById<ImageView>(R.id.iv_wx_code)
                                ivWxCode.setImageBitmap(wxCode)
                                activity.runOnUiThread {
                                    // Caches the rendered poster on the activity, so the activity
                                    // and later page instances reuse it.
                                    activity.bitmap = PictureUtils.getXMLBitmap(shareView)
                                    // Displays into the ImageView captured when this page was
                                    // created, even if the pager has moved to another page since.
                                    Glide.with(activity).load(activity.bitmap).into(imageView)
                                }
                            }
                        }).submit()
                    }
                }).submit()
            }else{
                Glide.with(activity).load(activity.bitmap).into(imageView)
            }
        } else {
            // Any other entry is handed to Glide as a model string, such as a URL or file path.
            Glide.with(activity).load(activity.mPhotos[position]).into(imageView)
        }
        // The page is attached here and returned as its own key; destroyItem later removes this
        // same view.
        container.addView(frameLayout)
        return frameLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
