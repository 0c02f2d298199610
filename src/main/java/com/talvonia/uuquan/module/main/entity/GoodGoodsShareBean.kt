package com.talvonia.uuquan.module.main.entity

/**
 * One action of the video share sheet: its icon (a drawable resource) and the title that the
 * sheet also matches taps against.
 */
class GoodGoodsShareBean(var icon: Int, var title: String)
