package com.talvonia.uuquan.module.appointment.entity;

import com.google.gson.annotations.Expose;

/**
 * Request body with a single exposed field, path.
 */
public class MakeQrcodeRequestBean {
	@Expose
	public String path;
}
