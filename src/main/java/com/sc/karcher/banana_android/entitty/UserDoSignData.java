/*
 * Holds the weekly signing state: msg and a DataBean with cur_sign, total and a ListBean whose
 * seven fields day1 to day7 each hold a DayDataBean. The days are separate named fields, not a
 * collection, so code that walks the week calls getDay1 through getDay7 in turn. A week of another
 * length would need new fields and getters here.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * Answer of api/user/getSignInfo and api/user/doSign: the week's seven days.
 */
public class UserDoSignData {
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
        /**
         * cur_sign and total are Strings, so counting or comparing them needs a parse, and an
         * empty value throws NumberFormatException from Integer.parseInt.
         */
        private String cur_sign;
        private String total;
        /**
         * Named list but holds a single ListBean object, not a java.util.List, so it cannot be
         * looped over or sized.
         */
        private DataBean.ListBean list;

        public String getCur_sign() {
            return cur_sign;
        }

        public void setCur_sign(String cur_sign) {
            this.cur_sign = cur_sign;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public DataBean.ListBean getList() {
            return list;
        }

        public void setList(DataBean.ListBean list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Each day field is null on a new instance until set, independently of the others, so
             * a pass over the seven getters has to check each result before use.
             */
            private DayDataBean day1;
            private DayDataBean day2;
            private DayDataBean day3;
            private DayDataBean day4;
            private DayDataBean day5;
            private DayDataBean day6;
            private DayDataBean day7;

            public DayDataBean getDay1() {
                return day1;
            }

            public void setDay1(DayDataBean day1) {
                this.day1 = day1;
            }

            public DayDataBean getDay2() {
                return day2;
            }

            public void setDay2(DayDataBean day2) {
                this.day2 = day2;
            }

            public DayDataBean getDay3() {
                return day3;
            }

            public void setDay3(DayDataBean day3) {
                this.day3 = day3;
            }

            public DayDataBean getDay4() {
                return day4;
            }

            public void setDay4(DayDataBean day4) {
                this.day4 = day4;
            }

            public DayDataBean getDay5() {
                return day5;
            }

            public void setDay5(DayDataBean day5) {
                this.day5 = day5;
            }

            public DayDataBean getDay6() {
                return day6;
            }

            public void setDay6(DayDataBean day6) {
                this.day6 = day6;
            }

            public DayDataBean getDay7() {
                return day7;
            }

            public void setDay7(DayDataBean day7) {
                this.day7 = day7;
            }
        }
    }
}
