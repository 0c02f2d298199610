/*
 * Holds the report choices in two levels: each category has a name and its list of reasons. The
 * server sends the ids and names, while the reason's checked flag lives only on the client. A
 * screen therefore walks categories and then reasons to find the one checked report_id to send.
 */
package com.talvonia.uuquan.module.main.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * Report reasons grouped by category (api/vedio_report/reportList).
 */
public class ReportListBean extends BaseBean {
    /**
     * Null until set; callers must check it before walking the categories.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String cat_name;
        /**
         * Null until set, like list, so each category needs its own null check.
         */
        private List<DataListBean> data_list;

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public List<DataListBean> getData_list() {
            return data_list;
        }

        public void setData_list(List<DataListBean> data_list) {
            this.data_list = data_list;
        }

        /**
         * isCheck is set on the client for the chosen reason.
         */
        public static class DataListBean {
            private String report_id;
            private String report_name;
            /**
             * Starts false for every reason. Nothing here clears the other reasons when one is
             * checked, so keeping a single choice is up to the caller.
             */
            private boolean isCheck;

            public String getReport_id() {
                return report_id;
            }

            public void setReport_id(String report_id) {
                this.report_id = report_id;
            }

            public String getReport_name() {
                return report_name;
            }

            public void setReport_name(String report_name) {
                this.report_name = report_name;
            }

            public boolean isCheck() {
                return isCheck;
            }

            /**
             * Named setCheck, bean-style for the boolean isCheck, not setIsCheck.
             */
            public void setCheck(boolean isCheck) {
                this.isCheck = isCheck;
            }

        }
    }
}
