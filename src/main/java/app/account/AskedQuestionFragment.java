/*
 * Shows a list of frequently asked questions read from two parallel string-array resources.
 * onCreateView pairs each title with the info at the same index into QuestionItem objects, hands
 * that list to QuestionAdapter and binds the adapter to the ListView. The adapter inflates one row
 * layout per visible item and caches its two TextViews in a QuestionViewHolder stored as the row's
 * tag. Item clicks are only logged.
 */
package app.account;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.cinema.R;

import java.util.ArrayList;
import java.util.List;

public class AskedQuestionFragment extends Fragment {

    public ListView listView;
    public List<QuestionItem> questions;
    public QuestionAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_2, container, false);

        // Initialize data
        questions = new ArrayList<>();
        Resources resources = getResources();
        String[] titles = resources.getStringArray(R.array.asked_question_title);
        String[] infos = resources.getStringArray(R.array.asked_question_info);
        // The loop is driven by titles.length, so infos must have at least as many entries as
        // titles or infos[i] throws; extra infos entries are ignored.
        for (int i = 0; i < titles.length; i++) {
            Log.d("TAG", "titles[i]:" +titles[i] +" infos[i]:"+infos[i] );
            QuestionItem item = new QuestionItem(titles[i], infos[i]);
            questions.add(item);
        }

        listView = rootView.findViewById(R.id.lv_asked_question);
        // Set adapter
        adapter = new QuestionAdapter(getContext(), questions);
        listView.setAdapter(adapter);

        // Set item click listener
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.d("TAG", "onItemClick:" + position);
            }
        });
        return rootView;
    }

    // Data model
    public class QuestionItem {
        public String title;
        public String info;

        public QuestionItem(String title, String info) {
            this.title = title;
            this.info = info;
        }

        public String getInfo() {
            return info;
        }

        public String getTitle() {
            return title;
        }
    }

    // Custom adapter
    public class QuestionAdapter extends BaseAdapter {
        public List<QuestionItem> items;
        public Context context;
        public LayoutInflater inflater;

        public QuestionAdapter(Context context, List<QuestionItem> items) {
            this.context = context;
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the ListView renders no rows instead of failing.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they do not stay stable if the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            QuestionViewHolder holder = null;
            // A null convertView means no recycled row is available, so a new one is inflated and
            // its TextViews are cached in the tag. Otherwise the holder already in the tag is
            // reused, which avoids repeated findViewById calls.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_asked_question, null);
                holder = new QuestionViewHolder();
                holder.titleView = convertView.findViewById(R.id.tv_title);
                holder.infoView = convertView.findViewById(R.id.tv_info);
                convertView.setTag(holder);
            } else {
                holder = (QuestionViewHolder) convertView.getTag();
            }

            holder.titleView.setText(items.get(position).getTitle());
            holder.infoView.setText(items.get(position).getInfo());

            return convertView;
        }
    }

    // Holder
    public static class QuestionViewHolder {
        /**
         * Static, so it holds no reference to the fragment and only caches the two TextViews of
         * one row.
         */
        public TextView titleView;
        public TextView infoView;
    }
}
