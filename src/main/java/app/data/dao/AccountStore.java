/*
 * One process-wide, mutable list of AccountBean shared through a static field; the private
 * constructor prevents instances.
 */
package app.data.dao;

import com.android.cinema.bean.AccountBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Accounts known in this session; MyApp saves them to Prefs at start when there are any.
 */
public final class AccountStore {

    public static final List<AccountBean> accounts = new ArrayList<>();

    private AccountStore() {
    }
}
