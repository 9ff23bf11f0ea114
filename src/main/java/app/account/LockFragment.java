/*
 * Guards a grid of videos behind a password stored in Prefs. On view creation the static
 * AppConfig2.cachedBoolean decides whether the grid shows at once or the lock panel with its
 * submit button appears. checkPassword stores a first password, unlocks on a match, or clears the
 * stored one for the reset code. Any unlock sets cachedBoolean, so later instances skip the lock,
 * and populateGrid fills the grid.
 */
package app.account;

import prefs.Prefs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;

import app.binding.HotBinding;
import app.ui.base.LoadingFragment;
import app.cinema.atv.AppConfig2;
import app.cinema.atv.VodTools;
import app.cinema.vodrow.VodPresenter;
import app.net.http.ToastUtils;

import java.util.List;

public class LockFragment extends LoadingFragment {

    public HotBinding binding;

    public static LockFragment newInstance() {
        LockFragment fragment = new LockFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HotBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void checkPassword(View view) {
        // Input is trimmed, so surrounding spaces never count as part of the password.
        String password = binding.psw.getText().toString().trim();
        String pswCach = Prefs.getString("UTBoQlRrNUZURjlNVDBOTFgxQkJVMU5YVDFKRQ", "");
        // An empty stored value means no lock is set yet, so this submission creates one. A
        // trimmed input shorter than four characters is rejected: "123" fails and "1234" is
        // stored.
        if (TextUtils.isEmpty(pswCach)) {
            if (TextUtils.isEmpty(password)) {
                ToastUtils.showToast("Please enter the password you want to set!");
            } else if (password.length() < 4) {
                ToastUtils.showToast("Password needs to be longer than 4 digits");
            } else {
                ToastUtils.showToast("Successfully set lock!");
                AppConfig2.cachedBoolean = true;
                binding.gridContent.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the lock panel's space in the layout, unlike the GONE used in
                // onViewCreated.
                binding.llLock.setVisibility(View.INVISIBLE);
                Prefs.putString("UTBoQlRrNUZURjlNVDBOTFgxQkJVMU5YVDFKRQ", password);
                populateGrid();
            }
        } else {
            if (pswCach.equals(password)) {
                AppConfig2.cachedBoolean = true;
                binding.gridContent.setVisibility(View.VISIBLE);
                binding.llLock.setVisibility(View.INVISIBLE);
                populateGrid();
            } else if (!"9090".equals(password)) {
                ToastUtils.showToast("Please enter your correct password");
            } else {
                // The reset code clears the stored lock password
                binding.psw.setText("");
                Prefs.putString("UTBoQlRrNUZURjlNVDBOTFgxQkJVMU5YVDFKRQ", "");
                ToastUtils.showToast("Password reset successful");
            }
        }
    }

    public final void populateGrid() {
        binding.gridContent.setColumnNumbers(5);
        ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(new VodPresenter());
        ItemBridgeAdapter adapter = new ItemBridgeAdapter(rowsAdapter);
        binding.gridContent.setAdapter(adapter);
        // The category ids are fixed, and toUnmodifiableList makes the list read-only.
        List<String> ids = CollectionUtils.toUnmodifiableList("90", "207", "208", "91", "209", "210", "211", "57", "85");
        rowsAdapter.addAll(0, VodTools.listUnplayedVodsByCategories(getContext(), ids, 3000, 0));
        binding.gridContent.requestFocus();
    }

    public final void setupListeners() {
        binding.btnSubmit.setOnClickListener(view -> checkPassword(view));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are wired only in the locked branch, so a screen that is already unlocked has
        // no submit handler.
        if (AppConfig2.cachedBoolean) {
            binding.gridContent.setVisibility(View.VISIBLE);
            binding.llLock.setVisibility(View.GONE);
            populateGrid();
        } else {
            binding.gridContent.setVisibility(View.GONE);
            binding.llLock.setVisibility(View.VISIBLE);
            binding.psw.requestFocus();
            setupListeners();
        }
    }
}
