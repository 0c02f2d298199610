package com.talvonia.uuquan.module.fitness.entity;

import com.talvonia.uuquan.base.BaseBean;

/**
 * 领取奖励结果
 */

public class LossWeightAwardBean extends BaseBean {

}
