/*
 * Shows one page of home items as a two-column grid and passes clicks on to a HomeItemListener.
 * newInstance packs the items, items per page, item size and spacing into arguments, which
 * onCreate reads back, and keeps the listener as a plain field. onCreateView builds the
 * RecyclerView with HomeGridAdapter and a spacing decoration from those values. Clicks report the
 * adapter's page value instead of the position, and locked items get a callback of their own.
 */
package app.prepping2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.HomeGridAdapter
import com.bridabex.goops.entity.HomeGridItem
import com.bridabex.subops.R
import grid.GridSpacingItemDecoration

/**
 * A fragment to display a grid of home page items.
 */
class HomeItemsFragment : Fragment(),
    HomeGridAdapter.ItemClickListener {

    /**
     * Only chooses the grid's gravity: 6 aligns it to the top, any other count centers it.
     */
    private var itemsPerPage : Int = 6
    private var items: ArrayList<HomeGridItem>? = null
    private var itemSize:Int?=0
    private var spacing:Int?=0
    private var listener: HomeItemListener? = null

    interface HomeItemListener {
        fun onHomeItemClick(position: Int)
        fun onLockedHomeItemClick()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            items = it.getParcelableArrayList(ARG_ITEMS)
            itemsPerPage = it.getInt(ARG_ITEMS_PER_PAGE, 6)
            // getInt returns 0 when newInstance skipped a null size or spacing, so these fields
            // hold 0 rather than null.
            itemSize = it.getInt(ARG_ITEM_SIZE)
            spacing = it.getInt(ARG_SPACE_PIXELS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_home_items, container, false)
        view.findViewById<RecyclerView?>(R.id.recyclerViewHomeItems)?.apply {
            // Two columns fill row by row, so six items make three rows.
            layoutManager = GridLayoutManager(this@HomeItemsFragment.context, 2, GridLayoutManager.VERTICAL, false)
            adapter = HomeGridAdapter(this@HomeItemsFragment.context, items ?: arrayListOf(), itemSize, this@HomeItemsFragment)
            addItemDecoration(GridSpacingItemDecoration(2, spacing ?: 10, false))
            // The params are LinearLayout ones, matching a LinearLayout parent in the inflated
            // layout.
            val param = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { gravity = if (itemsPerPage == 6) Gravity.TOP else Gravity.CENTER }
            layoutParams = param
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val ARG_ITEMS = "ARG_ITEMS"
        private const val ARG_ITEMS_PER_PAGE = "ARG_ITEMS_PER_PAGE"
        private const val ARG_ITEM_SIZE = "ARG_ITEM_SIZE"
        private const val ARG_SPACE_PIXELS = "ARG_SPACE_PIXELS"
        fun newInstance(
            items: ArrayList<HomeGridItem>?,
            listener: HomeItemListener,
            itemsPerPage: Int,
            itemSize: Int?,
            spacing: Int?
        ) = HomeItemsFragment().apply {
            // The listener is not kept in arguments, only in this field.
            this.listener = listener
            arguments = Bundle().apply {
                putParcelableArrayList(ARG_ITEMS, items)
                putInt(ARG_ITEMS_PER_PAGE, itemsPerPage)
                // A null size or spacing is left out of the bundle instead of being stored.
                itemSize?.let { putInt(ARG_ITEM_SIZE, it) }
                spacing?.let { putInt(ARG_SPACE_PIXELS, it) }
            }
        }
    }

    // Override HomeGridAdapter interface's methods.
    override fun onItemClick(v: View?, position: Int, page: Int) {
        // Passes the page value on and leaves the clicked position unused.
        listener?.onHomeItemClick(page)
    }

    override fun onLockedItemClick() {
        listener?.onLockedHomeItemClick()
    }
}
