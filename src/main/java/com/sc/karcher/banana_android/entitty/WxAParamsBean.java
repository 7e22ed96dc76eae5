/*
 * Carries the pay parameters the server returns, nested as data.pay_msg. fastjson fills both
 * levels through the setters, and ReChargeFragment.payByWx copies each PayMsgBean field into a
 * WeChat PayReq. Either level can be missing, so callers check getData() and getPay_msg() for null
 * before using them.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * Answer of api/charge/doActivityCharge and api/Charge/doReward: the WeChat pay parameters.
 */
public class WxAParamsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when the answer carries no pay_msg key.
         */
        private DataBean.PayMsgBean pay_msg;

        public DataBean.PayMsgBean getPay_msg() {
            return pay_msg;
        }

        public void setPay_msg(DataBean.PayMsgBean pay_msg) {
            this.pay_msg = pay_msg;
        }

        public static class PayMsgBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            /**
             * Kept as a long here; payByWx turns it into the string that PayReq.timeStamp takes,
             * so 12345 becomes "12345".
             */
            private long timestamp;
            /**
             * Passed on unchanged as PayReq.sign, and nothing in this app recomputes or checks it.
             */
            private String sign;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
