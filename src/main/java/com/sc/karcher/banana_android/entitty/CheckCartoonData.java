/*
 * Carries a result code and message, plus a nested data object whose only field is a string flag.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * Answer of api/com/checkCartoon: flag "on" shows the comic tab.
 */
public class CheckCartoonData {
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Compared as text. When the data object is absent, getData returns null, so check it
         * before reading the flag.
         */
        private String flag;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }
    }
}
