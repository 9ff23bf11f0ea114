/*
 * Template for fragments built from one layout id: onCreateView inflates it and runs four empty
 * hooks in a fixed order, each able to use rootView. refresh lets a host reuse a kept fragment,
 * and showLoading drives the host activity's loading dialog.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.android.cinema.base.BaseActivity;

/**
 * Base of the payment fragments (also imported as fragments.BaseFragment). onCreateView inflates
 * getLayoutId() into rootView, then runs initView, initViews, initListener and initData.
 */
public abstract class BaseFragment extends Fragment {
    public View rootView;
    /**
     * Set by the host once the payment is done and it is about to leave for the login screen.
     */
    public boolean finishing = false;

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initViews() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    /**
     * Clears what a shown-again fragment kept from its last use; refresh calls it.
     */
    public void resetState() {
    }

    /**
     * The host calls this when it shows an existing fragment again.
     */
    public void refresh() {
        resetState();
    }

    public void setFinishing(boolean finishing) {
        this.finishing = finishing;
    }

    /**
     * Shows or hides the host activity's loading dialog.
     */
    public void showLoading(boolean show) {
        // Does nothing while detached (getActivity is null) or under a host that is not a
        // BaseActivity.
        if (!(getActivity() instanceof BaseActivity)) {
            return;
        }
        BaseActivity activity = (BaseActivity) getActivity();
        if (show) {
            activity.postShowLoading();
        } else {
            activity.postDismissLoading();
        }
    }

    /**
     * Another name for showLoading.
     */
    public void setLoading(boolean loading) {
        showLoading(loading);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is assigned first so every hook can find views in it; the hooks run again each
        // time the view is recreated.
        rootView = inflater.inflate(getLayoutId(), container, false);
        initView();
        initViews();
        initListener();
        initData();
        return rootView;
    }
}
