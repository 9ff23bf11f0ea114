/*
 * Shows the payment-method choices for a SelectPayActivity host and keeps D-pad focus stable
 * across visibility changes. On the first resume, and again after any pause, it reuses the
 * activity's order bean if one exists; otherwise it requests one through RenewalRequest and then
 * fills contentLayout with a single card icon whose click asks the activity to switch fragments.
 * focusedView records the last focused or clicked view, so focus can be restored when the fragment
 * is shown, unhidden or resumed. onPause cancels pending calls and clears per-visit state, which
 * forces the next onResume to rebuild the views.
 */
package app.pay.time;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.cinema.MyApp;
import com.android.cinema.R;
import com.android.cinema.pay.SelectPayActivity;
import com.android.cinema.pay.bean.BuyLiveOrderPayUrlBean;
import com.android.cinema.pay.bean.RenewalAccountOnlineBean;

import me.jessyan.autosize.utils.AutoSizeUtils;

import app.cinema.atv.AppConfig2;

import okhttp3.Call;

import app.net.http.ToastUtils;

import logging.Logger;

import app.base.BaseFragment;

import app.pay.order.RenewalRequest;

public class PayWayFragment extends BaseFragment
		implements View.OnFocusChangeListener,
		View.OnKeyListener {
	/**
	 * Set to -1 when the order request fails and on every pause.
	 */
	public volatile int payState;
	public RelativeLayout contentLayout;
	public View focusedView;
	public long lastClickTime = 0;
	public BuyLiveOrderPayUrlBean payUrlBean;
	public final int viewType   = 1;
	public String lastWebResult = "";
	public int selectedPayWay = 0;
	public long lastLoadTime = 0;
	public boolean paymentPending;
	/**
	 * Each is cancelled in onPause when non-null, so a response cannot arrive after the fragment
	 * has paused.
	 */
	public Call orderCall,payUrlCall;
	/**
	 * Stays false until onResume finishes. onPause clears it, so a resume after a pause rebuilds
	 * the pay ways; only a second onResume with no pause in between just restores focus.
	 */
	public boolean initialized = false;
	/**
	 * These static forwarders let the anonymous callbacks below reach the instance methods through
	 * an explicit fragment reference.
	 */
	public static void showError(PayWayFragment t, String m) { t.showErrorAndClear(m); }
	public static void onPayWaysRetry(PayWayFragment t) { t.refreshPayWays(); }
	public static void onPayError(PayWayFragment t) { t.resetPaymentState(); }

	@Override
	public void initView() {
		// The container that buildPayWays empties and refills, and that showErrorAndClear empties
		// on an order error.
		contentLayout = (RelativeLayout) rootView.findViewById(R.id.replace_view_root);
	}

	@Override
	public int getLayoutId() {
        return R.layout.ly_sport_frg_payway;
    }

	@Override
	public void initListener() {
	}

	/**
	 * The MATCH_PARENT sizes are overwritten below with scaled pixels. With widthScale 1.5 the
	 * icon is 622 by 270 px (415 × 1.5 = 622.5, truncated). topMargin is applied as given, so
	 * callers must pass it already scaled.
	 */
	public final ImageView createPayWayIcon(int iconRes, int topMargin) {
		ImageView icon = new ImageView(getActivity());
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT
		);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layoutParams.width = (int) (MyApp.getInstance().widthScale * 415);
		layoutParams.height = (int) (MyApp.getInstance().widthScale * 180);
		layoutParams.setMargins(0, topMargin, 0, 0);

		icon.setImageResource(iconRes);
		icon.setScaleType(ImageView.ScaleType.FIT_XY);
		icon.setBackgroundResource(R.drawable.selector_pay_way_bg);

		// The 8 pt padding is converted to pixels, so the selector background shows as a frame
		// around the image.
		int padding = AutoSizeUtils.pt2px(requireContext(), 8);
		icon.setPadding(padding, padding, padding, padding);

		// Being focusable and clickable lets a remote's D-pad land on the icon and fire its click
		// listener.
		icon.setFocusable(true);
		icon.setClickable(true);
		icon.setLayoutParams(layoutParams);
		return icon;
	}
	/**
	 * Unlike the icon, topMargin here is an unscaled value multiplied by widthScale, so 90 at
	 * widthScale 1.5 becomes 135 px. Text size is 21 × heightScale px. The label sits to the left
	 * of the view whose id is viewId.
	 */
	public final TextView createPayWayLabel(String text, int topMargin, int viewId) {
		TextView label = new TextView(getContext());
		label.setText(text);
		label.setLines(1);
		label.setTextColor(MyApp.getInstance().getResources().getColor(R.color.black));
		label.setTextSize(TypedValue.COMPLEX_UNIT_PX, 21 * MyApp.getInstance().heightScale);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT
		);
		layoutParams.setMargins(
				(int) (MyApp.getInstance().widthScale * 0),
				(int) (MyApp.getInstance().widthScale * topMargin),
				(int) (MyApp.getInstance().widthScale * 20),
				0
		);

		// Kept out of focus so D-pad navigation skips the label.
		label.setFocusable(false);
		layoutParams.addRule(RelativeLayout.LEFT_OF, viewId);

		label.setLayoutParams(layoutParams);
		return label;
	}
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// focusedView is null until some view has gained focus or been clicked, and then nothing
		// is restored.
		if (isVisibleToUser && focusedView != null) {
			focusedView.requestFocus(); // 手动恢复焦点
		}
	}

	/**
	 * Shows the spinner, then requests an order only when AppConfig2.channel is non-empty;
	 * otherwise it just hides the spinner. On success the bean is stored in the activity before
	 * the action runs, so the action can read it. The action runs only if it is a Runnable.
	 */
	public final void requestOrderThen(Object action) {
		showLoading(true);
		if (!TextUtils.isEmpty(AppConfig2.channel)) {
			new RenewalRequest().request(((SelectPayActivity) getActivity()).getSaveType(), ((SelectPayActivity) getActivity()).getCombo(), new RenewalRequest.RequestCallback() {
				@Override
				public void onSuccess(RenewalAccountOnlineBean bean) {
					if (action instanceof Runnable) {
						showLoading(false);
						((SelectPayActivity) getActivity()).setAccountOnlineBean(bean);
						((Runnable) action).run();
					}
				}

				@Override
				public void onError(String msg) {
					// An error message from the order request also clears the pay-way views.
					showError(PayWayFragment.this, msg);
				}

				@Override
				public void onFailure() {
					// A transport failure marks the payment state as failed and shows the generic
					// failure text.
					onPayError(PayWayFragment.this);
				}
			});
		} else {
			showLoading(false);
		}
	}
	public final void showErrorAndClear(String msg) {
		ToastUtils.show(msg);
		showLoading(false);
		// A failed order leaves an empty content area rather than stale choices.
		contentLayout.removeAllViews();
	}
	public final void refreshPayWays() {
		buildPayWays();
	}
	public final void buildPayWays() {
		contentLayout.setPadding(0, 0, 0, 0);
		// Removing the old children first stops repeated calls from stacking duplicate icons.
		contentLayout.removeAllViews();
		addPayWayViews();
		showLoading(false);
	}
	public final void resetPaymentState() {
		payState = -1;
		showLoading(false);
		ToastUtils.show(R.string.FailedInformation);
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results for request code 2119 are handled.
		if (requestCode != 1 && requestCode == 2119) {
			try {
				String s = data.getStringExtra("WebViewResult");
				if (s != null) {
					Logger.log("WebViewResult - " + s);
					int result = -1;
					// Maps each known web result string to a code. Any other string leaves result
					// at -1, and the default branch toasts the raw text. For example,
					// "result:payme_post_error" gives 3, which asks the activity for fragment
					// 592119.
					switch (s) {
						case "result:payment successful":
							result = 0;
							break;
						case "result:The current order has been paid successfully":
							result = 1;
							break;
						case "result:payme_post_success":
							result = 2;
							break;
						case "result:payme_post_error":
							result = 3;
							break;
					}
					switch (result) {
						case 0:
						case 1:
						case 2:
							((SelectPayActivity) getActivity()).exitToLoginDelayed();
							break;
						case 3:
							((SelectPayActivity) getActivity()).showFragment(592119);
							break;
						default:
							ToastUtils.show(s);
							break;
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Stores v whether focus was gained or lost, so this holds the last view that changed
		// focus.
		focusedView = v;
	}
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			if (focusedView != null) {
				focusedView.requestFocus();
			}
		}
	}
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		int viewId = v.getId();
		 if (viewId == R.id.input_code) {
			// Consumes up in any action and left only on key-down for input_code, and down for
			// input_ok, so focus cannot leave those views in those directions.
			if (keyCode == KeyEvent.KEYCODE_DPAD_UP || (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN)) {
				return true;
			}
		} else if (viewId == R.id.input_ok) {
			if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
				return true;
			}
		}

		return false;
	}

	@Override
	public void onPause() {
		initialized = false;
		payState = -1;
		if (orderCall != null) {
			orderCall.cancel();
		}
		if(payUrlCall!=null){
			payUrlCall.cancel();
		}
		// Drops the pay URL and pending flags so the next visit starts clean.
		payUrlBean = null;
		paymentPending = false;
		lastWebResult = "";
		super.onPause();
	}

	@Override
    public void onResume() {
		if (!initialized){
			// A bean already held by the activity skips the network request and rebuilds
			// immediately.
			if (((SelectPayActivity) getActivity()).getAccountOnlineBean() != null) {
				refreshPayWays();
			} else {
				requestOrderThen(new Runnable() {
					@Override
					public void run() {
						onPayWaysRetry(PayWayFragment.this);
						// After the views are rebuilt, contentLayout requests focus.
						contentLayout.requestFocus();
					}
				});
			}
		}else {
			if (focusedView != null) {
				// Focus is restored 100 ms later through the view's message queue rather than at
				// once.
				focusedView.postDelayed(new Runnable() {
					@Override
					public void run() {
						focusedView.requestFocus();
					}
				}, 100);
			}
		}
		// Set after either branch, so only a pause can make the next resume reload.
		initialized = true;
		super.onResume();
    }

	public final void addPayWayViews() {
		// The icon's top margin is scaled here, because createPayWayIcon uses topMargin as given.
		ImageView visaIcon = createPayWayIcon(R.drawable.icon_pay_visa, (int) (MyApp.getInstance().widthScale * 10));
		visaIcon.setOnClickListener(v -> onPayWayClicked(visaIcon, v));
		contentLayout.addView(visaIcon);
		// The id must be set before the label is built, because the label's LEFT_OF rule points at
		// R.id.NetPayWay03. The label text is empty.
		visaIcon.setId(R.id.NetPayWay03);
		TextView visaLabel = createPayWayLabel("", 90, R.id.NetPayWay03);
		contentLayout.addView(visaLabel);
		// The new icon takes focus so D-pad input starts on it.
		visaIcon.requestFocus();
	}
	private void onPayWayClicked(ImageView icon, View v) {
		// The icon is recorded first, so returning to this fragment puts focus back on it.
		focusedView = icon;
		((SelectPayActivity) getActivity()).showFragment(592152);
	}
}
