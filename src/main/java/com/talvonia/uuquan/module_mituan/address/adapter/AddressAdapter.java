/*
 * Displays the address screen's rows as three view types, and the constructor maps each type to
 * its layout. TOP rows show the special address held in teshudizhi, MIDDLE rows bind no data, and
 * BODY rows host a nested RecyclerView of ItemAddressAdapter rows. Selections go back through
 * IAddressInterface, deletes go to the presenter, and edits open AddAddressActivity with the
 * address id.
 */
package com.talvonia.uuquan.module_mituan.address.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.module_mituan.address.activity.AddAddressActivity;
import com.talvonia.uuquan.module_mituan.address.activity.ItemAddressAdapter;
import com.talvonia.uuquan.module_mituan.address.entity.AddressBean;
import com.talvonia.uuquan.module_mituan.address.entity.AddressMultipleItem;
import com.talvonia.uuquan.module_mituan.address.presenter.AddressPresenter;
import com.talvonia.uuquan.module_mituan.address.view.AddressRequestBean;

import java.util.List;

public class AddressAdapter extends BaseMultiItemQuickAdapter<AddressMultipleItem, BaseViewHolder>  {
    /**
     * Receives picked addresses; AddressActivity passes itself here.
     */
    private IAddressInterface anInterface;
    /**
     * Used only to delete an address from a BODY row.
     */
    private AddressPresenter p;

    public AddressAdapter(List<AddressMultipleItem> data, AddressPresenter p, IAddressInterface anInterface) {
        super(data);
        this.p = p;
        this.anInterface = anInterface;
        addItemType(AddressMultipleItem.TOP, R.layout.item_address_head);
        addItemType(AddressMultipleItem.MIDDLE, R.layout.item_address_middle);
        addItemType(AddressMultipleItem.BODY, R.layout.layout_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressMultipleItem item) {
        // Dispatches on the view type, which comes from AddressMultipleItem.getItemType.
        switch (helper.getItemViewType()) {
            case AddressMultipleItem.MIDDLE:
                break;
            case AddressMultipleItem.TOP:
                // An empty user name is replaced with the province. This changes the bean itself,
                // so a later choseAddress sends the filled-in name.
                if (TextUtils.isEmpty(item.getTeshudizhi().getUser_name())) {
                    item.getTeshudizhi().setUser_name(item.getTeshudizhi().getProvince());
                }
                // Name and mobile are joined with no separator, so the mobile also appears in
                // tv_name.
                helper.setText(R.id.tv_name, String.format("%s%s", item.getTeshudizhi().getUser_name(), item.getTeshudizhi().getMobile()));
                helper.setText(R.id.tv_mobile, item.getTeshudizhi().getMobile());
                helper.getView(R.id.item_address).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        anInterface.choseAddress(item.getTeshudizhi());
                    }
                });
                break;
            case AddressMultipleItem.BODY: {
                // Each bind of the BODY row creates a fresh layout manager and a fresh adapter
                // over the item's listBean.
                RecyclerView rv = helper.getView(R.id.rv);
                rv.setLayoutManager(new LinearLayoutManager(getContext()));
                ItemAddressAdapter adapter = new ItemAddressAdapter(R.layout.item_address, item.getListBean());
                // Only these three child ids raise the child-click callback below.
                adapter.addChildClickViewIds(R.id.tv_delete, R.id.tv_edit, R.id.item_address);
                rv.setAdapter(adapter);
                adapter.setOnItemChildClickListener(((adapter1, view, position) -> {
                    AddressBean.ListBean bean = (AddressBean.ListBean) adapter1.getData().get(position);
                    if (view.getId() == R.id.tv_delete) {
                        AddressRequestBean requestBean = new AddressRequestBean();
                        requestBean.address_id = bean.getId();
                        // The cast requires the adapter's context to be a BaseActivity. The
                        // presenter reports back to the host, which reloads on success.
                        p.delUserOneAddress((BaseActivity) getContext(), requestBean);
                    } else if (view.getId() == R.id.tv_edit) {
                        AddAddressActivity.start(getContext(), bean.getId());
                    } else if (view.getId() == R.id.item_address) {
                        anInterface.choseAddress(bean);
                    }
                }));
            }
            break;
        }
    }

    /**
     * Callback for an address picked from either the TOP row or the BODY row.
     */
    public interface IAddressInterface {
        void choseAddress(AddressBean.ListBean listBean);
    }

}
