/*
 * Stores the archive as Strings except weight_compare, a float that reads 0 when unset. Three
 * fields carry Gson's @Expose mark and the rest do not, which matters only to a Gson instance set
 * up to honour that mark.
 */
package com.talvonia.uuquan.module_body_calc.home.entity;

import com.google.gson.annotations.Expose;
import com.talvonia.uuquan.base.BaseBean;

/**
 * The user's body-fat archive (api/bodyfat/getBodyfatBasicInfo): the personal data the scale
 * needs (age, height, gender, birth date), the target weight and the last measurement.
 */
public class BodyfatBasicInfo extends BaseBean {
    @Expose
    private String age;
    @Expose
    private String height;
    @Expose
    private String gender;
    private String birth_date;
    private String target_weight;
    private String weight_last_time;
    private String bmi_last_time;
    /**
     * A primitive float, so an unset value cannot be told apart from a real difference of 0.
     */
    private float weight_compare;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public String getTarget_weight() {
        return target_weight;
    }

    public void setTarget_weight(String target_weight) {
        this.target_weight = target_weight;
    }

    public String getWeight_last_time() {
        return weight_last_time;
    }

    public void setWeight_last_time(String weight_last_time) {
        this.weight_last_time = weight_last_time;
    }

    public String getBmi_last_time() {
        return bmi_last_time;
    }

    public void setBmi_last_time(String bmi_last_time) {
        this.bmi_last_time = bmi_last_time;
    }

    public float getWeight_compare() {
        return weight_compare;
    }

    public void setWeight_compare(float weight_compare) {
        this.weight_compare = weight_compare;
    }
}
