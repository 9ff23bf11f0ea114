/*
 * Declares the storage queries for video entries, each scoped by site: paged lists by type,
 * category, id list, name, tag or filter key, single-entry lookups, counts, bulk insert and
 * deletion per site and type. Paged methods take limit and offset, so a caller walks pages by
 * raising offset by limit, for example limit 20 with offsets 0, 20 and 40.
 */
package app.data.dao

import com.android.cinema.bean.VodDataBean

interface VodDataDao {

    fun findDataByType(site: String, type: Int, limit: Int, offset: Int): List<VodDataBean>

    fun findVod(site: String, type: Int, vodId: Int): VodDataBean?

    fun findDataByCategory(site: String, category: String, limit: Int, offset: Int): List<VodDataBean>

    fun findDataByIdsOrdered(site: String, ids: List<String>, limit: Int, offset: Int): List<VodDataBean>

    fun findDataFiltered(site: String, type: Int, key: String, limit: Int, offset: Int): List<VodDataBean>

    fun findDataByIds(site: String, ids: List<String>, limit: Int, offset: Int): List<VodDataBean>

    fun findDataByPage(site: String, type: Int, limit: Int, offset: Int): List<VodDataBean>

    fun findDataByName(site: String, key: String, limit: Int, offset: Int): List<VodDataBean>

    fun findDataByTag(site: String, key: String, limit: Int, offset: Int): List<VodDataBean>

    fun findDataByNames(site: String, keys: List<String>, limit: Int, offset: Int): List<VodDataBean>

    fun findDataByTags(site: String, keys: List<String>, limit: Int, offset: Int): List<VodDataBean>

    /**
     * The result is nullable, so callers must handle no match.
     */
    fun findDataByKey(site: String, type: Int, key: String): VodDataBean?

    fun findDataBySite(site: String, type: Int, key: String): VodDataBean?

    fun countData(site: String, type: Int): Int

    fun countDataByIds(site: String, ids: List<String>): Int

    fun countDataByKey(site: String, type: Int, key: String): Int

    fun countDataByName(site: String, key: String): Int

    /**
     * Elements of the list may be null.
     */
    fun insertVods(dataList: List<VodDataBean?>)

    fun deleteVods(site: String, type: Int)
}
