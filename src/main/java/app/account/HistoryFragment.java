/*
 * Shows the user's favorites or play history as a card grid under two tabs. loadRecords fills
 * records and historyList from VodTools according to showMyList. refreshRows and setupTabs then
 * either post messages from a background thread or send them directly, and handleMessage on the
 * main looper turns them into UI work: 2 rebuilds the card adapter from records, 4 shows the
 * loading state and 5 dismisses it. Selecting a tab flips showMyList and reruns this path, while
 * scrolling the grid past its first row hides the tabs and overlay.
 */
package app.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.android.cinema.R;
import com.android.cinema.bean.VodRecordBean;
import com.android.cinema.bean.data.DataFilmHistory;

import app.binding.HistoryBinding;
import app.ui.base.LoadingFragment;
import app.cinema.atv.VodTools;
import app.cinema.vodrow.MyStuffFilterPresenter;
import app.cinema.vodrow.VerticalVodPresenter;
import app.cinema.vodrow.VodRecordPresenter;
import app.net.http.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends LoadingFragment {

    public HistoryBinding binding;
    public List<VodRecordBean> records;
    public List<String> tabTitles;
    public ArrayObjectAdapter rowsAdapter;
    public Handler handler;
    /**
     * Size of historyList after the last loadRecords; zero sends the messages directly instead of
     * through the background path.
     */
    public int count = 0;
    public List<DataFilmHistory> historyList;
    /**
     * True selects favorites (first tab), false selects play records (second tab).
     */
    public boolean showMyList = true;

    public static HistoryFragment newInstance() {
        HistoryFragment fragment = new HistoryFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HistoryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Focus is returned to the tab row on both pause and resume, so the fragment always comes
        // back with the tabs focused.
        binding.tabs.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.tabs.requestFocus();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Create handler
        createHandler();
        setupTabs();
        setupRows();
    }

    // Loads the records of the selected tab into the history list
    public final void loadRecords() {
        historyList = new ArrayList<>();
        if(showMyList){
            // Both lists are read synchronously on the caller's thread, which is the main thread
            // for both callers here.
            records = VodTools.listFavorites(requireContext());
        }else {
            records = VodTools.listPlayRecords(requireContext());
        }

        for (VodRecordBean bean : records) {
            // historyList is rebuilt from scratch on every call and never appended to across
            // calls; numeric ids are turned into strings.
            historyList.add(new DataFilmHistory(
                    String.valueOf(bean.getTypeId()),
                    String.valueOf(bean.getVodId()),
                    bean.getName(),
                    bean.getPosterUrl(),
                    "",
                    0,
                    bean.getCategory()));
        }
        count = historyList.size();
    }

    // Refresh list card data
    public final void refreshRows() {
        // Load records
        loadRecords();
        // With records present, the messages go out from the executor. With none, only 2 and 5 are
        // sent, so the grid becomes an empty adapter and the loading state is dismissed without
        // message 4 ever showing it.
        if (count > 0) {
            fetchRecordsInBackground();
        } else {
            // Notify content card update data
            handler.sendEmptyMessage(2);
            handler.sendEmptyMessage(5);
        }
    }

    // Posts the refresh messages from a background thread
    public final void fetchRecordsInBackground() {
        // The task only posts messages; the records were already loaded on the caller's thread.
        BackgroundExecutor.getInstance().execute(() -> postHandlerMessages());
    }

    // Initialize tabs
    public final void setupTabs() {
        // Load records
        loadRecords();
        if (count > 0) {
            fetchRecordsInBackground();
        } else {
            // Notify content card update data
            handler.sendEmptyMessage(2);
            handler.sendEmptyMessage(5);
        }

        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.my_list));
        tabTitles.add(getString(R.string.continue_watch));

        // This local adapter holds only the two tab titles and shadows the rowsAdapter field,
        // which stays the card adapter.
        ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(new MyStuffFilterPresenter());
        ItemBridgeAdapter tabAdapter = new ItemBridgeAdapter(rowsAdapter);
        binding.tabs.setAdapter(tabAdapter);
        rowsAdapter.addAll(0, tabTitles);
    }

    public final void setupRows() {
        // Four columns per row, which the content listener relies on: positions 0 to 3 form the
        // first row.
        binding.content.setColumnNumbers(4);
        // The message 2 queued during setupTabs is handled only after onViewCreated returns, so
        // its VodRecordPresenter adapter replaces the VerticalVodPresenter one set here.
        rowsAdapter = new ArrayObjectAdapter(new VerticalVodPresenter());
        ItemBridgeAdapter cardAdapter = new ItemBridgeAdapter(rowsAdapter);
        binding.content.setAdapter(cardAdapter);
        binding.tabs.setContent(binding.content);
        binding.tabs.setSelectedPosition(0);
        binding.content.setTabView(binding.tabs);

        binding.tabs.addOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subpos) {
                super.onChildViewHolderSelected(parent, child, position, subpos);
                View vv = child.itemView.findViewById(R.id.tv_main_title);
                if (vv != null) {
                    vv.setActivated(true);
                }
                // Position 0 is the my-list tab and any other position selects play records;
                // refreshData then reloads records and rebuilds the grid through the handler.
                showMyList = position == 0 ? true : false;
                refreshData(HistoryFragment.this);
                binding.tabs.setSelectedPosition(position);
            }
        });

        // Hides the tabs and overlay once the selection leaves the first row
        binding.content.addOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subpos) {
                super.onChildViewHolderSelected(parent, child, position, subpos);
                // The hide rule applies only when there are at least nine cards; with fewer,
                // visibility is left unchanged. Example: with twelve cards, selecting position 5
                // (second row) hides tabs and overlay, and moving back to position 2 shows them
                // again.
                if (parent.getLayoutManager() != null && parent.getLayoutManager().getItemCount() >= 9) {
                    if (position >= 4) {
                        binding.overlay.setVisibility(View.GONE);
                        binding.tabs.setVisibility(View.GONE);
                    } else {
                        binding.overlay.setVisibility(View.VISIBLE);
                        binding.tabs.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    public final void createHandler() {
        // Bound to the main looper, so messages sent from the executor thread run their UI work on
        // the main thread.
        handler = new Handler(Looper.getMainLooper(), msg -> handleMessage(msg));
    }

    private void postHandlerMessages() {
        try {
            // A show request still queued from an earlier refresh is dropped before a new one is
            // sent. Messages sent with no delay are delivered in send order, so loading shows, the
            // grid rebuilds and loading hides, in that order.
            handler.removeMessages(4);
            handler.sendEmptyMessage(4);
            handler.sendEmptyMessage(2);
            handler.sendEmptyMessage(5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean handleMessage(Message msg) {
        int what = msg.what;
        switch (what) {
            case 2:
                // Recreate content card adapter
                rowsAdapter = new ArrayObjectAdapter(new VodRecordPresenter(showMyList));
                ItemBridgeAdapter cardAdapter = new ItemBridgeAdapter(rowsAdapter);
                binding.content.setAdapter(cardAdapter);
                rowsAdapter.addAll(0, records);
                break;
            case 4:
                postShow();
                break;
            case 5:
                postDismiss();
                break;
        }
        // Returning false lets the Handler also run its own handleMessage, which is the default
        // one here.
        return false;
    }


    /**
     * Static accessors for outside callers; refreshData is also what the tab listener uses.
     */
    public static HistoryBinding getBinding(HistoryFragment obj) {
        return obj.binding;
    }

    public static void setShowMyList(HistoryFragment obj, boolean newValue) {
        obj.showMyList = newValue;
    }

    public static void refreshData(HistoryFragment obj) {
        obj.refreshRows();
    }
}
