/*
 * Builds the detail card from a DataFilmDetail and handles My List through VodTools, which holds
 * the current title. The favourite button reads VodTools before and after each toggle, so its
 * label follows the stored state, and then tells the listener. Focus goes to resume when it is
 * shown, otherwise to play from start.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.cinema.atv.VodTools
import app.ui.base.BaseDialog
import com.android.cinema.R
import com.android.cinema.bean.XcSeriesInfoBean
import com.android.cinema.bean.data.DataFilmDetail

/**
 * Detail card of the current title with its actions: add to / remove from My List, resume (only
 * when a play position is stored) and play from the start. The play actions close the card.
 */
class RecommendDialog(
    context: Context,
    private val detail: DataFilmDetail,
    private val seriesInfo: XcSeriesInfoBean?,
    private val listener: RecommendDialogListener
) : BaseDialog(context, R.style.CustomDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_recommend)
        findViewById<TextView>(R.id.recommend_tv_title)!!.text = detail.name
        // Falls back to detail.info when seriesInfo, its info or its plot is null.
        findViewById<TextView>(R.id.recommend_tv_info)!!.text = seriesInfo?.info?.plot ?: detail.info
        val favorite = findViewById<Button>(R.id.recommend_btn_favorite)!!
        showFavorite(favorite)
        favorite.setOnClickListener {
            // The same check that picks the label decides the action, so one click always reverses
            // what the label offered.
            if (VodTools.isCurrentFavorite()) {
                VodTools.removeCurrentFavorite()
            } else {
                // Adding saves a record for the current title through VodTools, with the detail
                // text and background image.
                VodTools.saveCurrentVodHistory(detail.info, detail.backgroudImg)
            }
            showFavorite(favorite)
            listener.onFavoriteChanged()
        }
        val resume = findViewById<Button>(R.id.recommend_btn_resume)!!
        // A stored time of zero or less leaves nothing to resume, so the button is removed from
        // the layout rather than only hidden.
        resume.visibility = if (VodTools.getLastPlayTime() > 0) View.VISIBLE else View.GONE
        resume.setOnClickListener {
            // The card closes before the listener starts playback.
            dismiss()
            listener.onResumePlay()
        }
        val start = findViewById<Button>(R.id.recommend_btn_start)!!
        start.setOnClickListener {
            dismiss()
            listener.onPlayFromStart()
        }
        (if (resume.visibility == View.VISIBLE) resume else start).requestFocus()
    }

    /**
     * Called on creation and after every toggle, so the label always matches what
     * isCurrentFavorite returns at that moment.
     */
    private fun showFavorite(button: Button) {
        button.setText(if (VodTools.isCurrentFavorite()) R.string.remove_from_my_list else R.string.add_to_my_list)
    }

    interface RecommendDialogListener {
        fun onFavoriteChanged()
        fun onResumePlay()
        fun onPlayFromStart()
    }
}
