/*
 * Holds one special field's details as received: its pictures, its place and hours, its distance,
 * a short text, and a two-level menu of offers in which each ServicesTypeBean groups a list of
 * ServicesBean entries. The hospital appears only as an id and a name, not as a nested object.
 * Values are stored as given, including times, distance and prices as strings. The list getters
 * hand out the stored lists themselves, so a caller that edits them edits this object.
 */
package com.talvonia.uuquan.module_medicine.special.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * A special field (api/special_field/detail) with its hospital and its service types.
 */
public class SpecialDetailInfo extends BaseBean {
    private String id;
    private String name;
    /**
     * Null until set; an empty list and a missing list are different states, so check for both
     * before showing a gallery.
     */
    private List<String> images;
    /**
     * Each entry is a category with its own id and name whose services list holds the individual
     * offers; walking it takes two loops, categories first and then their services.
     */
    private List<ServicesTypeBean> services_type;
    /**
     * Only the hospital's id and name are carried; the rest of the hospital's data is not part of
     * this object.
     */
    private String hospital_id;
    private String hospital_name;
    private String province;
    private String city;
    private String area;
    private String address;
    private String mobile;
    /**
     * The three time fields are plain strings with no parsing or checks here, so an opening time
     * later than a closing time, or an empty one, passes through unchanged.
     */
    private String field_time;
    private String opening_time;
    private String closing_time;
    /**
     * Kept as a string exactly as given; no unit is applied or converted in this class.
     */
    private String distance;
    private String brief;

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

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<ServicesTypeBean> getServices_type() {
        return services_type;
    }

    public void setServices_type(List<ServicesTypeBean> services_type) {
        this.services_type = services_type;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getField_time() {
        return field_time;
    }

    public void setField_time(String field_time) {
        this.field_time = field_time;
    }

    public String getOpening_time() {
        return opening_time;
    }

    public void setOpening_time(String opening_time) {
        this.opening_time = opening_time;
    }

    public String getClosing_time() {
        return closing_time;
    }

    public void setClosing_time(String closing_time) {
        this.closing_time = closing_time;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    /**
     * Groups offers under one id and name; its services list is null until set, like every list in
     * this file.
     */
    public static class ServicesTypeBean {
        private String id;
        private String name;
        private List<ServicesBean> services;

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

        public List<ServicesBean> getServices() {
            return services;
        }

        public void setServices(List<ServicesBean> services) {
            this.services = services;
        }

        public static class ServicesBean {
            private String id;
            private String name;
            private String brief;
            private String thumb_image;
            /**
             * The price is a string, so totals or comparisons need it parsed first, and a value
             * that isn't a number fails at that parse rather than here.
             */
            private String price;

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

            public String getBrief() {
                return brief;
            }

            public void setBrief(String brief) {
                this.brief = brief;
            }

            public String getThumb_image() {
                return thumb_image;
            }

            public void setThumb_image(String thumb_image) {
                this.thumb_image = thumb_image;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

        }
    }
}
