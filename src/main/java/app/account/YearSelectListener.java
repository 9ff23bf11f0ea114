/*
 * Reacts to a pick in the year dialog the way AreaSelectListener does for areas. It sets
 * yearFilter on the VodListFragment, posts a switch to the five-column grid with only the genre
 * row below, and requests the first filtered page. The filter bar is then rebuilt so the year
 * label shows the pick. Year and language don't combine: the request carries only yearFilter and
 * the language label reads "Language  ALL".
 */
package app.account;

import android.view.View;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;

import app.cinema.vodrow.MainFilterPresenter;
import app.ui.dialog.ListDialog;

import com.android.cinema.R;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * values is the list FilterConditionCallback gave the year dialog: "ALL" followed by the year
 * option names, newest first.
 */
public class YearSelectListener implements ListDialog.OnSelectListener {
	public final FilterConditionCallback callback;
	public final List values;

	public YearSelectListener(FilterConditionCallback callback, List values) {
		this.callback = callback;
		this.values = values;
	}
	@Override
	public void onSelect(int position) {
		final String type = (String) values.get(position);
		// "2024" becomes "&vod_year=2024", while "ALL" leaves the year out of the query.
		if (!"ALL".equals(type)) {
			VodListFragment.setYearFilter(callback.fragment,"&vod_year=" + type);
		} else {
			VodListFragment.setYearFilter(callback.fragment,"");
		}
		// Posted before the request starts, so on mBaseHandler it clears vodAdapter and the rows
		// ahead of the response's own posted update; the null adapter makes that response rebuild
		// the grid and reread totalCount.
		callback.fragment.mBaseHandler.post(() -> {
			if (VodListFragment.getVodAdapter(callback.fragment) != null) {
				VodListFragment.getVodAdapter(callback.fragment).clear();
				VodListFragment.setVodAdapter(callback.fragment, null);
			}
			VodListFragment.getBinding(callback.fragment).browseHgFilter.setContent(VodListFragment.getBinding(callback.fragment).browseVgGridContent);
			VodListFragment.getBinding(callback.fragment).browseVgGridContent.setVisibility(View.VISIBLE);

			VodListFragment.getBinding(callback.fragment).browseVgRowContent.setVisibility(View.GONE);
			VodListFragment.getBinding(callback.fragment).browseVgGridContent.setColumnNumbers(5);
			VodListFragment.getBinding(callback.fragment).browseVgRowContent.getLayoutParams().height = (int) AutoSizeUtils.pt2px(callback.fragment.requireContext(), (float) 280);

			VodListFragment.getCategoryAdapter(callback.fragment).clear();
			VodListFragment.showGenreFilter(callback.fragment);
		});

		// activeFilter was set to 1 when the filter bar opened this dialog, so later pages from
		// the scroll listener go through loadCurrentTab with the same yearFilter.
		VodListFragment.loadVodsByFilter(callback.fragment,VodListFragment.getYearFilter(callback.fragment));
		//重置语言下拉选择框
		VodListFragment.getAreaDialog(callback.fragment).setSelectedIndex(0);
		// Labels are rebuilt in the fixed order featured, year, language, films, series, A-Z.
		// Films and series follow the fragment's mediaType rule, clearing a selection that no
		// longer fits.
		callback.fragment.filterLabels = new ArrayList<>();
		callback.fragment.filterLabels.add(callback.fragment.getString(R.string.featured));
		callback.fragment.filterLabels.add("Year  "+type);
		callback.fragment.filterLabels.add("Language  ALL");
		if (!VodListFragment.getFilmsSelected(callback.fragment).equals("") && (VodListFragment.getMediaType(callback.fragment) != 2) ) {
			callback.fragment.filterLabels.add(VodListFragment.getFilmsLabel(callback.fragment));
		}else{
			VodListFragment.setFilmsSelected(callback.fragment, "");
		}
		if (!VodListFragment.getSeriesSelected(callback.fragment).equals("")&& (VodListFragment.getMediaType(callback.fragment)!=1)) {
			callback.fragment.filterLabels.add(VodListFragment.getSeriesLabel(callback.fragment));
		}else{
			VodListFragment.setSeriesSelected(callback.fragment, "");
		}
		callback.fragment.filterLabels.add("A-Z");
		ArrayObjectAdapter filterAdapter = new ArrayObjectAdapter(new MainFilterPresenter());
		ItemBridgeAdapter filterAdapterWrapper = new ItemBridgeAdapter(filterAdapter);
		VodListFragment.getBinding(callback.fragment).browseHgFilter.setAdapter(filterAdapterWrapper);
		filterAdapter.addAll(0,callback.fragment.filterLabels);

		VodListFragment.getBinding(callback.fragment).browseHgFilter.requestFocus();
		// Position 1 is the year label that opened the dialog, so focus returns there.
		VodListFragment.getBinding(callback.fragment).browseHgFilter.setSelectedPosition(1);
	}

}
