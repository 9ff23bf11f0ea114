/*
 * The bean does no check itself; data.url counts only when error equals "success".
 */
package com.android.cinema.bean;

/**
 * Subtitle address reply: {error, data:{url}}; error is "success" on success.
 */
public class SubtitleBean {
    public String error;
    public DataBean data;

    public static class DataBean {
        public String url;
    }
}
