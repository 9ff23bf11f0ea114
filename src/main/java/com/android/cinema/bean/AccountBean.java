/*
 * Holds one account's login fields as public mutable values that are set directly, with check
 * deciding whether the account can be used to log in.
 */
package com.android.cinema.bean;

import android.text.TextUtils;

/**
 * The logged-in VOD account, kept in MyApp.account2 and saved as JSON. anyName scopes the local
 * database rows; Url, username and password build the player_api and stream addresses; email is
 * the address the back end gave for the device's account (the settings page shows it).
 */
public class AccountBean {
    public String anyName;
    public String Url;
    public String username;
    public String password;
    public boolean useOurServer;
    public String email;

    /**
     * An account can log in only with a server address, a username and a password.
     */
    public boolean check() {
        // TextUtils.isEmpty treats null and "" alike, so either fails the check; anyName and email
        // are not required.
        return !TextUtils.isEmpty(Url) && !TextUtils.isEmpty(username) && !TextUtils.isEmpty(password);
    }
}
