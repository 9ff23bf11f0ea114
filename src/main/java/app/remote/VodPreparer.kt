/*
 * Requesting the writable database forces the open helper to open the file now, so creation runs
 * before any later query.
 */
package app.remote

import android.content.Context
import com.android.cinema.dao.MyDB

/** Opens the database (creating its tables) before VodSyncManager counts the cached rows. */
class VodPreparer(private val context: Context) {
    fun prepare() {
        MyDB.getInstance(context).openHelper.writableDatabase
    }
}
