/*
 * Fetches a scroll-text notice from a backup host and keeps the returned version and content in
 * Prefs. fetchNoticeAsync moves the work onto BackgroundExecutor, and fetchNotice builds the JSON
 * body and posts it. NoticeCallback either stores the result or drops the failed host from
 * MyApp.backupDomains and calls fetchNotice again while hosts remain. The version saved on success
 * is read back and sent by the next request.
 */
package app.remote

import android.content.Context
import app.cinema.atv.AppConfig2
import app.net.http.AppUtils
import app.net.http.BackgroundExecutor
import app.net.http.HttpClient
import prefs.Prefs
import com.android.cinema.MyApp
import com.android.cinema.bean.NoticeBean
import com.google.gson.Gson
import okhttp3.Request

class NoticeLoader(private val context: Context) {

    fun fetchNoticeAsync() {
        BackgroundExecutor.getInstance().execute { fetchNotice() }
    }

    fun fetchNotice() {
        val uid = AppConfig2.uid
        val app = AppConfig2.productName
        val ver = AppUtils.getVersionName(context)
        // "0" is sent until a successful response has stored a version under this key.
        val version = Prefs.getString("VGs5VVNVTkZYMVpGVWxOSlQwNA", "0")
        val payload = LinkedHashMap<String, Any>()
        val dataPayload = LinkedHashMap<String, Any>().apply {
            put("version", version)
            put("combo", "MIO_Plus")
        }
        payload["header"] = "getScrollText"
        payload["uid"] = uid
        payload["app"] = app
        payload["ver"] = ver
        payload["data"] = dataPayload
        val json = Gson().toJson(payload)
        // A host is picked on every call, including each retry that NoticeCallback starts.
        val domain = MyApp.getInstance().getRandomBackupUrl()
        HttpClient.getInstance().post<NoticeBean>(json, domain, NoticeCallback(domain, this))
    }

    // 失败时移除该域名，仍有域名则重试
    class NoticeCallback(private val domain: String, private val loader: NoticeLoader) : HttpClient.HttpCallback<NoticeBean>() {
        override fun onFailure(request: Request?, exception: Exception?) {
            MyApp.backupDomains.remove(domain)
            if (MyApp.backupDomains.isNotEmpty()) {
                loader.fetchNotice()
            }
        }

        override fun onSuccess(bean: NoticeBean?) {
            bean?.let {
                if ("success" == it.error) {
                    // Only an error field equal to "success" writes anything; a null bean or any
                    // other value leaves the saved notice as it was. The writes store the version,
                    // set a boolean to false and store the content.
                    Prefs.put("VGs5VVNVTkZYMVpGVWxOSlQwNA", it.data.version)
                    Prefs.put("VGs5VVNVTkZYMGxUWDFKRlFVUQ", false)
                    Prefs.put("VGs5VVNVTkZYME5QVGxSRlRsUQ", it.data.content)
                }
            }
        }
    }
}
