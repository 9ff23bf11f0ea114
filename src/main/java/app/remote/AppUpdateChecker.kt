/*
 * Sends "update" with ver and appId through postHeader and parses every successful reply as an
 * UpdateBean. An error reply or an unreachable back end calls nothing.
 */
package app.remote

import com.android.cinema.bean.UpdateBean
import com.google.gson.Gson

/** Asks the back end for a newer version than ver; the listener hears only of one. */
class AppUpdateChecker {
    interface UpdateListener {
        fun onResult(updateBean: UpdateBean)
    }

    fun checkUpdateInBackground(ver: String, appId: String, listener: UpdateListener) {
        postHeader("update", mapOf("ver" to ver, "app" to appId)) { reply ->
            if (errorOf(reply).isEmpty()) listener.onResult(Gson().fromJson(reply, UpdateBean::class.java))
        }
    }
}
