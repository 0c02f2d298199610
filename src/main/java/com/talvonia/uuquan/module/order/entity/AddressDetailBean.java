/*
 * Holds one address as plain mutable fields: the contact name, mobile and detail line sit on the
 * outer bean, and the region sits in a three-level DistrictBean tree of province, city and
 * district, each a RegionBean with its own id and name. Nothing is computed, and every getter
 * returns the stored reference, so any part left unset stays null.
 */
package com.talvonia.uuquan.module.order.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * One saved address (user/address-detail); the region comes as nested named parts.
 */
public class AddressDetailBean extends BaseBean {

    private String id;
    private String name;
    private String mobile;
    private String detail;
    /**
     * This outer district field holds the whole region tree, so the district-level name is reached
     * as getDistrict().getDistrict().getName(); any of those three calls can return null if that
     * part was never set.
     */
    private DistrictBean district;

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

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public DistrictBean getDistrict() {
        return district;
    }

    public void setDistrict(DistrictBean district) {
        this.district = district;
    }

    public static class DistrictBean {

        private RegionBean province;
        private RegionBean city;
        private RegionBean district;

        public RegionBean getProvince() {
            return province;
        }

        public void setProvince(RegionBean province) {
            this.province = province;
        }

        public RegionBean getCity() {
            return city;
        }

        public void setCity(RegionBean city) {
            this.city = city;
        }

        public RegionBean getDistrict() {
            return district;
        }

        public void setDistrict(RegionBean district) {
            this.district = district;
        }

        /**
         * The same RegionBean type serves province, city and district, so a level is told apart
         * only by which DistrictBean field holds it.
         */
        public static class RegionBean {

            private String id;
            private String name;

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
        }
    }
}
