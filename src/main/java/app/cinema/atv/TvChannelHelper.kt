package app.cinema.atv

import android.annotation.SuppressLint
import android.content.Context
import com.android.cinema.bean.AtvProgramBean

/**
 * TV Provider 频道 / 节目操作，目前均为空实现。
 */
@Suppress("UNUSED_PARAMETER")
class TvChannelHelper {

    fun insertChannel(context: Context, displayName: String, description: String): Long = -1

    @SuppressLint("RestrictedApi")
    fun insertProgram(channelId: Long, context: Context, atvProgramBean: AtvProgramBean): Long = -1

    fun removeProgram(context: Context, programId: Long) = Unit

    fun isSupported(context: Context): Boolean = false
}
