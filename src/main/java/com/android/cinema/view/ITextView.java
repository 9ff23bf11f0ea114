/*
 * A text view whose reported focus comes from a flag, so TextView behaviour that depends on focus,
 * such as marquee scrolling, follows the flag. initAttributes sets slight letter spacing. Only
 * when AppConfig2.highMemory is true does it read it_always_roll, and a value of 1 sets
 * alwaysRoll, which isFocused returns.
 */
package com.android.cinema.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.cinema.R;

import app.cinema.atv.AppConfig2;

/**
 * 文本信息显示控件
 */
public class ITextView extends AppCompatTextView {
	
    /**
     * False unless the attribute sets it. It stays false when highMemory is false, whatever the
     * XML says.
     */
    public boolean alwaysRoll;

    public ITextView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ITextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ITextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }
    
    /**
     * Returns the flag, not the real focus state, so a focused view with alwaysRoll false reports
     * false.
     */
    @Override
    public boolean isFocused() {
        return alwaysRoll;
    }
    
    public final void initAttributes(Context context, AttributeSet attrs) {
    	setLetterSpacing(-0.01f);
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.ITextView);
        if (AppConfig2.highMemory) {
            // Only the exact value 1 enables it. The default 0, or any other number, leaves it
            // false.
            alwaysRoll = a.getInt(R.styleable.ITextView_it_always_roll, 0)==1;
        }
        a.recycle();
    }
}
