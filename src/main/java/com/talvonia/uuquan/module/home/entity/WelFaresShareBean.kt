package com.talvonia.uuquan.module.home.entity

import com.talvonia.uuquan.base.BaseBean

/**
 * Answer of api/team/welfares_share; no field of it is read.
 */
class WelFaresShareBean : BaseBean()
