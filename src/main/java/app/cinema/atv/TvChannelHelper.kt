/*
 * Writes launcher preview channels and their programs into the Android TV provider, and removes
 * programs again. insertChannel returns the new channel id, which insertProgram takes as its
 * channelId. insertProgram returns a program id that removeProgram accepts. isSupported checks the
 * API level and the provider presence that these calls rely on.
 */
package app.cinema.atv

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.tv.TvContract
import android.os.Build
import com.android.cinema.activity.GuardActivity
import com.android.cinema.bean.AtvProgramBean

/**
 * TV Provider 频道 / 节目操作：桌面上的收藏频道（预览频道）及每个收藏的预览节目。
 * Inserts give -1 where the device has no TV provider or refuses the row.
 */
class TvChannelHelper {

    /**
     * runCatching also turns a null insert result, which fails at the !! before parseId, into the
     * fallback. parseId reads the numeric id at the end of the returned row URI.
     */
    fun insertChannel(context: Context, displayName: String, description: String): Long = runCatching {
        val values = ContentValues()
        values.put(TvContract.Channels.COLUMN_TYPE, TvContract.Channels.TYPE_PREVIEW)
        values.put(TvContract.Channels.COLUMN_DISPLAY_NAME, displayName)
        values.put(TvContract.Channels.COLUMN_DESCRIPTION, description)
        ContentUris.parseId(context.contentResolver.insert(TvContract.Channels.CONTENT_URI, values)!!)
    }.getOrDefault(-1)

    @SuppressLint("RestrictedApi")
    fun insertProgram(channelId: Long, context: Context, atvProgramBean: AtvProgramBean): Long = runCatching {
        // The program opens the launcher screen with the extras that lead to the title's detail page
        val intent = Intent(context, GuardActivity::class.java)
            .putExtra("id", atvProgramBean.vodId.toString())
            .putExtra("Aid", atvProgramBean.typeId.toString())
        val values = ContentValues()
        values.put(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID, channelId)
        // typeId 1 marks a movie, and any other value is stored as a TV series.
        values.put(TvContract.PreviewPrograms.COLUMN_TYPE,
            if (atvProgramBean.typeId == 1) TvContract.PreviewPrograms.TYPE_MOVIE else TvContract.PreviewPrograms.TYPE_TV_SERIES)
        values.put(TvContract.PreviewPrograms.COLUMN_TITLE, atvProgramBean.title)
        values.put(TvContract.PreviewPrograms.COLUMN_SHORT_DESCRIPTION, atvProgramBean.description)
        values.put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI, atvProgramBean.posterUri?.toString())
        values.put(TvContract.PreviewPrograms.COLUMN_WEIGHT, atvProgramBean.weight)
        // The intent is stored as an intent: scheme URI string so the launcher can rebuild it and
        // open GuardActivity with the id and Aid extras.
        values.put(TvContract.PreviewPrograms.COLUMN_INTENT_URI, intent.toUri(Intent.URI_INTENT_SCHEME))
        ContentUris.parseId(context.contentResolver.insert(TvContract.PreviewPrograms.CONTENT_URI, values)!!)
    }.getOrDefault(-1)

    fun removeProgram(context: Context, programId: Long) {
        // This call is not wrapped in runCatching, so any provider exception reaches the caller.
        context.contentResolver.delete(TvContract.buildPreviewProgramUri(programId), null, null)
    }

    /**
     * Preview channels need API 26 or later and a provider registered for TvContract.AUTHORITY,
     * and both must hold.
     */
    fun isSupported(context: Context): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            && context.packageManager.resolveContentProvider(TvContract.AUTHORITY, 0) != null
}
