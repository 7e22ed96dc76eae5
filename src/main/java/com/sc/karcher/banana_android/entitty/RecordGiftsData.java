/*
 * Holds the reward records for one book: a status code and a list of DataBean rows, each naming
 * who gave, when, how many, and a nested GiftBean with the gift's picture src and money. None of
 * these types is Parcelable, unlike the book info tree, so a row cannot be put in an Intent whole.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * Answer of api/Book/getRewardList asked with book_id: the reward records.
 */
public class RecordGiftsData {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String headimg;
        private String nickname;
        private String create_time;
        /**
         * count is a String, as is the gift's money; numeric use of either needs a parse, and an
         * empty string makes Integer.parseInt throw NumberFormatException.
         */
        private String count;
        /**
         * Null on a new instance until set, so reading gift.getSrc() needs gift to be present.
         */
        private DataBean.GiftBean gift;

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public DataBean.GiftBean getGift() {
            return gift;
        }

        public void setGift(DataBean.GiftBean gift) {
            this.gift = gift;
        }

        public static class GiftBean {
            private String src;
            private String money;

            public String getSrc() {
                return src;
            }

            public void setSrc(String src) {
                this.src = src;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
