/*
 * The fields are public and read directly; the page address sits two levels down, at
 * data.data.url.
 */
package com.android.cinema.pay.bean;

/** Card payment answer of /superPay: {error, data:{data:{url}}}. */
public class UseePayBean {
    public String error;
    public DataBean data;

    public static class DataBean {
        public UrlBean data;
    }

    public static class UrlBean {
        public String url;
    }
}
