/*
 * Outer list adapter where each row is one service type: a heading plus a nested RecyclerView of
 * that type's services, filled by a new SpecialDetailAdapter. A tap on a service's tv_appointment
 * view is passed to the AppointmentListener set through setListener, along with both the service's
 * and its type's id and name. Nothing is reported until a listener is set.
 */
package com.talvonia.uuquan.module_medicine.special.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module_medicine.special.entity.SpecialDetailInfo;

import java.util.List;

public class SuperSpecialDetailAdapter extends BaseQuickAdapter<SpecialDetailInfo.ServicesTypeBean, BaseViewHolder> {
    public SuperSpecialDetailAdapter(int layoutResId, List<SpecialDetailInfo.ServicesTypeBean> data) {
        super(layoutResId, data);
    }

    /**
     * Stays null until setListener is called; clicks are ignored while it is null.
     */
    private AppointmentListener listener;


    @Override
    protected void convert(BaseViewHolder helper, SpecialDetailInfo.ServicesTypeBean item) {
        helper.setText(R.id.tv_project, item.getName());
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // Nested scrolling is off so the inner list scrolls with the outer list instead of on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new inner adapter and layout manager are created on every bind, so a recycled row
        // never keeps another type's services.
        SpecialDetailAdapter adapter = new SpecialDetailAdapter(R.layout.item_special_detail, item.getServices());
        // Only tv_appointment is registered, so taps elsewhere in the row do not reach the
        // listener.
        adapter.addChildClickViewIds(R.id.tv_appointment);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (listener != null) {
                    // The service is read from the inner adapter's data at the clicked position,
                    // while the type comes from the captured outer item.
                    SpecialDetailInfo.ServicesTypeBean.ServicesBean bean = (SpecialDetailInfo.ServicesTypeBean.ServicesBean) baseQuickAdapter.getData().get(i);
                    // Ids are turned into strings with String.valueOf, so the listener receives
                    // text, not numbers.
                    listener.onClick(String.valueOf(bean.getId()), bean.getName(), String.valueOf(item.getId()), item.getName());
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setListener(AppointmentListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for a booking tap, carrying the service and its type as id and name pairs.
     */
    public interface AppointmentListener {
        void onClick(String id, String name, String typeId, String typeName);
    }
}
