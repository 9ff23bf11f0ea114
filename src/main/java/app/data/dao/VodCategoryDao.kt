package app.data.dao

import com.android.cinema.bean.VodCategoryBean

/**
 * All lookups and deleteCategories are scoped by site. Single-row finds return null when no row
 * matches.
 */
interface VodCategoryDao {

    fun findCategoriesByType(site: String, type: Int): List<VodCategoryBean>

    fun findCategory(site: String, type: Int, id: Int): VodCategoryBean?

    fun findCategoryByName(site: String, name: String, type: Int): VodCategoryBean?

    fun findCategoryByCode(site: String, code: String): VodCategoryBean?

    fun findCategoriesIn(site: String, codes: List<String>): List<VodCategoryBean>

    fun findCategoriesByKeyword(site: String, keyword: String): List<VodCategoryBean>

    fun findCategoriesByArea(site: String, area: Int): List<VodCategoryBean>

    fun insertCategories(categories: List<VodCategoryBean>)

    fun deleteCategories(site: String, type: Int)
}
