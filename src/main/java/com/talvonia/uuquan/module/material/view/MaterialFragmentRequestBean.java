/*
 * Holds a tag id and a category id, both marked for Gson serialization.
 */
package com.talvonia.uuquan.module.material.view;

import com.google.gson.annotations.Expose;

public class MaterialFragmentRequestBean {
    @Expose
    public String tagId;
    @Expose
    public String catId;
}
