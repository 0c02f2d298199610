/*
 * Empty Serializable base type, so subclasses can be stored or passed anywhere a Serializable is
 * accepted.
 */
package com.talvonia.uuquan.base;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
