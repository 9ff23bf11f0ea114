/*
 * Fixed-size confirm dialog with a title, a message and up to two buttons. The setters only store
 * values. updateViews copies them into the views once, from onCreate, so the setters must be
 * called before the first show for their values to appear. Each button listener receives the
 * dialog itself, so it can dismiss it or read from it.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import app.binding.ChooseDialogBinding
import app.ui.base.BaseDialog
import com.android.cinema.R
import me.jessyan.autosize.utils.AutoSizeUtils

class MessageDialog(context: Context) : BaseDialog(context, R.style.CustomDialog) {

    private lateinit var mBinding: ChooseDialogBinding
    private var title = ""
    private var message = ""
    private var positiveText = ""
    private var negativeText = ""
    private var positiveListener: ButtonListener? = null
    private var negativeListener: ButtonListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ChooseDialogBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            attributes = attributes?.apply {
                // 400 by 180 pt, converted to pixels for the current screen.
                width = AutoSizeUtils.pt2px(context, 400f)
                height = AutoSizeUtils.pt2px(context, 180f)
            }
        }
        updateViews()
    }

    override fun show() {
        super.show()
        // Runs after super.show() because the first show triggers onCreate, which creates the
        // binding that holds the button.
        mBinding.positiveButton.requestFocus()
    }

    fun setDialogTitle(title: String): MessageDialog {
        this.title = title
        return this
    }

    fun setMessage(message: String): MessageDialog {
        this.message = message
        return this
    }

    fun setNegativeButton(text: String, listener: ButtonListener): MessageDialog {
        negativeText = text
        negativeListener = listener
        return this
    }

    fun setPositiveButton(text: String, listener: ButtonListener): MessageDialog {
        positiveText = text
        positiveListener = listener
        return this
    }

    private fun updateViews() {
        mBinding.titleText.text = title
        mBinding.messageText.text = message
        // Makes links inside the message text respond to clicks.
        mBinding.messageText.movementMethod = LinkMovementMethod.getInstance()
        // A button is made visible only when its listener was set; otherwise it keeps the layout's
        // own visibility.
        positiveListener?.let { listener ->
            mBinding.positiveButton.visibility = View.VISIBLE
            mBinding.positiveButton.text = positiveText
            // The click is passed on with this dialog, not with the clicked view.
            mBinding.positiveButton.setOnClickListener { listener.onClick(this) }
        }
        negativeListener?.let { listener ->
            mBinding.negativeButton.visibility = View.VISIBLE
            mBinding.negativeButton.text = negativeText
            mBinding.negativeButton.setOnClickListener { listener.onClick(this) }
        }
    }

    interface ButtonListener {
        fun onClick(dialog: MessageDialog)
    }
}
