package com.talvonia.uuquan.base.net.retrofit;

/**
 * An error answer of the server (its code and msg), thrown from the converter.
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
