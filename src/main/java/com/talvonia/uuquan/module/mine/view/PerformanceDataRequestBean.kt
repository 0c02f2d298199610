/*
 * Holds the year-month sent when requesting performance center data; it is empty by default.
 */
package com.talvonia.uuquan.module.mine.view

import com.google.gson.annotations.Expose

class PerformanceDataRequestBean {

    /**
     *  时间,如:2020-09
     */
    @Expose
    var yearmonth = ""
}
