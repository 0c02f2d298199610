/*
 * Request body for getSpecialDetail, carrying an id and the user's latitude and longitude as
 * strings, each marked with @Expose for Gson.
 */
package com.talvonia.uuquan.module_medicine.special.entity;

import com.google.gson.annotations.Expose;

public class SpecialDetailRequestBean {
    @Expose
    public String id;
    @Expose
    public String user_geocode_lat;
    @Expose
    public String user_geocode_lng;
}
