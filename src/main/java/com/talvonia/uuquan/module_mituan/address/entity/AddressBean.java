/*
 * Holds a user's address book: a list of ordinary addresses plus one separate special address,
 * both as ListBean, with special_show as an int flag beside them. ListBean orders itself by
 * is_default in descending order, so sorting the list moves the default address to the front while
 * the rest keep their relative order under a stable sort.
 */
package com.talvonia.uuquan.module_mituan.address.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * 咪团 address book (POST api/address/getAddressList): the addresses and, when special_show is 1, the special address teshudizhi.
 */
public class AddressBean extends BaseBean {
    /**
     * An int, so it reads 0 when nothing was set; teshudizhi may be null whatever this flag holds,
     * since nothing here ties the two together.
     */
    private int special_show;
    private ListBean teshudizhi;
    /**
     * Returned as the stored list, so sorting the result of getList reorders this object's own
     * list.
     */
    private List<ListBean> list;

    public int getSpecial_show() {
        return special_show;
    }

    public void setSpecial_show(int special_show) {
        this.special_show = special_show;
    }

    public ListBean getTeshudizhi() {
        return teshudizhi;
    }

    public void setTeshudizhi(ListBean teshudizhi) {
        this.teshudizhi = teshudizhi;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One address; sorting puts the default address first.
     */
    public static class ListBean extends BaseBean implements Comparable<ListBean> {
        private String id;
        private String user_name;
        private String mobile;
        private String province;
        private String city;
        private String district;
        private String detail;
        private int is_default;
        /**
         * The region ids are ints here and read 0 when unset, while the mall address type keeps
         * the same ids as strings.
         */
        private int province_id;
        private int city_id;
        private int district_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public int getProvince_id() {
            return province_id;
        }

        public void setProvince_id(int province_id) {
            this.province_id = province_id;
        }

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public int getDistrict_id() {
            return district_id;
        }

        public void setDistrict_id(int district_id) {
            this.district_id = district_id;
        }

        /**
         * The arguments to Integer.compare are swapped to give descending order: with
         * this.is_default 1 and o.is_default 0 the call is compare(0, 1), which is -1, so this
         * address comes first; equal values give 0, so two non-default addresses count as equal no
         * matter what their other fields hold.
         */
        @Override
        public int compareTo(ListBean o) {
            return Integer.compare(o.is_default, is_default);
        }
    }
}
