/*
 * Base of the paged title grids, where a subclass supplies loadVodData. loadVodData fetches page
 * number page into vodAdapter, sets totalCount and clears hasMore. The grid's selection listener
 * asks for the next page near the loaded end. reload resets all paging state before fetching page
 * 1 again.
 */
package app.account

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeBinding
import app.cinema.vodrow.VodPresenter
import app.ui.base.LoadingFragment

/**
 * Five-column grid of titles filled page by page by loadVodData. contentType: 0 all, 1 movie,
 * 2 series, 3 kids; changing it reloads the grid while the view exists.
 */
abstract class GridFragment : LoadingFragment() {

    /**
     * Both are set in onCreateView; reading them earlier throws.
     */
    lateinit var mContext: Context
    lateinit var binding: HomeBinding
    /**
     * Created with the fragment, so it outlives a recreated view; only reload clears it.
     */
    val vodAdapter = ArrayObjectAdapter(VodPresenter())
    var layoutManager: RecyclerView.LayoutManager? = null
    var totalCount = 0
    var page = 1
    // True while a page is being loaded; the load callback clears it
    var hasMore = true

    var contentType = 0
        set(value) {
            field = value
            if (view != null) reload()
        }

    abstract fun loadVodData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContext = requireContext()
        binding = HomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.homeVgGridCategoryContent.setColumnNumbers(5)
        binding.homeVgGridCategoryContent.adapter = ItemBridgeAdapter(vodAdapter)
        binding.homeVgGridCategoryContent.addOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                layoutManager = parent.layoutManager
                val count = layoutManager!!.itemCount
                // Next page when the selection comes within 10 of the loaded end
                if (!hasMore && position + 10 >= count && count < totalCount) {
                    // Set before the call so that further selections cannot start a second load of
                    // the same page.
                    hasMore = true
                    page += 1
                    loadVodData()
                }
            }
        })
        reload()
    }

    /**
     * All state is reset before loadVodData, which reads page.
     */
    fun reload() {
        vodAdapter.clear()
        layoutManager = null
        totalCount = 0
        page = 1
        hasMore = true
        postShow()
        loadVodData()
    }

    fun resetFocus() {
        binding.homeVgGridCategoryContent.selectedPosition = 0
        binding.homeVgGridCategoryContent.requestFocus()
    }
}
