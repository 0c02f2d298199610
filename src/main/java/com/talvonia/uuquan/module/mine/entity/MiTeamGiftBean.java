/*
 * Data model holding the user's avatar, nickname, total count, and money with its unit, plus two
 * GiftorderBean groups, giftorder and mt, of the same shape. Each group carries four order
 * sections and a header list. The sections reuse MiTeamDataBean's OrderBean, so they can be handed
 * to MiTeamAdapter unchanged.
 */
package com.talvonia.uuquan.module.mine.entity;

import com.talvonia.uuquan.base.BaseBean;

import java.util.List;

public class MiTeamGiftBean extends BaseBean {

    private String avatar;
    private String nickname;
    private String mt_total_num;
    private String mt_money;
    private String mt_money_unit;
    /**
     * giftorder and mt share one type, so both hold the same section fields. Either may be null if
     * the source omits it.
     */
    private GiftorderBean giftorder;
    private GiftorderBean mt;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMt_total_num() {
        return mt_total_num;
    }

    public void setMt_total_num(String mt_total_num) {
        this.mt_total_num = mt_total_num;
    }

    public String getMt_money() {
        return mt_money;
    }

    public void setMt_money(String mt_money) {
        this.mt_money = mt_money;
    }

    public String getMt_money_unit() {
        return mt_money_unit;
    }

    public void setMt_money_unit(String mt_money_unit) {
        this.mt_money_unit = mt_money_unit;
    }

    public GiftorderBean getGiftorder() {
        return giftorder;
    }

    public void setGiftorder(GiftorderBean giftorder) {
        this.giftorder = giftorder;
    }

    public GiftorderBean getMt() {
        return mt;
    }

    public void setMt(GiftorderBean mt) {
        this.mt = mt;
    }

    /**
     * In MiTeamAdapter, a section whose name is myorder or uporder opens GiftOrderActivity with
     * that name. The names myunorder and upunorder open MtManageOrderActivity and
     * MtAuditOrderActivity instead.
     */
    public static class GiftorderBean {

        private MiTeamDataBean.MtBean.OrderBean myunorder;
        private MiTeamDataBean.MtBean.OrderBean upunorder;

        public MiTeamDataBean.MtBean.OrderBean getMyunorder() {
            return myunorder;
        }

        public void setMyunorder(MiTeamDataBean.MtBean.OrderBean myunorder) {
            this.myunorder = myunorder;
        }

        public MiTeamDataBean.MtBean.OrderBean getUpunorder() {
            return upunorder;
        }

        public void setUpunorder(MiTeamDataBean.MtBean.OrderBean upunorder) {
            this.upunorder = upunorder;
        }

        /**
         * These fields are declared after the accessors above. Declaration order has no effect on
         * how the class is filled or read.
         */
        private MiTeamDataBean.MtBean.OrderBean uporder;
        private MiTeamDataBean.MtBean.OrderBean myorder;
        /**
         * Unlike MtBean's header_title, these entries are MiTeamHeadGridInfo, so they can feed a
         * grid adapter such as MiTeamHeadGridAdapter directly.
         */
        private List<MiTeamHeadGridInfo> header_title;

        public MiTeamDataBean.MtBean.OrderBean getMyorder() {
            return myorder;
        }

        public void setMyorder(MiTeamDataBean.MtBean.OrderBean myorder) {
            this.myorder = myorder;
        }

        public MiTeamDataBean.MtBean.OrderBean getUporder() {
            return uporder;
        }

        public void setUporder(MiTeamDataBean.MtBean.OrderBean uporder) {
            this.uporder = uporder;
        }

        public List<MiTeamHeadGridInfo> getHeader_title() {
            return header_title;
        }

        public void setHeader_title(List<MiTeamHeadGridInfo> header_title) {
            this.header_title = header_title;
        }

    }


}
