/*
 * Any contact the reply omits stays null in DataBean, so the renew screen has to cope with missing
 * values.
 */
package com.android.cinema.bean;

/**
 * App config reply: customer-service contacts shown on the renew screen.
 */
public class AppConfigBean {
    public DataBean data;

    public static class DataBean {
        public String phone1;
        public String website;
        /** Image URL of the messenger QR code. */
        public String whatsapp1Img;
    }
}
