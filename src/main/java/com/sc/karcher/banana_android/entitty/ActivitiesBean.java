/*
 * Holds a parsed reply as a code and msg plus a DataBean that nests two further beans, user and
 * activity. Every level uses private fields with getters and setters so bean-based JSON parsing
 * can fill them. Numbers and times are all kept as Strings, so callers must parse money, coin and
 * the time fields themselves. Parts absent from a reply stay null, and a null user or activity
 * must be checked before its getters are called.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * Answer of api/activity/getInfo.
 */
public class ActivitiesBean {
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
     * Groups the user and activity objects of the reply's data.
     */
    public static class DataBean {
        private DataBean.UserBean user;
        private DataBean.ActivityBean activity;

        public DataBean.UserBean getUser() {
            return user;
        }

        public void setUser(DataBean.UserBean user) {
            this.user = user;
        }

        public DataBean.ActivityBean getActivity() {
            return activity;
        }

        public void setActivity(DataBean.ActivityBean activity) {
            this.activity = activity;
        }

        /**
         * money and id are kept as text exactly as received, not as numbers.
         */
        public static class UserBean {
            private String money;
            private String nickname;
            private String id;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Each field is a String; start_time and end_time are not converted to dates here.
         */
        public static class ActivityBean {
            private String id;
            private String name;
            private String coin;
            private String start_time;
            private String end_time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }
        }
    }
}
