/*
 * Holds the live room list as plain getters and setters. Status and start time arrive as Strings,
 * so a screen compares live_status with the three codes as text and parses start_time before using
 * it as a time.
 */
package com.talvonia.uuquan.module.main.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * Live rooms (api/user/livelist).
 */
public class GoodsLiveBean extends BaseBean {
    /**
     * Null until set; no rooms may give null rather than an empty list.
     */
    private List<RoomInfoBean> room_info;

    public List<RoomInfoBean> getRoom_info() {
        return room_info;
    }

    public void setRoom_info(List<RoomInfoBean> room_info) {
        this.room_info = room_info;
    }

    /**
     * live_status: "101" live, "102" coming, "103" playback; start_time in Unix seconds.
     */
    public static class RoomInfoBean {
        /**
         * The room id is kept as text, so it is passed on as given.
         */
        private String roomid;
        private String name;
        private String share_img;
        /**
         * A string compare against "101", "102" or "103"; a value outside these three matches none
         * of them.
         */
        private String live_status;
        /**
         * Seconds, not milliseconds: after Long.parseLong it must be multiplied by 1000 before it
         * goes into java.util.Date or System.currentTimeMillis comparisons, so "1700000000"
         * becomes 1700000000000. A non-numeric value makes parseLong throw NumberFormatException.
         */
        private String start_time;
        private String anchor_name;

        public String getRoomid() {
            return roomid;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShare_img() {
            return share_img;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }

        public String getLive_status() {
            return live_status;
        }

        public void setLive_status(String live_status) {
            this.live_status = live_status;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getAnchor_name() {
            return anchor_name;
        }

        public void setAnchor_name(String anchor_name) {
            this.anchor_name = anchor_name;
        }

    }
}
