/*
 * Single-choice list dialog: callers set items, a selected index and a listener, then show it, and
 * onCreate sizes the window and binds the adapter. The inner adapter reads items and selectedIndex
 * from the dialog on every getView. A click therefore updates the index, redraws the rows and then
 * notifies the listener with the position.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.binding.ListDialogBinding
import app.ui.base.BaseDialog
import com.android.cinema.R
import me.jessyan.autosize.utils.AutoSizeUtils

class ListDialog(context: Context) : BaseDialog(context, R.style.CustomDialog) {
    private lateinit var mBinding: ListDialogBinding
    private var items: List<String> = ArrayList()
    private var listener: OnSelectListener? = null
    private var adapter: SelectAdapter? = null
    private var selectedIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ListDialogBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            attributes = attributes?.apply {
                // Sizes are given in pt and converted to pixels by AutoSizeUtils, giving a 380 by
                // 200 pt window.
                width = AutoSizeUtils.pt2px(context, 380f)
                height = AutoSizeUtils.pt2px(context, 200f)
            }
        }
        refresh()
    }

    fun setItems(list: List<String>): ListDialog {
        this.items = list
        return this
    }

    /**
     * Not chainable and does not redraw; it takes effect on the next bind of the rows.
     */
    fun setSelectedIndex(index: Int) {
        this.selectedIndex = index
    }

    fun setListener(callback: OnSelectListener): ListDialog {
        this.listener = callback
        return this
    }

    private inner class SelectAdapter : BaseAdapter() {
        override fun getItem(position: Int): String {
            return items[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
            var holder: ViewHolder? = null
            var view = convertView
            if (view == null) {
                view = View.inflate(context, R.layout.item_list, null)
                holder = ViewHolder(
                    view.findViewById<TextView>(R.id.selectItem_tv_title)!!,
                    view.findViewById<ImageView>(R.id.selectItem_iv_choose)!!
                )
                view.tag = holder
            }
            // A recycled row brings the holder that was stored in its tag when it was first
            // inflated.
            holder = holder ?: (view?.tag as ViewHolder)
            val title = getItem(position)
            holder.tvTitle.text = title
            if (selectedIndex == position) {
                holder.ivChoose.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the mark's space reserved; with selectedIndex
                // 2, only row 2 shows the mark.
                holder.ivChoose.visibility = View.INVISIBLE
            }
            return view
        }

        fun selectItem(position: Int) {
            this@ListDialog.selectedIndex = position
            notifyDataSetChanged()
        }

        private inner class ViewHolder(val tvTitle: TextView, val ivChoose: ImageView)
    }

    /**
     * Uses mBinding, so it must run after onCreate, that is, after the first show.
     */
    fun refresh() {
        refreshList()
    }

    private fun refreshList() {
        // The first call creates the adapter; later calls notify it of changed data, then
        // re-attach it and the click listener.
        if (adapter == null) {
            adapter = SelectAdapter()
        } else {
            adapter?.notifyDataSetChanged()
        }
        mBinding.list.adapter = adapter
        mBinding.list.onItemClickListener =
            AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                adapter?.selectItem(position)
                // The listener is called after the row marks are updated, with the clicked
                // position.
                selectedIndex = position
                listener?.onSelect(position)
            }
    }

    interface OnSelectListener {
        fun onSelect(index: Int)
    }
}
