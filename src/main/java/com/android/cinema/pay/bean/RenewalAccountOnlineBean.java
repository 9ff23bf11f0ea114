/*
 * Reply of a renewal order; the order sign is read through getData().getOrder_sign().
 */
package com.android.cinema.pay.bean;

import java.io.Serializable;

/**
 * Renewal order answer: {error:"success", data:{order_sign}}. Serializable so SelectPayActivity can
 * keep it in its saved state.
 */
public class RenewalAccountOnlineBean implements Serializable {
    private String error;
    private DataBean data;

    public String getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Also Serializable, because serializing the outer bean writes this nested object too.
     */
    public static class DataBean implements Serializable {
        private String order_sign;

        public String getOrder_sign() {
            return order_sign;
        }
    }
}
