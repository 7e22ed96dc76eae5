/*
 * Holds the user-profile answer: an int status code and a DataBean with id, headimgurl, nickname,
 * sex, vip_str, money and feedback_msg.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * Answer of api/User/getUserInfo.
 */
public class UserInfoData {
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
        private String id;
        private String headimgurl;
        private String nickname;
        /**
         * sex is the only int in the profile, so it reads 0 on a new instance instead of null.
         */
        private int sex;
        private String vip_str;
        /**
         * money is a String, so a balance check needs a parse; an empty value makes
         * Integer.parseInt or Double.parseDouble throw NumberFormatException.
         */
        private String money;
        /**
         * Stays null until set, like each String field here.
         */
        private String feedback_msg;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getVip_str() {
            return vip_str;
        }

        public void setVip_str(String vip_str) {
            this.vip_str = vip_str;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getFeedback_msg() {
            return feedback_msg;
        }

        public void setFeedback_msg(String feedback_msg) {
            this.feedback_msg = feedback_msg;
        }
    }
}
