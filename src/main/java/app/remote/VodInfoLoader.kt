/*
 * Fetches detail records for movies, series and kids movies from the account's player_api and
 * collects them in lists on AppConfig2. Each load method lists its entries and starts one GET per
 * entry. Each callback ends with one onFinished, after a success or after the hosts run out, so a
 * caller can count calls to see when a batch is done. A failed request removes its host from the
 * shared MyApp.domains and retries the same entry on the first remaining host.
 */
package app.remote

import android.net.Uri
import android.text.TextUtils
import app.cinema.atv.AppConfig2
import app.cinema.atv.VodTools
import app.net.http.HttpClient
import com.android.cinema.MyApp
import com.android.cinema.bean.VodDataBean
import com.android.cinema.bean.XcMovieInfoBean
import com.android.cinema.bean.XcSeriesInfoBean
import com.android.cinema.bean.data.DataFilmDetail
import com.android.cinema.dao.MyDB
import com.google.gson.Gson
import okhttp3.Request

class VodInfoLoader {

    /**
     * Called once per listed entry, or a single time when there is nothing to load.
     */
    interface DoneCallback { fun onFinished() }

    companion object {
        /** The account's player_api address on baseUrl, with the rest of the query after it. */
        fun infoUrl(baseUrl: String?, query: String) =
            "$baseUrl/player_api.php?username=${Uri.encode(MyApp.account2.username)}&password=${Uri.encode(MyApp.account2.password)}&$query"
    }

    // ========== 电影和剧集 ==========
    fun loadMovies(callback: DoneCallback) {
        val movies = VodTools.listVodsByType(MyApp.getInstance(), 1, 1, 0)
        // An empty list still gets one onFinished, so a caller that is waiting is released.
        if (movies.isEmpty()) { callback.onFinished(); return }
        for (vod in movies) {
            // The first attempt always uses the account URL; only retries switch to hosts taken
            // from MyApp.domains.
            val baseUrl = MyApp.account2.Url
            val url = infoUrl(baseUrl, "action=get_vod_info&vod_id=${vod.vodId}")
            // Requests are all started without waiting for each other, so callbacks arrive in no
            // set order.
            HttpClient.getInstance().get(url, MovieCallback(baseUrl, callback, url, vod))
        }
    }

    fun loadSeries(callback: DoneCallback) {
        val series = VodTools.listVodsByType(MyApp.getInstance(), 2, 1, 0)
        if (series.isEmpty()) { callback.onFinished(); return }
        for (vod in series) {
            val baseUrl = MyApp.account2.Url
            val url = infoUrl(baseUrl, "action=get_series_info&series_id=${vod.vodId}")
            HttpClient.getInstance().get(url, SeriesCallback(baseUrl, callback, url, vod))
        }
    }

    // ========== 儿童影片 ==========
    fun loadKidsMovies(callback: DoneCallback) {
        // Kids movies come from the category whose code is "Kids" for the account's anyName; with
        // no such category the caller gets a single onFinished.
        val cat = MyDB.getInstance(MyApp.getInstance()).getVodCategoryDao().findCategoryByCode(MyApp.account2.anyName, "Kids")
        if (cat == null) { callback.onFinished(); return }
        val movies = VodTools.listVodsByTypeAndKeyword(MyApp.getInstance(), 1, cat.categoryId, 1, 0)
        if (movies.isEmpty()) { callback.onFinished(); return }
        for (vod in movies) {
            val baseUrl = MyApp.account2.Url
            val url = infoUrl(baseUrl, "action=get_vod_info&vod_id=${vod.vodId}")
            HttpClient.getInstance().get(url, KidsMovieCallback(baseUrl, callback, url, vod))
        }
    }

    // ========== 内部回调类 ==========
    // 失败时移除该域名，仍有域名则重新加载
    class MovieCallback(val baseUrl: String?, val cb: DoneCallback, val url: String, val vod: VodDataBean) : HttpClient.HttpCallback<XcMovieInfoBean?>() {
        /**
         * A failure removes the host and retries this movie on the next host. Once MyApp.domains is
         * empty, it only reports done.
         */
        override fun onFailure(request: Request?, e: Exception) {
            MyApp.domains.remove(baseUrl)
            if (MyApp.domains.isNotEmpty()) {
                // The retry uses a fresh callback with the same DoneCallback, so the entry still
                // yields one onFinished in total. With domains [A, B] and a failure on A, A is
                // removed and the movie is asked for from B.
                val nextBase = MyApp.domains.first()
                val nextUrl = infoUrl(nextBase, "action=get_vod_info&vod_id=${vod.vodId}")
                HttpClient.getInstance().get(nextUrl, MovieCallback(nextBase, cb, nextUrl, vod))
            } else cb.onFinished()
        }
        override fun onSuccess(bean: XcMovieInfoBean?) {
            if (bean != null) {
                val info = bean.info
                // Uses the first backdrop, else coverBig, else an empty string; with no backdrops
                // and coverBig "c.jpg" the result is "c.jpg".
                val bgImg = if (info.backdropPath != null && info.backdropPath.isNotEmpty()) info.backdropPath[0] else if (TextUtils.isEmpty(info.coverBig)) "" else info.coverBig
                // The stored url is the one that answered, so after a retry it names the later
                // host; the category comes from the response's movieData.
                val detail = DataFilmDetail(info.name, info.movieImage, bgImg, info.actors, info.genre, info.country, info.description, "", url, info.releasedate.toString(), vod.vodId.toString(), "1", 0, info.director, info.duration, info.rating, bean.movieData.categoryId)
                AppConfig2.filmDetailList.add(detail)
            }
            // A null bean adds nothing but still counts as finished.
            cb.onFinished()
        }
    }

    /**
     * Works like MovieCallback, but results go to filmDetailPending and a retry goes through
     * KidsMovieCallback.
     */
    class KidsMovieCallback(val baseUrl: String?, val cb: DoneCallback, val url: String, val vod: VodDataBean) : HttpClient.HttpCallback<XcMovieInfoBean?>() {
        override fun onFailure(request: Request?, e: Exception) {
            MyApp.domains.remove(baseUrl)
            if (MyApp.domains.isNotEmpty()) {
                val nextBase = MyApp.domains.first()
                val nextUrl = infoUrl(nextBase, "action=get_vod_info&vod_id=${vod.vodId}")
                HttpClient.getInstance().get(nextUrl, KidsMovieCallback(nextBase, cb, nextUrl, vod))
            } else cb.onFinished()
        }
        override fun onSuccess(bean: XcMovieInfoBean?) {
            if (bean != null) {
                val info = bean.info
                val bgImg = if (info.backdropPath != null && info.backdropPath.isNotEmpty()) info.backdropPath[0] else if (TextUtils.isEmpty(info.coverBig)) "" else info.coverBig
                val detail = DataFilmDetail(info.name, info.movieImage, bgImg, info.actors, info.genre, info.country, info.description, "", url, info.releasedate.toString(), vod.vodId.toString(), "1", 0, info.director, info.duration, info.rating, bean.movieData.categoryId)
                AppConfig2.filmDetailPending.add(detail)
            }
            cb.onFinished()
        }
    }

    /**
     * Receives the raw body as a String and parses it with Gson itself; its retry matches
     * MovieCallback but uses get_series_info.
     */
    class SeriesCallback(val baseUrl: String?, val cb: DoneCallback, val url: String, val vod: VodDataBean) : HttpClient.HttpCallback<String?>() {
        override fun onFailure(request: Request?, e: Exception) {
            MyApp.domains.remove(baseUrl)
            e.printStackTrace()
            if (MyApp.domains.isNotEmpty()) {
                val nextBase = MyApp.domains.first()
                val nextUrl = infoUrl(nextBase, "action=get_series_info&series_id=${vod.vodId}")
                HttpClient.getInstance().get(nextUrl, SeriesCallback(nextBase, cb, nextUrl, vod))
            } else { e.printStackTrace(); cb.onFinished() }
        }
        override fun onSuccess(json: String?) {
            val detailBean = Gson().fromJson(json, XcSeriesInfoBean::class.java)
            // A response without an episodes map adds nothing but is still reported as finished.
            if (detailBean.episodesMap != null) {
                val info = detailBean.info
                val name = info.name
                val cover = if (TextUtils.isEmpty(info.cover)) "" else info.cover
                // Without backdrops the background repeats the cover, which is already "" when the
                // cover is empty.
                val bgImg = if (info.backdropPath != null && info.backdropPath.isNotEmpty()) info.backdropPath[0] else cover
                // Unlike the movie callbacks, this takes the category from the stored vod entry,
                // not from the response.
                val detail = DataFilmDetail(name, cover, bgImg, info.cast, info.genre, "", info.plot, "", url, info.releaseDate, vod.vodId.toString(), "2", 0, info.director, "", info.rating, vod.category)
                AppConfig2.filmDetailCache.add(detail)
            }
            cb.onFinished()
        }
    }
}
