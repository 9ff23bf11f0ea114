/*
 * Fetches a collections list of the given type through postHeader. When errorOf reports no error,
 * its items go into a shared AppConfig2 list before onComplete, which runs on error as well.
 */
package app.remote

import app.cinema.atv.AppConfig2
import com.android.cinema.bean.CollectionsBean
import com.google.gson.Gson

/**
 * Loads the "album" collections (AppConfig2.checkCollectionList) or the "brand" ones
 * (AppConfig2.tempCollectionList); onComplete either way.
 */
class SeriesFetcher {
    interface SeriesCallback {
        fun onComplete()
    }

    fun fetchSeries(kind: String, callback: SeriesCallback) {
        postHeader("collections", mapOf("type" to kind)) { reply ->
            if (errorOf(reply).isEmpty()) {
                val items = Gson().fromJson(reply, CollectionsBean::class.java).data.items
                // Only the exact kind "album" fills checkCollectionList; every other kind, "brand"
                // included, overwrites tempCollectionList.
                if (kind == "album") AppConfig2.checkCollectionList = items else AppConfig2.tempCollectionList = items
            }
            callback.onComplete()
        }
    }
}
