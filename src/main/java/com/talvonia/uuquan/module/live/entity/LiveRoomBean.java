package com.talvonia.uuquan.module.live.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * Live room; RoomDetailData is the room record carried by LiveRoomDetailBean.live.
 */
public class LiveRoomBean extends BaseBean {

    private RoomDetailData live;

    public RoomDetailData getLive() {
        return live;
    }

    public void setLive(RoomDetailData live) {
        this.live = live;
    }

    /**
     * The room: its id, the chat group of its audience and the anchor's user id.
     */
    public static class RoomDetailData extends BaseBean {
        private int live_id;
        private String group_id;
        private int user_id;

        public int getLive_id() {
            return live_id;
        }

        public void setLive_id(int live_id) {
            this.live_id = live_id;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
