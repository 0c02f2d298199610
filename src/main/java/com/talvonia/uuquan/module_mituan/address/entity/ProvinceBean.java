/*
 * Builds the first level of a three-level region tree for a picker: each province holds its
 * cities, and each city holds its districts, all wrapping ProvinceCityAreaBean entries. Of the
 * three types here, only this top level supplies picker text, through getPickerViewText.
 */
package com.talvonia.uuquan.module_mituan.address.entity;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

/**
 * A province with its cities and their districts, first column of the region picker.
 */
public class ProvinceBean implements IPickerViewData {
    private ProvinceCityAreaBean province;
    private List<CityBean> cityList;

    public ProvinceCityAreaBean getProvince() {
        return province;
    }

    public void setProvince(ProvinceCityAreaBean province) {
        this.province = province;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    @Override
    public String getPickerViewText() {
        // A null province gives an empty string so the picker row still renders; a province with a
        // null name returns null.
        return province == null ? "" : province.getName();
    }

    /**
     * CityBean and AreaBean do not implement IPickerViewData, so they give no picker text of their
     * own.
     */
    public static class CityBean {
        private ProvinceCityAreaBean city;
        private List<AreaBean> areaList;

        public ProvinceCityAreaBean getCity() {
            return city;
        }

        public void setCity(ProvinceCityAreaBean city) {
            this.city = city;
        }

        public List<AreaBean> getAreaList() {
            return areaList;
        }

        public void setAreaList(List<AreaBean> areaList) {
            this.areaList = areaList;
        }
    }

    public static class AreaBean {
        private ProvinceCityAreaBean area;

        public ProvinceCityAreaBean getArea() {
            return area;
        }

        public void setArea(ProvinceCityAreaBean area) {
            this.area = area;
        }
    }
}
