/*
 * Holds a goods id and a count, which default to "" and 0.
 */
package com.talvonia.uuquan.module.home.fragment

class GoodsBean {
    var id = ""
    var total = 0
}
