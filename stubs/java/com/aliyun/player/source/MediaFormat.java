// Stand-in for the Aliyun video cloud SDK (com.aliyun.player / com.aliyun.downloader), which needs
// Android native code and the vendor's video cloud: the media formats.
package com.aliyun.player.source;

public enum MediaFormat {
    mp4
}
