package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import app.binding.LoadingDialogBinding
import app.ui.base.BaseDialog
import com.android.cinema.R

/**
 * Shown and dismissed by LoadingFragment through its handler. The window background comes from
 * R.color.loading_cover rather than the theme.
 */
class LoadingDialog(context: Context) : BaseDialog(context, R.style.CustomDialog) {
    private lateinit var mBinding: LoadingDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = LoadingDialogBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setupWindow()
    }

    private fun setupWindow() {
        window?.apply {
            setBackgroundDrawableResource(R.color.loading_cover)
            val params = WindowManager.LayoutParams()
            params.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
    }

}
