/*
 * Holds one day's body-fat record detail: a record id, the owning user id, a score, a creation
 * time, a nutrition state, and, for each measure (fat ratio, weight, BMI, muscle, visceral fat,
 * water, bone, basal metabolism), a value, a reference range and a prompt text. Every measure is
 * kept as a String, so any numeric work or comparison is left to the caller. Plain getters and
 * setters give access; none validate or convert, and unset String fields read back as null.
 */
package com.talvonia.uuquan.module_body_calc.data.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * @describe: 当日体脂记录详情
 */
public class BodyfatRecordsDetails extends BaseBean {
    /**
     * id
     */
    private String id;

    /**
     * user_id
     */
    private String user_id;

    /**
     * 评分
     */
    private String score;

    /**
     * 体脂率
     */
    private String ratio_fat;

    /**
     * 体脂率范围
     */
    private String ratio_fat_range;

    /**
     * 体脂率提示语
     */
    private String ratio_fat_desc;

    /**
     * 体重
     */
    private String weight;

    /**
     * 体重WHO范围
     */
    private String weight_who_range;

    /**
     * 体重描述
     */
    private String weight_desc;

    /**
     * BMI
     */
    private String bmi;

    /**
     * BMIWHO标准范围
     */
    private String bmi_who_range;

    /**
     * BMI提示
     */
    private String bmi_desc;

    /**
     * 肌肉量
     */
    private String weight_muscle;

    /**
     * 肌肉量范围
     */
    private String weight_muscle_range;

    /**
     * 肌肉量提示消息
     */
    private String weight_muscle_desc;

    /**
     * 内脏脂肪指数
     */
    private String visceral_fat_level;

    /**
     * 内脏脂肪范围
     */
    private String visceral_fat_level_range;

    /**
     * 内脏脂肪指数消息
     */
    private String visceral_fat_level_desc;

    /**
     * 水分率
     */
    private String ratio_water;

    /**
     * 水分范围
     */
    private String ratio_water_range;

    /**
     * 水分提示消息
     */
    private String ratio_water_desc;

    /**
     * 骨骼量
     */
    private String weight_bone;

    /**
     * 骨骼量范围
     */
    private String weight_bone_range;

    /**
     * 骨骼量消息
     */
    private String weight_bone_desc;


    /**
     * 基础代谢
     */
    private String bmr;

    /**
     * 基础代谢范围
     */
    private String bmr_range;

    /**
     * 基础代谢描述
     */
    private String bmr_desc;

    /**
     * 营养评价
     */
    private int state_nutrition;

    /**
     * 创建时间
     */
    private String create_time;

    /**
     * Returns null until set, like every String field here.
     */
    public String getId() {
        return id;
    }

    /**
     * Setters store the value as given, with no trimming, null check or format check.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * The user id is kept as text, the same as the record id.
     */
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * The score is text, not a number, so arithmetic needs parsing first, and parsing can fail on
     * null or malformed text.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * This is the fat ratio value; its range and prompt come from the next two getters, and the
     * same value, range and prompt triple repeats for every measure below.
     */
    public String getRatio_fat() {
        return ratio_fat;
    }

    public void setRatio_fat(String ratio_fat) {
        this.ratio_fat = ratio_fat;
    }

    public String getRatio_fat_range() {
        return ratio_fat_range;
    }

    public void setRatio_fat_range(String ratio_fat_range) {
        this.ratio_fat_range = ratio_fat_range;
    }

    public String getRatio_fat_desc() {
        return ratio_fat_desc;
    }

    public void setRatio_fat_desc(String ratio_fat_desc) {
        this.ratio_fat_desc = ratio_fat_desc;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Weight and BMI keep their ranges under the _who_range names, unlike the plain _range names
     * of the other measures, so code that builds rows generically must handle these two names
     * separately.
     */
    public String getWeight_who_range() {
        return weight_who_range;
    }

    public void setWeight_who_range(String weight_who_range) {
        this.weight_who_range = weight_who_range;
    }

    public String getWeight_desc() {
        return weight_desc;
    }

    public void setWeight_desc(String weight_desc) {
        this.weight_desc = weight_desc;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getBmi_who_range() {
        return bmi_who_range;
    }

    public void setBmi_who_range(String bmi_who_range) {
        this.bmi_who_range = bmi_who_range;
    }

    public String getBmi_desc() {
        return bmi_desc;
    }

    public void setBmi_desc(String bmi_desc) {
        this.bmi_desc = bmi_desc;
    }

    /**
     * Muscle, visceral fat, water and bone each follow the same value, _range and _desc layout,
     * using the plain _range suffix.
     */
    public String getWeight_muscle() {
        return weight_muscle;
    }

    public void setWeight_muscle(String weight_muscle) {
        this.weight_muscle = weight_muscle;
    }

    public String getWeight_muscle_range() {
        return weight_muscle_range;
    }

    public void setWeight_muscle_range(String weight_muscle_range) {
        this.weight_muscle_range = weight_muscle_range;
    }

    public String getWeight_muscle_desc() {
        return weight_muscle_desc;
    }

    public void setWeight_muscle_desc(String weight_muscle_desc) {
        this.weight_muscle_desc = weight_muscle_desc;
    }

    public String getVisceral_fat_level() {
        return visceral_fat_level;
    }

    public void setVisceral_fat_level(String visceral_fat_level) {
        this.visceral_fat_level = visceral_fat_level;
    }

    public String getVisceral_fat_level_range() {
        return visceral_fat_level_range;
    }

    public void setVisceral_fat_level_range(String visceral_fat_level_range) {
        this.visceral_fat_level_range = visceral_fat_level_range;
    }

    public String getVisceral_fat_level_desc() {
        return visceral_fat_level_desc;
    }

    public void setVisceral_fat_level_desc(String visceral_fat_level_desc) {
        this.visceral_fat_level_desc = visceral_fat_level_desc;
    }

    public String getRatio_water() {
        return ratio_water;
    }

    public void setRatio_water(String ratio_water) {
        this.ratio_water = ratio_water;
    }

    public String getRatio_water_range() {
        return ratio_water_range;
    }

    public void setRatio_water_range(String ratio_water_range) {
        this.ratio_water_range = ratio_water_range;
    }

    public String getRatio_water_desc() {
        return ratio_water_desc;
    }

    public void setRatio_water_desc(String ratio_water_desc) {
        this.ratio_water_desc = ratio_water_desc;
    }

    public String getWeight_bone() {
        return weight_bone;
    }

    public void setWeight_bone(String weight_bone) {
        this.weight_bone = weight_bone;
    }

    public String getWeight_bone_range() {
        return weight_bone_range;
    }

    public void setWeight_bone_range(String weight_bone_range) {
        this.weight_bone_range = weight_bone_range;
    }

    public String getWeight_bone_desc() {
        return weight_bone_desc;
    }

    public void setWeight_bone_desc(String weight_bone_desc) {
        this.weight_bone_desc = weight_bone_desc;
    }

    /**
     * Basal metabolism follows the same triple of value, range and description.
     */
    public String getBmr() {
        return bmr;
    }

    public void setBmr(String bmr) {
        this.bmr = bmr;
    }

    public String getBmr_range() {
        return bmr_range;
    }

    public void setBmr_range(String bmr_range) {
        this.bmr_range = bmr_range;
    }

    public String getBmr_desc() {
        return bmr_desc;
    }

    public void setBmr_desc(String bmr_desc) {
        this.bmr_desc = bmr_desc;
    }

    /**
     * This is the only numeric field: an int, so a record whose nutrition state was never set
     * reads 0 rather than null, and that 0 cannot be told apart from an explicit zero.
     */
    public int getState_nutrition() {
        return state_nutrition;
    }

    /**
     * Accepts any int; no range is checked here.
     */
    public void setState_nutrition(int state_nutrition) {
        this.state_nutrition = state_nutrition;
    }

    public String getCreate_time() {
        return create_time;
    }

    /**
     * Stores the creation time as text; no date parsing happens on set or on read.
     */
    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

}
