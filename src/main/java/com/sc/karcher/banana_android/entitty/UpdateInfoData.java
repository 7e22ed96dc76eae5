/*
 * Holds the version-check answer: an int status code and a DataBean with the version text, a
 * summary and a download_url.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * Answer of api/com/getVersion; data.code is the version name, e.g. "1.3.0".
 */
public class UpdateInfoData {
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
        /**
         * Two fields are named code but differ: the outer one is the int status, this one the
         * version text. Comparing versions means working on strings, e.g. "1.3.0" against "1.10.0"
         * compares wrongly as plain text, since "3" sorts after "1".
         */
        private String code;
        private String summary;
        private String download_url;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }
    }
}
