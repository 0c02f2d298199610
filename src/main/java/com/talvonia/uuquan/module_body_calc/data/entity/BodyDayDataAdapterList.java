/*
 * Holds the three texts of one grid cell as plain Strings; ratio is text, so any numeric use needs
 * parsing, and unset fields read as null.
 */
package com.talvonia.uuquan.module_body_calc.data.entity;


/**
 * One cell of the day-data grid.
 */
public class BodyDayDataAdapterList {
    private String name;
    private String ratio;
    private String desc;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
