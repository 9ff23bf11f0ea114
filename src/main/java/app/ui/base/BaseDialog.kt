/*
 * Base for the app's dialogs that hides the system UI on the dialog window before it appears.
 * onCreate and dismiss only delegate, and the protected constructors leave construction to
 * subclasses.
 */
package app.ui.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.net.http.AppUtils

@Suppress("MemberVisibilityCanBePrivate")
open class BaseDialog : Dialog {
    protected constructor(context: Context) : super(context)
    protected constructor(context: Context, theme: Int) : super(context, theme)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun show() {
        window?.let {
            AppUtils.hideSystemUi(it.decorView)
        }
        super.show()
    }
}
