/*
 * Renders live-room chat rows from TIMMessageBean items: type "1" shows a welcome line with the
 * nickname, and type "2" shows a text message with its sender. The sender's name arrives through
 * an asynchronous profile lookup. Each row tags its user view with the bound item, and callbacks
 * write only while that tag still holds the same item.
 */
package com.talvonia.uuquan.module.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.live.entity.TIMMessageBean;
import com.talvonia.uuquan.utils.TimUtils;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;

import java.util.List;

public class LiveChatAdapter extends BaseQuickAdapter<TIMMessageBean, BaseViewHolder> {

    public LiveChatAdapter(List<TIMMessageBean> listBeans) {
        super(R.layout.item_live_chat, listBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMMessageBean item) {
        // The tag marks which item this holder currently shows; a recycled holder gets a new tag,
        // which lets late callbacks below see they are stale.
        helper.getView(R.id.item_live_chat_user).setTag(R.id.item_live_chat_user, item);
        if (item.getType().equals("1")) {
            helper.setText(R.id.item_live_chat_user, "欢迎: " + item.getNickName() + " 加入直播间");
            helper.setText(R.id.item_live_chat_msg, "");
        } else if (item.getType().equals("2")) {
            // Both views are cleared first so a recycled row shows no earlier text while the
            // lookup runs.
            helper.setText(R.id.item_live_chat_user, "");
            helper.setText(R.id.item_live_chat_msg, "");
            for (int i = 0; i < item.getTimMessage().getElementCount(); i++) {
                TIMElem elem = item.getTimMessage().getElement(i);
                // Only text elements are shown; if a message holds several, one lookup starts per
                // element and the message view ends with the last one's text.
                if (elem.getType() == TIMElemType.Text) {
                    TIMTextElem e = (TIMTextElem) elem;
                    TimUtils.getUserInfo(item.getTimMessage().getSender(), new TimUtils.TIMValueCallBackAdapter<List<TIMUserProfile>>() {
                        @Override
                        public void onSuccess(List<TIMUserProfile> data) {
                            if (helper.getView(R.id.item_live_chat_user).getTag(R.id.item_live_chat_user) != item) return;
                            helper.setText(R.id.item_live_chat_user, data.get(0).getNickName() + ": ");
                        }

                        @Override
                        public void onError(int i, String s) {
                            // On lookup failure the raw sender id is shown in place of the
                            // nickname.
                            if (helper.getView(R.id.item_live_chat_user).getTag(R.id.item_live_chat_user) != item) return;
                            helper.setText(R.id.item_live_chat_user, item.getTimMessage().getSender() + ": ");
                        }
                    });
                    helper.setText(R.id.item_live_chat_msg, e.getText());
                }
            }
        }
    }
}
