/*
 * Sends "getAccount" with empty data through postHeader. On success it parses the reply as a
 * RegisterAccountBean and hands the callback its data's account and password together with its
 * top-level code; otherwise the callback gets the error text.
 */
package app.remote

import android.content.Context
import com.android.cinema.bean.RegisterAccountBean
import com.google.gson.Gson

/**
 * Fetches the account bound to this device (the uid) from the back end, with the code (the
 * account's e-mail) kept beside it.
 */
class AccountFetcher(private val context: Context) {
    interface AccountCallback {
        fun onSuccess(account: String, pwd: String, code: String)
        fun onError(msg: String)
    }

    fun requestAccount(callback: AccountCallback) {
        postHeader("getAccount", mapOf()) { reply ->
            val error = errorOf(reply)
            // errorOf turns a null reply into "Network error", so reply is never null in the else
            // branch.
            if (error.isNotEmpty()) callback.onError(error) else {
                val bean = Gson().fromJson(reply, RegisterAccountBean::class.java)
                callback.onSuccess(bean.data.account, bean.data.password, bean.code)
            }
        }
    }
}
