/*
 * Request body that getHospitalDetails sends to fetch one hospital's details.
 */
package com.talvonia.uuquan.module_medicine.reservation.view;

import com.google.gson.annotations.Expose;

public class HospitalDetailsRequestBean {
    @Expose
    public String id;   //医院id
}
