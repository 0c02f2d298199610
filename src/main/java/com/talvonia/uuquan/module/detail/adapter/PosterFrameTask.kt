/*
 * A Runnable that reads a frame from the item's video URL with MediaMetadataRetriever and sets it
 * as the player's poster image. Any exception is printed, and the retriever is released in every
 * case.
 */
package com.talvonia.uuquan.module.detail.adapter

import android.media.MediaMetadataRetriever

import com.talvonia.uuquan.module.detail.view.HdDetailMultipleItem
import com.talvonia.uuquan.widget.MyJzvdStd

import java.util.HashMap

internal class PosterFrameTask(
    private val item: HdDetailMultipleItem,
    private val video: MyJzvdStd
) : Runnable {
    override fun run() {
        val retriever = MediaMetadataRetriever()
        try {
            // The URL is read from the item when run() executes, together with an empty header
            // map.
            retriever.setDataSource(item.url, HashMap())
            val frameAtTime = retriever.frameAtTime
            video.posterImageView.setImageBitmap(frameAtTime)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
    }
}
