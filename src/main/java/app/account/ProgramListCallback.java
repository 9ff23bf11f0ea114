/*
 * Handles the HTTP response for one series' program list. When the body contains "success", it
 * parses the JSON into DataProgramsNew, turns each item into an ImageAndText and appends it to the
 * caller's list. It then asks the owning SeriesDetailFragment to load details for the first entry
 * and posts row building to the owner's handler. The posted work adds the series row, the owner's
 * banner row and category rows chosen by the owner's category. Any other body, or a transport
 * failure, waits 1.5 seconds and then dismisses loading, shows a toast and pops the fragment back
 * stack.
 */
package app.account;

import android.text.TextUtils;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;

import app.cinema.vodrow.VodItemPresenter;
import app.net.http.HttpClient;
import app.net.http.ToastUtils;

import com.android.cinema.bean.ImageAndText;
import com.android.cinema.bean.data.DataProgramsNew;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import top.jessi.eventbus.EventBus;
import top.jessi.eventbus.bean.EventBean;

public class ProgramListCallback extends HttpClient.HttpCallback<String> {
    private final SeriesDetailFragment owner;
    /**
     * The list is filled in place, and the same instance is later handed to showSeriesRow to build
     * the series row.
     */
    private final List texts;

    public ProgramListCallback(SeriesDetailFragment owner, List texts) {
        this.owner = owner;
        this.texts = texts;
    }

    @Override
    public void onSuccess(final String data) {
        // Success is decided by a substring test on the raw body, not by a parsed status field;
        // anything else takes the delayed failure path.
        if (data.contains("success")) {
            DataProgramsNew programs = new Gson().fromJson(data, DataProgramsNew.class);
            for (int i = 0; i < programs.getData().getItems().size(); i++) {
                // A missing picture becomes a single space, so ImageAndText never receives a null
                // image value.
                String type = programs.getData().getItems().get(i).getVod_pic()==null?" ":programs.getData().getItems().get(i).getVod_pic();
                String name = programs.getData().getItems().get(i).getVod_name();
                // Only the first season URL of each item is kept.
                String url = programs.getData().getItems().get(i).get_links().getSeason_url().get(0);
                int multiple = Integer.parseInt(programs.getData().getItems().get(i).getVod_multiple());
                // Defaults to "-1" when the item has no IMDb id, so the parseInt below yields -1
                // in that case.
                String id = "-1";
                if (!TextUtils.isEmpty(programs.getData().getItems().get(i).getVod_imdb_id())) {
                    id = programs.getData().getItems().get(i).getVod_imdb_id();
                }
                int cid = programs.getData().getItems().get(i).getVod_cid();
                String vodType = programs.getData().getItems().get(i).getVod_type();
                long addTime = programs.getData().getItems().get(i).getVod_addtime();
                ImageAndText item = new ImageAndText(type, name, url, multiple, Integer.parseInt(id), cid, vodType, addTime);
                texts.add(item);
            }

            if (!texts.isEmpty()) {
                // Details, and the backdrop cover they load, come from the first item only, and
                // only if at least one item was parsed.
                owner.loadDetails((ImageAndText) texts.get(0));
            }

            // Row building runs later on the owner's handler, after loadDetails has already been
            // started.
            owner.mBaseHandler.post(() -> showSeriesRow(texts));
        } else {
            owner.mBaseHandler.postDelayed(() -> reportLoadFailure(), 1500);
        }
    }

    @Override
    public void onFailure(Request request, Exception e) {
        owner.mBaseHandler.postDelayed(() -> showLoadError(), 1500);
    }

    private void showLoadError() {
        owner.postDismiss();
        ToastUtils.show("Loading failed, please try again later");

        owner.getParentFragmentManager().popBackStack();
        // popBackStack is asynchronous, so the count read here is taken before the pop is carried
        // out; a count of one also posts backHomeFragment.
        if (owner.getParentFragmentManager().getBackStackEntryCount() == 1) {
            EventBus.getDefault().post(new EventBean("backHomeFragment"));
        }
    }

    private void showSeriesRow(List texts) {

        VodItemPresenter texts1Presenter = new VodItemPresenter();
        ArrayObjectAdapter texts1RowAdapter = new ArrayObjectAdapter(texts1Presenter);

        final int curPage = 0;
        // All parsed items go into a single row headed by the series title, which is added to the
        // owner's rows adapter before the banner and category rows.
        texts1RowAdapter.addAll(curPage, texts);

        HeaderItem header1Item = new HeaderItem(
                owner.series.seriesTitle);
        final ListRow row1 = new ListRow(header1Item, texts1RowAdapter);
        owner.rowsAdapter.add(row1);
        //row1 created

        owner.addWonderfulRow(owner.rowsAdapter);

        final List<String> categoryList = new ArrayList<>();
        // Category 3 gets a three-name list; every other value, including the -1 default, gets the
        // five-name list. addCategoryRows looks each name up and silently skips any that has no
        // stored category.
        if (owner.category == 3) {

            categoryList.add("Super her\u00f3is");
            categoryList.add("M\u00e1gico");
            categoryList.add("Animation");
        } else {
            categoryList.add("Com\u00e9dia");
            categoryList.add("M\u00e1gico");
            categoryList.add("Animation");
            categoryList.add("A\u00e7\u00e3o");
            categoryList.add("Crime");


        }


        // Type 1 is passed as the category type used for the database lookup in addCategoryRows.
        owner.addCategoryRows(categoryList, 1, owner.rowsAdapter);
    }

    private void reportLoadFailure() {
        owner.postDismiss();
        ToastUtils.show( "Loading failed, please try again later");

        owner.getParentFragmentManager().popBackStack();
        if (owner.getParentFragmentManager().getBackStackEntryCount() == 1) {
            EventBus.getDefault().post(new EventBean("backHomeFragment"));
        }
    }
}
