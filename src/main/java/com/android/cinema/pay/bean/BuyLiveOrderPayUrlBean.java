package com.android.cinema.pay.bean;

/** Pay-url answer that PayWayFragment keeps a field for. */
public class BuyLiveOrderPayUrlBean {
}
