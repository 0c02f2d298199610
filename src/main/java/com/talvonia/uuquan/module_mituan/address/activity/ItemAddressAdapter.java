/*
 * Binds one saved address per row inside the BODY row's nested list: name, mobile, a joined
 * address line and a default marker.
 */
package com.talvonia.uuquan.module_mituan.address.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_mituan.address.entity.AddressBean;

import java.util.List;

/**
 * 内嵌布局的adpater
 */
public class ItemAddressAdapter extends BaseQuickAdapter<AddressBean.ListBean, BaseViewHolder> {

    public ItemAddressAdapter(int layoutResId, List<AddressBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getUser_name());
        helper.setText(R.id.tv_mobile, item.getMobile());
        // The parts are joined by two spaces each, so province, city, district and detail become a
        // single line.
        helper.setText(R.id.tv_address, String.format("%s  %s  %s  %s", item.getProvince(), item.getCity(), item.getDistrict(), item.getDetail()));
        // The default marker is hidden only when is_default is 0; any other value shows it.
        helper.setGone(R.id.tv_address_moren, item.getIs_default() == 0);
    }
}
