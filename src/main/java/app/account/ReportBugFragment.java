/*
 * Shows a focusable list of bug titles read from a string-array resource. Picking a title hides
 * the list, shows a confirmation panel and submits that title through FeedbackSubmitter. The title
 * is sent with the app channel and the device SDK level. The confirm button then sends message
 * 1004 to a Handler kept in a static field, which the one-argument constructor sets, so all
 * instances share the handler passed last. BugTitleAdapter renders each title with a 1-based
 * number and reuses row views through BugTitleViewHolder.
 */
package app.account;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.cinema.R;

import java.util.ArrayList;
import java.util.List;

import app.cinema.atv.AppConfig2;
import app.remote.FeedbackSubmitter;

public class ReportBugFragment extends Fragment {

    public ListView bugListView;
    public List<String> bugTitles;
    /**
     * Static, so it outlives the fragment instance and is replaced by each one-argument
     * construction; the no-argument constructor leaves the existing value in place.
     */
    public static Handler messageHandler;
    public BugTitleAdapter adapter;
    public LinearLayout confirmLayout;
    public Button confirmButton;

    public ReportBugFragment() {
    }

    public ReportBugFragment(Handler handler) {
        messageHandler = handler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_1, container, false);

        // Titles are rebuilt on every view creation, so the list always mirrors the current
        // resource array.
        bugTitles = new ArrayList<>();
        String[] bugs = getResources().getStringArray(R.array.report_bug_title);
        for (int i = 0; i < bugs.length; i++) {
            bugTitles.add(bugs[i]);
        }

        bugListView = (ListView) view.findViewById(R.id.lv_report_bug);
        adapter = new BugTitleAdapter(getContext(), bugTitles);
        bugListView.setAdapter(adapter);
        bugListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click handler uses confirmLayout and confirmButton, which are assigned
                // further down in onCreateView; this works because clicks can only arrive after
                // this method has returned.
                bugListView.setVisibility(View.GONE);
                confirmLayout.setVisibility(View.VISIBLE);
                confirmButton.requestFocus();

                // Extra info sent with the report: the channel, " - ", then the SDK level, for
                // example a channel value followed by " - 30".
                final String info = AppConfig2.channel + " - " + Build.VERSION.SDK_INT;
                final FeedbackSubmitter feedbackSubmitter = new FeedbackSubmitter();
                // Both result callbacks do nothing, so the confirmation panel stays up whether the
                // submission succeeds or fails.
                feedbackSubmitter.submitFeedback(getContext(), "", info, bugTitles.get(position), new FeedbackSubmitter.FeedbackCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(String error) {

                    }
                });
            }
        });
        // The list takes focus with the first title selected, so directional keys can move through
        // it immediately.
        bugListView.setFocusable(true);
        bugListView.setFocusableInTouchMode(true);
        bugListView.requestFocus();
        bugListView.setSelection(0);

        confirmLayout = (LinearLayout) view.findViewById(R.id.ll_confirm);
        confirmButton = (Button) view.findViewById(R.id.bt_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                messageHandler.sendEmptyMessage(1004);
            }
        });
        return view;
    }

    public class BugTitleAdapter extends BaseAdapter {

        public Context context;
        public LayoutInflater inflater;
        public List<String> titles;

        public BugTitleAdapter(Context context, List<String> titles) {
            this.context = context;
            this.titles = titles;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null title list reports zero rows instead of throwing.
            return titles == null ? 0 : titles.size();
        }

        @Override
        public Object getItem(int position) {
            return titles.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id; titles carry no separate identifier.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BugTitleViewHolder holder;
            // A row is inflated only when no recycled view is offered; recycled views already
            // carry their holder in the tag, so findViewById runs once per row view.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_report_bug, null);
                holder = new BugTitleViewHolder();
                // 获得控件，缓存
                holder.numberView = (TextView) convertView.findViewById(R.id.tv_num);
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
                convertView.setTag(holder);
            } else {
                holder = (BugTitleViewHolder) convertView.getTag();
            }

            // Numbers are 1-based: position 0 shows "1".
            holder.numberView.setText("" + (position + 1));
            holder.titleView.setText(titles.get(position));

            return convertView;
        }
    }

    public static class BugTitleViewHolder {
        public TextView numberView;
        public TextView titleView;
    }

}
