/*
 * Both fetches send "getDomains" with a type, "xc" or "middle". On success they add the returned
 * hosts to the matching set in MyApp and store them in Prefs as a JSON array.
 */
package app.remote

import com.android.cinema.MyApp
import com.google.gson.Gson
import prefs.Prefs

/**
 * Fetches the host lists from the back end: the catalogue hosts (MyApp.domains) and the back-end
 * hosts (MyApp.backupDomains), each also saved under the key that MyApp.loadUrls /
 * loadBackupUrls read.
 */
class DomainRepository {
    fun fetchXcDomains() {
        fetch("xc", "UkU5TlFVbE9YMDVCVFVWZlRFbFRWQQ")
    }

    fun fetchMiddleDomains() {
        fetch("middle", "VTBWU1ZrVlNYMFJQVFVGSlRsOU9RVTFGWDB4SlUxUT0")
    }

    private fun fetch(type: String, key: String) {
        postHeader("getDomains", mapOf("type" to type)) { reply ->
            if (errorOf(reply).isEmpty()) {
                // reply cannot be null here, because errorOf gives "Network error" for null.
                val hosts = reply!!.getAsJsonObject("data").getAsJsonArray("domains").map { it.asString }.toSet()
                // addAll merges the new hosts with those already present, and none are removed
                // here.
                if (type == "xc") MyApp.domains.addAll(hosts) else MyApp.backupDomains.addAll(hosts)
                Prefs.put(key, Gson().toJson(hosts))
            }
        }
    }
}
