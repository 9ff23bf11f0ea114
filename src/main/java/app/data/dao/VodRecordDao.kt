/*
 * Declares the storage queries for per-user viewing records: lookups by record id, by item id and
 * type, by category, site or id lists, a count, a timestamp update and a save.
 */
package app.data.dao

import com.android.cinema.bean.VodRecordBean

interface VodRecordDao {

    fun findAllRecords(user: String): List<VodRecordBean>

    /**
     * Looked up by cid alone, without a user.
     */
    fun findRecordById(cid: Long): VodRecordBean?

    fun getRecord(user: String, did: Int, dtype: Int): VodRecordBean?

    fun findRecordsByCategory(user: String, dtype: Int): List<VodRecordBean>

    fun findRecordsBySite(user: String, site: Int): List<VodRecordBean>

    fun findRecordsByIds(user: String, ids: List<Int>): List<VodRecordBean>

    fun findRecordsByKeys(user: String, ids: List<Int>): List<VodRecordBean>

    fun findRecordsByUser(user: String): List<VodRecordBean>

    fun countRecords(user: String): Long

    fun updateRecord(user: String, did: Int, dtype: Int, time: Long)

    fun save(record: VodRecordBean)
}
