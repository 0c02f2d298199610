/*
 * Shows the user's card wallet. A presenter loads a MineCardBean, and getDataSuccess fills in
 * counts, labels and a highlighted description from it. Taps on the give label or count open
 * CardHistoryActivity on tab "1"; the history button and the transfer label or count open tab "2".
 * The two action buttons open TransferCardActivity with "give" or "gransfer", but only when
 * giveNum or transferNum is non-zero. Those counts start at 0 and only getDataSuccess sets them,
 * so until data arrives, or after a failed load, both buttons just show a toast.
 */
package com.talvonia.uuquan.module.card.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvonia.uuquan.R;
import com.talvonia.uuquan.base.BaseActivity;
import com.talvonia.uuquan.module.card.entity.MineCardBean;
import com.talvonia.uuquan.module.card.presenter.MineCardPresenter;
import com.talvonia.uuquan.module.card.view.IMineCardView;
import com.talvonia.uuquan.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MineCardActivity extends BaseActivity<MineCardPresenter> implements IMineCardView.IMineCardConView {
    @BindView(R.id.tv_history)
    Button tvHistory;
    @BindView(R.id.tv_residue)
    TextView tvResidue;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_give)
    TextView tvGive;
    @BindView(R.id.tv_transferred)
    TextView tvTransferred;
    @BindView(R.id.tv_give_num)
    TextView tvGiveNum;
    @BindView(R.id.tv_transfer_num)
    TextView tvTransferNum;
    @BindView(R.id.btn_give)
    Button btnGive;
    @BindView(R.id.btn_transfer)
    Button btnTransfer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * These gate the two action buttons: giveNum comes from the card's last_number and transferNum
     * from the second button entry.
     */
    private int giveNum;
    private int transferNum;
    /**
     * Card part of the last response; it stays null until getDataSuccess runs with a card.
     */
    private MineCardBean.CardBean mCard;

    @Override
    public MineCardPresenter createP() {
        return new MineCardPresenter();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_mine_card;
    }

    @Override
    public void initUI() {
        tvTitle.setText("我的卡包");
        tvTitle.setTextColor(Color.WHITE);
        ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.ic_arrow_white));
    }

    /**
     * The bar setup here consists only of setTransparentBar(false).
     */
    @Override
    protected void initImmersionBar() {
        setTransparentBar(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(v -> finish());
    }

    /**
     * Hands the load to the presenter with this view; results come back through getDataSuccess or
     * getDataFailed.
     */
    @Override
    public void getData() {
        p.getData(this);
    }

    @OnClick({R.id.tv_history, R.id.btn_give, R.id.btn_transfer,R.id.tv_give,R.id.tv_give_num,
    R.id.tv_transfer_num,R.id.tv_transferred})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_give:
            case R.id.tv_give_num:
                //历史记录
                CardHistoryActivity.start(this,"1");
                break;
            case R.id.tv_history:
            case R.id.tv_transferred:
            case R.id.tv_transfer_num:
                //历史记录
                CardHistoryActivity.start(this,"2");
                break;
            case R.id.btn_give:
                // giveNum is 0 until data has loaded, so an early tap only shows the toast.
                if (giveNum == 0) {
                    ToastUtils.show("您可赠送的医美卡数量不足");
                    return;
                }
                //赠送
                TransferCardActivity.start(this, "give");
                break;
            case R.id.btn_transfer:
                if (transferNum == 0) {
                    ToastUtils.show("您可转让的医美卡数量不足");
                    return;
                }
                //转让
                TransferCardActivity.start(this, "gransfer");
                break;

            default:
        }
    }


    /**
     * Opens the wallet without extras; all content comes from the presenter's load.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MineCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void getDataSuccess(MineCardBean bean) {
        this.mCard = bean.getCard();
        // When the card is missing, the views keep their laid-out text and both counts keep their
        // previous values.
        if (mCard == null) return;
        String desc_number = mCard.getDesc_number();
        tvResidue.setText(this.mCard.getHeader_title());
        tvCardNum.setText(String.valueOf(this.mCard.getLast_number()));
        // The give gate reuses last_number, the same figure shown in tvCardNum.
        giveNum = mCard.getLast_number();
        tvGive.setText(this.mCard.getHav_give_desc());
        tvGiveNum.setText(this.mCard.getGive_number());
        tvTransferred.setText(this.mCard.getHav_gransfer_desc());
        tvTransferNum.setText(this.mCard.getGransfer_number());
        // Button entries are matched by position. Index 0 labels btnGive; index 1 labels
        // btnTransfer and supplies transferNum. Any further entries are ignored, and with fewer
        // than two entries transferNum keeps its old value. For example, label "Transfer" with
        // number 3 shows "Transfer（3）".
        for (int i = 0; i < bean.getBtn().size(); i++) {
            switch (i) {
                case 0:
                    btnGive.setText(bean.getBtn().get(0).getLabel());
                    break;
                case 1:
                    transferNum = bean.getBtn().get(1).getNumber();
                    btnTransfer.setText(String.format("%s（%s）", bean.getBtn().get(1).getLabel(), transferNum));
                    break;
                default:
            }
        }
        // desc_number was read from the card above and is passed in to replace the number inside
        // last_desc.
        setTextContent(bean, desc_number);
    }

    /**
     * Replaces the first run of digits in last_desc with desc_number and colors it. For example,
     * last_desc "left 12 cards" with desc_number "5" finds "12" at index 5, builds "left 5 cards"
     * and colors indices 5 to 6.
     */
    protected void setTextContent(MineCardBean bean, String desc_number) {
        Matcher matcher = Pattern.compile("\\d+").matcher(bean.getCard().getLast_desc());
        if (!matcher.find()) {
            // No digit run to put desc_number in: the text is shown as it is.
            tvContent.setText(bean.getCard().getLast_desc());
            return;
        }
        String last_desc = matcher.group();
        // Only the first digit run is swapped; the rest of the text stays as it is.
        String dataString = bean.getCard().getLast_desc().substring(0, matcher.start()) + desc_number
                + bean.getCard().getLast_desc().substring(matcher.start() + last_desc.length());
        SpannableStringBuilder spannable = new SpannableStringBuilder(dataString);
        // The span covers desc_number where it was put in the new text.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#F857A6")), matcher.start(), matcher.start() + desc_number.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvContent.setText(spannable);
    }

    /**
     * A failed load leaves the views and both counts unchanged.
     */
    @Override
    public void getDataFailed() {

    }
}
