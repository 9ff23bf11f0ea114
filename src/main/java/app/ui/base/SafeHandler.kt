/*
 * Main-looper Handler that holds its owning activity or fragment only through weak references and
 * forwards each message to whichever owner is still alive; with the no-argument constructor,
 * messages reach no owner.
 */
package app.ui.base

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.android.cinema.base.BaseActivity
import java.lang.ref.WeakReference

class SafeHandler() : Handler(Looper.getMainLooper()) {
    private var activityRef: WeakReference<BaseActivity>? = null
    private var fragmentRef: WeakReference<LoadingFragment>? = null

    constructor(activity: BaseActivity) : this() { this.activityRef = WeakReference(activity) }
    constructor(fragment: LoadingFragment) : this() { this.fragmentRef = WeakReference(fragment) }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        activityRef?.get()?.handleMessage((msg))
        fragmentRef?.get()?.onMessage(msg)
    }
}
