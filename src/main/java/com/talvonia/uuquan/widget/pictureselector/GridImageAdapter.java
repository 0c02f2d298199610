/*
 * Backs a RecyclerView of picked LocalMedia followed by one trailing add cell. The adapter keeps
 * its own copy of the list. getItemCount adds a slot while fewer than selectMax items are picked,
 * and position == list.size() marks that slot, so view type, binding and clicks all depend on that
 * comparison. Every change to list or selectMax refreshes the count label through updateTextView.
 * Only the delete button also sends RecyclerView notifications, so callers of setList, remove or
 * setSelectMax must notify the adapter themselves.
 */
package com.talvonia.uuquan.widget.pictureselector;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.DateUtils;
import com.talvonia.uuquan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of picked pictures or videos, with an "add" cell at the end while fewer than
 * selectMax are picked. Each picked cell has a delete button; a video shows its length. The
 * optional count view shows "picked/selectMax".
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * Both types use the same layout; only the binding differs.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    private final LayoutInflater mInflater;
    /**
     * Never null: it starts empty, and setList turns null into an empty list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private final OnAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    private TextView mTextView;

    public GridImageAdapter(Context context, OnAddPicClickListener onAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
        updateTextView();
    }

    public int getSelectMax() {
        return selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // The list is copied, so later removals here don't change the caller's list.
        this.list = list == null ? new ArrayList<>() : new ArrayList<>(list);
        updateTextView();
    }

    /**
     * Returns the internal list itself; changes made through it bypass the count label and the
     * notifications.
     */
    public List<LocalMedia> getData() {
        return list;
    }

    public void remove(int position) {
        // Out-of-range positions, including the add cell's, are ignored.
        if (position >= 0 && position < list.size()) {
            list.remove(position);
            updateTextView();
        }
    }

    /**
     * The view that shows "picked/selectMax".
     */
    public void setTextView(TextView textView) {
        mTextView = textView;
        updateTextView();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    private void updateTextView() {
        if (mTextView != null) {
            mTextView.setText(list.size() + "/" + selectMax);
        }
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three picked items give four cells and nine give nine, with no add
        // cell. A list longer than selectMax shows all of its items and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    private boolean isAddCell(int position) {
        return position == list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isAddCell(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.utilwidget_item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.drawable.utilwidget_ic_add_image);
            // INVISIBLE rather than GONE keeps the delete button's space, so the add cell lays out
            // like a picked cell.
            holder.mIvDel.setVisibility(View.INVISIBLE);
            holder.tvDuration.setVisibility(View.GONE);
            // Listeners are set again on every bind because a holder is reused for both cell
            // kinds.
            holder.itemView.setOnClickListener(v -> {
                if (mOnAddPicClickListener != null) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        // Made visible again because a holder that last showed the add cell left it invisible.
        holder.mIvDel.setVisibility(View.VISIBLE);
        holder.mIvDel.setOnClickListener(v -> {
            // The position is read at click time, since earlier deletions shift items after this
            // one was bound.
            int index = holder.getAdapterPosition();
            // Checking against list.size() keeps the add cell from being removed.
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                remove(index);
                notifyItemRemoved(index);
                // A full grid had no add cell; it comes back at the end.
                if (list.size() == selectMax - 1) {
                    // With selectMax 9, removing from nine picked items leaves eight, and the add
                    // cell comes back at position 8.
                    notifyItemInserted(list.size());
                }
                // Rebinds every cell from the removed index onward, so their positions and
                // listeners match the shortened list.
                notifyItemRangeChanged(index, getItemCount());
            }
        });
        LocalMedia media = list.get(position);
        String path;
        // A crop is shown unless the item was compressed; compression wins even over a crop.
        // Otherwise the Android Q copy is used if one exists, and the original path last.
        if (media.isCut() && !media.isCompressed()) {
            path = media.getCutPath();
        } else if (media.isCompressed()) {
            path = media.getCompressPath();
        } else if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            path = media.getAndroidQToPath();
        } else {
            path = media.getPath();
        }
        // The duration label is hidden for non-videos so that a reused holder doesn't keep an
        // earlier video's length.
        boolean video = PictureMimeType.isHasVideo(media.getMimeType());
        holder.tvDuration.setVisibility(video ? View.VISIBLE : View.GONE);
        if (video) {
            holder.tvDuration.setText(DateUtils.formatDurationTime(media.getDuration()));
        }
        // A content path is parsed into a Uri only when it is the original or Android Q path; crop
        // and compress results are passed as plain paths.
        Glide.with(holder.itemView.getContext())
                .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? android.net.Uri.parse(path) : path)
                .centerCrop()
                .placeholder(R.color.c_e6e6e6)
                .into(holder.mImg);
        // The adapter position at tap time is reported, not the position at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    /**
     * Holds the image, delete button and duration label of the utilwidget_item_grid_image layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);
        }
    }
}
