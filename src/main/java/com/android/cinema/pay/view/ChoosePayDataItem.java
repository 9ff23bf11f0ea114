/*
 * Price card built in code, with everything it needs passed to the constructor. The caller's
 * ItemListener receives all of its key, click and focus events.
 */
package com.android.cinema.pay.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.cinema.R;

/**
 * One focusable price card: the plan text over its price. Its position is kept under the tag
 * R.id.lastSelectPayType; key, click and focus go to the ItemListener.
 */
public class ChoosePayDataItem extends LinearLayout {

    /**
     * One object takes all three kinds of event, so a listener can tell the cards apart only
     * through the view and its tag.
     */
    public interface ItemListener {
        boolean onKey(View v, int keyCode, KeyEvent event);

        void onClick(View v);

        void onFocusChange(View v, boolean hasFocus);
    }

    public ChoosePayDataItem(Context context, String price, String text, int index, ItemListener listener) {
        super(context);
        setOrientation(VERTICAL);
        // The layout is attached to this view, so its views become children of the card and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.item_choose_pay_time, this, true);
        ((TextView) findViewById(R.id.data_tv)).setText(text);
        ((TextView) findViewById(R.id.price_tv)).setText(price);
        // Stored as a boxed Integer position; read it back with getTag(R.id.lastSelectPayType).
        setTag(R.id.lastSelectPayType, index);
        setBackgroundResource(R.drawable.selector_pay_way_bg);
        setFocusable(true);
        setClickable(true);
        setOnKeyListener(listener::onKey);
        setOnClickListener(listener::onClick);
        setOnFocusChangeListener(listener::onFocusChange);
    }
}
