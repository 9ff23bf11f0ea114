/*
 * Checks credentials against player_api.php on a catalogue host and, for an Active account, stores
 * it in Prefs. A failed request drops the host from MyApp.domains and retries the same credentials
 * until a host answers or none is left.
 */
package app.remote

import android.content.Context
import android.net.Uri
import app.net.http.HttpClient
import com.android.cinema.MyApp
import com.android.cinema.bean.AccountBean
import com.android.cinema.bean.XcAccountVerifyBean
import com.google.gson.Gson
import okhttp3.Request
import prefs.Prefs

/**
 * Signs in at the catalogue server (player_api.php with the account only). onSuccess gets the
 * account's end time in epoch seconds ("" when it has none); an account that is not Active is
 * refused with "Current status of account: <status>". The account signed in is saved as the JSON
 * that the fallback login and MyApp read.
 */
class AccountLogin(private val context: Context) {
    interface LoginCallback {
        fun onSuccess(timestamp: String)
        fun onError(errorMessage: String)
    }

    fun loginInBackground(url: String, anyName: String, username: String, password: String, callback: LoginCallback) {
        // Both values are URI-encoded, so characters such as & or # in a password stay inside
        // their own query parameter.
        HttpClient.getInstance().get("$url/player_api.php?username=${Uri.encode(username)}&password=${Uri.encode(password)}", object : HttpClient.HttpCallback<XcAccountVerifyBean>() {
            override fun onFailure(request: Request?, e: Exception?) {
                // Like the catalogue loaders: drop the host and try the next one.
                MyApp.domains.remove(url)
                // Each failure removes one host, so the retries stop once MyApp.domains is empty.
                if (MyApp.domains.isNotEmpty()) loginInBackground(MyApp.getRandomUrl(), anyName, username, password, callback)
                else callback.onError("Network error")
            }

            override fun onSuccess(bean: XcAccountVerifyBean?) {
                val info = bean?.user_info
                // A missing user_info or an auth of 0 counts as a refusal, and the server's
                // message is used when it sent one.
                if (info == null || info.auth == 0) {
                    callback.onError(info?.message ?: "Invalid username or password")
                } else if ("Active" != info.status) {
                    callback.onError("Current status of account: " + info.status)
                } else {
                    val account = AccountBean()
                    account.anyName = anyName
                    account.Url = url
                    account.username = username
                    account.password = password
                    // The account is saved only after the status check, so an account that is not
                    // Active never replaces the stored one.
                    Prefs.put("V0VOZlFVTkRUMVZPVkY5Q1JVRk8", Gson().toJson(account))
                    // A null exp_date is passed on as "".
                    callback.onSuccess(info.exp_date ?: "")
                }
            }
        })
    }
}
