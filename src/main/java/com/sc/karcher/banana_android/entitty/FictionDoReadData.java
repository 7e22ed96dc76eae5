/*
 * Carries one novel chapter: code and message, then the chapter title, the charge and pay markers,
 * the text content and an ADNotice that describes page ads. A reader asks ADNotice.checkNotice,
 * with a page number string and a first-page flag, whether that page gets an ad. An ad object can
 * nest another ADNotice in video_notice. Every nested object stays null until set, so getData and
 * getNotice_list need null checks before use.
 */
package com.sc.karcher.banana_android.entitty;

import java.util.List;

/**
 * Answer of api/Book/doRead for a novel chapter; data.notice_list carries the page-ad rule.
 */
public class FictionDoReadData {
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

    public static class DataBean {
        private String chapter_title;
        private String is_charge;
        private String is_pay;
        private String content;
        /**
         * Holds one ad object despite the plural name; the list of page numbers is the notice_list
         * field inside it.
         */
        private ADNotice notice_list;

        public String getChapter_title() {
            return chapter_title;
        }

        public void setChapter_title(String chapter_title) {
            this.chapter_title = chapter_title;
        }

        public String getIs_charge() {
            return is_charge;
        }

        public void setIs_charge(String is_charge) {
            this.is_charge = is_charge;
        }

        public String getIs_pay() {
            return is_pay;
        }

        public void setIs_pay(String is_pay) {
            this.is_pay = is_pay;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public ADNotice getNotice_list() {
            return notice_list;
        }

        public void setNotice_list(ADNotice notice_list) {
            this.notice_list = notice_list;
        }
    }

    /**
     * One ad slot. Its own notice_list holds the page numbers ("3", "8", ...) that show a page
     * ad; a chapter's first page never does.
     */
    public static class ADNotice {
        private String notice_id;
        private String advertisers;
        /**
         * The reward amount is an int, so it reads as 0 when never set.
         */
        private int reward_amount;
        private String reward_name;
        /**
         * The same type nested again, so an ad can carry a second ad description; it is null when
         * absent.
         */
        private ADNotice video_notice;
        private List<String> notice_list;

        /** Whether the page numbered pageNumber (one-based) shows a page ad. */
        public boolean checkNotice(String pageNumber, boolean isFirstPage) {
            // Matching uses exact string equality through List.contains. With notice_list
            // ["3","8"], page "3" on a non-first page gives true, while "03" or " 3" gives false.
            // When isFirstPage is true, the result is false before the list is even read, and a
            // null list also gives false.
            return !isFirstPage && notice_list != null && notice_list.contains(pageNumber);
        }

        public String getNotice_id() {
            return notice_id;
        }

        public void setNotice_id(String notice_id) {
            this.notice_id = notice_id;
        }

        public String getAdvertisers() {
            return advertisers;
        }

        public void setAdvertisers(String advertisers) {
            this.advertisers = advertisers;
        }

        public int getReward_amount() {
            return reward_amount;
        }

        public void setReward_amount(int reward_amount) {
            this.reward_amount = reward_amount;
        }

        public String getReward_name() {
            return reward_name;
        }

        public void setReward_name(String reward_name) {
            this.reward_name = reward_name;
        }

        public ADNotice getVideo_notice() {
            return video_notice;
        }

        public void setVideo_notice(ADNotice video_notice) {
            this.video_notice = video_notice;
        }

        public List<String> getNotice_list() {
            return notice_list;
        }

        public void setNotice_list(List<String> notice_list) {
            this.notice_list = notice_list;
        }
    }
}
