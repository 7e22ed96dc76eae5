/*
 * Carries a top-level int code and a nested object holding the needed money, an int flag, an
 * archive file string and a message. Unlike most answers here, the message sits inside data rather
 * than beside code.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * Answer of api/Book/download.
 */
public class DownFileInfo {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * need_money is a string while flag is an int, so a missing flag reads as 0 and a missing
         * string as null.
         */
        private String need_money;
        private int flag;
        private String zip_file;
        private String msg;

        public String getNeed_money() {
            return need_money;
        }

        public void setNeed_money(String need_money) {
            this.need_money = need_money;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getZip_file() {
            return zip_file;
        }

        public void setZip_file(String zip_file) {
            this.zip_file = zip_file;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
