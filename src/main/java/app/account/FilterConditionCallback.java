/*
 * Turns the filter-conditions response into the year and area dialogs of a VodListFragment.
 * onSuccess fills the fragment's yearOptions and areaOptions from the "year" and "area"
 * conditions. It then posts showFilterDialogs to the fragment's backdrop handler, which builds
 * both ListDialogs and wires YearSelectListener and AreaSelectListener, each holding this callback
 * as its route back to the fragment. On failure the base URL is dropped from the backup set and
 * the request is issued again.
 */
package app.account;

import app.net.http.HttpClient;
import app.ui.dialog.ListDialog;

import com.android.cinema.MyApp;
import com.android.cinema.bean.data.DataIndexType;
import com.android.cinema.bean.data.DataTypeListNew;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.Request;

public class FilterConditionCallback extends HttpClient.HttpCallback<String> {
	public final VodListFragment fragment;
	/**
	 * Base URL this request used; onFailure removes exactly this entry from MyApp.backupDomains.
	 */
	public final String baseUrl;
	public FilterConditionCallback(VodListFragment fragment, String baseUrl) {
		super();
		this.fragment = fragment;
		this.baseUrl = baseUrl;
	}

	/**
	 * Runs on the main looper through backdropHandler after the options are filled. Both dialogs
	 * are assigned in this one call, and each list's index 0 is "ALL", which the select listeners
	 * treat as no filter.
	 */
	private void showFilterDialogs() {
		List<String> types = new ArrayList<>();
		types.add("ALL");
		for (int i = 0; i < fragment.yearOptions.size(); i++) {
			// The year dialog lists the option names in the order left by the descending sort in
			// onSuccess.
			types.add(fragment.yearOptions.get(i).getName());
		}
		fragment.yearDialog = new ListDialog(fragment.requireContext()).setItems(types)
				.setListener(new YearSelectListener(this,types));

		List<String> types2 = new ArrayList<>();
		types2.add("ALL");
		// "ALL" and four fixed names come first; the loop then appends server areas except those
		// four so none appears twice. Server areas France and Spain give ALL, Brazil, Portugal,
		// Spain, China, France.
		types2.add("Brazil");
		types2.add("Portugal");
		types2.add("Spain");
		types2.add("China");
		for (int i = 0; i < fragment.areaOptions.size(); i++) {
			if (!"Brazil".equals(fragment.areaOptions.get(i).getName()) &&
					!"Portugal".equals(fragment.areaOptions.get(i).getName()) && !"Spain".equals(fragment.areaOptions.get(i).getName()) && !"China".equals(fragment.areaOptions.get(i).getName())) {
				types2.add(fragment.areaOptions.get(i).getName());
			}
		}
		fragment.areaDialog = new ListDialog(fragment.requireContext()).setItems(types2)
				.setListener(new AreaSelectListener(this,types2));
	}

	@Override
	public void onFailure(Request request, Exception exception) {
		// Each failure removes the base URL it used, and runFilterRequest starts a new request
		// from the BackgroundExecutor. Once backupDomains is empty the last exception is only
		// printed and no dialogs are built.
		MyApp.backupDomains.remove(baseUrl);
		if (!MyApp.backupDomains.isEmpty() ) {
			VodListFragment.runFilterRequest(fragment);
			return;
		}
		exception.printStackTrace();
	}

	@Override
	public void onSuccess(String response) {
		if (response.contains("success")) {
			//后台接口的json
			final DataTypeListNew dataTypeListNew = new Gson().fromJson(response, DataTypeListNew.class);
			// Only the first data entry's conditions are read; fields other than "year" and "area"
			// fall to the default case and are ignored.
			final List<DataTypeListNew.DataBean.ConditionBean> conditionBeanList = dataTypeListNew.getData().get(0).getCondition();
			for (int i = 0; i < conditionBeanList.size(); i++) {
				switch (conditionBeanList.get(i).getField()) {
					case "year":
						// Existing options are cleared first so a repeated response replaces
						// rather than doubles the list.
						if (fragment.yearOptions != null) fragment.yearOptions.clear();
						final List<DataTypeListNew.DataBean.ConditionBean.ItemsBean> itemsBeans1 = conditionBeanList.get(i).getItems();
						if (itemsBeans1.size() > 0) {
							for (int j = 0; j < itemsBeans1.size(); j++) {
								String yearIndexName = itemsBeans1.get(j).getName();
								String yearTypeName = itemsBeans1.get(j).getName();
								List<DataTypeListNew.DataBean.ConditionBean.ItemsBean.MultiLanguageBean> multiLanguageBeans1 = itemsBeans1.get(j).getMulti_language();
								for (int k = 0; k < multiLanguageBeans1.size(); k++) {
									// The display name starts as the item's name and is replaced
									// by any multi_language value whose language string contains
									// the device language code. A device language "pt" matches
									// "pt-BR", and when several entries match, the last one wins.
									if (multiLanguageBeans1.get(k).getLanguage().contains(Locale.getDefault().getLanguage())) {
										yearTypeName = multiLanguageBeans1.get(k).getValue();
									}
								}
								fragment.yearOptions.add(new DataIndexType(yearIndexName, yearTypeName));
							}
							// Years are sorted newest first by parsing their names as integers:
							// 2019, 2024, 2021 become 2024, 2021, 2019.
							Collections.sort(fragment.yearOptions, (o1, o2) -> {
								int i1 = Integer.parseInt(o1.getName());
								int i2 = Integer.parseInt(o2.getName());
								return i2 - i1;
							});
						}
						break;
					case "area":
						if (fragment.areaOptions != null) fragment.areaOptions.clear();
						final List<DataTypeListNew.DataBean.ConditionBean.ItemsBean> itemsBeans = conditionBeanList.get(i).getItems();
						if (itemsBeans.size() > 0) {
							for (int j = 0; j < itemsBeans.size(); j++) {
								String areaIndexName = itemsBeans.get(j).getName();
								String areaTypeName = itemsBeans.get(j).getName();
								List<DataTypeListNew.DataBean.ConditionBean.ItemsBean.MultiLanguageBean> multiLanguageBeans = itemsBeans.get(j).getMulti_language();
								for (int k = 0; k < multiLanguageBeans.size(); k++) {
									if (multiLanguageBeans.get(k).getLanguage().contains(Locale.getDefault().getLanguage())) {
										areaTypeName = multiLanguageBeans.get(k).getValue();
									}
								}
								fragment.areaOptions.add(new DataIndexType(areaIndexName, areaTypeName));
							}
						}
						break;
					default:
						break;
				}
			}

			// Dialog building needs the UI thread, so it is posted to backdropHandler, which runs
			// on the main looper.
			VodListFragment.getHandler(fragment).post(this::showFilterDialogs);
		}
	}
}
