/*
 * Declares the storage queries for video categories, each scoped by a site string: lookups by
 * type, id, name, code, keywords or area, plus bulk insert and deletion per site and type.
 */
package app.data.dao

import com.android.cinema.bean.VodCategoryBean

interface VodCategoryDao {

    fun getByType(site: String, type: Int): List<VodCategoryBean>

    fun findCategory(site: String, id: Int, type: Int): VodCategoryBean?

    fun findByNameAndType(site: String, name: String, type: Int): VodCategoryBean?

    fun findCategoryByCode(site: String, code: String): VodCategoryBean?

    fun findCategoriesByAllKeywords(site: String, keywords: List<String>): List<VodCategoryBean>

    fun findCategoriesByKeyword(site: String, keyword: String): List<VodCategoryBean>

    fun findCategoriesByArea(site: String, area: Int): List<VodCategoryBean>

    /**
     * Elements of the list may be null.
     */
    fun insertCategories(categories: List<VodCategoryBean?>)

    fun deleteCategories(site: String, type: Int)
}
