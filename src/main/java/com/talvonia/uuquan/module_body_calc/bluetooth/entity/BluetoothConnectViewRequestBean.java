/*
 * Request bean holding one string field, data, marked @Expose for Gson.
 */
package com.talvonia.uuquan.module_body_calc.bluetooth.entity;

import com.google.gson.annotations.Expose;

public class BluetoothConnectViewRequestBean {

    @Expose
    public String data;

}
