package com.torrilio.wct.comlib.internet;

/**
 * The backend's answer to every call: a code, a message and the payload.
 */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;
}
