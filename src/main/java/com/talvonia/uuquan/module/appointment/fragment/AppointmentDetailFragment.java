/*
 * Shows a vertical RecyclerView backed by AppointmentDetailAdapter. It uses no presenter and loads
 * nothing from elsewhere: initData builds a fixed list of two strings and hands it to the adapter.
 * Because the adapter binds nothing, the screen shows two unfilled item_appointment_detail rows.
 */
package com.talvonia.uuquan.module.appointment.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseFragment;
import com.talvonia.uuquan.base.mvp.IBasePresenter;
import com.talvonia.uuquan.module.appointment.adapter.AppointmentDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppointmentDetailFragment extends BaseFragment {

	@BindView(R.id.rv_list)
	RecyclerView rvList;

	private AppointmentDetailAdapter mAdapter;


	public static AppointmentDetailFragment getInstance() {
		return new AppointmentDetailFragment();
	}

	@Override
	public IBasePresenter createP() {
		return null;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_appointment_detail;
	}

	@Override
	public void initUI() {
		rvList.setLayoutManager(new LinearLayoutManager(mActivity));
	}

	@Override
	public void initData() {

		List<String> datas = new ArrayList<>();
		// Adds "0" and "1", giving exactly two rows.
		for (int i = 0; i < 2; i++) {
			datas.add(String.valueOf(i));
		}

		mAdapter = new AppointmentDetailAdapter(R.layout.item_appointment_detail, datas);

		rvList.setAdapter(mAdapter);
	}

	@Override
	public void initListener() {

	}
}
