/*
 * A Button with a fixed look applied by every constructor. It has slightly tighter letter spacing,
 * keeps its text in the given case, centres its content, and is focusable and clickable so it can
 * be reached and pressed without touch.
 */
package com.android.cinema.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

import com.android.cinema.R;

/**
 * 按钮
 */
public class IButton extends Button {

    public IButton(Context context) {
        super(context);
        applyStyle(context, null);
    }

    public IButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle(context, attrs);
    }

    public IButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle(context, attrs);
    }
    /**
     * Runs after super, so these values override any set in XML or a style, such as textAllCaps or
     * gravity. Letter spacing is in ems, so -0.04 narrows each gap by 4% of the text size.
     */
    public final void applyStyle(Context context, AttributeSet attrs) {
    	setLetterSpacing(-0.04f);
    	setAllCaps(false);
    	setFocusable(true);
    	setClickable(true);
    	setGravity(Gravity.CENTER);
        // A null attrs from the one-argument constructor is accepted here. The pooled TypedArray
        // must be recycled once done.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IButton);
        a.recycle();
    }
}
