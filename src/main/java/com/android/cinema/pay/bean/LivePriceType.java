/*
 * Getter-only reply bean for the price list; the only part that can change after parsing is an
 * item's text.
 */
package com.android.cinema.pay.bean;

import java.util.List;

/** Price list answer: {msg, error, data:{items:[{type, price, text}]}}. */
public class LivePriceType {
    private String msg;
    private String error;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public String getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String type;
            /**
             * The price stays the reply's text and is never parsed here.
             */
            private String price;
            private String text;

            public String getType() {
                return type;
            }

            public String getPrice() {
                return price;
            }

            public String getText() {
                return text;
            }

            /**
             * The only setter: the plan text can be rewritten after parsing, while type and price
             * stay as received.
             */
            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
