/*
 * Holds a detail page: a title and a time, two videos (video and video2), and list, the GIF steps
 * in order. All of these are null until set. Code that builds rows should treat a null list as no
 * steps and check each video before adding a player row.
 */
package com.talvonia.uuquan.module.detail.entity;

import com.talvonia.uuquan.base.BaseBean;

import java.util.List;

/**
 * Event detail page (image/json/hdxq.json): title and time, a first video, the GIF steps in list,
 * then a second video.
 */
public class HdDetailBean extends BaseBean {
    private String title;
    private String time;
    private String video;
    private String video2;
    private List<String> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideo2() {
        return video2;
    }

    public void setVideo2(String video2) {
        this.video2 = video2;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
