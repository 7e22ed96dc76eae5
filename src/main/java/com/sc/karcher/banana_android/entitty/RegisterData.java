/*
 * Holds a message and, nested in data, the usertoken the answer returns; both data and the token
 * stay null until set.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * Answer of api/User/doRegister and api/User/bangPhone.
 */
public class RegisterData {
    private String msg;
    private DataBean data;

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
        private String usertoken;

        public String getUsertoken() {
            return usertoken;
        }

        public void setUsertoken(String usertoken) {
            this.usertoken = usertoken;
        }
    }
}
