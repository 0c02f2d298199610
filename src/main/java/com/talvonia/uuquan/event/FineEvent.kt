/*
 * Immutable payload that holds a single message string.
 */
package com.talvonia.uuquan.event

class FineEvent(val message: String) {
}
