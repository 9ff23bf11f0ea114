/*
 * Carries five strings (error, header, token, mac and expire), each read and written through a
 * plain getter and setter with no checks or conversion, so any field never set reads back as null.
 */
package com.android.cinema.bean;

public class TokenBean {

    private String error;
    private String header;
    private String token;
    private String mac;
    /**
     * Kept as a string; nothing here parses it into a time or compares it with the clock.
     */
    private String expire;

    public String getError() {
        return error;
    }

    public String getHeader() {
        return header;
    }

    public String getToken() {
        return token;
    }

    public String getMac() {
        return mac;
    }

    public String getExpire() {
        return expire;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }
}
