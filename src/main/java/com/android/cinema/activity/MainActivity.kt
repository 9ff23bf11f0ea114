/*
 * Shows the main screen, a left menu that expands and collapses beside a content frame whose
 * fragment changes as menu items are chosen. Menu focus drives the layout: a focus listener
 * expands the menu when it gains focus, but removes itself first, so each collapse path must
 * attach it again. Key handling turns Back into back-stack pops, EventBus messages or a move into
 * the menu. It also records the content view left by D-pad left, so collapseMenu can return focus
 * there. menuExpanded is shared by the focus listener, the collapse paths and onKeyDown.
 */
package com.android.cinema.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.MainBinding
import com.android.cinema.MyApp
import com.android.cinema.R
import com.android.cinema.base.BaseActivity
import com.android.cinema.bean.UpdateBean
import com.android.cinema.hbo.view.LeftMenuView
import app.cinema.atv.AppConfig2
import me.jessyan.autosize.utils.AutoSizeUtils
import app.remote.AppUpdateChecker
import app.remote.NoticeLoader
import top.jessi.eventbus.EventBus
import top.jessi.eventbus.bean.EventBean
import app.account.AccountFragment
import app.account.HistoryFragment
import app.account.HomeFragment
import app.account.HomeFragment2
import app.account.LockFragment
import app.account.SearchFragment
import app.net.http.AppUtils

/**
 * onMenuItemSelected below is this class's implementation of the
 * LeftMenuView.MenuItemClickListener callback.
 */
class MainActivity : BaseActivity(), LeftMenuView.MenuItemClickListener {

    lateinit var binding: MainBinding
    /**
     * The focus listener sets this when the menu expands; every collapse path clears it. onKeyDown
     * reads it to decide whether Back or D-pad right should collapse the menu instead of taking
     * its usual action.
     */
    var menuExpanded = false
    /**
     * Saved by dispatchKeyEvent on D-pad left and given focus by collapseMenu; it is null until
     * the first D-pad left, and nothing resets it afterwards.
     */
    var lastFocusedView: View? = null

    /**
     * The result is only stored in AppConfig2.tag; nothing in this class acts on it.
     */
    class UpdateCallback : AppUpdateChecker.UpdateListener {
        override fun onResult(updateBean: UpdateBean) {
            AppConfig2.tag = updateBean.data.url
        }
    }

    // Animates menu collapse and gives focus back to the content
    fun collapseMenu(view: View) {
        // Runs from the current measured width down to 70 pt converted to pixels, so a menu at the
        // 180 pt width from expandMenu shrinks by 110 pt.
        val valueAnimator = ValueAnimator.ofInt(
            binding.leftMenu.measuredWidth,
            AutoSizeUtils.pt2px(mContext, 70F)
        )
        binding.leftMenu.resetMenu()
        // Hides the overlay that expandMenu shows.
        binding.transparentView.visibility = View.GONE
        LeftMenuView.animateWidth(view, valueAnimator)
        // The content frame takes focus first so that focus leaves the menu even when no view was
        // saved; a saved view then takes it.
        binding.browseFrame.requestFocus()
        if (lastFocusedView != null) lastFocusedView!!.requestFocus()
    }

    /**
     * Picks the starting menu item and fragment from the AppConfig2 flags: either kids flag gives
     * item 17 and HomeFragment, otherwise either sexy/hot flag gives 19 and LockFragment,
     * otherwise 11 and HomeFragment. The fragment swap is posted for 100 ms and the focus listener
     * for 300 ms, so the listener attaches after the swap runs.
     */
    fun setupMenu() {
        if (AppConfig2.isEnjoyKids || AppConfig2.isMioKids) {
            // contentType 3 is the same value onMenuItemSelected sets for the kids item 17.
            HomeFragment.getInstance().contentType =3
            binding.leftMenu.setupDefaultMenu(17)
        }else{
            if (AppConfig2.isSexy || AppConfig2.isHot) {
                binding.leftMenu.setupDefaultMenu(19)
            }else{
                binding.leftMenu.setupDefaultMenu(11)
            }
        }

        mHandler.postDelayed({
            if(!AppConfig2.isEnjoyKids && !AppConfig2.isMioKids) {
                if(!AppConfig2.isSexy && !AppConfig2.isHot) {
                    replaceFragment(HomeFragment.getInstance(), "HOME")
                } else {
                    replaceFragment(LockFragment.newInstance(), "HOT")
                }
            }else{
                replaceFragment(HomeFragment.getInstance(), "KIDS")
            }
        }, 100)
        mHandler.postDelayed({
            attachFocusListener()
        }, 300)
    }

    /**
     * The commit is not added to the back stack, so Back never returns to the fragment this one
     * replaces. commit() is asynchronous, so the new fragment may not be attached yet when the
     * frame requests focus below.
     */
    fun replaceFragment(fragment: Fragment, tag: String) {
        binding.browseFrame.removeAllViewsInLayout()
        val transaction = supportFragmentManager.beginTransaction()
        transaction
            .replace(R.id.browseFrameLayout, fragment)
            .show(HomeFragment.getInstance())
            .show(HomeFragment2.getInstance())
            .commit()
        binding.browseFrame.requestFocus()
    }

    // Collapses the left menu and re-attaches its focus listener
    fun handleBackFromMenu(): Boolean {
        // Clearing the flag first means the next Back in onKeyDown takes its usual path. The
        // method always returns true, so callers report the key as consumed.
        menuExpanded = false
        binding.browseFrame.requestFocus()
        collapseMenu(binding.leftMenu)
        // Needed because the listener detaches itself when the menu gains focus.
        attachFocusListener()
        return true
    }


    // Adds focus listener to menu
    fun attachFocusListener() {
        // Setting the listener replaces any earlier one. On focus gain it detaches itself before
        // expanding, so the expand runs only once per attach. The collapse branch runs only if the
        // menu loses focus while the listener is still attached.
        binding.leftMenu.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding.leftMenu.onFocusChangeListener = null
                menuExpanded = true
                expandMenu(view)
            } else {
                menuExpanded = false
                collapseMenu(view)
            }
        }
    }

    // Animates menu expansion
    fun expandMenu(view: View) {
        // Runs from the current width up to 180 pt in pixels, the counterpart of the 70 pt target
        // in collapseMenu.
        val valueAnimator = ValueAnimator.ofInt(
            binding.leftMenu.measuredWidth,
            AutoSizeUtils.pt2px(mContext, 180F)
        )
        binding.leftMenu.expandMenu()
        // collapseMenu hides this overlay again.
        binding.transparentView.visibility = View.VISIBLE
        LeftMenuView.animateWidth(view, valueAnimator)
    }

    /**
     * A Back key-down always returns true without calling super, so Back is handled entirely here.
     * D-pad left only records focus and then falls through to normal dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // Back key behavior
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        // With entries on the back stack, only a focused tv_main_title pops one
                        // entry and drops the last recent URL. Any other focused view, or no focus
                        // at all, posts backFilter instead.
                        if (window.currentFocus != null) {
                            if (window.currentFocus!!.id == R.id.tv_main_title) {
                                EventBus.getDefault().post(EventBean<Any>("browseByGenreFragmentBack"))
                                supportFragmentManager.popBackStack()
                                if (MyApp.recentUrls.size > 0) {
                                    MyApp.recentUrls.removeAt(MyApp.recentUrls.size -1)
                                }
                                // popBackStack only queues the pop, so the count still includes
                                // the entry being removed. A count of 1 therefore means the stack
                                // is about to empty: with one entry, the pop is queued, the count
                                // still reads 1, and the URL history is reset.
                                if (supportFragmentManager.backStackEntryCount == 1) {
                                    MyApp.recentUrls = ArrayList()
                                    EventBus.getDefault().post(EventBean<Any>("backHomeFragment"))
                                }
                            }
                            else {
                                EventBus.getDefault().post(EventBean<Any>("backFilter"))
                            }
                        }
                        else {
                            EventBus.getDefault().post(EventBean<Any>("backFilter"))
                        }
                        return true // Consume back key
                    } else {
                        // With an empty back stack and focus outside the menu, Back moves focus
                        // into the menu when contentType is 0 or tv_main_title is focused;
                        // otherwise it posts backFilter. If the menu already has focus, Back calls
                        // showForceExitDialog.
                        if (!binding.leftMenu.hasFocus()) {
                            if (HomeFragment.getInstance().contentType ==0) {
                                // If the focus listener is attached, focusing the menu fires it
                                // and expands the menu.
                                binding.leftMenu.requestFocus()
                            } else {
                                if (window.currentFocus !=null) {
                                    if ( window.currentFocus!!.id == R.id.tv_main_title) {
                                        binding.leftMenu.requestFocus()
                                    } else {
                                        EventBus.getDefault().post(EventBean<Any>("backFilter"))
                                    }
                                } else {
                                    EventBus.getDefault().post(EventBean<Any>("backFilter"))
                                }


                            }
                        } else {
                            showForceExitDialog()
                        }
                        return true // Consume back key
                    }
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    val currentFocus = window.currentFocus
                    // The focused view is saved unless it is one of the menu's item views or the
                    // menu itself, so a later collapse returns focus to content and not to the
                    // menu. A null focus is also saved, which clears the previous view.
                    if (currentFocus == null ||
                        (currentFocus.id != R.id.cllHomeView &&
                                currentFocus.id != R.id.cllSearchView &&
                                currentFocus.id != R.id.cllHotView &&
                                currentFocus.id != R.id.cllSettingsView &&
                                currentFocus.id != R.id.cllMyStuffView &&
                                currentFocus.id != R.id.rlLeftMenu)
                    ) {
                        lastFocusedView = currentFocus
                    }
                }
            }
        }
        // Every key other than a Back key-down reaches normal dispatch here, and that dispatch can
        // reach onKeyDown.
        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        checkUpdate()
        // setupMenu only posts its fragment swap and listener attach, so both run after onCreate
        // returns.
        setupMenu()
        // The callback only stores the update URL in AppConfig2.tag.
        AppUpdateChecker().checkUpdateInBackground("v0","YOUR_APP_ID",UpdateCallback())
        NoticeLoader(this).fetchNoticeAsync()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener keeps its lambda, which uses this activity's binding and methods,
        // from running on the menu after destroy.
        binding.leftMenu.onFocusChangeListener = null
    }

    /**
     * Back with the menu expanded collapses it and returns true; otherwise Back calls
     * onBackPressed and returns false. D-pad right collapses an expanded menu. Every other case
     * returns false and reports the key as unhandled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (menuExpanded) {
                return handleBackFromMenu() // Handle menu collapse
            }
            onBackPressed()
            return false

        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (menuExpanded) {
                return handleBackFromMenu() // collapse left menu
            }

        }
        return false
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the register in onResume, so the activity stays registered only while
        // resumed.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        // TextUtils.isEmpty is true for a missing id as well as an empty one, so such extras are
        // dropped. The block below then opens VodInfoHboActivity only for an id that is present
        // while AppConfig2.isLoading is set. It clears the extras afterwards so a later resume
        // does not open the activity again.
        if (AppConfig2.launchExtras != null && TextUtils.isEmpty(AppConfig2.launchExtras!!.getString("id"))) {
            AppConfig2.launchExtras = null
        }
        if (AppConfig2.launchExtras != null && AppConfig2.isLoading) {
            val intent = Intent()
            intent.setClass(this@MainActivity, VodInfoHboActivity::class.java)
            intent.putExtras(AppConfig2.launchExtras!!)
            startActivity(intent)
            AppConfig2.launchExtras = null
        }

    }



    // Menu ids: 11 home, 12 search, 13 settings, 14 my stuff, 15 movies,
    // 16 series, 17 kids, 18 category, 19 hot
    override fun onMenuItemSelected(menuId: Int) {

        // Read before any branch changes the selection. Selecting the current item again never
        // replaces the fragment, and for 12, 13, 14 and 19 it does nothing at all.
        val current = binding.leftMenu.currentSelected
        // Same menu item selected again
        if (current == menuId) {
            when (menuId) {

                11 -> {
                    // Each reselect branch queues one popBackStack per entry, which empties the
                    // stack, and injects a D-pad right through AppUtils. Items 11, 15, 16 and 17
                    // then set HomeFragment's contentType to 0, 1, 2 or 3 and reset its focus; 18
                    // only pops and sends the key.
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        val count = supportFragmentManager.backStackEntryCount
                        for (i in 0 until count) {
                            supportFragmentManager.popBackStack()
                        }
                        AppUtils.sendKeyEvent(KeyEvent.KEYCODE_DPAD_RIGHT)
                        HomeFragment.getInstance().contentType = 0
                        HomeFragment.getInstance().resetFocus()
                    } else {
                        AppUtils.sendKeyEvent(KeyEvent.KEYCODE_DPAD_RIGHT)
                        HomeFragment.getInstance().contentType = 0
                        HomeFragment.getInstance().resetFocus()
                    }
                }

                15 -> {
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        val count = supportFragmentManager.backStackEntryCount
                        for (i in 0 until count) {
                            supportFragmentManager.popBackStack()
                        }
                        AppUtils.sendKeyEvent(KeyEvent.KEYCODE_DPAD_RIGHT)
                        HomeFragment.getInstance().contentType = 1
                        HomeFragment.getInstance().resetFocus()
                    } else {
                        AppUtils.sendKeyEvent(KeyEvent.KEYCODE_DPAD_RIGHT)
                        HomeFragment.getInstance().contentType = 1
                        HomeFragment.getInstance().resetFocus()
                    }
                }

                16 -> {
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        val count = supportFragmentManager.backStackEntryCount
                        for (i in 0 until count) {
                            supportFragmentManager.popBackStack()
                        }
                        AppUtils.sendKeyEvent(KeyEvent.KEYCODE_DPAD_RIGHT)
                        HomeFragment.getInstance().contentType = 2
                        HomeFragment.getInstance().resetFocus()
                    } else {
                        AppUtils.sendKeyEvent(KeyEvent.KEYCODE_DPAD_RIGHT)
                        HomeFragment.getInstance().contentType = 2
                        HomeFragment.getInstance().resetFocus()
                    }
                }

                17 -> {
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        val count = supportFragmentManager.backStackEntryCount
                        for (i in 0 until count) {
                            supportFragmentManager.popBackStack()
                        }
                        AppUtils.sendKeyEvent(KeyEvent.KEYCODE_DPAD_RIGHT)
                        HomeFragment.getInstance().contentType = 3
                        HomeFragment.getInstance().resetFocus()
                    } else {
                        AppUtils.sendKeyEvent(KeyEvent.KEYCODE_DPAD_RIGHT)
                        HomeFragment.getInstance().contentType = 3
                        HomeFragment.getInstance().resetFocus()
                    }
                }

                18 -> {
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        val count = supportFragmentManager.backStackEntryCount
                        for (i in 0 until count) {
                            supportFragmentManager.popBackStack()
                        }
                        AppUtils.sendKeyEvent(KeyEvent.KEYCODE_DPAD_RIGHT)
                    } else {
                        AppUtils.sendKeyEvent(KeyEvent.KEYCODE_DPAD_RIGHT)
                    }
                }

            }
            return
        }

        // Otherwise pick the fragment to show
        val fragment: Fragment
        // Every branch that does not return assigns both vals; Kotlin's definite-assignment check
        // refuses to compile otherwise.
        val tag: String

        when (menuId) {
            // Items 15, 16 and 17 share one HomeFragment instance. If another of 11, 15, 16 or 17
            // is current, the switch happens in place: the stack is cleared, contentType is
            // changed and the method returns without collapsing or replacing. For example, with 11
            // current, choosing 16 sets the selection to 16 and contentType to 2, then returns.
            // Coming from any other item, the shared HomeFragment instance becomes the new
            // content.
            15 -> {
                val currentSelected = binding.leftMenu.currentSelected
                if (currentSelected == 11  || currentSelected == 16 || currentSelected == 17) {
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        val count = supportFragmentManager.backStackEntryCount
                        for (i in 0 until count) {
                            supportFragmentManager.popBackStack()
                        }
                    }
                    binding.leftMenu.currentSelected = menuId
                    AppUtils.sendKeyEvent(KeyEvent.KEYCODE_DPAD_RIGHT)
                    HomeFragment.getInstance().contentType = 1
                    HomeFragment.getInstance().resetFocus()
                    return
                } else {
                    binding.mainLoading.visibility = View.VISIBLE
                    binding.leftMenu.currentSelected = menuId
                    fragment = HomeFragment.getInstance()
                    HomeFragment.getInstance().contentType = 1
                    binding.mainLoading.visibility = View.GONE
                }
                tag = "MOVIE"
            }

            16 -> {
                val currentSelected = binding.leftMenu.currentSelected
                if (currentSelected == 11  || currentSelected == 15 || currentSelected == 17) {
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        val count = supportFragmentManager.backStackEntryCount
                        for (i in 0 until count) {
                            supportFragmentManager.popBackStack()
                        }
                    }
                    binding.leftMenu.currentSelected = menuId
                    AppUtils.sendKeyEvent(KeyEvent.KEYCODE_DPAD_RIGHT)
                    HomeFragment.getInstance().contentType = 2
                    HomeFragment.getInstance().resetFocus()
                    return
                } else {
                    binding.mainLoading.visibility = View.VISIBLE
                    binding.leftMenu.currentSelected = menuId
                    fragment = HomeFragment.getInstance()
                    HomeFragment.getInstance().contentType = 2
                    binding.mainLoading.visibility = View.GONE
                }
                tag = "SERIES"
            }

            17 -> {
                val currentSelected = binding.leftMenu.currentSelected
                if (currentSelected == 11  || currentSelected == 15 || currentSelected == 16) {
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        val count = supportFragmentManager.backStackEntryCount
                        for (i in 0 until count) {
                            supportFragmentManager.popBackStack()
                        }
                    }
                    binding.leftMenu.currentSelected = menuId
                    AppUtils.sendKeyEvent(KeyEvent.KEYCODE_DPAD_RIGHT)
                    HomeFragment.getInstance().contentType = 3
                    HomeFragment.getInstance().resetFocus()
                    return
                } else {
                    binding.mainLoading.visibility = View.VISIBLE
                    binding.leftMenu.currentSelected = menuId
                    fragment = HomeFragment.getInstance()
                    HomeFragment.getInstance().contentType = 3
                    binding.mainLoading.visibility = View.GONE
                }
                tag = "KIDS"
            }

            // Items 18, 19, 12, 13 and 14 always go through the collapse-and-replace path below.
            // Item 18 uses the shared HomeFragment2 instance; the others use whatever
            // newInstance() returns.
            18 -> {
                binding.leftMenu.currentSelected = menuId
                fragment = HomeFragment2.getInstance()
                tag = "CATEGORY"
            }

            19 -> {
                binding.leftMenu.currentSelected = menuId
                fragment = LockFragment.newInstance()
                tag = "HOT"
            }

            12 -> {
                binding.leftMenu.currentSelected = menuId
                fragment = SearchFragment.newInstance()
                tag = "SEARCH"
            }

            13 -> {
                binding.leftMenu.currentSelected = menuId
                fragment = AccountFragment.newInstance()
                tag = "SETTINGS"
            }

            14 -> {
                binding.leftMenu.currentSelected = menuId
                fragment = HistoryFragment.newInstance()
                tag = "MY_STUFF"
            }

            else -> {
                // Any other id, including 11 (or an unknown id such as 99), is treated as home:
                // the selection becomes 11 and contentType becomes 0. Coming from 15, 16 or 17, it
                // switches in place and returns; otherwise HomeFragment replaces the current
                // content.
                val currentSelected = binding.leftMenu.currentSelected

                if (currentSelected == 15  || currentSelected == 16 || currentSelected == 17) {
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        val count = supportFragmentManager.backStackEntryCount
                        for (i in 0 until count) {
                            supportFragmentManager.popBackStack()
                        }
                    }
                    binding.leftMenu.currentSelected = 11
                    AppUtils.sendKeyEvent(KeyEvent.KEYCODE_DPAD_RIGHT)
                    HomeFragment.getInstance().contentType = 0
                    HomeFragment.getInstance().resetFocus()
                    return
                } else {
                    binding.mainLoading.visibility = View.VISIBLE
                    binding.leftMenu.currentSelected = 11
                    fragment = HomeFragment.getInstance()
                    HomeFragment.getInstance().contentType = 0
                    binding.mainLoading.visibility = View.GONE
                }

                tag = "HOME"
            }
        }

        // Collapse the menu, then replace the fragment
        menuExpanded = false
        // The swap is posted for 100 ms and the listener re-attach for 300 ms. The re-attach is
        // required because the listener removed itself when the menu expanded.
        collapseMenu(binding.leftMenu)
        Handler(Looper.getMainLooper()).postDelayed({
            replaceFragment(fragment, tag)
        }, 100)
        Handler(Looper.getMainLooper()).postDelayed({
            attachFocusListener()
        }, 300)
    }


}
