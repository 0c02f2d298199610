package com.talvonia.uuquan.event

/**
 * Posted after a login; message is "login_success".
 */
class LoginEvent(val message: String) {
}
