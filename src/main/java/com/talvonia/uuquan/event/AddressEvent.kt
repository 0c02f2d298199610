package com.talvonia.uuquan.event

import com.talvonia.uuquan.module_mituan.address.entity.AddressBean

/**
 * Carries the address chosen in the address list.
 */
class AddressEvent(val bean: AddressBean.ListBean?) {
}
