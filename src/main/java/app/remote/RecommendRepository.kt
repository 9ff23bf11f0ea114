/*
 * Posts a collections request of type recommend through postHeader. Only when errorOf finds no
 * error does it replace AppConfig2.collectionList with the parsed items. onComplete always
 * follows, so it does not mean success.
 */
package app.remote

import app.cinema.atv.AppConfig2
import com.android.cinema.bean.CollectionsBean
import com.google.gson.Gson

/** Loads the recommended collections into AppConfig2.collectionList; onComplete either way. */
class RecommendRepository {
    interface RecommendCallback {
        fun onComplete()
    }

    fun fetchRecommend(callback: RecommendCallback) {
        postHeader("collections", mapOf("type" to "recommend")) { reply ->
            if (errorOf(reply).isEmpty()) AppConfig2.collectionList = Gson().fromJson(reply, CollectionsBean::class.java).data.items
            callback.onComplete()
        }
    }
}
