/*
 * Loads the newest titles for the home grid one page at a time over HTTP and adds them to the
 * fragment's vodAdapter. loadVodData sends a request to a backup host and gives a
 * ProgramLoadCallback the host, the fragment and a fresh list. On success the callback parses the
 * JSON, resolves an id for each item, then posts the batch to the fragment's handler. On failure
 * it drops that host from MyApp.backupDomains and calls loadVodData again until that set is empty.
 */
package app.account

import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import app.net.http.HttpClient
import com.android.cinema.MyApp
import com.android.cinema.bean.ImageAndText
import com.android.cinema.bean.IndexBannerBean
import com.android.cinema.bean.VodDataBean
import com.android.cinema.bean.data.DataProgramsNew
import com.android.cinema.dao.MyDB
import com.google.gson.Gson
import okhttp3.Request
import com.google.gson.reflect.TypeToken

class HomeFragment : GridFragment() {

    companion object {
        /**
         * Created on the first getInstance call and returned unchanged by every later call.
         */
        private var instance: HomeFragment? = null

        @JvmStatic
        fun getInstance(): HomeFragment {
            if (instance == null) {
                instance = HomeFragment()
            }
            return instance!!
        }
    }

    // Newest titles of the current content type, one page of 30 per request, from a backup host
    override fun loadVodData() {
        val domain = MyApp.getInstance().randomBackupUrl
        // contentType 1 maps to Movie, 2 to Serial and 3 to Kids-Family for the media_type query
        // value.
        val mediaType = when (contentType) { 1 -> "Movie"; 2 -> "Serial"; 3 -> "Kids-Family"; else -> "" }
        // For example, contentType 2 with page 3 requests
        // vods-season?cid=33&per-page=30&page=3&media_type=Serial&order=time on the chosen host.
        HttpClient.getInstance().get("$domain/vods-season?cid=33&per-page=30&page=$page&media_type=$mediaType&order=time",
            ProgramLoadCallback(domain, this, ArrayList()))
    }

    /**
     * Sorts by addedTime, newest first: comparing addedTime 200 with 100 returns 100 - 200 = -100,
     * so the title added at 200 sorts first.
     */
    object VodAddedTimeComparator : (VodDataBean, VodDataBean) -> Int {
        override fun invoke(p1: VodDataBean, p2: VodDataBean): Int {
            return p2.addedTime.toInt() - p1.addedTime.toInt()
        }
    }

    /**
     * These TypeToken subclasses keep a generic list type at runtime so Gson can deserialize a
     * JSON array into IndexBannerBean lists. The A to D variants differ only in name and in
     * MutableList versus List.
     */
    class IndexBannerListTypeA : TypeToken<MutableList<IndexBannerBean>>()

    class IndexBannerWildcardListTypeA : TypeToken<List<IndexBannerBean>>()

    class IndexBannerListTypeB : TypeToken<MutableList<IndexBannerBean>>()

    class IndexBannerWildcardListTypeB : TypeToken<List<IndexBannerBean>>()

    class IndexBannerListTypeC : TypeToken<MutableList<IndexBannerBean>>()

    class IndexBannerWildcardListTypeC : TypeToken<List<IndexBannerBean>>()

    class IndexBannerListTypeD : TypeToken<MutableList<IndexBannerBean>>()

    class IndexBannerWildcardListTypeD : TypeToken<List<IndexBannerBean>>()

    /**
     * Handles one page response. The fragment reference lets it update totalCount, hasMore and
     * vodAdapter, and the domain lets a failure remove the host that was tried.
     */
    class ProgramLoadCallback : HttpClient.HttpCallback<String> {
        override fun onSuccess(body: String) {
            // Bodies that lack the word success are not parsed, but they still reach the
            // postDismiss and hasMore update below.
            if (body.contains("success")) {
                val gson = Gson()
                val dataPrograms = gson.fromJson(body, DataProgramsNew::class.java)
                // totalCount comes from the response's _meta block and is overwritten on every
                // parsed page.
                fragment.totalCount = dataPrograms.data._meta.totalCount
                for (i in 0 until dataPrograms.data.items.size) {
                    // A missing poster becomes a single space, so ImageAndText gets a non-null
                    // image URL.
                    val imageUrl = if (dataPrograms.data.items[i].vod_pic == null) " " else dataPrograms.data.items[i].vod_pic
                    val name = dataPrograms.data.items[i].vod_name
                    // Only the first season link is kept, and an item with no season_url entries
                    // throws here.
                    val vod_url = dataPrograms.data.items[i]._links.season_url[0]
                    val vodMultiple = dataPrograms.data.items[i].vod_multiple.toInt()
                    // 没有 imdb id 时按名称在本地库中查找，找不到则为 -1
                    val vodId = if (dataPrograms.data.items[i].vod_imdb_id.isNullOrEmpty()) {
                        // Both lookups pass type 1 when vod_multiple is 0 and 2 otherwise.
                        // findDataBySite is tried before findDataByKey, and both are scoped to
                        // MyApp.account2.anyName.
                        var vod = MyDB.getInstance(fragment.mContext).getVodDataDao().findDataBySite(
                            MyApp.account2.anyName, if (vodMultiple == 0) 1 else 2, name)
                        if (vod != null) {
                            vod.vodId.toString()
                        } else {
                            vod = MyDB.getInstance(fragment.mContext).getVodDataDao().findDataByKey(
                                MyApp.account2.anyName, if (vodMultiple == 0) 1 else 2, name)
                            if (vod != null) vod.vodId.toString() else "-1"
                        }
                    } else {
                        dataPrograms.data.items[i].vod_imdb_id
                    }
                    val cid = dataPrograms.data.items[i].vod_cid
                    val vodContinueTime = dataPrograms.data.items[i].vod_type
                    val addTime = dataPrograms.data.items[i].vod_addtime.toLong()
                    (listImageAndText as ArrayList<ImageAndText>).add(ImageAndText(
                        imageUrl,
                        name,
                        vod_url,
                        vodMultiple,
                        vodId.toInt(),
                        cid,
                        vodContinueTime,
                        addTime
                    ))
                }
                // The adapter update is posted to the fragment's mBaseHandler instead of running
                // directly inside this callback.
                fragment.mBaseHandler.post {
                    addItemsToAdapter(fragment, listImageAndText)
                }
            }
            // This runs whether or not the body was parsed, so postDismiss and the hasMore reset
            // follow every response that reaches onSuccess.
            fragment.postDismiss()
            fragment.hasMore = false
        }

        override fun onFailure(request: Request?, e: Exception) {
            // Each failure removes the host it just tried. The retry calls loadVodData, which
            // reads randomBackupUrl again, and the retry chain stops only when backupDomains is
            // empty.
            MyApp.backupDomains.remove(domain)
            if (MyApp.backupDomains.isEmpty()) {
                fragment.postDismiss()
                fragment.hasMore = false
            } else {
                // 还有备用域名时继续重试
                fragment.loadVodData()
            }
        }

        val domain: String

        val fragment: HomeFragment

        val listImageAndText: List<ImageAndText>

        constructor(domain: String, fragment: HomeFragment, listImageAndText: List<ImageAndText>) {
            this.domain = domain
            this.fragment = fragment
            this.listImageAndText = listImageAndText
        }

        companion object {

            private fun addItemsToAdapter(
                fragment: HomeFragment,
                listImageAndText: List<ImageAndText>,
            ) {
                // Without a layout manager the batch is inserted at position 0. Otherwise it is
                // appended at the layoutManager's itemCount, so with 30 items already present the
                // next page starts at index 30.
                if (fragment.layoutManager == null) {
                    fragment.vodAdapter.addAll(0, listImageAndText)
                } else {
                    fragment.vodAdapter.addAll(fragment.layoutManager!!.itemCount, listImageAndText)
                }
            }
        }

    }

    /**
     * Passes selection events to the base listener and adds no handling of its own.
     */
    class RecyclerScrollListener : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(view: RecyclerView, viewHolder: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
            super.onChildViewHolderSelected(view, viewHolder, position, subposition)
        }
    }
}
