/*
 * Sign-up request data with seven mutable string fields, each starting as an empty string.
 */
package com.talvonia.uuquan.module.fitness.entity

class LossWeightSignUpRequestBean {
    var name: String = "";
    var mobile: String = "";
    var teach_name: String = "";
    var team_name: String = "";
    var ref_name: String = "";
    var ref_mobile: String = "";
    var signup_images: String = "";
}
