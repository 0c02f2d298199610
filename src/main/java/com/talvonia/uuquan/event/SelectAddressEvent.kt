/*
 * Immutable payload that carries the id of an address.
 */
package com.talvonia.uuquan.event

class SelectAddressEvent(val addressId: String) {
}
