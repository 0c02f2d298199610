/*
 * Binds one status cell of the nested order grid: its title, a count badge, and an icon chosen
 * from the title text. The title is first mapped to a code from 0 to 9, and the code is then
 * mapped to a mipmap icon. Two titles can share an icon by sharing a case.
 */
package com.talvonia.uuquan.module.mine.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvonia.uuquan.R;
import com.talvonia.uuquan.module.mine.entity.MiTeamHeadGridInfo;

import java.util.List;

public class MiTeamGridAdapter extends BaseQuickAdapter<MiTeamHeadGridInfo, BaseViewHolder> {
    public MiTeamGridAdapter(int layoutResId, List<MiTeamHeadGridInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MiTeamHeadGridInfo item) {
        viewHolder.setText(R.id.tv_title,item.getTitle());
        // The badge is shown only for a positive count. Example: 7 shows "7" and 150 shows "99+".
        // For 0 or less the badge is hidden, although the else branch still sets its text to
        // "99+".
        viewHolder.setVisible(R.id.tv_num,item.getNum()>0);
        if (item.getNum()>0&&item.getNum()<=99){
            viewHolder.setText(R.id.tv_num,String.valueOf(item.getNum()));
        }else {
            viewHolder.setText(R.id.tv_num,"99+");
        }
        int mType;
        // Matching is exact on the title string. Switching on a null title throws
        // NullPointerException, and any unlisted text falls to -1.
        switch (item.getTitle()){
            case "待查账":
                mType=0;
                break;
            case "已取消":
                mType=3;
                break;
            case "已确认":
                mType=2;
                break;
            case "已拒绝":
                mType=6;
                break;
            case "待处理":
                mType=4;
                break;
            case "已通过":
                mType=5;
                break;
            case "待审核":
                mType=7;
                break;
            case "已发货":
                mType=8;
                break;
            case "待发货":
                mType=1;
                break;
            case "待确认":
                mType=9;
                break;
            default: mType=-1;
        }
        // Codes 2 and 8 share ic_mt_confirm. The value -1 matches no case, so no drawable is set
        // during this bind.
        switch (mType){
            case 0:
                initImage(viewHolder,R.mipmap.ic_mt_wait_audit);
                break;
            case 1:
                initImage(viewHolder,R.mipmap.ic_mt_wait_send);
                break;
            case 2:
            case 8:
                initImage(viewHolder,R.mipmap.ic_mt_confirm);
                break;
            case 3:
                initImage(viewHolder,R.mipmap.ic_mt_cancle);
                break;
            case 9:
                initImage(viewHolder,R.mipmap.ic_mt_payment);
                break;
            case 4:
                initImage(viewHolder,R.mipmap.ic_mt_wait_complete);
                break;
            case 5:
                initImage(viewHolder,R.mipmap.ic_mt_pass);
                break;
            case 6:
                initImage(viewHolder,R.mipmap.ic_mt_refuse);
                break;
            case 7:
                initImage(viewHolder,R.mipmap.ic_mt_wait_check);
                break;
        }

    }

    /**
     * Fetches the drawable through ContextCompat with the adapter's context and places it in
     * iv_img.
     */
    private void initImage(BaseViewHolder viewHolder,int resId){
        viewHolder.setImageDrawable(R.id.iv_img, ContextCompat.getDrawable(getContext(),resId));
    }

}
