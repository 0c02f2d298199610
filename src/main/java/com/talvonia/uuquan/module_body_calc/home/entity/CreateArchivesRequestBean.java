/*
 * Carries gender, birth date, height and target weight as strings for the create and update
 * archive calls.
 */
package com.talvonia.uuquan.module_body_calc.home.entity;

import com.google.gson.annotations.Expose;

public class CreateArchivesRequestBean {

    @Expose
    public String gender;
    @Expose
    public String birth_date;
    @Expose
    public String height;
    @Expose
    public String target_weight;
}
