/*
 * Holds a live room's details together with its play settings: the room data typed as
 * LiveRoomBean.RoomDetailData, and a nested RoomPlayData carrying the push URL and recording
 * template.
 */
package com.talvonia.uuquan.module.live.entity;

import com.talvonia.uuquan.base.BaseBean;

public class LiveRoomDetailBean extends BaseBean {

    private LiveRoomBean.RoomDetailData live;
    private RoomPlayData play;

    public LiveRoomBean.RoomDetailData getLive() {
        return live;
    }

    public void setLive(LiveRoomBean.RoomDetailData live) {
        this.live = live;
    }

    public RoomPlayData getPlay() {
        return play;
    }

    public void setPlay(RoomPlayData play) {
        this.play = play;
    }

    public static class RoomPlayData extends BaseBean{

        private String push_url;
        /**
         * A primitive int, so it reads as 0 when never set, while push_url reads as null.
         */
        private int recording_template;

        public String getPush_url() {
            return push_url;
        }

        public void setPush_url(String push_url) {
            this.push_url = push_url;
        }

        public int getRecording_template() {
            return recording_template;
        }

        public void setRecording_template(int recording_template) {
            this.recording_template = recording_template;
        }
    }
}
