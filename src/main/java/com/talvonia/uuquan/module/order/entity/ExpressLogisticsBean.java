/*
 * Holds the tracking of one shipment as strings: a goods picture, a status, express and
 * express_no, and an ordered list of TracesBean steps, each a station text with its time. Nothing
 * is sorted or parsed here, so the list order is exactly what was received.
 */
package com.talvonia.uuquan.module.order.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * Tracking of one shipped order; traces run from the newest step to the oldest.
 */
public class ExpressLogisticsBean extends BaseBean {

    private String goods_pic;
    private String status;
    private String express;
    /**
     * express and express_no are two separate strings held as received; nothing here checks that
     * either one is set.
     */
    private String express_no;
    private List<TracesBean> traces;

    public String getGoods_pic() {
        return goods_pic;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public String getExpress_no() {
        return express_no;
    }

    public void setExpress_no(String express_no) {
        this.express_no = express_no;
    }

    public List<TracesBean> getTraces() {
        return traces;
    }

    public void setTraces(List<TracesBean> traces) {
        this.traces = traces;
    }

    /**
     * acceptTime stays a string, so ordering steps by time would need parsing; relying on the
     * received order avoids that.
     */
    public static class TracesBean {

        private String acceptStation;
        private String acceptTime;

        public String getAcceptStation() {
            return acceptStation;
        }

        public void setAcceptStation(String acceptStation) {
            this.acceptStation = acceptStation;
        }

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }
    }
}
