/*
 * Holds one 咪团 product as received: its id, pictures, labels, prices and invite flag, with plain
 * getters and setters and no derived values.
 */
package com.talvonia.uuquan.module_mituan.detail.entity;

import com.google.gson.annotations.SerializedName;
import com.talvonia.uuquan.base.BaseBean;
import java.util.List;

/**
 * 咪团 goods detail of POST api/mt/good: carousel, prices and labels, detail pictures; invite_show 1 means an invite code is needed before buying.
 */
public class DetailBean extends BaseBean {
    /**
     * Gson reads the id from either a goods_id or an id key, so both response shapes fill this
     * field, and writes it back out under goods_id; if a payload has both keys, the one that comes
     * last wins.
     */
    @SerializedName(value = "goods_id", alternate = {"id"})
    private String id;
    private List<String> carousel;
    private String label1;
    /**
     * price and origin_price are strings with no relation checked here, so showing a discount
     * needs both parsed.
     */
    private String price;
    private String origin_price;
    private String label2;
    private String goods_name;
    private List<String> detail_pic;
    /**
     * An Integer, so it is null when not sent; compare with
     * Integer.valueOf(1).equals(getInvite_show()) or check for null first, since unboxing null
     * throws NullPointerException.
     */
    private Integer invite_show;
    private String goods_thumb;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getCarousel() {
        return carousel;
    }

    public void setCarousel(List<String> carousel) {
        this.carousel = carousel;
    }

    public String getLabel1() {
        return label1;
    }

    public void setLabel1(String label1) {
        this.label1 = label1;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    public String getLabel2() {
        return label2;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public List<String> getDetail_pic() {
        return detail_pic;
    }

    public void setDetail_pic(List<String> detail_pic) {
        this.detail_pic = detail_pic;
    }

    public Integer getInvite_show() {
        return invite_show;
    }

    public void setInvite_show(Integer invite_show) {
        this.invite_show = invite_show;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }
}
