/*
 * Declares no members of its own, so it carries only what BaseBean defines.
 */
package com.talvonia.uuquan.module_mituan.detail.entity;

import com.talvonia.uuquan.base.BaseBean;

public class AddressSetDefaultBean extends BaseBean {
}
