/*
 * Full-screen dialog that first shows a progress view and can be switched to a message form. The
 * setters store the text and button listener, and only apply pushes them to the views. apply must
 * follow onCreate because it reads mBinding. build only returns the same instance.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import app.binding.LoadingDialogBinding
import app.ui.base.BaseDialog
import com.android.cinema.R

class LoadingDialog(context: Context) : BaseDialog(context, R.style.CustomDialog) {
    private lateinit var mBinding: LoadingDialogBinding
    private var title = ""
    private var message = ""
    private var buttonListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = LoadingDialogBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setupWindow()
    }

    private fun setupWindow() {
        window?.apply {
            setBackgroundDrawableResource(R.color.loading_cover)
            // Both dimensions are MATCH_PARENT, so the loading_cover background spans the whole
            // window.
            val params = attributes
            params.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            // The changed attributes are assigned back so the window applies them.
            attributes = params
        }
    }

    /**
     * Busy form of the dialog (also known as app.dialog.LoadingDialog): after show(),
     * setContent(...).setButtonListener(...).build().apply() swaps the spinner for a title, a
     * message and one button.
     */
    fun setContent(title: String, message: String): LoadingDialog {
        this.title = title
        this.message = message
        return this
    }

    fun setButtonListener(listener: View.OnClickListener): LoadingDialog {
        buttonListener = listener
        return this
    }

    fun build(): LoadingDialog = this

    /**
     * Hides the progress view, fills in and shows the title and message, and gives the button the
     * stored listener and focus; a view missing from the layout is skipped by the null-safe calls.
     */
    fun apply() {
        mBinding.progress.visibility = View.GONE
        findViewById<TextView>(R.id.loading_tv_title)?.apply { text = title; visibility = View.VISIBLE }
        findViewById<TextView>(R.id.loading_tv_message)?.apply { text = message; visibility = View.VISIBLE }
        findViewById<Button>(R.id.loading_btn_confirm)?.apply {
            visibility = View.VISIBLE
            setOnClickListener(buttonListener)
            requestFocus()
        }
    }
}
