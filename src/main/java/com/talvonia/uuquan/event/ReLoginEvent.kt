package com.talvonia.uuquan.event

/**
 * Posted when the server answers with a session code (10011, 10012, 10013) or 20010 (no real name).
 */
class ReLoginEvent(val code: Int, val msg: String?) {
}
