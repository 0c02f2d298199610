/*
 * Adapter over a list of strings whose convert binds nothing, so each row is shown exactly as its
 * layout inflates.
 */
package com.talvonia.uuquan.module.appointment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AppointmentDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

	public AppointmentDetailAdapter(int layoutResId, List<String> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, String item) {

	}
}
