package app.remote

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import app.cinema.atv.AppConfig2
import app.cinema.atv.VodTools
import app.net.http.BackgroundExecutor
import app.net.http.HttpClient
import com.android.cinema.MyApp
import com.android.cinema.bean.VodCategoryBean
import com.android.cinema.bean.VodDataBean
import com.android.cinema.bean.XcMovieBean
import com.android.cinema.bean.XcSeriesBean
import com.android.cinema.dao.MyDB
import okhttp3.Request

/**
 * Syncs movie categories, series categories, movie lists and series lists for MyApp.account2
 * into MyDB, reporting through Callback.
 */
class VodSyncManager(private val context: Context) {
    interface Callback {
        fun onSuccess()
        fun onError(msg: String)
    }

    // Passed to a retry once success has already been reported, so nothing is reported twice.
    private val silentCallback = object : Callback {
        override fun onSuccess() {}
        override fun onError(msg: String) {}
    }

    /**
     * Queues loadCategories on the shared BackgroundExecutor, so the cache count and database
     * writes run off the calling thread. A type of 1 selects movie categories, and any other value
     * selects series categories.
     */
    fun loadCategoriesAsync(type: Int, callback: Callback) {
        BackgroundExecutor.get().execute { loadCategories(type, callback) }
    }

    /**
     * Queues loadStreams on the BackgroundExecutor, so the cache check, VodPreparer call and
     * database rewrite run off the calling thread.
     */
    fun loadStreamsAsync(callback: Callback) {
        BackgroundExecutor.get().execute { loadStreams(callback) }
    }

    /**
     * Queues loadSeries on the BackgroundExecutor, so the cache check and database rewrite run off
     * the calling thread.
     */
    fun loadSeriesAsync(callback: Callback) {
        BackgroundExecutor.get().execute { loadSeries(callback) }
    }

    /**
     * Works cache-first. If categories are already stored, the caller is told of success at once,
     * and the network result only refreshes the database. Each guarded callback checks isOK, so
     * one call chain reports to the caller at most once, including across host retries.
     */
    private fun loadCategories(type: Int, callback: Callback) {
        // True while the caller has not yet been told anything. It is captured by the HTTP
        // callback below.
        var isOK = true
        // The cached count includes the synthetic "All" row added below. For example, 10 server
        // categories are stored as 11 rows.
        val size = VodTools.listCategoriesByType(context, type).size
        if (size > 0) {
            callback.onSuccess()
            isOK = false
        }
        val accountBean = MyApp.account2
        // Uri.encode escapes the credentials, so characters such as & or = cannot split the query
        // string.
        var query = "player_api.php?username=${Uri.encode(accountBean.username)}&password=${Uri.encode(accountBean.password)}&action="
        query += if (type == 1) "get_vod_categories" else "get_series_categories"
        // Url is read on each call. onFailure replaces it, so a retry goes to a different host.
        val url = accountBean.Url + "/" + query
        HttpClient.getInstance().get(url, object : HttpClient.HttpCallback<List<VodCategoryBean>>() {
            override fun onSuccess(data: List<VodCategoryBean>?) {
                // A null or empty response leaves the stored categories untouched and counts as
                // success.
                if (data.isNullOrEmpty()) {
                    if (isOK) callback.onSuccess()
                    return
                }
                // The cached list also holds the added "All" entry
                if (size - 1 == data.size) {
                    if (isOK) callback.onSuccess()
                    return
                }

                // The response is copied into a mutable list so the "All" entry can be inserted at
                // index 0.
                val vodCategoryBeanList: MutableList<VodCategoryBean?> = ArrayList<VodCategoryBean?>()
                vodCategoryBeanList.addAll(data)
                for (vodCategoryBean in vodCategoryBeanList) {
                    // Each row is tagged with the account's anyName and the type, which are the
                    // same keys deleteCategories uses, so each account and type keeps its own set.
                    vodCategoryBean!!.user = MyApp.account2.anyName
                    vodCategoryBean.typeId = type
                }
                // Adds the synthetic "All" category with id "-1" at the head. This extra row is
                // why the count check above subtracts one.
                vodCategoryBeanList.add(
                    0,
                    VodCategoryBean(MyApp.account2.anyName, "-1", "All", 0, type)
                )
                // Deletes, then inserts, so the stored set for this account and type is replaced
                // rather than merged.
                MyDB.getInstance(context).vodCategoryDao
                    .deleteCategories(MyApp.account2.anyName, type)
                MyDB.getInstance(context).vodCategoryDao
                    .insertCategories(vodCategoryBeanList)

                if (isOK) callback.onSuccess()
            }

            // On failure, the failing host is removed from MyApp.domains and the whole load
            // restarts on another host, including a fresh cache count. If success was already
            // reported, the retry gets silentCallback. When no hosts remain, an error is reported
            // only if the caller has heard nothing.
            override fun onFailure(httpRequest: Request?, e: Exception?) {
                MyApp.domains.remove(MyApp.account2.Url)
                if (!MyApp.domains.isEmpty()) {
                    MyApp.account2.Url = MyApp.getRandomUrl()
                    loadCategories(type, if (isOK) callback else silentCallback)
                } else {
                    if (isOK) {
                        callback.onError("loading error")
                    }
                }
            }
        })
    }

    private fun loadStreams(callback: Callback) {
        var isOK = true
        // Called before the cached movie count is read. Because retries re-enter this method, it
        // also runs again on every retry.
        VodPreparer(context).prepare()
        // Type 1 is the movie type in the vod table, matching the type stored with each
        // VodDataBean below.
        val size = VodTools.countVodsByType(context, 1)
        if (size > 0) {
            callback.onSuccess()
            isOK = false
        }
        val accountBean = MyApp.account2
        val query = "player_api.php?username=${Uri.encode(accountBean.username)}&password=${Uri.encode(accountBean.password)}&action=get_vod_streams"
        val url = accountBean.Url + "/" + query
        HttpClient.getInstance().get(url, object : HttpClient.HttpCallback<List<XcMovieBean>>() {
            override fun onSuccess(data: List<XcMovieBean>?) {
                if (data.isNullOrEmpty()) {
                    if (isOK) callback.onSuccess()
                    return
                }
                // The count is compared with the unfiltered response size. For example, 500 cached
                // rows and 500 returned streams skip the rewrite.
                if (size == data.size) {
                    if (isOK) callback.onSuccess()
                    return
                }
                val vodDataBeans: MutableList<VodDataBean> = ArrayList<VodDataBean>()
                // This list is used when isEnjoyKids or isMioKids is set.
                var kidIds =
                    mutableListOf<String?>(
                        "45",
                        "55",
                        "151",
                        "102",
                        "138",
                        "139",
                        "160",
                        "147",
                        "185",
                        "175",
                        "172",
                        "11"
                    )
                // isSexy or isHot replaces the list wholesale. If one of these is set alongside a
                // kids flag, only this second list applies.
                if (AppConfig2.isSexy || AppConfig2.isHot) {
                    kidIds = mutableListOf<String?>(
                        "90",
                        "207",
                        "208",
                        "91",
                        "209",
                        "210",
                        "211",
                        "57",
                        "85"
                    )
                }
                for (vodBean in data) {
                    val category_id = vodBean.categoryId
                    // With a flavor flag set, only the listed categories are kept
                    if (!(!AppConfig2.isEnjoyKids && !AppConfig2.isSexy && !AppConfig2.isMioKids && !AppConfig2.isHot || kidIds.contains(
                            category_id
                        ))
                    ) {
                        continue
                    }
                    val vodId = vodBean.vodId
                    val title = vodBean.name
                    val added = vodBean.addedTime
                    // A null or blank poster becomes an empty string. Otherwise the poster is
                    // known to be non-null, so img!! cannot throw.
                    val img = if (vodBean.poster.isNullOrBlank()) "" else vodBean.poster
                    var rating = vodBean.rating
                    // A null or empty rating becomes "0", which keeps the rating!! below from
                    // throwing.
                    if (TextUtils.isEmpty(rating)) {
                        rating = "0"
                    }
                    vodDataBeans.add(
                        VodDataBean(
                            MyApp.account2.anyName,
                            1,
                            vodId,
                            category_id,
                            title,
                            img!!,
                            added,
                            rating!!
                        )
                    )
                }
                // All movies for this account are replaced. If the filter kept nothing, the stored
                // movie list ends up empty.
                MyDB.getInstance(context).vodDataDao
                    .deleteVods(MyApp.account2.anyName, 1)
                MyDB.getInstance(context).vodDataDao
                    .insertVods(vodDataBeans)
                if (isOK) callback.onSuccess()
            }

            // Uses the same host failover as loadCategories. Because a retry re-enters
            // loadStreams, VodPreparer runs again and the cache is recounted.
            override fun onFailure(httpRequest: Request?, e: Exception?) {
                MyApp.domains.remove(MyApp.account2.Url)
                if (!MyApp.domains.isEmpty()) {
                    MyApp.account2.Url = MyApp.getRandomUrl()
                    loadStreams(if (isOK) callback else silentCallback)
                } else {
                    if (isOK) {
                        callback.onError("loading error")
                    }
                }
            }
        })
    }

    /**
     * Mirrors loadStreams for series: it uses type 2 and the get_series action, and it has no
     * VodPreparer step.
     */
    private fun loadSeries(callback: Callback) {
        var isOK = true
        val size = VodTools.countVodsByType(context, 2)
        if (size > 0) {
            callback.onSuccess()
            isOK = false
        }
        val accountBean = MyApp.account2
        val query = "player_api.php?username=${Uri.encode(accountBean.username)}&password=${Uri.encode(accountBean.password)}&action=get_series"
        val url = accountBean.Url + "/" + query
        HttpClient.getInstance().get(url, object : HttpClient.HttpCallback<List<XcSeriesBean>>() {
            override fun onSuccess(data: List<XcSeriesBean>?) {
                if (data.isNullOrEmpty()) {
                    if (isOK) callback.onSuccess()
                    return
                }
                // The count is compared with the unfiltered response. With a flavor flag set, a
                // filtered cache will generally differ from the raw count, and then the rows are
                // rewritten.
                if (size == data.size) {
                    if (isOK) callback.onSuccess()
                    return
                }
                val vodDataBeans: MutableList<VodDataBean?> = ArrayList<VodDataBean?>()
                var kidIds =
                    mutableListOf<String?>(
                        "45",
                        "55",
                        "151",
                        "102",
                        "138",
                        "139",
                        "160",
                        "147",
                        "185",
                        "175",
                        "172",
                        "11"
                    )
                if (AppConfig2.isSexy || AppConfig2.isHot) {
                    kidIds = mutableListOf<String?>(
                        "90",
                        "207",
                        "208",
                        "91",
                        "209",
                        "210",
                        "211",
                        "57",
                        "85"
                    )
                }
                // Without any of the four flags, every series is kept. With one set, an item is
                // kept only if its categoryId is in kidIds.
                for (vodBean in data) {
                    val category_id = vodBean.categoryId
                    // With a flavor flag set, only the listed categories are kept
                    if (!(!AppConfig2.isEnjoyKids && !AppConfig2.isSexy && !AppConfig2.isMioKids && !AppConfig2.isHot || kidIds.contains(
                            category_id
                        ))
                    ) {
                        continue
                    }
                    val vodId = vodBean.vodId
                    val title = vodBean.name
                    val added = vodBean.addedTime
                    val img = if (vodBean.poster.isNullOrBlank()) "" else vodBean.poster
                    var rating = vodBean.rating
                    if (TextUtils.isEmpty(rating)) {
                        rating = "0"
                    }
                    vodDataBeans.add(
                        VodDataBean(
                            MyApp.account2.anyName,
                            2,
                            vodId,
                            category_id,
                            title,
                            img!!,
                            added,
                            rating!!
                        )
                    )
                }

                // All series for this account are replaced with the filtered list. Movies of type
                // 1 are untouched.
                MyDB.getInstance(context).vodDataDao
                    .deleteVods(MyApp.account2.anyName, 2)
                MyDB.getInstance(context).vodDataDao
                    .insertVods(vodDataBeans)
                if (isOK) callback.onSuccess()
            }

            override fun onFailure(httpRequest: Request?, e: Exception?) {
                MyApp.domains.remove(MyApp.account2.Url)
                if (!MyApp.domains.isEmpty()) {
                    MyApp.account2.Url = MyApp.getRandomUrl()
                    loadSeries(if (isOK) callback else silentCallback)
                } else {
                    // Only when every host has failed is the exception's stack trace printed, and
                    // only in this loader, before the error is reported.
                    if (e != null) {
                        e.printStackTrace()
                    }
                    if (isOK) {
                        callback.onError("loading error")
                    }
                }
            }
        })
    }

}
