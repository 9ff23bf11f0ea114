/*
 * An AppCompatEditText whose constructors each call applyStyle after super. applyStyle tightens
 * letter spacing to -0.04 em and obtains and recycles the IEditText styleable attributes.
 */
package com.android.cinema.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.android.cinema.R;

/**
 * 输入框控件
 */
public class IEditText extends AppCompatEditText {

    public IEditText(Context context) {
        super(context);
        applyStyle(context, null);
    }

    public IEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle(context, attrs);
    }

    public IEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle(context, attrs);
    }
    
    /**
     * Runs after super, so it overrides any letterSpacing from XML. For example, -0.04 em on 20 px
     * text narrows each gap by 0.8 px.
     */
    public final void applyStyle(Context context, AttributeSet attrs) {
    	setLetterSpacing(-0.04f);
        // The TypedArray is pooled and must be recycled once done. attrs is null when the
        // one-argument constructor is used.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IEditText);
        a.recycle();
    }
}
