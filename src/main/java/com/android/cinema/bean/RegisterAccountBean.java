/*
 * Holds a response made of code, error and header strings plus a nested record of account, expiry
 * time, combo and password strings, each read and written through a plain getter and setter. Only
 * getCode changes what it returns: a null code comes back as an empty string, while every other
 * getter can return null.
 */
package com.android.cinema.bean;

public class RegisterAccountBean {

    private String code;
    private DataBean data;
    private String error;
    private String header;

    /**
     * Returns "" instead of null, so callers can compare or test the code without a null check;
     * setCode(null) therefore reads back as "".
     */
    public String getCode() {
        return code == null ? "" : code;
    }
    public DataBean getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getHeader() {
        return header;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    /**
     * Nested payload; getData returns null when none was set, so check it before reaching the
     * account, expiry, combo or password fields.
     */
    public static class DataBean {

        private String account;
        private String expire_time;
        private String combo;
        private String password;

        public String getAccount() {
            return account;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public String getCombo() {
            return combo;
        }

        public String getPassword() {
            return password;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public void setCombo(String combo) {
            this.combo = combo;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
