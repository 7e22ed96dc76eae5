/*
 * Holds recharge plans, each with a type, price, coins, bonus coins and two marker fields, all
 * kept as strings. Nothing here parses them, so readers that compare or add these values must
 * convert the strings themselves and handle null or non-numeric text.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * Answer of api/Charge/getChargeList: the recharge plans.
 */
public class ChargeListData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String vip_type;
        /**
         * The price is text, not a number, and must be parsed before any arithmetic.
         */
        private String money;
        private String coin;
        private String send_coin;
        /**
         * The is_check and is_hot markers are stored as strings, so a test must compare text
         * rather than check a boolean.
         */
        private String is_check;
        private String is_hot;

        public String getVip_type() {
            return vip_type;
        }

        public void setVip_type(String vip_type) {
            this.vip_type = vip_type;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public String getSend_coin() {
            return send_coin;
        }

        public void setSend_coin(String send_coin) {
            this.send_coin = send_coin;
        }

        public String getIs_check() {
            return is_check;
        }

        public void setIs_check(String is_check) {
            this.is_check = is_check;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }
    }
}
