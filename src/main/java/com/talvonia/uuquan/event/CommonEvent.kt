/*
 * Carries one message string as an event, with no other data.
 */
package com.talvonia.uuquan.event

class CommonEvent(val message: String) {
}
