/*
 * Carries an int code and a nested object with a single int flag.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * Answer of api/Com/getMiIcon: flag 1 keeps the original launcher icon.
 */
public class MiICLauncherData {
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
         * A missing flag reads as 0, and a missing data object leaves getData null, so check
         * getData before reading the flag.
         */
        private int flag;

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }
    }
}
