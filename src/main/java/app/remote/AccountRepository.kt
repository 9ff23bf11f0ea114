/*
 * Sends "getAccount" with empty data through postHeader and passes the returned account and
 * password to the callback. On failure the callback gets the error text, which is "Network error"
 * when no host answered.
 */
package app.remote

import android.app.Activity
import com.android.cinema.bean.RegisterAccountBean
import com.google.gson.Gson

/**
 * The device account (bound to the uid, e.g. after a redeemed card) for the flavours that sign in
 * without a form.
 */
class AccountRepository(private val activity: Activity) {
    interface AccountCallback {
        fun onSuccess(username: String, password: String)
        fun onError(errorMessage: String)
    }

    fun requestAccount(callback: AccountCallback) {
        postHeader("getAccount", mapOf()) { reply ->
            val error = errorOf(reply)
            if (error.isNotEmpty()) callback.onError(error) else {
                val data = Gson().fromJson(reply, RegisterAccountBean::class.java).data
                callback.onSuccess(data.account, data.password)
            }
        }
    }
}
