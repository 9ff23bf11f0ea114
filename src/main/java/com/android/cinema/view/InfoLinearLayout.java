/*
 * A labelled name/content pair, built by inflating layout_info_linear into this LinearLayout. Only
 * the two-argument constructor inflates the children and stores the context, so setName,
 * setContent and the focus colours need a view made that way. The inner info layout turns both
 * texts black while it has focus and white otherwise. setName hides the name view when the name is
 * empty.
 */
package com.android.cinema.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.cinema.R;

public class InfoLinearLayout extends LinearLayout {
	public String content;
	public String name;
	public TextView contentView;
	public TextView nameView;
	/**
	 * Saved after initView runs. The focus listener reads it only when focus changes, and by then
	 * it is set.
	 */
	public Context context;
	public LinearLayout infoLayout;

	public InfoLinearLayout(Context context) {
		super(context);
	}

	public InfoLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
		this.context = context;
	}

	public InfoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public final void initView(Context context, AttributeSet attrs) {
		// Inflating with this as root attaches the layout's views as children, so the lookups
		// below search the inflated tree.
		View inflate = View.inflate(context, R.layout.layout_info_linear, this);
		nameView = inflate.findViewById(R.id.vodInfo_tv_name);
		contentView = inflate.findViewById(R.id.vodInfo_tv_content);
		infoLayout = inflate.findViewById(R.id.vodInfo_ll_info);
		// Focus on the inner layout, not on this view, drives the colours, so that layout must be
		// able to take focus for them to change.
		infoLayout.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				Log.d("TAG", "onFocusChange:" + hasFocus);
				if (hasFocus) {
					// The colour is read from resources on each change, so it follows the current
					// theme and configuration.
					nameView.setTextColor(InfoLinearLayout.this.context.getResources().getColor(R.color.black));
					contentView.setTextColor(InfoLinearLayout.this.context.getResources().getColor(R.color.black));
				} else {
					nameView.setTextColor(InfoLinearLayout.this.context.getResources().getColor(R.color.white));
					contentView.setTextColor(InfoLinearLayout.this.context.getResources().getColor(R.color.white));
				}
			}
		});
	}

	public String getContent() {
		return this.content;
	}

	public String getName() {
		return this.name;
	}

	public void setContent(String content) {
		// The string is kept for getContent and then displayed. A null content shows empty text.
		this.content = content;
		this.contentView.setText(content);
	}

	public void setName(String name) {
		this.name = name;
		// A null or empty name hides the name view. A later non-empty name sets the text and
		// shows the view again.
		if (TextUtils.isEmpty(name)) {
			this.nameView.setVisibility(View.GONE);
		} else {
			this.nameView.setText(name);
			this.nameView.setVisibility(View.VISIBLE);
		}
	}
}
