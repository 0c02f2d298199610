/*
 * Paged wallet-list query; page starts at 1, and the filters default to empty.
 */
package com.talvonia.uuquan.module.mine.entity

class UserWalletListRequestBean {
    var page = 1
    var start = ""
    var end = ""
    var moneys = ""
}
