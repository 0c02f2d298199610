/*
 * Request data for a punch-clock entry, with five mutable string fields that each start empty.
 */
package com.talvonia.uuquan.module.fitness.entity

class FitnessPunchClockRequestBean {
    var everyday_weight: String = "";
    var everyday_images: String = "";
    var everyday_file: String = "";
    var signup_form_id: String = "";
    var signup_code: String = "";
}
