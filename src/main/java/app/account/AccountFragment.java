/*
 * Fills the settings screen from the static account, device and network values, then wires
 * remote-friendly navigation: the title list on the left drives showSection, which swaps between
 * the account panel and a ViewPager2 of help pages. Screen-size and decoder choices are read from
 * Prefs into radio groups and written back on every change. A main-thread Handler lets the pages
 * ask for a reset. It must exist before the first ContentPagerAdapter is built, because each
 * adapter is given it.
 */
package app.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.android.cinema.MyApp;
import com.android.cinema.R;
import com.android.cinema.activity.RenewActivity;
import com.android.cinema.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.binding.SettingsBinding;
import app.binding.SettingsPanelBinding;
import app.cinema.atv.AppConfig2;
import app.net.http.AppUtils;
import app.remote.IpLocator;
import prefs.Prefs;
import wellefen.ContentPagerAdapter;
import wellefen.TitleAdapter;

/**
 * Settings page. The title list shows the account panel at position 0 and the help pages
 * (report bug, asked questions, contact us) in the pager at the other positions. The account
 * panel shows the signed-in account and this device, and keeps the screen size that
 * PlayerActivity applies.
 */
public class AccountFragment extends Fragment {

    public SettingsBinding binding;
    public ViewPager2 pager;
    public Handler handler;
    public TitleAdapter titleAdapter;

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SettingsPanelBinding panel = binding.settingsIncludeServer;
        panel.tvUsername.setText(MyApp.account2.username);
        // MyApp.buildStamp: the account's end time in epoch seconds, as the sign-in left it
        panel.tvExpireTime.setText(getString(R.string.expire_time) + ": "
                + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(MyApp.buildStamp * 1000)));
        panel.tvEmail.setText("Email: " + (MyApp.account2.email == null ? "" : MyApp.account2.email));
        panel.tvMac.setText("MAC: " + AppConfig2.appVersion);
        panel.tvSn.setText("SN: " + AppConfig2.deviceModel);
        panel.tvIp.setText("IP: " + IpLocator.ip);
        // The cached IpLocator.ip is shown at once and fetchIp then refreshes it; post runs the
        // update on the view's UI thread, whatever thread the callback comes on.
        new IpLocator().fetchIp(() -> panel.tvIp.post(() -> panel.tvIp.setText("IP: " + IpLocator.ip)));
        binding.settingTvVersion.setText(AppUtils.getVersionName(requireContext()));
        // The codes of PlayerActivity.applyAspectRatio: 0 16:9, 1 original, 2 best fit, 3 4:3
        List<Integer> screens = Arrays.asList(R.id.Screen_169, R.id.Original_Screen, R.id.Full_Screen, R.id.Screen_43);
        // The list index is the stored code, so the radio ids must stay in this order; with
        // nothing stored, 2 checks Full_Screen. The check runs before the listener is set, so
        // showing the saved value does not write it back.
        panel.ScreenRadioGroup.check(screens.get(Prefs.getInt("Vms5RVgxcFBUMDA", 2)));
        // Picking Screen_43 stores indexOf = 3.
        panel.ScreenRadioGroup.setOnCheckedChangeListener((RadioGroup group, int checkedId) ->
                Prefs.putInt("Vms5RVgxcFBUMDA", screens.indexOf(checkedId)));
        binding.btnRenew.setOnClickListener(v -> startActivity(new Intent(requireContext(), RenewActivity.class)));
        // The host must be a BaseActivity, or the cast throws when the button is pressed.
        binding.settingBtCheckUpdate.setOnClickListener(v -> ((BaseActivity) requireActivity()).checkUpdate());
        // The notice that NoticeLoader saved at the start of MainActivity.
        binding.settingTvNewsContent.setText(Prefs.getString("VGs5VVNVTkZYME5QVGxSRlRsUQ", ""));

        // 1004: a bug report was confirmed, the help pages start again and focus returns to the titles
        handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 1004) {
                // A fresh adapter rebuilds the pages, and the pager goes back to its first page
                // without animation.
                pager.setAdapter(new ContentPagerAdapter(requireActivity(), handler));
                pager.setCurrentItem(0, false);
                binding.lvTitle.requestFocus();
            }
            // Returning false also passes the message on to Handler.handleMessage, which does
            // nothing here.
            return false;
        });
        // pager is assigned after the Handler but before any page exists to post to it, so the
        // callback never sees it unset.
        pager = view.findViewById(R.id.vp2);
        pager.setAdapter(new ContentPagerAdapter(requireActivity(), handler));
        // ViewPager2's inner RecyclerView would keep the remote's focus itself: it goes on to the page's rows
        ViewGroup pages = (ViewGroup) pager.getChildAt(0);
        pages.setFocusable(false);
        pages.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        // The order matches showSection: position 0 is the account panel, and positions 1 to 3 are
        // pager pages 0 to 2.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.settings));
        titles.add(getString(R.string.report_bug));
        titles.add(getString(R.string.asked_question));
        titles.add(getString(R.string.contact_us));
        titleAdapter = new TitleAdapter(requireContext(), titles);
        binding.lvTitle.setAdapter(titleAdapter);
        // On a remote, moving the highlight alone switches sections; the click listener below
        // covers touch and OK presses.
        binding.lvTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                showSection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.lvTitle.setOnItemClickListener((parent, v, position, id) -> showSection(position));
        // Moves the list selection to the report-bug title at position 1.
        binding.settingBtSendError.setOnClickListener(v -> binding.lvTitle.setSelection(1));
        // Decoder: 1 is the system player (PlayerExoActivity), 0 (the default) libVLC.
        panel.decodeRadioGroup.check(Prefs.getInt("player_decoder", 0) == 1 ? R.id.def_decode : R.id.VLC_decode);
        panel.decodeRadioGroup.setOnCheckedChangeListener((RadioGroup group, int checkedId) ->
                Prefs.putInt("player_decoder", checkedId == R.id.def_decode ? 1 : 0));
        // Starts with focus on the titles and the account panel shown.
        binding.lvTitle.requestFocus();
        showSection(0);
    }

    /**
     * Needs onViewCreated to have run, because it uses titleAdapter and pager. For position 2 the
     * panel goes GONE, and the pager shows and moves to page 1 without animation. Position 0 only
     * shows the panel and leaves the pager's page as it was.
     */
    public void showSection(int position) {
        titleAdapter.setSelectedIndex(position);
        binding.settingsIncludeServer.rootView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        pager.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        if (position > 0) {
            pager.setCurrentItem(position - 1, false);
        }
    }
}
