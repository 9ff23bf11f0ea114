/*
 * Sends "appConfig" through postHeader and passes the reply's data part to the callback. Any
 * error, including no reachable host, ends without a callback.
 */
package app.remote

import com.android.cinema.bean.AppConfigBean
import com.google.gson.Gson

/** Fetches the support contacts shown on the renew screen; nothing is reported on failure. */
class AppConfigFetcher {
    interface AppConfigCallback {
        fun onConfig(data: AppConfigBean.DataBean)
    }

    fun fetchConfig(callback: AppConfigCallback) {
        postHeader("appConfig", mapOf()) { reply ->
            if (errorOf(reply).isEmpty()) callback.onConfig(Gson().fromJson(reply, AppConfigBean::class.java).data)
        }
    }
}
