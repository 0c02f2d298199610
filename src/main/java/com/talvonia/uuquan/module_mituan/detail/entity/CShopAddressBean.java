/*
 * Holds the mall's address list as one list of ListBean entries with plain accessors. Unlike the
 * address-book ListBean of the address package, every field of this ListBean is a string, the
 * person's name is in name rather than user_name, and no ordering is defined, so the list stays in
 * the order it was given.
 */
package com.talvonia.uuquan.module_mituan.detail.entity;

import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * Mall address book (api/user/address-list).
 */
public class CShopAddressBean extends BaseBean {
    /**
     * Null until set; getList returns this same list, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String mobile;
        private String province;
        private String city;
        private String district;
        private String detail;
        /**
         * is_default is a string, so test it with string equality, for example
         * "1".equals(getIs_default()), which also copes with null; an int comparison would need
         * parsing first.
         */
        private String is_default;
        /**
         * The region ids are strings too, so matching them to the int ids of ProvinceCityAreaBean
         * needs a parse, which throws NumberFormatException on empty or non-numeric text.
         */
        private String province_id;
        private String city_id;
        private String district_id;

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

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public String getProvince_id() {
            return province_id;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getDistrict_id() {
            return district_id;
        }

        public void setDistrict_id(String district_id) {
            this.district_id = district_id;
        }
    }
}
