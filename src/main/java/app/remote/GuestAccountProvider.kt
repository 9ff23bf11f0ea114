/*
 * Sends "guestAccount" with empty data through postHeader and passes the new account and password
 * from the reply's data to the callback. Any error, including no reachable host, calls onError
 * without text.
 */
package app.remote

import android.content.Context
import com.android.cinema.bean.RegisterAccountBean
import com.google.gson.Gson

/**
 * Signs up a new VOD account bound to this device. It starts with no time left: it is used once
 * renewed.
 */
class GuestAccountProvider(private val context: Context) {
    interface GuestCallback {
        fun onSuccess(username: String, password: String)
        fun onError()
    }

    fun getAccountInBackground(callback: GuestCallback) {
        postHeader("guestAccount", mapOf()) { reply ->
            if (errorOf(reply).isNotEmpty()) callback.onError() else {
                val data = Gson().fromJson(reply, RegisterAccountBean::class.java).data
                callback.onSuccess(data.account, data.password)
            }
        }
    }
}
