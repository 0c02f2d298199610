// Stand-in for the Aliyun video cloud SDK (com.aliyun.player / com.aliyun.downloader), which needs
// Android native code and the vendor's video cloud: a video downloader. It keeps the source, the
// chosen track and the listeners; prepare answers the tracks of the formats asked for (or an
// error for an empty video id); start answers an error, since no video cloud is reachable here.
// Answers come on the main thread, after the calls that follow prepare have set the listeners.
package com.aliyun.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidSts;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AliMediaDownloader {
    public interface OnPreparedListener {
        void onPrepared(MediaInfo mediaInfo);
    }

    public interface OnProgressListener {
        void onDownloadingProgress(int percent);

        void onProcessingProgress(int percent);
    }

    public interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    /** The code answered when the video cloud cannot be reached. */
    public static final int ERROR_NO_VIDEO_CLOUD = 0x20030001;
    /** The code answered for a source without a video id. */
    public static final int ERROR_NO_VID = 0x20030002;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String saveDir;
    private VidSts source;
    private List<TrackInfo> tracks = new ArrayList<>();
    private int selectedIndex = -1;
    private String filePath;
    private boolean released;
    private OnPreparedListener onPreparedListener;
    private OnProgressListener onProgressListener;
    private OnErrorListener onErrorListener;
    private OnCompletionListener onCompletionListener;

    AliMediaDownloader(Context context) {
    }

    public String getSaveDir() {
        return saveDir;
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    public void prepare(VidSts vidSts) {
        source = vidSts;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (released) return;
                if (source == null || source.getVid() == null || source.getVid().isEmpty()) {
                    error(ERROR_NO_VID, "the source has no video id");
                    return;
                }
                tracks = new ArrayList<>();
                for (int i = 0; i < source.getFormats().size(); i++) {
                    tracks.add(new TrackInfo(i, source.getFormats().get(i).name()));
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(new MediaInfo(source.getVid(), tracks));
                }
            }
        });
    }

    /** Chooses the track to download; the file goes to saveDir, named after the video id. */
    public void selectItem(int index) {
        selectedIndex = index;
        String format = "mp4";
        for (TrackInfo t : tracks) {
            if (t.getIndex() == index) format = t.getVodFormat();
        }
        if (saveDir != null && source != null) {
            filePath = new File(saveDir, source.getVid() + "_" + index + "." + format).getPath();
        }
    }

    public void updateSource(VidSts vidSts) {
        source = vidSts;
    }

    public void start() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (released) return;
                error(ERROR_NO_VIDEO_CLOUD, "the video cloud is not reachable");
            }
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
    }

    public String getFilePath() {
        return filePath;
    }

    private void error(int code, String msg) {
        if (onErrorListener != null) {
            onErrorListener.onError(new ErrorInfo(code, msg));
        }
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }
}
