package com.sc.karcher.banana_android.entitty;

/**
 * Bare result {code, msg} of the calls that only report success (code 1 and msg "ok"),
 * failure (2) or a needed login (3).
 */
public class GeneralPurposeData {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
