/*
 * Fixed-size dialog showing a titled progress bar with a "current/max" counter. Values set before
 * show are applied in onCreate. Later progress updates reach the views only while the dialog is
 * showing.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import app.binding.ProgressDialogBinding
import app.ui.base.BaseDialog
import com.android.cinema.R
import me.jessyan.autosize.utils.AutoSizeUtils

class ProgressDialog(context: Context) : BaseDialog(context, R.style.CustomDialog) {
    private var binding: ProgressDialogBinding? = null
    private var progress = 0
    private var max = 100
    private var title = ""
    private var message = ""
    private var progressText = ""
    /**
     * Own copy of the constructor context, used for the pt-to-pixel sizing.
     */
    private val context: Context

    init {
        window!!.setBackgroundDrawableResource(R.color.transparent)
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProgressDialogBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        val lp = window!!.attributes
        lp.apply {
            width = AutoSizeUtils.pt2px(context, 600f)
            height = AutoSizeUtils.pt2px(context, 230f)
        }
        window!!.attributes = lp
        setupViews()
    }

    private fun setupViews() {
        binding!!.titleText.text = title
        binding!!.progressBar.max = max
        updateProgress()
    }

    private fun updateProgress() {
        binding!!.progressBar.progress = progress
        // With progress 37 and max 100, the counter reads 37/100.
        val text = "$progress/$max"
        binding!!.currentText.text = text
    }

    fun setProgress(progress: Int): ProgressDialog {
        this.progress = progress
        // While the dialog is hidden, only the field changes; onCreate later applies it through
        // setupViews.
        if (isShowing) {
            updateProgress()
        }
        return this
    }

    /**
     * The title reaches the view only in onCreate, so set it before the first show.
     */
    fun setTitleText(title: String): ProgressDialog {
        this.title = title
        return this
    }
}
