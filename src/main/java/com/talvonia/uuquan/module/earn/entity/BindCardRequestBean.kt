package com.talvonia.uuquan.module.earn.entity

class BindCardRequestBean {
    /**
     * store_id defaults to "1". The other fields start empty until filled in.
     */
    var store_id = "1"//商家id
    var account_name = ""//姓名
    var account_no = ""//卡号
    var cert_no = ""//身份证号
    var gate_id = ""//银行iD
    var bank_branch = ""//银行支行
    var phone = ""//预留电话
    var cert_pics = ""//照片id
    var mobile_code = ""//验证码
}
