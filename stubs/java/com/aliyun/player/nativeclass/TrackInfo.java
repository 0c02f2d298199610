// Stand-in for the Aliyun video cloud SDK (com.aliyun.player / com.aliyun.downloader), which needs
// Android native code and the vendor's video cloud: one track (quality) of a video.
package com.aliyun.player.nativeclass;

public class TrackInfo {
    private final int index;
    private final String format;

    public TrackInfo(int index, String format) {
        this.index = index;
        this.format = format;
    }

    public int getIndex() {
        return index;
    }

    public String getVodFormat() {
        return format;
    }
}
