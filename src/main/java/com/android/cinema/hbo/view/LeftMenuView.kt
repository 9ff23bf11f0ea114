/*
 * Builds a vertical side menu of nine icon-and-label rows from a layout and reports clicks to the
 * hosting context as numeric codes (11 to 19). The host context must implement
 * MenuItemClickListener. The caller switches between two states. resetMenu and setupDefaultMenu
 * collapse the menu by removing focusability, and resetMenu also blanks the labels. expandMenu
 * waits 100 ms, then fills the labels, makes the top-level children focusable and moves focus to
 * the row matching currentSelected. Focus listeners restyle each row as focus moves, and flags in
 * AppConfig2 hide rows at construction.
 */
package com.android.cinema.hbo.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.cinema.atv.AppConfig2
import com.android.cinema.R

/**
 * Every constructor funnels into setupMenuUI, so each inflation path gets the same views,
 * listeners and visibility rules.
 */
class LeftMenuView : LinearLayout {
    private lateinit var cllSearchView: LinearLayout
    private lateinit var cllHomeView: LinearLayout
    private lateinit var cllSettingsView: LinearLayout
    private lateinit var cllMyStuffView: LinearLayout

    private lateinit var cllMovieView: LinearLayout
    private lateinit var cllSeriesView: LinearLayout
    private lateinit var cllKidsView: LinearLayout
    private lateinit var cllHotView: LinearLayout
    private lateinit var cllCategoryView: LinearLayout

    private lateinit var civHome: ImageView
    private lateinit var civSearch: ImageView
    private lateinit var civSettings: ImageView
    private lateinit var civMyStuff: ImageView
    private lateinit var civMovie: ImageView
    private lateinit var civSeries: ImageView
    private lateinit var civKids: ImageView
    private lateinit var civHot: ImageView
    private lateinit var civCategory: ImageView
    private lateinit var txtHomeMenuLabel: TextView
    private lateinit var txtSettingsMenuLabel: TextView
    private lateinit var txtSearchMenuLabel: TextView
    private lateinit var txtMyStuffMenuLabel: TextView
    private lateinit var txtMovieMenuLabel: TextView
    private lateinit var txtSeriesMenuLabel: TextView
    private lateinit var txtKidsMenuLabel: TextView
    private lateinit var txtHotMenuLabel: TextView
    private lateinit var txtCategoryMenuLabel: TextView
    private lateinit var context: Context

    /**
     * Filled from R.array.leftMenu during setup. setLabels reads indexes 0 to 3, so the array
     * needs at least four entries.
     */
    private var menuLabels = arrayOf<String>()
    private var isExpanded = false
    /**
     * Also accepts 15 to 19, which come from the Movie, Series, Kids, Category (18) and Hot (19)
     * rows. applySelectedTint reacts only to 11 to 14, and requestSelectedFocus handles all nine
     * codes.
     */
    var currentSelected = 11 // 11 = Home, 12 = Search, 13 = Settings, 14 = My Stuff
    /**
     * Taken from the constructing context. It is never null after setup, so the non-null
     * assertions in the click listeners hold.
     */
    private var menuItemClickListener: MenuItemClickListener? = null


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupMenuUI(context)
    }

    constructor(context: Context) : super(context) {
        setupMenuUI(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        setupMenuUI(context)
    }

    /**
     * The steps depend on each other: inflation must finish before any findViewById call, and the
     * lookups must finish before listeners and tints reference the lateinit fields.
     */
    private fun setupMenuUI(context: Context) {
        this.context = context
        // Throws ClassCastException if the hosting context does not implement
        // MenuItemClickListener.
        menuItemClickListener = context as MenuItemClickListener
        menuLabels = resources.getStringArray(R.array.leftMenu)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing attachToRoot = true adds the inflated views under this LinearLayout, so they
        // become the children that setChildrenFocusable walks.
        inflater.inflate(R.layout.menu_layout, this, true)

        // LinearLayout
        cllSearchView = findViewById(R.id.cllSearchView)
        cllHomeView = findViewById(R.id.cllHomeView)
        cllSettingsView = findViewById(R.id.cllSettingsView)
        cllMyStuffView = findViewById(R.id.cllMyStuffView)
        cllMovieView = findViewById(R.id.cllMovieView)
        cllSeriesView = findViewById(R.id.cllSeriesView)
        cllKidsView = findViewById(R.id.cllKidsView)
        cllHotView = findViewById(R.id.cllHotView)
        cllCategoryView = findViewById(R.id.cllCategoryView)

        // ImageView
        civHome = findViewById(R.id.civHome)
        civSettings = findViewById(R.id.civSettings)
        civMyStuff = findViewById(R.id.civMyStuff)
        civSearch = findViewById(R.id.civSearch)
        civMovie = findViewById(R.id.civMovie)
        civSeries = findViewById(R.id.civSeries)
        civKids = findViewById(R.id.civKids)
        civHot = findViewById(R.id.civHot)
        civCategory = findViewById(R.id.civCategory)

        // TextView
        txtSettingsMenuLabel = findViewById(R.id.txtSettingsMenuLabel)
        txtSearchMenuLabel = findViewById(R.id.txtSearchMenuLabel)
        txtHomeMenuLabel = findViewById(R.id.txtHomeMenuLabel)
        txtMyStuffMenuLabel = findViewById(R.id.txtMyStuffMenuLabel)
        txtMovieMenuLabel = findViewById(R.id.txtMovieMenuLabel)
        txtSeriesMenuLabel = findViewById(R.id.txtSeriesMenuLabel)
        txtKidsMenuLabel = findViewById(R.id.txtKidsMenuLabel)
        txtHotMenuLabel = findViewById(R.id.txtHotMenuLabel)
        txtCategoryMenuLabel = findViewById(R.id.txtCategpryMenuLabel)
        // Only the Search, Home, My Stuff and Settings icons start tinted gray93. The other five
        // icons keep their layout tint until they first lose focus.
        civSearch.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.gray93)))
        civHome.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.gray93)))
        civMyStuff.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.gray93)))
        civSettings.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.gray93)))

        // Click Listeners

        cllSearchView.setOnClickListener { menuItemClickListener!!.onMenuItemSelected(12) }
        // Each row sends a fixed code to the host. Home sends 11, and the code is the same value
        // the host later passes back through setupDefaultMenu.
        cllHomeView.setOnClickListener { menuItemClickListener!!.onMenuItemSelected(11) }
        cllSettingsView.setOnClickListener { menuItemClickListener!!.onMenuItemSelected(13) }
        cllMyStuffView.setOnClickListener { menuItemClickListener!!.onMenuItemSelected(14) }

        cllMovieView.setOnClickListener { menuItemClickListener!!.onMenuItemSelected(15) }
        cllSeriesView.setOnClickListener { menuItemClickListener!!.onMenuItemSelected(16) }
        cllKidsView.setOnClickListener { menuItemClickListener!!.onMenuItemSelected(17) }
        // Hot and Category are swapped relative to their field order: Hot sends 19 and Category
        // sends 18. requestSelectedFocus uses the same mapping.
        cllHotView.setOnClickListener { menuItemClickListener!!.onMenuItemSelected(19) }
        cllCategoryView.setOnClickListener { menuItemClickListener!!.onMenuItemSelected(18) }

        // All nine rows share updateItemFocus, so gaining or losing focus restyles that row's own
        // label and icon only.
        cllSearchView.onFocusChangeListener =
            OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                updateItemFocus(
                    txtSearchMenuLabel, civSearch, hasFocus
                )
            }
        cllHomeView.onFocusChangeListener = OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            updateItemFocus(
                txtHomeMenuLabel, civHome, hasFocus
            )
        }
        cllMyStuffView.onFocusChangeListener =
            OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                updateItemFocus(
                    txtMyStuffMenuLabel, civMyStuff, hasFocus
                )
            }
        cllSettingsView.onFocusChangeListener =
            OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                updateItemFocus(
                    txtSettingsMenuLabel, civSettings, hasFocus
                )
            }//Movie
        cllMovieView.onFocusChangeListener = OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            updateItemFocus(
                txtMovieMenuLabel, civMovie, hasFocus
            )
        }// Series
        cllSeriesView.onFocusChangeListener = OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            updateItemFocus(
                txtSeriesMenuLabel, civSeries, hasFocus
            )
        }
        // Kids
        cllKidsView.onFocusChangeListener = OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            updateItemFocus(
                txtKidsMenuLabel, civKids, hasFocus
            )
        }
        // Hot
        cllHotView.onFocusChangeListener = OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            updateItemFocus(
                txtHotMenuLabel, civHot, hasFocus
            )
        }
        // Category
        cllCategoryView.onFocusChangeListener = OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            updateItemFocus(
                txtCategoryMenuLabel, civCategory, hasFocus
            )
        }

        // The branches are exclusive and checked in order. For example, if isEnjoyKids and isHot
        // were both true, only the first branch would run, hiding Home, Movie, Series and Hot
        // while Kids and Category stay visible.
        if (AppConfig2.isEnjoyKids || AppConfig2.isMioKids) {
            cllHomeView.visibility = GONE
            cllMovieView.visibility = GONE
            cllSeriesView.visibility = GONE
            cllHotView.visibility = GONE
        } else if (AppConfig2.isSexy || AppConfig2.isHot) {
            cllHomeView.visibility = GONE
            cllMovieView.visibility = GONE
            cllSeriesView.visibility = GONE
            cllKidsView.visibility = GONE
            cllCategoryView.visibility = GONE
        } else if (AppConfig2.isXoravVod || AppConfig2.isEnjoyCinema || AppConfig2.isTigerCinema) {
            cllHotView.visibility = GONE
        }
    }

    /**
     * A fun interface, so a lambda can implement it as well as an Activity.
     */
    fun interface MenuItemClickListener {
        fun onMenuItemSelected(position: Int)
    }

    /**
     * The delay is posted to the main looper, so the work runs on the UI thread even when called
     * from elsewhere. The order matters because requestFocus on a child that is not yet focusable
     * would not take focus.
     */
    fun expandMenu() {
        Handler(Looper.getMainLooper()).postDelayed({
            setLabels()
            setChildrenFocusable(true)
            requestSelectedFocus()
        }, 100)
    }

    /**
     * Records the selection and collapses focusability but leaves the labels alone. Use resetMenu
     * when the labels must be cleared too.
     */
    fun setupDefaultMenu(position: Int) {
        currentSelected = position
        isExpanded = false
        setChildrenFocusable(false)
    }

    /**
     * Whitens only the icon for codes 11 to 14. Any other code leaves every tint as it is.
     */
    fun applySelectedTint() {
        when (currentSelected) {
            11 -> {
                civHome.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)))
            }

            12 -> {
                civSearch.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)))
            }

            13 -> {
                civSettings.setImageTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            getContext(), R.color.white
                        )
                    )
                )
            }

            14 -> {
                civMyStuff.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)))
            }
        }
    }

    /**
     * Works only on direct children of this view, i.e. whatever the inflated layout placed at the
     * top level. Enabling focus also swaps each child's background to drawable_menu_hover (the
     * transparent colour set just before is replaced at once) and reapplies the selected tint once
     * per child. Disabling focus clears it so no hidden item keeps focus.
     */
    fun setChildrenFocusable(focusable: Boolean) {
        val count = this.childCount
        for (i in 0..<count) {
            val child = getChildAt(i)
            child.setFocusable(focusable)
            child.setFocusableInTouchMode(focusable)
            if (!focusable) child.clearFocus()
            else {
                child.setBackgroundColor(Color.TRANSPARENT)
                child.setBackground(ContextCompat.getDrawable(child.getContext(), R.drawable.drawable_menu_hover))
                applySelectedTint()
            }
        }
    }

    /**
     * Looks up the row for currentSelected. If that row is GONE because of the AppConfig2 flags,
     * requestFocus returns false and focus stays where it was.
     */
    private fun requestSelectedFocus() {
        when (currentSelected) {
            11 -> cllHomeView.requestFocus()

            12 -> cllSearchView.requestFocus()

            13 -> cllSettingsView.requestFocus()

            14 -> cllMyStuffView.requestFocus()
            15 -> cllMovieView.requestFocus()

            16 -> cllSeriesView.requestFocus()

            17 -> cllKidsView.requestFocus()

            18 -> cllCategoryView.requestFocus()

            19 -> cllHotView.requestFocus()
        }
    }

    /**
     * Empty text leaves only the icons showing, which is the collapsed look that resetMenu
     * produces.
     */
    private fun clearLabels() {
        txtHomeMenuLabel.text = ""
        txtSearchMenuLabel.text = ""
        txtSettingsMenuLabel.text = ""
        txtMyStuffMenuLabel.text = ""
        txtMovieMenuLabel.text = ""
        txtSeriesMenuLabel.text = ""
        txtKidsMenuLabel.text = ""
        txtHotMenuLabel.text = ""
        txtCategoryMenuLabel.text = ""
    }

    /**
     * A focused label turns white and grows 10% (scale 1.1). A row that loses focus returns to
     * gray at scale 1.0 with a gray93 icon, which undoes any white tint set earlier by
     * applySelectedTint.
     */
    private fun updateItemFocus(textView: TextView, imageView: ImageView, hasFocus: Boolean) {
        if (hasFocus) {
            textView.setTextColor(Color.WHITE)
            textView.scaleY = 1.1f
            textView.scaleX = 1.1f
            imageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)))
        } else {
            textView.setTextColor(Color.GRAY)
            textView.scaleY = 1.0f
            textView.scaleX = 1.0f
            imageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.gray93)))
        }
    }

    /**
     * The first four labels come from the leftMenu array in order Home, Search, Settings, My
     * Stuff. The next four come from individual string resources, and Hot is a fixed literal.
     */
    fun setLabels() {
        txtHomeMenuLabel.text = menuLabels[0]
        txtSearchMenuLabel.text = menuLabels[1]
        txtSettingsMenuLabel.text = menuLabels[2]
        txtMyStuffMenuLabel.text = menuLabels[3]
        txtMovieMenuLabel.text = getContext().getString(R.string.movies)
        txtSeriesMenuLabel.text = getContext().getString(R.string.series)
        txtKidsMenuLabel.text = getContext().getString(R.string.children_family)
        txtHotMenuLabel.text = "Hot"
        txtCategoryMenuLabel.text = getContext().getString(R.string.category)
    }

    /**
     * Blanks the labels before removing focusability. After this, expandMenu is needed to make the
     * menu usable again.
     */
    fun resetMenu() {
        clearLabels()
        setChildrenFocusable(false)
    }

    companion object {
        /**
         * The animator must produce Int values, because the cast fails otherwise, and the view
         * must already have layout params. For example, an animator from ofInt(80, 300) widens the
         * view from 80 to 300 pixels over 100 ms, speeding up toward the end. Each call adds
         * another update listener to the animator it is given.
         */
        fun animateWidth(view: View, animator: ValueAnimator) {
            animator.addUpdateListener { animation: ValueAnimator ->
                val params = view.layoutParams
                params.width = (animation.animatedValue as Int)
                view.requestLayout()
            }
            animator.setInterpolator(AccelerateInterpolator())
            animator.setDuration(100)
            animator.start()
        }
    }

}
