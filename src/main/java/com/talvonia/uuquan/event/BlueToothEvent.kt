package com.talvonia.uuquan.event

/**
 * Carries one message string from the bluetooth scale screen.
 */
class BlueToothEvent(val baseMsg: String) {
}
