/*
 * Request body shared by getOneAddress, getAddressList and delUserOneAddress; both of its fields
 * are @Expose strings.
 */
package com.talvonia.uuquan.module_mituan.address.view;

import com.google.gson.annotations.Expose;

public class AddressRequestBean {
    @Expose
    public String num;
    @Expose
    public String address_id;
}
