/*
 * Builds a typed holder for the views of the hot_fragment layout, either from an existing view
 * tree through bind or by inflating the layout and then binding it. bind looks up six child views
 * by resource ID and casts each to its widget type. It passes them with the root to the
 * constructor, which stores them in final fields. Both inflate overloads end in bind, so a layout
 * missing any of those IDs fails the same way on either path.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.cinema.R;
import com.android.cinema.hbo.view.AppVerticalGridView;

public final class HotBinding {
	
	public final Button btnSubmit;
	
	public final AppVerticalGridView gridContent;
	
	public final ImageView ivLock;
	
	@NonNull
	public final ConstraintLayout root;
	
	public final LinearLayout llLock;
	
	public final TextView lockTitle;
	
	public final EditText psw;

	public HotBinding(@NonNull ConstraintLayout rootView, @NonNull AppVerticalGridView gridContent,
			@NonNull LinearLayout llLock, @NonNull TextView lockTitle, @NonNull EditText psw,
			@NonNull Button btnSubmit, @NonNull ImageView ivLock) {
		this.root = rootView;
		this.gridContent = gridContent;
		this.llLock = llLock;
		this.lockTitle = lockTitle;
		this.psw = psw;
		this.btnSubmit = btnSubmit;
		this.ivLock = ivLock;
	}

	@NonNull
	public static HotBinding bind(@NonNull View rootView) {
		// Looks up every required child view; on the first one missing, reports its resource name.
		int id;
		// Any break out of this labeled block skips the return and falls through to the error
		// path, where id still holds the ID whose lookup came back null; a missing ll_lock, for
		// instance, gives a message ending in a name of the form package:id/ll_lock.
		missingId: {
			id = R.id.browse_vg_gridContent;
			AppVerticalGridView gridContent = (AppVerticalGridView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (gridContent == null) {
				break missingId;
			}

			id = R.id.ll_lock;
			LinearLayout llLock = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (llLock == null) {
				break missingId;
			}

			id = R.id.lock_title;
			TextView lockTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (lockTitle == null) {
				break missingId;
			}

			id = R.id.oklist_et_psw;
			EditText psw = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (psw == null) {
				break missingId;
			}

			id = R.id.oklistLock_btn_submit;
			Button btnSubmit = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (btnSubmit == null) {
				break missingId;
			}

			id = R.id.oklistLock_iv_lock;
			ImageView ivLock = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (ivLock == null) {
				break missingId;
			}

			// The root is cast too, so a root that is not a ConstraintLayout throws
			// ClassCastException here even when every child was found.
			return new HotBinding((ConstraintLayout) rootView, gridContent, llLock, lockTitle, psw,
					btnSubmit, ivLock);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static HotBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Passing false still lets parent supply layout parameters, but inflate then returns the
		// inflated layout rather than parent, so bind gets the layout's own root; with
		// attachToParent true, parent must be non-null or addView throws NullPointerException.
		View root = inflater.inflate(R.layout.hot_fragment, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}
}
