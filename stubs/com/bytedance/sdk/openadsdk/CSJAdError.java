// Stand-in for the mediation ad SDK's error of a splash load or render.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    public final int code;
    public final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
