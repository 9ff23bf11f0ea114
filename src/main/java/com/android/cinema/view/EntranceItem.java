/*
 * A focusable RelativeLayout tile that reacts to focus by scaling itself and showing or hiding a
 * child label. When it gains focus it marks itself selected, grows from 1.0 to 1.14 on both axes
 * over 150 ms, and shows the child with id text. Losing focus reverses each of these steps. The
 * label is looked up on the first focus change and cached in textView.
 */
package com.android.cinema.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.cinema.R;

public final class EntranceItem extends RelativeLayout {
	/**
	 * Filled on the first focus change. It stays null if the layout has no view with id text, and
	 * the label steps are then skipped.
	 */
	public TextView textView;

	public EntranceItem(Context context) {
		this(context, null);
	}

	public EntranceItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EntranceItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Runs the X and Y scale animators together on the given view for 150 ms. The start values are
	 * explicit, so an animation that begins mid-way jumps to them first.
	 */
	public void animateScale(float startSX, float endSX, float startSY, float endSY, View view) {
		AnimatorSet animSet = new AnimatorSet();
		animSet.play(ObjectAnimator.ofFloat(view, "scaleX", startSX, endSX)).with(ObjectAnimator.ofFloat(view, "scaleY", startSY, endSY));
		animSet.setDuration(150);
		animSet.start();
	}
	
	@Override
	public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		
		// Looked up here, once children are attached, and cached so later focus changes skip the
		// search.
		if(textView == null) {
			textView = (TextView) findViewById(R.id.text);
		}
		
		if (gainFocus) {
			setSelected(true);
			// For example, a 200 px tile is drawn at 228 px. Scaling is about the view's pivot,
			// which is the centre by default, and the layout size does not change.
			animateScale(1.0f, 1.14f, 1.0f, 1.14f, this);
			if (textView != null) {
				textView.setVisibility(View.VISIBLE);
				textView.setSelected(true);
			}
		} else {
			setSelected(false);
			animateScale(1.14f, 1.0f, 1.14f, 1.0f, this);
			if (textView != null) {
				textView.setVisibility(View.INVISIBLE);
				textView.setSelected(false);
			}
		}
	}

	public void setOnFocusChangedCallBack(FocusChangedCallBack callBack) {
	}

	@Override
	public void setOnClickListener(OnClickListener listener) {
		super.setOnClickListener(listener);
	}

	public interface FocusChangedCallBack {
	}
}
