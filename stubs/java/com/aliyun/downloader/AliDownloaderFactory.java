// Stand-in for the Aliyun video cloud SDK (com.aliyun.player / com.aliyun.downloader), which needs
// Android native code and the vendor's video cloud: makes downloaders.
package com.aliyun.downloader;

import android.content.Context;

public class AliDownloaderFactory {
    public static AliMediaDownloader create(Context context) {
        return new AliMediaDownloader(context);
    }
}
