/*
 * Holds a parsed reply: a code and a DataBean. It has no msg field, so any message in the reply is
 * ignored. DataBean mixes plain strings (android_appid, img, url, sec) with two
 * FictionDoReadData.ADNotice objects, reusing that nested type instead of defining its own.
 * Private fields with getters and setters let a bean-based JSON parser fill them, and absent
 * values stay null.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * Answer of api/com/getStartImg.
 */
public class AdData {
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
        private String android_appid;
        /**
         * bannerNotice and notice share the ADNotice type with FictionDoReadData, so changing that
         * class changes how this reply is parsed.
         */
        private FictionDoReadData.ADNotice bannerNotice;
        private FictionDoReadData.ADNotice notice;
        private String img;
        private String url;
        /**
         * sec is kept as a String; callers needing a number must parse it.
         */
        private String sec;

        public String getAndroid_appid() {
            return android_appid;
        }

        public void setAndroid_appid(String android_appid) {
            this.android_appid = android_appid;
        }

        public FictionDoReadData.ADNotice getBannerNotice() {
            return bannerNotice;
        }

        public void setBannerNotice(FictionDoReadData.ADNotice bannerNotice) {
            this.bannerNotice = bannerNotice;
        }

        public FictionDoReadData.ADNotice getNotice() {
            return notice;
        }

        public void setNotice(FictionDoReadData.ADNotice notice) {
            this.notice = notice;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSec() {
            return sec;
        }

        public void setSec(String sec) {
            this.sec = sec;
        }
    }
}
