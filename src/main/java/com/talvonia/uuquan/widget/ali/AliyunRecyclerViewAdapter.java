/*
 * Binds each UUGoodGoods row of R.layout.utilwidget_item_aliyun_video from its
 * FindStarBean.ListBean info. Glide loads the cover and a circle-cropped avatar, text views get
 * the nickname, title and counts, and flags pick the like and collect icons. Both paths set every
 * view, because BaseQuickAdapter reuses holders and a row without info must not show what an
 * earlier item left behind. The page's R.id.fl_video is left untouched here for the list player to
 * fill.
 */
package com.talvonia.uuquan.widget.ali;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.main.entity.FindStarBean;
import com.talvonia.uuquan.module.main.entity.UUGoodGoods;

import java.util.List;

/**
 * One full-screen page per video of the feed: cover, author, title and the like / collect /
 * comment / share counts. The playing video is put into the page's R.id.fl_video by
 * {@link AliyunListPlayerView}.
 */
public class AliyunRecyclerViewAdapter extends BaseQuickAdapter<UUGoodGoods, BaseViewHolder> {

    public AliyunRecyclerViewAdapter(List<UUGoodGoods> data) {
        super(R.layout.utilwidget_item_aliyun_video, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UUGoodGoods item) {
        FindStarBean.ListBean info = item.getInfo();
        if (info == null) {
            // Clearing cancels any load still pending into the reused image view and removes its
            // old picture.
            Glide.with(getContext()).clear((ImageView) holder.getView(R.id.iv_cover));
            Glide.with(getContext()).clear((ImageView) holder.getView(R.id.iv_avatar));
            holder.setText(R.id.tv_nickname, "");
            holder.setText(R.id.tv_title, "");
            // Without info the follow button is hidden and the like and star icons go back to
            // their unselected drawables.
            holder.setGone(R.id.tv_attention, true);
            holder.setImageResource(R.id.iv_like, R.drawable.utilwidget_ic_like_nor);
            holder.setText(R.id.tv_like, "");
            holder.setImageResource(R.id.iv_star, R.drawable.utilwidget_ic_star_nor);
            holder.setText(R.id.tv_comment, "");
            holder.setText(R.id.tv_share, "");
            holder.getView(R.id.lottie_like).setVisibility(View.GONE);
            holder.getView(R.id.lottie_star).setVisibility(View.GONE);
            return;
        }
        Glide.with(getContext()).load(info.getCover_url()).into((ImageView) holder.getView(R.id.iv_cover));
        Glide.with(getContext()).load(info.getAvatar()).apply(RequestOptions.circleCropTransform())
                .into((ImageView) holder.getView(R.id.iv_avatar));
        holder.setText(R.id.tv_nickname, info.getNickname());
        holder.setText(R.id.tv_title, info.getTitle());
        // "-1" is the viewer's own video: nobody to follow.
        holder.setGone(R.id.tv_attention, "-1".equals(info.getIs_follow()));
        // The first label is shown for "1" and the second for any other value; only "-1" hides the
        // button.
        holder.setText(R.id.tv_attention, "1".equals(info.getIs_follow()) ? "已关注" : "关注");
        // The flags must equal 1 exactly; any other value shows the unselected icon.
        holder.setImageResource(R.id.iv_like, info.getIs_give() == 1 ? R.drawable.utilwidget_ic_like_sel : R.drawable.utilwidget_ic_like_nor);
        holder.setText(R.id.tv_like, String.valueOf(info.getGive()));
        holder.setImageResource(R.id.iv_star, info.getIs_collect() == 1 ? R.drawable.utilwidget_ic_star_sel : R.drawable.utilwidget_ic_star_nor);
        // A comment count on the item itself takes precedence; when it is null, the count from
        // info is used.
        holder.setText(R.id.tv_comment, item.getComment_num() != null ? item.getComment_num() : info.getComment_num());
        holder.setText(R.id.tv_share, "分享好友\n" + info.getShare());
        // The like and collect animations start hidden on every bind, so a reused page shows none
        // left over from another item.
        holder.getView(R.id.lottie_like).setVisibility(View.GONE);
        holder.getView(R.id.lottie_star).setVisibility(View.GONE);
    }
}
