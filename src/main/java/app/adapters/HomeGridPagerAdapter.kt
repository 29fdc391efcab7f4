/*
 * Splits a flat list of home grid items into pages of itemsPerPage and hands each page to a
 * HomeItemsFragment. This adapter is passed as the fragment's listener, so item clicks are
 * forwarded up to pageListener. Column width is computed only when page 0 is built and is then
 * reused for every later page.
 */
package app.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.prepping2.HomeItemsFragment
import app.util2.Utilities
import com.bridabex.goops.entity.HomeGridItem
import com.bridabex.subops.R
import kotlin.math.ceil

// Behavior 1: only the current fragment is resumed
class HomeGridPagerAdapter(
    private var context: Context?,
    fm: FragmentManager,
    var homeItems: ArrayList<HomeGridItem>,
    var pageListener: PagerListener?,
    var itemsPerPage: Int,
    var parentSize: Int?
) : FragmentStatePagerAdapter(fm, 1), HomeItemsFragment.HomeItemListener {

    private var columnWidth: Int? = null
    private val spacing: Float = this.context?.resources?.getDimension(R.dimen.home_items_grid_spacing) ?: 10f
    private val fewItemsSpacing = this.context?.resources?.getDimension(R.dimen.home_items_grid_spacing_for_few_items) ?: 10f
    private val spacingPx = this.context?.let { spacing.toInt() } ?: 10

    interface PagerListener {
        fun onUpgradeRequired()
        fun onPageSelected(position: Int)
    }

    /*
        Delegates the upgrade request coming from HomeItemsFragment up to the pageListener.
     */
    override fun onLockedHomeItemClick() {
        pageListener?.onUpgradeRequired()
    }

    override fun onHomeItemClick(position: Int) {
        pageListener?.onPageSelected(position)
    }

    override fun getItem(position: Int): Fragment {
        // Example: with 14 items at 6 per page, page 2 gives start 12 and end 18, clamped to 14,
        // so it holds two items. itemsPerPage must be positive.
        val startIndex = position * itemsPerPage
        val endIndex = startIndex + itemsPerPage
        val realEndIndex = if (endIndex > homeItems.size) homeItems.size else endIndex
        val subList: ArrayList<HomeGridItem> = ArrayList(homeItems.subList(startIndex, realEndIndex))

        if (position == 0) {
            // Example: parentSize 900 with 6 per page gives 3 columns of 900/3 - spacingPx. With 4
            // or fewer per page there are 2 columns, and the few-items spacing is also subtracted.
            val columnNumber = if (itemsPerPage <= 4) 2 else 3
            val columnSpacing = spacingPx + if (itemsPerPage <= 4) {
                this.context?.let { fewItemsSpacing.toInt() } ?: 0
            } else 0
            columnWidth = parentSize?.let { (it/columnNumber) - columnSpacing }
        }

        return HomeItemsFragment.newInstance(subList, this, itemsPerPage, columnWidth, spacingPx)
    }

    override fun getCount(): Int {
        // Rounds up so a partial last page still counts: 14 items at 6 per page gives 3 pages.
        return ceil((homeItems.size/itemsPerPage.toDouble())).toInt()
    }
}
