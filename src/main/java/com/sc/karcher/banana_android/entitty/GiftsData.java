/*
 * Carries a code and a nested object holding the gift list. Each gift has a key, name, image
 * source, integer price and a giftNum count that starts at 1. That count is the only field here
 * with a default, so a gift built without it keeps 1, and the app changes it through setGiftNum.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * Answer of api/Book/getGiftList; giftNum is the count picked in the app.
 */
public class GiftsData {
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
        private List<DataBean.GiftBean> gift;

        public List<DataBean.GiftBean> getGift() {
            return gift;
        }

        public void setGift(List<DataBean.GiftBean> gift) {
            this.gift = gift;
        }

        public static class GiftBean {
            private String gift_key;
            private String name;
            private String src;
            /**
             * The price is an int. Multiplied by giftNum, a price of 10 with a count of 3 gives
             * 30, and a price that is never set reads as 0.
             */
            private int money;
            /**
             * Starts at 1, not 0, so a new gift counts as one until it is changed. Nothing here
             * rejects zero or negative counts.
             */
            private int giftNum = 1;

            public String getGift_key() {
                return gift_key;
            }

            public void setGift_key(String gift_key) {
                this.gift_key = gift_key;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSrc() {
                return src;
            }

            public void setSrc(String src) {
                this.src = src;
            }

            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }

            public int getGiftNum() {
                return giftNum;
            }

            public void setGiftNum(int giftNum) {
                this.giftNum = giftNum;
            }
        }
    }
}
