package app.remote

import app.net.http.HttpClient
import com.android.cinema.MyApp
import okhttp3.Request

/** Looks up this device's public address at the back end; the caller only hears it is done. */
class IpLocator {
    interface IpCallback {
        fun onComplete()
    }

    fun fetchIp(callback: IpCallback) {
        HttpClient.getInstance().get(MyApp.getInstance().getRandomBackupUrl() + "/ip", object : HttpClient.HttpCallback<String>() {
            override fun onFailure(request: Request?, e: Exception?) {
                callback.onComplete()
            }

            override fun onSuccess(body: String?) {
                callback.onComplete()
            }
        })
    }
}
