/*
 * Collects cardholder names, email, phone and an optional address, makes sure a recent order
 * exists, and posts a payment request. onClick validates the form, then either reuses the
 * activity's order bean while it is recent or fetches a new one through RenewalRequest before
 * calling submitOrder. submitOrder builds a JSON body whose sign field is encrypted with a key
 * derived from the channel, and posts it to a randomly chosen backup domain, moving to another
 * domain after each transport failure. A reply with a URL opens WebView2Activity for request code
 * 2119; onActivityResult then finishes through the activity on a success string. The submitting
 * flag blocks overlapping submissions and is cleared on every callback path.
 */
package app.pay.time;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.cinema.MyApp;
import com.android.cinema.R;
import com.android.cinema.pay.SelectPayActivity;
import com.android.cinema.pay.activity.WebView2Activity;
import com.android.cinema.pay.bean.RenewalAccountOnlineBean;
import com.android.cinema.pay.bean.UseePayBean;

import org.json.JSONObject;

import app.cinema.atv.AppConfig2;
import app.net.http.HttpClient;
import app.net.http.ToastUtils;

import app.base.BaseFragment;

import logging.Logger;

import okhttp3.Request;

import app.pay.order.RenewalRequest;
import crypto.CryptoUtils;

public class VisaInputFragment extends BaseFragment
		implements View.OnClickListener {
	/**
	 * Milliseconds when this fragment last fetched an order. onClick compares the later of this
	 * and the activity's lastOrderTime with the current time. resetState zeroes it.
	 */
	public long lastOrderTime = 0;
	/**
	 * Set just before each post and cleared on every callback branch; while it is true,
	 * submitOrder only shows a toast.
	 */
	public volatile boolean submitting = false;
	public EditText cardNumberInput,expiryMonthInput,expiryYearInput,firstNameInput,lastNameInput,cvcInput,emailInput;
	public EditText phoneInput,postCodeInput,provinceInput,townInput,addressInput;
	public Button submitButton;
	public RelativeLayout editTextLayout;
	public LinearLayout checkboxLayout;
	public CheckBox noAddressCheckBox;
	public TextView countryCodeText;
	public ProgressBar progressBar;
	public Spinner countrySpinner;
	/**
	 * The spinner position, used as a shared index into the country_code and country_ arrays.
	 * Defaults to the first entry.
	 */
	public int selectedCountryIndex = 0;
	@Override
	public void resetState() {
		super.resetState();
		lastOrderTime = 0;
		submitting = false;
	}
	public static boolean isValidEmail(String email) {
		String trimmed = email.trim();
		if (TextUtils.isEmpty(trimmed)) return false;
		return trimmed.matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
	}

	@Override
	public void initView() {
		cardNumberInput = (EditText) rootView.findViewById(R.id.Card_number);
		cardNumberInput.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Down on the card number moves focus straight to the month field. Only key-down
				// is consumed, so the matching key-up still passes through.
				if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
					expiryMonthInput.requestFocus();
					return true;
				}
				return false;
			}
		});
 		editTextLayout = (RelativeLayout) rootView.findViewById(R.id.EditText_ly);
		// The layout group is hidden and the checkbox row is shown.
		editTextLayout.setVisibility(View.GONE);
		checkboxLayout = (LinearLayout) rootView.findViewById(R.id.checkboxly);
		checkboxLayout.setVisibility(View.VISIBLE);
		expiryMonthInput = (EditText) rootView.findViewById(R.id.MM);
		expiryYearInput = (EditText) rootView.findViewById(R.id.YY);
		cvcInput = (EditText) rootView.findViewById(R.id.CVC);
		firstNameInput = (EditText) rootView.findViewById(R.id.CardholderName);
		firstNameInput.setHint(getResources().getString(R.string.FirstName));
		lastNameInput = (EditText) rootView.findViewById(R.id.CardLastName);
		lastNameInput.setVisibility(View.VISIBLE);
		emailInput = (EditText) rootView.findViewById(R.id.Email);
		countryCodeText = (TextView) rootView.findViewById(R.id.Country_code);
		phoneInput = (EditText) rootView.findViewById(R.id.Phone);
		noAddressCheckBox = (CheckBox) rootView.findViewById(R.id.checkbox);
		provinceInput = (EditText) rootView.findViewById(R.id.Province);
		townInput = (EditText) rootView.findViewById(R.id.Town);
		postCodeInput = (EditText) rootView.findViewById(R.id.postCode);
		addressInput = (EditText) rootView.findViewById(R.id.address);
		countrySpinner = (Spinner) rootView.findViewById(R.id.spinner);
		// Checking the box hides the four address fields, and onClick then stops requiring an
		// address.
		noAddressCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				provinceInput.setVisibility(isChecked ? View.GONE : View.VISIBLE);
				townInput.setVisibility(isChecked ? View.GONE : View.VISIBLE);
				postCodeInput.setVisibility(isChecked ? View.GONE : View.VISIBLE);
				addressInput.setVisibility(isChecked ? View.GONE : View.VISIBLE);
			}
		});

		progressBar = (ProgressBar) rootView.findViewById(R.id.wait_load_date);
		submitButton = (Button) rootView.findViewById(R.id.input_ok);
		submitButton.setOnClickListener(this);
		ArrayAdapter<String> countryAdapter = new ArrayAdapter<>(
				MyApp.getInstance(),
				R.layout.element_spinner_tv,
				getResources().getStringArray(R.array.country_Name)
		);
		countrySpinner.setAdapter(countryAdapter);
		countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				selectedCountryIndex = position;
				// position indexes country_code as well as the name list, so the arrays must be
				// the same length. Selecting position 0 shows "+" followed by the first numeric
				// code.
				countryCodeText.setText("+"+getResources().getIntArray(R.array.country_code)[position]);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		countrySpinner.getSelectedItem();
	}

	@Override
	public int getLayoutId() {
		return R.layout.ly_sport_frg_visa_input;
	}

	@Override
	public void initListener() {
	}

	public void submitOrder(
			String orderSign,
			String cardNumber,
			String cvvCode,
			String year,
			String month,
			String cardFirstName,
			String cardLastName,
			String grEmail,
			String cardPhone,
			String address,
			String zipCode,
			String province,
			String city,
			String country
	) {
		if (submitting){
			ToastUtils.show("please wait");
			return;
		}

		submitting = true;
		String baseUrl;
		// Time is in seconds. sign concatenates it with the order sign, so time 1000 and order
		// sign AB give "1000AB".
		long time = System.currentTimeMillis()/1000;
		String sign = time + orderSign;
		String sseKey = "SALT_PLACEHOLDER"+AppConfig2.channel;
		int keylength = 16;
		// The key is the first 16 characters of the hash output, so hash must return at least 16
		// characters or substring throws.
		String reskey = CryptoUtils.hash(sseKey).substring(0,keylength);
		// Built by string concatenation. User-typed fields go through escapeJson, but orderSign,
		// the channel and the time are inserted raw, so they must not contain quotes or
		// backslashes.
		String dataString =  "{"+ "\"uid\":\""+ AppConfig2.channel +"\",\"data\":{" +
				"\"orderNum\":\""+orderSign+"\",\"grEmail\":\""+escapeJson(grEmail)+"\",\"cardPhone\":\""+escapeJson(cardPhone)+"\",\"timestamp\":\""+time+"\"," +
				"\"cardFirstName\":\""+escapeJson(cardFirstName)+"\"," +
				"\"cardLastName\":\""+escapeJson(cardLastName)+"\"," +
				"\"sign\":\""+ CryptoUtils.encrypt(sign, reskey, "PLACEHOLDER_IV16")+"\"}}";
		// The chosen domain is kept in a local so a failure removes exactly that entry.
		String domain = MyApp.getInstance().getRandomBackupUrl();
		baseUrl = domain + "/superPay";
		HttpClient.getInstance().post(dataString, baseUrl, new HttpClient.HttpCallback< UseePayBean>() {
			@Override
			public void onFailure(Request request, Exception e) {
				// Each failure removes one domain, so the retries stop after at most as many
				// attempts as there are domains. The flag is cleared before the recursive call,
				// because the guard at the top would otherwise reject it.
				MyApp.backupDomains.remove(domain);
				if (!MyApp.backupDomains.isEmpty()) {
					// 还有其他候选域名可重试
					submitting = false;
					submitOrder(orderSign, cardNumber, cvvCode, year, month, cardFirstName, cardLastName, grEmail, cardPhone, address, zipCode, province, city, country);
					return;
				}
				// Every backup domain has failed, so the user gets the error and the spinner is
				// hidden.
				submitting = false;
				ToastUtils.show(R.string.PayError);
				showLoading(false);
			}

			@Override
			public void onSuccess( UseePayBean result) {

				showLoading(false);
				// error carries the status text, and only the exact value "success" counts as
				// accepted.
				if (result != null && result.error != null) {
					if (result.error.equals("success")) {
						// A returned URL is opened in WebView2Activity, and its result returns
						// here under request code 2119. With no URL the payment is treated as done
						// and the activity exits.
						if(result.data != null && !TextUtils.isEmpty(result.data.data.url)) {
							Intent iintent = new Intent();
							iintent.putExtra("Weburl", result.data.data.url);
							Logger.log("Weburl - " + result.data.data.url);
							iintent.setClass(getContext(), WebView2Activity.class);
							startActivityForResult(iintent, 2119);
						}else{
							ToastUtils.show("Payment Successful");
							((SelectPayActivity) getActivity()).exitToLoginDelayed();
						}
						submitting = false;
					} else {
						// Clearing the activity's bean makes the next onClick fetch a new order,
						// because the reuse check needs a non-null bean.
						if ("Duplicate order number".equals(result.error.trim())) {
							((SelectPayActivity) getActivity()).setAccountOnlineBean(null);
							ToastUtils.show("Duplicate order number,Please try again!");//订单号重复
						} else {
							ToastUtils.show(result.error);
						}
						submitting = false;
					}
				} else {
					// A null result or null error unchecks the box, so the address fields reappear
					// for a retry that includes them.
					submitting = false;
					ToastUtils.show("Payment Failed , please manually input your address detail");
					noAddressCheckBox.setChecked(false);
				}
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 2119) {
			try {
				String webResult = data.getStringExtra("WebViewResult");
				if (webResult != null) {
					Logger.log("WebViewResult - " + webResult);
					// Both success strings exit, and every non-null result is also shown as a
					// toast, including successes.
					if ("result:payment successful".equals(webResult) || "result:The current order has been paid successfully".equals(webResult)) {
						((SelectPayActivity) getActivity()).exitToLoginDelayed();
					}
					ToastUtils.show(webResult);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onResume() {
		// Each resume puts focus on the first-name field.
		firstNameInput.requestFocus();
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.input_ok) {
			String cardNumber = "" + cardNumberInput.getText().toString().trim();
			String month = "" + expiryMonthInput.getText().toString().trim();
			String year = "" + expiryYearInput.getText().toString().trim();
			String cardFirstName = "" + firstNameInput.getText().toString().trim();
			String cardLastName = "" + lastNameInput.getText().toString().trim();
			String cvv = "" + cvcInput.getText().toString().trim();
			String email = ""+emailInput.getText().toString().trim();
			String phone = ""+phoneInput.getText().toString().trim();
			String addr = ""+addressInput.getText().toString().trim();
			String zipCode = ""+postCodeInput.getText().toString().trim();
			String province = ""+provinceInput.getText().toString().trim();
			String city = ""+townInput.getText().toString().trim();
			// Checks run in order: first name, last name, email, phone, then address unless the
			// box is checked. The first failure returns before the spinner is shown.
			if (TextUtils.isEmpty(cardFirstName)) {
				ToastUtils.show("Please fill in the First Name");
				return;
			}
			if (TextUtils.isEmpty(cardLastName)) {
				ToastUtils.show("Please fill in the Last Name");
				return;
			}
			if (!isValidEmail(email)) {
				ToastUtils.show("Please enter a valid email address");
				return;
			}
			if (TextUtils.isEmpty(phone)) {
				ToastUtils.show("Please fill in the phone number");
				return;
			}
			if (!noAddressCheckBox.isChecked() && TextUtils.isEmpty(addr)) {
				ToastUtils.show("Please fill in the Address");
				return;
			}
			// From here the spinner is hidden by submitOrder's callbacks or by a failed order
			// request.
			showLoading(true);

			// Reuse the current order while it is younger than 27 minutes
			if (((SelectPayActivity) getActivity()).getAccountOnlineBean() != null && !TextUtils.isEmpty(((SelectPayActivity) getActivity()).getAccountOnlineBean().getData().getOrder_sign()) && System.currentTimeMillis() - Math.max(lastOrderTime, ((SelectPayActivity) getActivity()).lastOrderTime) < 1000 * 60 * 27) {
				submitOrder(
						((SelectPayActivity) getActivity()).getAccountOnlineBean().getData().getOrder_sign(),
						cardNumber,
						cvv,
						year,
						month,
						cardFirstName,
						cardLastName,
						email,
						getResources().getIntArray(R.array.country_code)[selectedCountryIndex]+phone,
						addr,
						zipCode,
						province,
						city,
                        getResources().getStringArray(R.array.country_)[selectedCountryIndex]);
			} else {
				// A missing or stale order is replaced first. The new bean is stored and its time
				// recorded before submitOrder reads it back from the activity.
				new RenewalRequest().request(((SelectPayActivity) getActivity()).getSaveType(), ((SelectPayActivity) getActivity()).getCombo(), new RenewalRequest.RequestCallback() {
					@Override
					public void onSuccess(RenewalAccountOnlineBean bean) {
						if (bean != null) {
							((SelectPayActivity) getActivity()).setAccountOnlineBean(bean);
							lastOrderTime = System.currentTimeMillis();
							submitOrder(
									((SelectPayActivity) getActivity()).getAccountOnlineBean().getData().getOrder_sign(),
									cardNumber,
									cvv,
									year,
									month,
									cardFirstName,
									cardLastName,
									email,
									getResources().getIntArray(R.array.country_code)[selectedCountryIndex]+phone,
									addr,
									zipCode,
									province,
									city,
									getResources().getStringArray(R.array.country_)[selectedCountryIndex]);
						}
					}

					@Override
					public void onError(String msg) {
						showLoading(false);
						ToastUtils.show(msg);
					}

					@Override
					public void onFailure() {
						showLoading(false);
						ToastUtils.show(R.string.FailedInformation);
					}
				});
			}
		}
	}
	// Escapes user text for embedding inside a JSON string literal
	private static String escapeJson(String value) {
		// JSONObject.quote returns the text wrapped in quotes with its special characters escaped,
		// and substring removes the outer quotes. For example, a"b becomes "a\"b" and then a\"b.
		String quoted = JSONObject.quote(value);
		return quoted.substring(1, quoted.length() - 1);
	}
}
