/*
 * Drives an on-screen keypad search over a local video catalogue: the user either types a keyword
 * or picks a category, and the results are paged into a list. Key presses rebuild the text field
 * and schedule a debounced message 9 on a main-looper Handler, and category clicks send message
 * 10. Both paths reset paging and run fetchResults on BackgroundExecutor, which sends message 2 to
 * refresh the adapter. The shared fields (keyword, selectedCategory, page, total, hasMore,
 * results) carry state between these steps, and initHandler must run first because every later
 * step sends or posts through handler. A set of category IDs stays hidden behind a password until
 * AppConfig2.cachedBoolean becomes true.
 */
package app.account;

import prefs.Prefs;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.android.cinema.MyApp;
import com.android.cinema.R;
import com.android.cinema.activity.VodInfoHboActivity;
import com.android.cinema.bean.ImageAndText;
import com.android.cinema.bean.VodCategoryBean;
import com.android.cinema.bean.VodDataBean;
import com.android.cinema.bean.data.DataIndexType;
import com.android.cinema.dao.MyDB;

import app.cinema.atv.AppConfig2;
import app.cinema.atv.VodTools;

import app.net.http.BackgroundExecutor;
import app.net.http.ToastUtils;

import androidx.core.content.ContextCompat;

import wellefen.CategoryAdapter;
import wellefen.ImageTextAdapter;

import app.binding.SearchBinding;

import app.ui.base.LoadingFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SearchFragment extends LoadingFragment {
    public SearchBinding searchBinding;
    public Handler handler;
    /**
     * Categories shown in the side panel, filtered in initCategories. onCategoryClick looks them
     * up by list position, so their order must match the adapter built in bindCategories.
     */
    public List<VodCategoryBean> categories = new ArrayList<VodCategoryBean>();
    /**
     * Collects every fetched page and is replaced only when a keyword or category search starts,
     * so loading on scroll appends to it.
     */
    public List<ImageAndText> results;
    public CategoryAdapter categoryAdapter;
    public ImageTextAdapter resultAdapter;

    /**
     * Passed unchanged to CategoryAdapter.
     */
    public int viewMode = 1;

    public String keyword = "";
    public int page = 0;
    /**
     * Rows per request. The category query uses pageSize * page as its offset, so page 2 starts at
     * row 60.
     */
    public final int pageSize = 30;
    //总条数
    public int total = 0;
    /**
     * Acts as an in-flight guard: it is true while a page is being fetched and false once message
     * 2 has delivered it, and onScroll asks for another page only while it is false.
     */
    public boolean hasMore = true;
    public String tag = "SearchActivity";
    /**
     * Null means keyword mode. When it is set, fetchResults queries by this category's type and
     * category ID instead of the keyword.
     */
    public VodCategoryBean selectedCategory = null;

    /**
     * Position of the locked category that is waiting for a password, so checkPassword can resend
     * message 10 for it after unlocking. It stays -1 until a locked category is clicked.
     */
    public int selectedIndex = -1;

    public static SearchFragment newInstance() {
        SearchFragment fragment = new SearchFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        searchBinding = SearchBinding.inflate(getLayoutInflater());
        return searchBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The handler is created first because initCategories sends message 4 and posts the
        // adapter binding through it.
        initHandler();
        initCategories();
        initSearchBox();
        bindKeypad();
    }

    @Override
    public void onDestroyView() {
        // Drops a pending debounced search so startSearch does not run after the view is gone.
        handler.removeMessages(9);
        super.onDestroyView();
    }

    public final void bindKeypad() {
        searchBinding.letterKeys.keyA.setOnClickListener(this::onKeyA);
        searchBinding.letterKeys.keyB.setOnClickListener(this::onKeyB);
        searchBinding.letterKeys.keyC.setOnClickListener(this::onKeyC);
        searchBinding.letterKeys.keyD.setOnClickListener(this::onKeyD);
        searchBinding.letterKeys.keyE.setOnClickListener(this::onKeyE);
        searchBinding.letterKeys.keyF.setOnClickListener(this::onKeyF);
        searchBinding.letterKeys.keyG.setOnClickListener(this::onKeyG);
        searchBinding.letterKeys.keyH.setOnClickListener(this::onKeyH);
        searchBinding.letterKeys.keyI.setOnClickListener(this::onKeyI);
        searchBinding.letterKeys.keyJ.setOnClickListener(this::onKeyJ);
        searchBinding.letterKeys.keyK.setOnClickListener(this::onKeyK);
        searchBinding.letterKeys.keyL.setOnClickListener(this::onKeyL);
        searchBinding.letterKeys.keyM.setOnClickListener(this::onKeyM);
        searchBinding.letterKeys.keyN.setOnClickListener(this::onKeyN);
        searchBinding.letterKeys.keyO.setOnClickListener(this::onKeyO);
        searchBinding.letterKeys.keyP.setOnClickListener(this::onKeyP);
        searchBinding.letterKeys.keyQ.setOnClickListener(this::onKeyQ);
        searchBinding.letterKeys.keyR.setOnClickListener(this::onKeyR);
        searchBinding.letterKeys.keyS.setOnClickListener(this::onKeyS);
        searchBinding.letterKeys.keyT.setOnClickListener(this::onKeyT);
        searchBinding.letterKeys.keyU.setOnClickListener(this::onKeyU);
        searchBinding.letterKeys.keyV.setOnClickListener(this::onKeyV);
        searchBinding.letterKeys.keyW.setOnClickListener(this::onKeyW);
        searchBinding.letterKeys.keyX.setOnClickListener(this::onKeyX);
        searchBinding.letterKeys.keyY.setOnClickListener(this::onKeyY);
        searchBinding.letterKeys.keyZ.setOnClickListener(this::onKeyZ);
        searchBinding.letterKeys.key1.setOnClickListener(this::onKey1);
        searchBinding.letterKeys.key2.setOnClickListener(this::onKey2);
        searchBinding.letterKeys.key3.setOnClickListener(this::onKey3);
        searchBinding.letterKeys.key4.setOnClickListener(this::onKey4);
        searchBinding.letterKeys.key5.setOnClickListener(this::onKey5);
        searchBinding.letterKeys.key6.setOnClickListener(this::onKey6);
        searchBinding.letterKeys.key7.setOnClickListener(this::onKey7);
        searchBinding.letterKeys.key8.setOnClickListener(this::onKey8);
        searchBinding.letterKeys.key9.setOnClickListener(this::onKey9);
        searchBinding.letterKeys.key0.setOnClickListener(this::onKey0);
        searchBinding.letterKeys.keySpace.setOnClickListener(this::onKeySpace);
        searchBinding.letterKeys.keyClear.setOnClickListener(this::onKeyClear);
        searchBinding.letterKeys.keyBackspace.setOnClickListener(this::onKeyBackspace);
        searchBinding.numberKeys.keySpace.setOnClickListener(this::onSpaceClick);
        // The letters key shows the letter keypad and hides this number keypad.
        searchBinding.numberKeys.keyLetters.setOnClickListener(this::showResultPanel);
        searchBinding.numberKeys.keyClear.setOnClickListener(this::onClearClick);
        searchBinding.numberKeys.keyBackspace.setOnClickListener(this::onBackspaceClick);
    }

    private void showResultPanel(View view) {
        searchBinding.letterKeys.getRoot().setVisibility(View.VISIBLE);
        searchBinding.numberKeys.getRoot().setVisibility(View.INVISIBLE);
    }

    private void onClearClick(View view) {
        searchBinding.searchInfo.setText("");
        // Appending an empty string copies the cleared field into keyword and restarts the
        // one-second timer, so clearing also triggers a search with an empty keyword.
        appendKey("");
    }

    private void onBackspaceClick(View view) {
        // Trims from keyword, which appendKey keeps equal to the field. For "AB" the field becomes
        // "A", then appendKey("") copies it back and reschedules the search. With an empty keyword
        // nothing is cut, but the search is still rescheduled.
        if (keyword.length() >= 2) {
            searchBinding.searchInfo.setText(keyword.substring(0, keyword.length() - 1));
        } else if (keyword.length() == 1) {
            searchBinding.searchInfo.setText("");
        }
        appendKey("");
    }

    /**
     * Same behaviour as onBackspaceClick, bound to the letter keypad instead.
     */
    private void onKeyBackspace(View view) {
        if (keyword.length() >= 2) {
            searchBinding.searchInfo.setText(keyword.substring(0, keyword.length() - 1));
        } else if (keyword.length() == 1) {
            searchBinding.searchInfo.setText("");
        }
        appendKey("");
    }

    private void onSpaceClick(View view) {
        appendKey(" ");
    }

    private void onKeySpace(View view) {
        appendKey(" ");
    }

    private void onKeyClear(View view) {
        searchBinding.searchInfo.setText("");
        appendKey("");
    }

    private void onKey0(View view) {
        appendKey("0");
    }

    private void onKey9(View view) {
        appendKey("9");
    }

    private void onKey8(View view) {
        appendKey("8");
    }

    private void onKey7(View view) {
        appendKey("7");
    }

    private void onKey6(View view) {
        appendKey("6");
    }

    private void onKey5(View view) {
        appendKey("5");
    }

    private void onKeyD(View view) {
        appendKey("D");
    }

    private void onKey4(View view) {
        appendKey("4");
    }

    private void onKey3(View view) {
        appendKey("3");
    }

    private void onKey2(View view) {
        appendKey("2");
    }

    private void onKey1(View view) {
        appendKey("1");
    }

    private void onKeyZ(View view) {
        appendKey("Z");
    }

    private void onKeyY(View view) {
        appendKey("Y");
    }

    private void onKeyX(View view) {
        appendKey("X");
    }

    private void onKeyW(View view) {
        appendKey("W");
    }

    private void onKeyV(View view) {
        appendKey("V");
    }

    private void onKeyC(View view) {
        appendKey("C");
    }

    private void onKeyU(View view) {
        appendKey("U");
    }

    private void onKeyT(View view) {
        appendKey("T");
    }

    private void onKeyS(View view) {
        appendKey("S");
    }

    private void onKeyR(View view) {
        appendKey("R");
    }

    private void onKeyQ(View view) {
        appendKey("Q");
    }

    private void onKeyP(View view) {
        appendKey("P");
    }

    private void onKeyO(View view) {
        appendKey("O");
    }

    private void onKeyN(View view) {
        appendKey("N");
    }

    private void onKeyM(View view) {
        appendKey("M");
    }

    private void onKeyL(View view) {
        appendKey("L");
    }

    private void onKeyK(View view) {
        appendKey("K");
    }

    private void onKeyJ(View view) {
        appendKey("J");
    }

    private void onKeyI(View view) {
        appendKey("I");
    }

    private void onKeyH(View view) {
        appendKey("H");
    }

    private void onKeyG(View view) {
        appendKey("G");
    }

    private void onKeyF(View view) {
        appendKey("F");
    }

    private void onKeyE(View view) {
        appendKey("E");
    }

    private void onKeyB(View view) {
        appendKey("B");
    }

    private void onKeyA(View view) {
        appendKey("A");
    }

    public final void appendKey(String key) {
        // Reads the current field text rather than keyword, so text typed directly into the field
        // is kept. For example, field "AB" plus key "C" gives keyword "ABC", and the caret moves
        // to the end.
        keyword = searchBinding.searchInfo.getText() + key;
        searchBinding.searchInfo.setText(keyword);
        searchBinding.searchInfo.setSelection(keyword.length());
        // debounce: search one second after the last key press
        handler.removeMessages(9);
        // Typing A and then B within a second removes A's pending message, so only one search
        // runs, one second after B.
        handler.sendEmptyMessageDelayed(9, 1000);
    }

    private void onResultClick(AdapterView<?> parent, View view, int position, long id) {
        openDetailAsync(position);
    }

    public final void openDetailAsync(int position) {
        // Message 4 shows the progress bar before the work moves off the main thread, and
        // openDetail sends 5 when it is done.
        handler.sendEmptyMessage(4);
        BackgroundExecutor.getInstance().execute(() -> {
            openDetail(position);
        });
    }

    private void openDetail(int position) {
        Intent intent = new Intent();
        intent.setClass(this.getContext(), VodInfoHboActivity.class);
        Bundle bundle = new Bundle();
        // The extras hold the clicked row's play URL, mid as "id", cid as "Aid", name, and type ID
        // as "vod_multiple".
        String url = results.get(position).getPlayurl();
        bundle.putString("url", url);
        bundle.putString("id", String.valueOf(results.get(position).getMid()));
        bundle.putString("Aid", String.valueOf(results.get(position).getCid()));
        bundle.putString("name", results.get(position).getName());
        bundle.putInt("vod_multiple", results.get(position).getTypeId());
        intent.putExtras(bundle);
        this.startActivity(intent);
        handler.sendEmptyMessage(5);
    }

    private void onSearchClick(View view) {
        // Takes the field text directly and uses the same one-second delay as typing, so pressing
        // the button and then a key still runs only one search.
        keyword = "" + searchBinding.searchInfo.getText();
        handler.removeMessages(9);
        handler.sendEmptyMessageDelayed(9, 1000);
    }

    public final void initHandler() {
        // 2: results loaded, 4: show progress, 5: hide progress, 9: keyword search, 10: category search
        handler = new Handler(Looper.getMainLooper(), msg -> {
            // All cases run on the main looper. Returning false passes the message on to the
            // Handler's own handleMessage, which is not overridden here.
            switch (msg.what) {
                case 9:
                    startSearch();
                    break;
                case 10:
                    searchCategory(msg);
                    break;
                case 4:
                    searchBinding.progressBar.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    searchBinding.progressBar.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    // Creates the adapter on the first result and attaches it to the list only
                    // once; later pages just update its items.
                    refreshResultList();
                    String totalText = getString(R.string.total) + ":" + total;
                    searchBinding.total.setText(totalText);
                    if (searchBinding.searchList.getAdapter() == null) {
                        searchBinding.searchList.setAdapter(resultAdapter);
                    }
                    handler.sendEmptyMessage(5);
                    // Clearing hasMore re-arms onScroll so the next page can be requested.
                    hasMore = false;
                    break;
            }
            return false;
        });
    }

    public final void initCategories() {
        handler.sendEmptyMessage(4);
        categories = VodTools.listVodCategories(getContext());
        // Default allow-list of category IDs. It is replaced by a second list when
        // AppConfig2.isSexy or isHot is set.
        List<String> ids = Arrays.asList("45", "55", "151", "102", "138", "139");
        if (AppConfig2.isSexy || AppConfig2.isHot) {
            ids = Arrays.asList("90", "207", "208", "91", "209", "210", "211", "57", "85");
        }
        // in these builds keep only the allowed categories
        if (AppConfig2.isEnjoyKids || AppConfig2.isSexy || AppConfig2.isMioKids || AppConfig2.isHot) {
            // Iterator.remove deletes entries during the walk without a
            // ConcurrentModificationException, dropping every category whose ID is not in ids.
            // Other configurations keep every category.
            for (Iterator<VodCategoryBean> iterator = categories.iterator(); iterator.hasNext();) {
                VodCategoryBean category = iterator.next();
                if (!ids.contains(category.getCategoryId())) {
                    iterator.remove();
                }
            }
        }
        // With no categories the adapter is never created, so no category is auto-selected and
        // nothing is searched until a key is pressed.
        if (categories.size() > 0) {
            bindCategories(categories);
        }
        // This listener is set after bindCategories, but the binding is posted, so the listener is
        // already in place when bindCategoryAdapter fires the first click.
        this.searchBinding.letterKeys.categoryList.setOnItemClickListener((parent, view, position, id) -> {
            onCategoryClick(parent, view, position, id);
        });
    }

    private void onCategoryClick(AdapterView<?> parent, View view, int position, long id) {
        // The category search is sent before the lock check, so it also runs for locked
        // categories. In that case searchCategory sets total to 0 and fetchResults skips their
        // rows.
        Message msg = new Message();
        msg.what = 10;
        msg.obj = categories.get(position);
        handler.sendMessage(msg);
        // locked categories need the password first
        if (Arrays.asList("90", "207", "208", "91", "209", "210", "211", "57", "85")
                .contains(categories.get(position).getCategoryId()) && !AppConfig2.cachedBoolean) {
            // The list stays hidden behind lockLayout until checkPassword succeeds and resends
            // message 10 for this position.
            selectedIndex = position;
            searchBinding.searchList.setVisibility(View.INVISIBLE);
            searchBinding.lockLayout.setVisibility(View.VISIBLE);
        } else {
            // Empties the shown rows at once, so the previous category's results do not linger
            // until the new page arrives.
            if (resultAdapter != null) {
                resultAdapter.updateItems(new ArrayList<>());
            }
            searchBinding.searchList.setVisibility(View.VISIBLE);
            searchBinding.lockLayout.setVisibility(View.INVISIBLE);
        }
    }

    public final void initSearchBox() {
        resetSearchButton();
        bindPasswordButton();
        Drawable drawable = ContextCompat.getDrawable(this.getContext(), R.drawable.ic_search_edit_hbo);
        if (null != drawable) {
            // The search icon is a 25.3pt square converted to pixels. The -1.5pt top edge shifts
            // it up slightly, and a 14pt gap separates it from the text.
            int width = AutoSizeUtils.pt2px(this.getContext(), 25.3f);
            int height = width;
            int y = -AutoSizeUtils.pt2px(this.getContext(), 1.5f);
            drawable.setBounds(0, y, width, height);
            searchBinding.searchInfo.setCompoundDrawables(drawable, null, null, null);
            searchBinding.searchInfo.setCompoundDrawablePadding(AutoSizeUtils.pt2px(this.getContext(), 14f));
        }
        searchBinding.searchSubmit.setOnClickListener(this::onSearchClick);
        searchBinding.letterKeys.keyA.requestFocus();
        this.searchBinding.searchList.setOnItemClickListener((parent, view, position, id) -> {
            onResultClick(parent, view, position, id);
        });
        this.searchBinding.searchList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Loads more only when no fetch is in flight and total is non-zero. With total 95
                // and 30 rows loaded, reaching the bottom gives 30 >= 30 and 30 < 95, so page 1 is
                // fetched. Once all 95 rows are loaded, 95 < 95 fails and paging stops.
                if (!hasMore && total != 0) {
                    //最后一项的index = firstVisibleItem + visibleItemCount - 1
                    //item项总数 = totalItemCount - 1
                    //若firstVisibleItem + visibleItemCount -1 >= totalItemCount - 1，说明要查看的为最后一项，开始动态加载数据
                    if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount < total) { //表示可视的item项为列表的最后一项
                        //设置hasMore为true，防止用户反复上滑列表导致的重复添加数据
                        hasMore = true;
                        //设置页数
                        page = page + 1;
                        //加载下一页数据
                        fetchResultsAsync();
                    }
                }
            }
        });

    }

    private void checkPassword(View view) {
        // The trimmed entry is compared with the stored password. An empty stored value means no
        // password has been set yet, so the first acceptable entry becomes the password.
        String password = searchBinding.lockPassword.getText().toString().trim();
        String cachedPassword = Prefs.getString("UTBoQlRrNUZURjlNVDBOTFgxQkJVMU5YVDFKRQ", "");
        if (TextUtils.isEmpty(cachedPassword)) {
            if (TextUtils.isEmpty(password)) {
                ToastUtils.show("Please enter the password you want to set!");
            } else {
                // Entries shorter than four characters are rejected, and entries of four or more
                // are saved.
                if (password.length() < 4) {
                    ToastUtils.show("Password needs to be longer than 4 digits");
                } else {
                    ToastUtils.show("Successfully set lock!");
                    // The unlock is held in AppConfig2.cachedBoolean, so later fetches stop hiding
                    // locked rows.
                    AppConfig2.cachedBoolean = true;
                    searchBinding.searchList.setVisibility(View.VISIBLE);
                    searchBinding.lockLayout.setVisibility(View.INVISIBLE);
                    Prefs.putString("UTBoQlRrNUZURjlNVDBOTFgxQkJVMU5YVDFKRQ", password);
                    Message msg = new Message();
                    msg.what = 10;
                    // The lock layout is shown only by onCategoryClick, which records
                    // selectedIndex before showing it.
                    msg.obj = categories.get(selectedIndex);
                    handler.sendMessage(msg);
                }
            }
        } else {
            if (cachedPassword.equals(password)) {
                AppConfig2.cachedBoolean = true;
                searchBinding.searchList.setVisibility(View.VISIBLE);
                searchBinding.lockLayout.setVisibility(View.INVISIBLE);
                Message msg = new Message();
                msg.what = 10;
                msg.obj = categories.get(selectedIndex);
                handler.sendMessage(msg);
            } else if ("9090".equals(password)) {
                //重置密码
                searchBinding.lockPassword.setText("");
                // The reset entry clears the stored password, so the next acceptable entry sets a
                // new one. The category stays locked in the meantime.
                Prefs.putString("UTBoQlRrNUZURjlNVDBOTFgxQkJVMU5YVDFKRQ", "");
                ToastUtils.show("Password reset successful");
            } else {
                ToastUtils.show("Please enter your correct password");
            }
        }
    }

    public final void bindPasswordButton() {
        searchBinding.lockSubmit.setOnClickListener(this::checkPassword);
    }

    public final void refreshResultList() {
        // The first page creates the adapter around results. Later calls pass the current list,
        // which is a new instance after each new search.
        if (resultAdapter == null) {
            resultAdapter = new ImageTextAdapter(getActivity(), results, ImageTextAdapter.LayoutType.SEARCH);
        } else {
            resultAdapter.updateItems(results);
        }
    }

    public final void resetSearchButton() {
        searchBinding.backButton.setVisibility(View.GONE);
        searchBinding.searchSubmit.setBackgroundResource(R.drawable.selector_btn_blue_tv);
    }

    public final void bindCategories(Object items) {
        List<DataIndexType> dataList = new ArrayList<DataIndexType>();
        // The argument only gates the work. The rows always come from the categories field, each
        // wrapped in a DataIndexType.
        if (items instanceof List) {
            for (VodCategoryBean category : categories) {
                dataList.add(new DataIndexType(category));
            }
            this.categoryAdapter = new CategoryAdapter(getContext(), viewMode, dataList);
            // The adapter assignment is posted to the main looper, so it runs after the rest of
            // onViewCreated has finished.
            handler.post(() -> {
                bindCategoryAdapter();
            });
        }
    }

    private void bindCategoryAdapter() {
        this.searchBinding.letterKeys.categoryList.setAdapter(categoryAdapter);
        // Simulates a click on position 0 with a null view. This runs the category listener, so
        // the first category is searched as soon as the panel appears.
        searchBinding.letterKeys.categoryList.performItemClick(null, 0, 0);
    }

    public final void startSearch() {
        // 重置页数
        this.page = 0;
        // Resets paging and clears selectedCategory so that fetchResults takes the keyword branch.
        // The count is taken before any locked rows are subtracted.
        hasMore = true;
        results = new ArrayList<>();
        selectedCategory = null;
        total = VodTools.countVodsByKeyword(this.getContext(), keyword);
        // 全局搜索
        fetchResultsAsync();
    }

    public final void fetchResultsAsync() {
        // Shows progress on the main thread, then the query runs on BackgroundExecutor. Message 2
        // or 5 from fetchResults hides it again.
        handler.sendEmptyMessage(4);
        BackgroundExecutor.getInstance().execute(() -> {
            fetchResults();
        });
    }

    private void fetchResults() {
        List<VodDataBean> beans;
        // Keyword mode passes page to VodTools. Category mode queries the DAO with limit pageSize
        // and offset pageSize * page, so page 1 skips 30 rows.
        if (selectedCategory == null) {
            beans = VodTools.listVodsByKeyword(this.getContext(), keyword, pageSize, page);
        } else {
            beans = MyDB.getInstance(this.getContext()).getVodDataDao().findDataFiltered(
                    MyApp.account2.anyName, selectedCategory.getTypeId(), selectedCategory.getCategoryId(), pageSize, pageSize * page);
        }
        for (int i = 0; i < beans.size(); i++) {
            List<String> list = Arrays.asList("90", "207", "208", "91", "209", "210", "211", "57", "85");
            // While locked, rows in locked categories are skipped and each one lowers total. A
            // page of 30 with 4 locked rows adds 26 and lowers total by 4.
            if (!AppConfig2.cachedBoolean && list.contains(beans.get(i).getCategory())) {
                total--;
                continue;
            }
            results.add(new ImageAndText(beans.get(i).getPosterUrl(),
                    beans.get(i).getName(), "", 0, beans.get(i).getVodId(), beans.get(i).getTypeId(), beans.get(i).getCategory()));
        }
        // Checks the whole accumulated list, so the toast appears only when nothing has been found
        // at all, not when a later page is empty. Message 2 is still sent so the list and count
        // refresh.
        if (results.size() == 0) {
            handler.sendEmptyMessage(5);
            ToastUtils.show(R.string.no_film_list);
            results = new ArrayList<ImageAndText>();
        }
        handler.sendEmptyMessage(2);
    }

    public final void searchCategory(Message msg) {
        // 重置页数
        this.page = 0;
        hasMore = true;
        results = new ArrayList<>();
        // msg.obj must be a VodCategoryBean. Both senders put an entry of categories there.
        selectedCategory = (VodCategoryBean) msg.obj;
        total = VodTools.countVodsByTypeAndCategory(this.getContext(), selectedCategory.getTypeId(), selectedCategory.getCategoryId());
        List<String> list = Arrays.asList("90", "207", "208", "91", "209", "210", "211", "57", "85");
        // A locked category is still fetched but reports a total of 0, which also stops onScroll
        // from paging it.
        if (!AppConfig2.cachedBoolean && list.contains(selectedCategory.getCategoryId())) {
            total = 0;
        }
        fetchResultsAsync();
    }
}
