/*
 * Sends the account and the code to the activateCard call through postHeader. A non-empty errorOf
 * text goes to onError. Otherwise the reply is parsed as a RegisterAccountBean, and its account
 * and password go to onSuccess.
 */
package app.remote

import com.android.cinema.bean.RegisterAccountBean
import com.google.gson.Gson

/** Activates a card: the two halves of the typed code; the reply is the account to sign in with. */
class PasswordUpdater {
    interface PasswordCallback {
        fun onSuccess(username: String, password: String)
        fun onError(errorMessage: String)
    }

    fun updatePassword(username: String, code: String, callback: PasswordCallback) {
        postHeader("activateCard", mapOf("account" to username, "code" to code)) { reply ->
            val error = errorOf(reply)
            if (error.isNotEmpty()) callback.onError(error) else {
                val data = Gson().fromJson(reply, RegisterAccountBean::class.java).data
                callback.onSuccess(data.account, data.password)
            }
        }
    }
}
