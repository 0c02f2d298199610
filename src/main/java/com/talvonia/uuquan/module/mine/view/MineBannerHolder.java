/*
 * Holds the background image, title and query-detail text views of one banner item. Each is looked
 * up by id once, when the holder is created, so binding can reuse them without searching again.
 */
package com.talvonia.uuquan.module.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.uuquan.R;

public class MineBannerHolder extends RecyclerView.ViewHolder{
      public ImageView iv_bg;
      public TextView tv_title;
      public TextView tv_query_detail;

    public MineBannerHolder(View itemView) {
        super(itemView);
        // findViewById returns null if the item layout lacks an id, so the layout must contain all
        // three ids.
        iv_bg =itemView.findViewById(R.id.iv_bg);
        tv_title =itemView.findViewById(R.id.tv_title);
        tv_query_detail =itemView.findViewById(R.id.tv_query_detail);
    }
}
