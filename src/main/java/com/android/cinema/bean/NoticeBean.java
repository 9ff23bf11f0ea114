/*
 * The bean does no check itself; callers compare error with "success" before trusting data.
 */
package com.android.cinema.bean;

/**
 * Scroll-text notice reply: {error, data:{version, content}}; error is "success" on success.
 */
public class NoticeBean {
    public String error;
    public DataBean data;

    public static class DataBean {
        public String version;
        public String content;
    }
}
