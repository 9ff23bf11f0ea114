/*
 * Shows a two-entry contact grid with an e-mail entry and a website entry. onCreateView builds the
 * ContactItem list and replaces each value with a placeholder when any of the four partner flags
 * in AppConfig2 is set. It then binds the list to the GridView through ContactAdapter, which
 * reuses row views via a ContactViewHolder kept in each view's tag. Clicks on entries are only
 * logged.
 */
package app.account;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.cinema.R;

import java.util.ArrayList;
import java.util.List;

import app.cinema.atv.AppConfig2;

public class ContactUsFragment extends Fragment {

    public GridView gridView;
    public List<ContactItem> contacts;
    public ContactAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_3, container, false);

        contacts = new ArrayList<>();
        // These builds hide the contact details
        ContactItem item = new ContactItem("E-mail", "contact@support.example");
        if(AppConfig2.isPartnerCinemaFlavor || AppConfig2.isPartnerKidsFlavor ||AppConfig2.isPartnerAdultFlavor || AppConfig2.isSecondPartnerCinemaFlavor) {
            item = new ContactItem("E-mail", "...");
        }
        contacts.add(item);
        // The website title comes from a string resource while the e-mail title is a fixed
        // literal; the same four flags decide whether the value is replaced.
        ContactItem item2 = new ContactItem(getString(R.string.website), "https://www.website.example/contactos/");
        if(AppConfig2.isPartnerCinemaFlavor || AppConfig2.isPartnerKidsFlavor ||AppConfig2.isPartnerAdultFlavor || AppConfig2.isSecondPartnerCinemaFlavor) {
            item2 = new ContactItem(getString(R.string.website), "...");
        }
        contacts.add(item2);

        // gv_contact_us must exist in fragment_3, or setAdapter below throws a
        // NullPointerException.
        gridView = rootView.findViewById(R.id.gv_contact_us);

        // Set adapter
        adapter = new ContactAdapter(getContext(), contacts);
        gridView.setAdapter(adapter);

        // Set item click listener
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.d("TAG", "onItemClick:" + position);
            }
        });


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Data model
    public class ContactItem {
        public String title;
        public String value;

        public ContactItem(String title, String value) {
            this.title = title;
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public String getTitle() {
            return title;
        }
    }

    // Adapter
    public class ContactAdapter extends BaseAdapter {
        public List<ContactItem> items;
        public Context context;
        public LayoutInflater inflater;

        public ContactAdapter(Context context, List<ContactItem> items) {
            this.context = context;
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list counts as zero entries.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ContactViewHolder holder = null;
            // When nothing can be recycled, list_contact_us is inflated and tv_title and tv_info
            // are cached in a new holder; otherwise the holder is taken from the tag, which must
            // be a ContactViewHolder or the cast fails.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_contact_us, null);
                holder = new ContactViewHolder();
                holder.titleView = convertView.findViewById(R.id.tv_title);
                holder.infoView = convertView.findViewById(R.id.tv_info);
                convertView.setTag(holder);
            } else {
                holder = (ContactViewHolder) convertView.getTag();
            }

            holder.titleView.setText(items.get(position).getTitle());
            // The value fills the infoView slot, so partner builds show the placeholder text here.
            holder.infoView.setText(items.get(position).getValue());

            return convertView;
        }
    }

    // Holder
    public static class ContactViewHolder {
        public TextView titleView;
        public TextView infoView;
    }
}
