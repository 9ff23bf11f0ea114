/*
 * Shows renewal price options on a remote-driven screen and starts payment for the chosen one.
 * Each onResume sends a pricelist request to a backup URL, retrying on other URLs after failures,
 * then splits the returned items into month and year lists and renders the month list. Focusing
 * the month or year button swaps the rendered list, and D-pad up and down move focus between that
 * button and the items; focusedView and focusIndex carry this position between callbacks. Clicking
 * an item stores the choice on the host, which must be a SelectPayActivity, and sends a renewal
 * request whose result is handed back to that activity.
 */
package app.pay.time;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.cinema.MyApp;
import com.android.cinema.R;
import com.android.cinema.pay.SelectPayActivity;
import com.android.cinema.pay.bean.LivePriceType;
import com.android.cinema.pay.bean.RenewalAccountOnlineBean;
import com.android.cinema.pay.view.ChoosePayDataItem;

import java.util.ArrayList;
import java.util.List;

import app.cinema.atv.AppConfig2;

import okhttp3.Request;

import app.base.BaseFragment;
import app.ui.dialog.LoadingDialog;

import app.network.ApiClient;
import app.pay.order.RenewalRequest;
import app.network.RequestEncoder;

import app.net.http.ToastUtils;

public class SelectPayTimeFragment extends BaseFragment {
    public LinearLayout payItemsLayout;
    public Button monthButton;
    public Button yearButton;
    /**
     * The month or year button that last gained focus and is marked activated; null until either
     * button gains focus, and it is the target of DPAD_UP from an item.
     */
    public View focusedView = null;
    /**
     * Index of the item that last had focus; it is not reset when the list is rebuilt, so it can
     * exceed the child count, in which case getChildAt returns null and each caller checks for
     * that.
     */
    public int focusIndex = 0;

    public List<LivePriceType.DataBean.ItemsBean> monthItems = new ArrayList<>();
    public List<LivePriceType.DataBean.ItemsBean> yearItems = new ArrayList<>();
    /**
     * Set from the clicked view's R.id.lastSelectPayType tag; a missing or non-Integer tag makes
     * the cast throw, which is caught, so the previous value stays.
     */
    public int selectedPayType = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_pay_time;
    }

    @Override
    public void initViews() {
        payItemsLayout = rootView.findViewById(R.id.pay_fl);
        monthButton = rootView.findViewById(R.id.selectTime_btn_month);
        yearButton = rootView.findViewById(R.id.selectTime_btn_year);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            return;
        }
        // The button is refocused first because gaining focus rebuilds the item list; only then
        // does getChildAt(focusIndex) refer to a current child, which takes focus last.
        if (focusedView != null) {
            focusedView.requestFocus();
            if (payItemsLayout.getChildAt(focusIndex) != null) {
                payItemsLayout.getChildAt(focusIndex).requestFocus();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Prices are fetched again on every resume, so the lists reflect the latest server reply.
        loadPriceList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs monthButton and yearButton already looked up, or setting listeners fails on null.
        bindFocusListeners();
    }

    // 提交支付
    public final void submitPayment(String type, String price) {
        setLoading(true);
        // An empty appVersion ends the submission at once, with the loading state cleared.
        if (TextUtils.isEmpty(AppConfig2.appVersion)) {
            setLoading(false);
            return;
        }

        RenewalRequest renewalRequest = new RenewalRequest();
        // The request uses the activity's stored save type and combo; type and price are passed on
        // only to showRenewalPayment after success.
        renewalRequest.request(((SelectPayActivity) getActivity()).getSaveType(), ((SelectPayActivity) getActivity()).getCombo(), new RenewalRequest.RequestCallback() {
            @Override
            public void onSuccess(RenewalAccountOnlineBean renewalAccountOnlineBean) {
                // Success needs a non-null bean, error text equal to "success" and a non-empty
                // order sign; anything else shows PayError.
                if (renewalAccountOnlineBean != null && "success".equals(renewalAccountOnlineBean.getError()) && !TextUtils.isEmpty(renewalAccountOnlineBean.getData().getOrder_sign())) {
                    // UI updates and the hand-off to the activity are posted to the main looper.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        setLoading(false);
                        ((SelectPayActivity) getActivity()).setAccountOnlineBean(renewalAccountOnlineBean);
                        ((SelectPayActivity) getActivity()).showRenewalPayment(type, price);
                    });
                } else {
                    ToastUtils.show(R.string.PayError);
                    setLoading(false);
                }
            }

            @Override
            public void onError(String err) {
                ToastUtils.show(err);
                setLoading(false);
            }

            @Override
            public void onFailure() {
                ToastUtils.show(R.string.PayError);
                setLoading(false);
            }
        });
    }

    // 拉取价格列表
    public final void loadPriceList() {
        // The combo is always "MIO_Plus" and the type "account-renew"; only the uid and account
        // change between calls.
        String jsonString = "{" +
                "\"header\":\"pricelist\"," +
                "\"uid\":\"" + AppConfig2.appVersion + "\"," +
                "\"data\":{" +
                "\"account\":\"" + MyApp.account2.username + "\"," +
                "\"combo\":\"MIO_Plus\"," +
                "\"type\":\"account-renew\"" +
                "}" +
                "}";

        String digestedNewUrl = MyApp.getInstance().getRandomBackupUrl();

        ApiClient.getInstance().request(RequestEncoder.encode(jsonString), digestedNewUrl, new ApiClient.ResponseCallback<LivePriceType>() {
            @Override
            public void onFailure(Request request, Exception e) {
                // Each failure removes the URL just used from backupDomains and, while entries
                // remain, calls loadPriceList again to pick another; once the set is empty the
                // busy dialog is shown instead.
                MyApp.backupDomains.remove(digestedNewUrl);
                if (!MyApp.backupDomains.isEmpty()) {
                    loadPriceList();
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> showBusyDialog());
                }
            }

            @Override
            public void onResponse(LivePriceType livePriceType) {
                // Items whose text contains "month" go to monthItems with their text rebuilt from
                // mounts_show and their type, so type "3" fills that string with "3"; all other
                // items go to yearItems and are labelled with year_show filled with "1".
                if ("success".equals(livePriceType.getMsg())) {
                    monthItems.clear();
                    yearItems.clear();
                    for (LivePriceType.DataBean.ItemsBean item : livePriceType.getData().getItems()) {
                        if (item.getText().contains("month")) {
                            item.setText(getString(R.string.mounts_show, item.getType()));
                            monthItems.add(item);
                        } else {
                            item.setText(getString(R.string.year_show, "1"));
                            yearItems.add(item);
                        }
                    }
                    // The month list is rendered after every successful load, whichever button has
                    // focus.
                    new Handler(Looper.getMainLooper()).post(() -> populateItems(monthItems));
                } else {
                    ToastUtils.show(livePriceType.getError());
                }
            }

            private void showBusyDialog() {
                final LoadingDialog builder = new LoadingDialog(SelectPayTimeFragment.this.requireContext());
                builder.show();
                // The dialog's button closes it and then backs out of the activity.
                builder.setContent("", getResources().getString(R.string.ServerBusy)).setButtonListener(v -> {
                    builder.dismiss();
                    getActivity().onBackPressed();
                }).build().apply();
                ToastUtils.show(R.string.ServerBusy);
            }
        });
    }

    // 绑定根按钮的焦点监听与按键
    public final void bindFocusListeners() {
        monthButton.setOnFocusChangeListener((v, hasFocus) -> onMonthFocusChanged(v, hasFocus));
        yearButton.setOnFocusChangeListener((v, hasFocus) -> onYearFocusChanged(v, hasFocus));
        // Only the month button gets a key listener; the year button relies on default focus
        // movement.
        monthButton.setOnKeyListener((v, keyCode, event) -> onMonthKey(v, keyCode, event));
    }

    // month 焦点相关逻辑
    private void onMonthFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            if (focusedView != null) {
                // Clearing the previous button keeps exactly one button activated, which marks the
                // list on screen while focus sits on an item.
                focusedView.setActivated(false);
            }
            focusedView = v;
            v.setActivated(true);
            populateItems(monthItems);
        }
    }

    // year 焦点相关逻辑
    private void onYearFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            if (focusedView != null) {
                focusedView.setActivated(false);
            }
            focusedView = v;
            v.setActivated(true);
            populateItems(yearItems);
        }
    }

    // month 按钮的按键处理
    private boolean onMonthKey(View v, int keyCode, KeyEvent event) {
        // DPAD_DOWN hands focus to the item at focusIndex and consumes the key; if that child does
        // not exist, the event falls through to default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_DOWN: {
                    // 如果 focusIndex 对应子 view 存在则把焦点交给它
                    if (payItemsLayout.getChildAt(focusIndex) != null) {
                        payItemsLayout.getChildAt(focusIndex).requestFocus();
                        return true;
                    }
                    break;
                }
            }
        }
        return false;
    }

    // 根据价格项填充支付选项
    public final void populateItems(List<LivePriceType.DataBean.ItemsBean> items) {
        setLoading(false);
        // Old items are removed so that switching between month and year replaces the list instead
        // of appending to it.
        payItemsLayout.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            // A copy of i is kept because the listener below needs an effectively final value for
            // focusIndex.
            int j = i;
            LivePriceType.DataBean.ItemsBean item = items.get(i);
            String type = item.getType();
            String price = item.getPrice();
            String text = item.getText();

            ChoosePayDataItem payItem = new ChoosePayDataItem(
                    getActivity(),
                    price,
                    text,
                    i,
                    new ChoosePayDataItem.ItemListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                                switch (keyCode) {
                                    case KeyEvent.KEYCODE_DPAD_UP: {
                                        // DPAD_UP returns focus to the button whose list is shown;
                                        // with no such button the key is left to default handling.
                                        if (focusedView != null) {
                                            focusedView.requestFocus();
                                            return true;
                                        }
                                        break;
                                    }
                                }
                            }
                            return false;
                        }

                        @Override
                        public void onClick(View v) {
                            try {
                                selectedPayType = (Integer) v.getTag(R.id.lastSelectPayType);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ((SelectPayActivity) getActivity()).setSaveInfo(type, price);
                            submitPayment(type, price);
                        }

                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (hasFocus) {
                                // Remembering the index lets DPAD_DOWN and re-showing the fragment
                                // return to this item.
                                focusIndex = j;
                            }
                        }
                    }
            );
            payItemsLayout.addView(payItem);
        }
    }
}
