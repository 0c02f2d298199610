/*
 * Exception that wraps a cause with a code, optional message and an API code defaulting to -1.
 */
package com.talvonia.uuquan.base.net

class ExceptionMsg @JvmOverloads constructor(cause: Throwable?, val code: Int, val msg: String?, val apiCode: Int = -1) :Exception(cause)
