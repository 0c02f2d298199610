/*
 * Downloads a GIF on a background thread, decodes it into a GifDrawable, shows it in the given
 * view and stores it in GifUtil.cache under its URL. The view's tag holds the loader currently
 * working for it, so a newer load cancels the older one before it starts.
 */
package com.talvonia.uuquan.module.detail.activity;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 异步加载GIF
 */
public class GifImageLoader extends AsyncTask<String, Void, GifDrawable> {

    private GifImageView gifImageView;
    private String url;

    public GifImageLoader(GifImageView gifImageView) {
        this.gifImageView = gifImageView;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The cancel does not interrupt, so the earlier download still finishes. AsyncTask then
        // calls onCancelled instead of onPostExecute, so the old result never overwrites the view.
        GifImageLoader gifImageLoader = (GifImageLoader) gifImageView.getTag();
        if(gifImageLoader != null){
            gifImageLoader.cancel(false);
        }
        gifImageView.setTag(this);
    }

    @Override
    protected GifDrawable doInBackground(String... strings){
        // This is kept as a field because both onPostExecute and onCancelled use it as the cache
        // key.
        url = strings[0];
        HttpURLConnection urlConnection = null;
        InputStream is = null;
        try {
            urlConnection = (HttpURLConnection) new URL(strings[0]).openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoInput(true);
            // 获取服务器返回信息
            int responseCode = urlConnection.getResponseCode();
            // 判断响应码,若为200，则访问成功
            if (responseCode == 200) {
                // 获取服务器返回的输入流
                is = urlConnection.getInputStream();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The whole body is read into memory in 10240-byte chunks until read returns -1,
                // and only then decoded.
                byte[] b = new byte[1024 * 10];
                int len = -1;
                while ((len = is.read(b)) != -1) {
                    baos.write(b, 0, len);
                }
                byte[] bytes = baos.toByteArray();
                // A body that is not a valid GIF throws IOException here, and the task ends with a
                // null result.
                return new GifDrawable(bytes);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        // This is reached on any non-200 code or any IOException, and onPostExecute then leaves
        // the view unchanged.
        return null;
    }

    @Override
    protected void onPostExecute(GifDrawable gifDrawable){
        super.onPostExecute(gifDrawable);
        if(gifDrawable != null){
            GifUtil.cache.put(url,gifDrawable);
            try {
                gifImageView.setImageDrawable(gifDrawable);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Clearing the tag means the next loader for this view finds nothing to cancel.
        gifImageView.setTag(null);
    }

    @Override
    protected void onCancelled(GifDrawable gifDrawable){
        // A cancelled task's result is still cached, so the finished download is not wasted.
        if(gifDrawable != null){
            GifUtil.cache.put(url,gifDrawable);
        }
    }
}
