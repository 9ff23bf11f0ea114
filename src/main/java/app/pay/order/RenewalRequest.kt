/*
 * Sends a "renewOrder" request through postHeader with MyApp.account2's username, saveType and
 * combo, and routes the reply to one of three callbacks.
 */
package app.pay.order

import app.remote.errorOf
import app.remote.postHeader
import com.android.cinema.MyApp
import com.android.cinema.pay.bean.RenewalAccountOnlineBean
import com.google.gson.Gson

/**
 * Creates a renewal order for the signed-in account: saveType is the price item's type (months),
 * combo the package. onError carries the back end's refusal, onFailure means no host answered.
 */
class RenewalRequest {
    interface RequestCallback {
        fun onSuccess(bean: RenewalAccountOnlineBean)
        fun onError(msg: String)
        fun onFailure()
    }

    fun request(saveType: String, combo: String, callback: RequestCallback) {
        postHeader("renewOrder", mapOf("account" to MyApp.account2.username, "type" to saveType, "combo" to combo)) { reply ->
            val error = errorOf(reply)
            // Null is checked first because errorOf(null) is "Network error"; in any other order a
            // back end that never answered would reach onError instead of onFailure.
            if (reply == null) callback.onFailure()
            else if (error.isNotEmpty()) callback.onError(error)
            else callback.onSuccess(Gson().fromJson(reply, RenewalAccountOnlineBean::class.java))
        }
    }
}
