/*
 * Asks the back end at the address getRandomBackupUrl returns for the device's public address and
 * keeps it in the static ip, which callers read once onComplete fires. onComplete also fires on
 * failure, so it only means the lookup ended.
 */
package app.remote

import app.net.http.HttpClient
import com.android.cinema.MyApp
import com.google.gson.JsonParser
import okhttp3.Request

/**
 * Looks up this device's public address at the back end; the caller only hears it is done and
 * reads the address from [ip] ("" until a lookup succeeds).
 */
class IpLocator {
    companion object {
        @JvmField
        var ip = ""
    }

    interface IpCallback {
        fun onComplete()
    }

    fun fetchIp(callback: IpCallback) {
        HttpClient.getInstance().get(MyApp.getInstance().getRandomBackupUrl() + "/ip", object : HttpClient.HttpCallback<String>() {
            override fun onFailure(request: Request?, e: Exception?) {
                callback.onComplete()
            }

            override fun onSuccess(body: String?) {
                // A null body, non-JSON text or a missing "ip" key keeps the previous address, so
                // a bad reply never blanks one already known.
                ip = runCatching { JsonParser.parseString(body).asJsonObject.get("ip").asString }.getOrDefault(ip)
                callback.onComplete()
            }
        })
    }
}
