/*
 * Shared plumbing for the back-end clients. postHeader wraps a header name and a data map into one
 * JSON request, posts it to a random backup host, and calls onReply with the parsed reply object,
 * or with null. errorOf reduces that reply to an error string.
 */
package app.remote

import app.cinema.atv.AppConfig2
import app.net.http.HttpClient
import com.android.cinema.MyApp
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Request

// MyApp starts two of these chains at once (fetchXcDomains, fetchMiddleDomains): the host set
// (a HashSet) is picked from and pruned under one lock, or two threads dropping the same host
// leave it with a negative size.
private val hostLock = Any()

/**
 * The back end's request shape, shared by the clients here: {"header", "uid", "data"} POSTed to a
 * backup host, the reply carrying "error" ("success" on success). A failed host is dropped from
 * MyApp.backupDomains and the next one tried; when none is left the reply is null.
 */
internal fun postHeader(header: String, data: Map<String, Any?>, onReply: (JsonObject?) -> Unit) {
    val domain = synchronized(hostLock) { MyApp.getInstance().getRandomBackupUrl() }
    val json = Gson().toJson(mapOf("header" to header, "uid" to AppConfig2.appVersion, "data" to data))
    HttpClient.getInstance().post(json, domain, object : HttpClient.HttpCallback<String>() {
        override fun onFailure(request: Request?, e: Exception?) {
            val retry = synchronized(hostLock) { MyApp.backupDomains.remove(domain); MyApp.backupDomains.isNotEmpty() }
            // The retry is a new postHeader call, so it picks a fresh random host from the pruned
            // set, and the lock is already released before it recurses.
            if (retry) postHeader(header, data, onReply) else onReply(null)
        }

        override fun onSuccess(body: String?) {
            // Any HTTP success is parsed as a JSON object; callers then read its "error" field
            // through errorOf.
            onReply(JsonParser.parseString(body).asJsonObject)
        }
    })
}

/** The reply's error text: "" on success, "Network error" when no host answered. */
internal fun errorOf(reply: JsonObject?): String {
    if (reply == null) return "Network error"
    // A missing "error" counts as "", which is success, and so does "success" itself.
    val error = reply.get("error")?.asString ?: ""
    return if (error == "success") "" else error
}
