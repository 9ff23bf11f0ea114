/*
 * A RadioButton that replaces its left compound drawable with decode_radiobutton, sized 30 pt
 * square and 10 pt from the text, and fixes its height at 35 pt. Every constructor applies this
 * after super, so XML drawables and heights are overridden. AutoSizeUtils converts each pt value
 * to pixels for the current screen.
 */
package com.android.cinema.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.android.cinema.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class InPersionRadioButton extends RadioButton {

	public InPersionRadioButton(Context context) {
		super(context);
		setupDrawable();
	}

	public InPersionRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupDrawable();
	}

	public InPersionRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setupDrawable();
	}

	public final void setupDrawable() {
		Resources resources = getResources();
		// setCompoundDrawables uses the drawable's own bounds rather than its intrinsic size, so
		// the bounds are set before the call. With zero bounds it would draw nothing.
		Drawable navDrawable = resources.getDrawable(R.drawable.decode_radiobutton);
		int pt30 = AutoSizeUtils.pt2px(getContext(), 30.0f);
		navDrawable.setBounds(0, 0, pt30, pt30);
		setCompoundDrawables(navDrawable, null, null, null);
		setCompoundDrawablePadding(AutoSizeUtils.pt2px(getContext(), 10.0f));
		// For example, on a screen where 1 pt is 2 px, the drawable is 60×60 px, the padding is 20
		// px and the height is 70 px.
		setHeight(AutoSizeUtils.pt2px(getContext(), 35.0f));
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
}
