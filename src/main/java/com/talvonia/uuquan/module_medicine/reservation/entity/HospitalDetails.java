/*
 * Holds one hospital's identity, location and picture exactly as received, with plain getters and
 * setters and no validation.
 */
package com.talvonia.uuquan.module_medicine.reservation.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * A hospital (api/hospital/getHospitalDetails).
 */
public class HospitalDetails extends BaseBean {
    /**
     * The id is kept as a string, so compare it with equals rather than as a number.
     */
    private String id;
    private String name;
    /**
     * The location comes split into province, city, area and the street address; this class never
     * joins them, so any display line has to be built by the caller.
     */
    private String province;
    private String city;
    private String area;
    private String address;
    private String thumb_image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getThumb_image() {
        return thumb_image;
    }

    public void setThumb_image(String thumb_image) {
        this.thumb_image = thumb_image;
    }

}
