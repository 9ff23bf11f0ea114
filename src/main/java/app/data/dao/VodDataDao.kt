package app.data.dao

import com.android.cinema.bean.VodDataBean

/**
 * List queries take offset and limit for paging. Single-row finds return null when nothing
 * matches.
 */
interface VodDataDao {

    fun findDataByType(site: String, type: Int, offset: Int, limit: Int): List<VodDataBean>

    fun findDataAt(site: String, type: Int, index: Int): VodDataBean?

    fun findDataByCategory(site: String, category: String, offset: Int, limit: Int): List<VodDataBean>

    fun findDataByIdsOrdered(site: String, ids: List<String>, offset: Int, limit: Int): List<VodDataBean>

    fun findDataFiltered(site: String, type: Int, key: String, offset: Int, limit: Int): List<VodDataBean>

    fun findDataByIds(site: String, ids: List<String>, offset: Int, limit: Int): List<VodDataBean>

    fun findDataByPage(site: String, type: Int, offset: Int, limit: Int): List<VodDataBean>

    fun findDataByName(site: String, key: String, offset: Int, limit: Int): List<VodDataBean>

    fun findDataByTag(site: String, key: String, offset: Int, limit: Int): List<VodDataBean>

    fun findDataByNames(site: String, keys: List<String>, offset: Int, limit: Int): List<VodDataBean>

    fun findDataByTags(site: String, keys: List<String>, offset: Int, limit: Int): List<VodDataBean>

    fun findDataByKey(site: String, type: Int, key: String): VodDataBean?

    fun findDataBySite(site: String, type: Int, key: String): VodDataBean?

    fun countData(site: String, type: Int): Int

    /**
     * Counts here return Int, while VodRecordDao.countRecords returns Long.
     */
    fun countDataByIds(site: String, ids: List<String>): Int

    fun countDataByKey(site: String, type: Int, key: String): Int

    fun countDataByName(site: String, key: String): Int

    fun insertData(dataList: List<VodDataBean>)

    fun deleteData(site: String, type: Int)
}
