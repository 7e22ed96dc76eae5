/*
 * Holds a parsed reply: a code, a msg and a nested DataBean of five strings (url, name, tel,
 * email, qrcode). Every field is private with a matching getter and setter, the property form that
 * bean-based JSON parsers such as fastjson fill. Fields missing from a reply stay 0 or null.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * Answer of api/user/getAboutMsg.
 */
public class AboutMsgData {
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

    /**
     * Static nested class, so a parser can create it without an AboutMsgData instance. Every value
     * is kept as a String, including tel.
     */
    public static class DataBean {
        private String url;
        private String name;
        private String tel;
        private String email;
        private String qrcode;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }
    }
}
