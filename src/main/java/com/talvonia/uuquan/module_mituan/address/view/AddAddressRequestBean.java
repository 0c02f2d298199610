/*
 * Request body built for both addUserOneAddress and editUserOneAddress; all eleven fields carry
 * @Expose.
 */
package com.talvonia.uuquan.module_mituan.address.view;

import com.google.gson.annotations.Expose;

public class AddAddressRequestBean {
    @Expose
    public String address_id;
    @Expose
    public String is_default;
    @Expose
    public String user_name;
    @Expose
    public String mobile;
    /**
     * The region ids are primitive int, so Gson sends 0 for an id that was never set, while String
     * fields that were never set stay null.
     */
    @Expose
    public int province_id;
    @Expose
    public int city_id;
    @Expose
    public int district_id;
    @Expose
    public String province;
    @Expose
    public String city;
    @Expose
    public String district;
    @Expose
    public String detail;

}
