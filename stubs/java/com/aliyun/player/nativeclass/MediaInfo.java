// Stand-in for the Aliyun video cloud SDK (com.aliyun.player / com.aliyun.downloader), which needs
// Android native code and the vendor's video cloud: what a prepared video offers.
package com.aliyun.player.nativeclass;

import java.util.List;

public class MediaInfo {
    private final String videoId;
    private final List<TrackInfo> trackInfos;

    public MediaInfo(String videoId, List<TrackInfo> trackInfos) {
        this.videoId = videoId;
        this.trackInfos = trackInfos;
    }

    public String getVideoId() {
        return videoId;
    }

    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }
}
