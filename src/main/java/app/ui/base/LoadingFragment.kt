/*
 * Fragment base that owns a lazily created loading dialog and a main-thread SafeHandler, posts
 * show and dismiss through that handler, and routes the handler's messages to onMessage. The
 * handler is created in onViewCreated, so postShow and postDismiss work only after the view
 * exists. onResume records the fragment in the shared current field, and onDestroy dismisses the
 * dialog and clears pending handler work.
 */
package app.ui.base

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.dialog.LoadingDialog

@Suppress("unused", "MemberVisibilityCanBePrivate", "PropertyName")
open class LoadingFragment : Fragment() {

    var loadingDialog: LoadingDialog? = null
    /**
     * Assigned in onViewCreated; any earlier use throws UninitializedPropertyAccessException.
     */
    lateinit var mBaseHandler: SafeHandler

    open fun postDismiss() {
        mBaseHandler.post { dismissDialog(this) }
    }

    open fun postShow() {
        // The dialog is built once and reused by later calls.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(requireContext())
        }
        mBaseHandler.post { showDialog(this) }
    }

    open fun onMessage(msg: Message) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBaseHandler = SafeHandler(this)
    }

    override fun onResume() {
        super.onResume()
        current = this@LoadingFragment
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissDialog(this)
        mBaseHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        var current: LoadingFragment? = null
        private fun showDialog(fragment: LoadingFragment) {
            fragment.loadingDialog?.let {
                // A failed show is printed and ignored rather than crashing.
                try {
                    it.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        private fun dismissDialog(fragment: LoadingFragment) {
            fragment.loadingDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        }
    }
}
