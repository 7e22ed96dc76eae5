/*
 * Holds the charge-history answer: a status code, a message and a list of DataBean rows, each with
 * a summary, a create_time and a money amount.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * Answer of api/user/getMyChargeList.
 */
public class RechargeHistory {
    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String summary;
        private String create_time;
        /**
         * Both the amount and the time are Strings, shown as given; sums or date math need parsing
         * first, and an empty value makes Double.parseDouble throw.
         */
        private String money;

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
