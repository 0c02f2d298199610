/*
 * Carries one message string as an event, with no other data.
 */
package com.talvonia.uuquan.event

class PunchClockEvent(val message: String) {
}
