/*
 * Shows avatars of live-room group members, capped at twenty rows, loading each face URL through
 * an asynchronous profile lookup guarded by a view tag.
 */
package com.talvonia.uuquan.module.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.utils.TimUtils;
import com.talvonia.uuquan.widget.BaseImageView;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMUserProfile;

import java.util.List;

public class LiveHeadIconAdapter extends BaseQuickAdapter<TIMGroupMemberInfo, BaseViewHolder> {

    public LiveHeadIconAdapter(List<TIMGroupMemberInfo> listBeans) {
        super(R.layout.item_live_head_icon, listBeans);
    }

    @Override
    public int getItemCount() {
        // With 35 members the list shows the first 20; with 12 it shows all 12.
        if (getData().size() > 20) {
            return 20;
        }
        return getData().size();
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMGroupMemberInfo item) {
        final String user = item.getUser();
        // Tagging the row with the member id lets the callback detect, by reference comparison,
        // that the holder was rebound before the profile arrived, and skip the stale image.
        helper.itemView.setTag(R.id.item_live_head_img, user);
        TimUtils.getUserInfo(user, new TimUtils.TIMValueCallBackAdapter<List<TIMUserProfile>>() {
            @Override
            public void onSuccess(List<TIMUserProfile> data) {
                if (helper.itemView.getTag(R.id.item_live_head_img) != user) {
                    return;
                }
                ((BaseImageView) helper.getView(R.id.item_live_head_img)).display(data.get(0).getFaceUrl());
            }
        });
    }
}
