package com.talvonia.uuquan.module.detail.activity;

import android.util.LruCache;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Shows GIFs from a small in-memory cache, falling back to a background download.
 */
public class GifUtil {

    /**
     * LruCache counts each entry as 1 by default, so at most 5 GIFs are held. GifImageLoader adds
     * every finished download to it.
     */
    static LruCache<String, GifDrawable> cache= new LruCache<>(5);

    public static void loadImage(final GifImageView imageView, String url){
        GifDrawable drawable = cache.get(url);
        if(drawable != null){
            imageView.setImageDrawable(drawable);
        }else{
            GifImageLoader gifImageLoader = new GifImageLoader(imageView);
            gifImageLoader.execute(url);
        }
    }
}
