/*
 * Fills two single-choice list views, one per track kind, through the same fill helper. Row
 * highlight is wired to preview and row click to the final choice. Each column's starting index is
 * checked and scrolled to when it lies inside its list. show(Boolean) sets focusSubtitles, which
 * onCreate reads to pick the column that takes focus.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import app.ui.base.BaseDialog
import com.android.cinema.R
import com.android.cinema.bean.DataAudio
import com.android.cinema.bean.DataSubtitle

/**
 * Player track menu: an audio column and a subtitle column, each with its current track checked.
 * Moving over a row previews it, a click selects it and closes the menu. Indexes are positions in
 * the lists passed in.
 */
class TrackSelectDialog(
    context: Context,
    private val audios: ArrayList<DataAudio>,
    private val subtitles: ArrayList<DataSubtitle>,
    private val subtitleIndex: Int,
    private val audioIndex: Int,
    private val listener: TrackSelectListener
) : BaseDialog(context, R.style.CustomDialog) {
    /**
     * Read in onCreate to choose the first focused column; false, the default, focuses audio.
     */
    private var focusSubtitles = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_player_menu)
        val audioList = findViewById<ListView>(R.id.playMenu_list_audio)!!
        val subtitleList = findViewById<ListView>(R.id.playMenu_list_subtitle)!!
        // Only names are shown and the listener gets positions, so it maps them back through the
        // same audios and subtitles lists.
        fill(audioList, audios.map { it.name }, audioIndex, listener::onAudioPreview, listener::onAudioSelected)
        fill(subtitleList, subtitles.map { it.name }, subtitleIndex, listener::onSubtitlePreview, listener::onSubtitleSelected)
        (if (focusSubtitles) subtitleList else audioList).requestFocus()
    }

    private fun fill(list: ListView, names: List<String>, checked: Int, preview: (Int) -> Unit, select: (Int) -> Unit) {
        list.choiceMode = ListView.CHOICE_MODE_SINGLE
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, names)
        // An index outside the list, such as -1, leaves no row checked and the scroll position
        // untouched.
        if (checked in names.indices) {
            list.setItemChecked(checked, true)
            list.setSelection(checked)
        }
        list.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Fires whenever the highlighted row changes, so moving through the list previews each
            // track in turn.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = preview(position)
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // A click commits the track and closes the menu; the position is the list index, not the
        // track id held in DataAudio or DataSubtitle.
        list.setOnItemClickListener { _, _, position, _ ->
            select(position)
            dismiss()
        }
    }

    /**
     * focusSubtitles puts the focus on the subtitle column first, otherwise on the audio column.
     */
    fun show(focusSubtitles: Boolean) {
        this.focusSubtitles = focusSubtitles
        show()
    }

    interface TrackSelectListener {
        fun onSubtitlePreview(sub: Int)
        fun onAudioPreview(audio: Int)
        fun onSubtitleSelected(sub: Int)
        fun onAudioSelected(audio: Int)
    }
}
