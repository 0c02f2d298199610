/*
 * Pairs a numeric id with a display name for one region entry.
 */
package com.talvonia.uuquan.module_mituan.address.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * One province, city or district entry of json/area.json.
 */
public class ProvinceCityAreaBean extends BaseBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Joins id and name with a space, so id 3 and name "X" give "3 X", and a null name gives
        // "3 null".
        return id + " " + name;
    }
}
