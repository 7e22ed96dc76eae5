/*
 * Holds the answer of both login calls: a DataBean with usertoken, userid, openid and a register
 * flag.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * Answer of api/User/doLogin and api/User/keyLogin.
 */
public class UserLoginData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String usertoken;
        /**
         * A boolean, so it reads false both when the answer says false and when it was never set;
         * isRegister follows the JavaBean boolean getter form.
         */
        private boolean register;
        private String userid;
        private String openid;

        public String getUsertoken() {
            return usertoken;
        }

        public void setUsertoken(String usertoken) {
            this.usertoken = usertoken;
        }

        public boolean isRegister() {
            return register;
        }

        public void setRegister(boolean register) {
            this.register = register;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }
    }
}
