package com.talvonia.uuquan.event

/**
 * Carries the error code of a WeChat payment; 0 is success.
 */
class WXPayEntryEvent(val errCode: Int) {
}
