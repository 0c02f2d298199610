/*
 * Holds the place tree as nested lists, so the cities of a province and the areas of a city are
 * reached by index through getCityList() and getArea().
 */
package com.talvonia.uuquan.module_medicine.appoint.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of assets/province.json: its name and its cities, each city with its districts.
 * The picker shows the province name.
 */
public class JsonBean implements IPickerViewData {
    private String name;
    /**
     * The field is named city but its accessors say CityList, so anything that maps by field name
     * uses city, while anything that goes by accessors sees cityList.
     */
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    @Override
    public String getPickerViewText() {
        return this.name;
    }

    public static class CityBean {
        private String name;
        /**
         * Areas are plain Strings with no nested type, so the tree ends at this level.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
