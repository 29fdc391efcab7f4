package app.itemlist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.labelling.RecipeNodeFragment
import com.bridabex.goops.database.kiosk.result.RecipeRoll

/**
 * The labelling screen's pager: one RecipeNodeFragment per roll of the view model's rolls, each
 * forwarding its taps to listener.
 */
class ItemListAdapter(
    activity: FragmentActivity,
    private val fragmentManager: FragmentManager,
    private val rolls: LiveData<List<RecipeRoll>>,
    private var listener: RecipeNodeFragment.RecipeRollListener?
) : FragmentStateAdapter(fragmentManager, activity.lifecycle) {

    override fun getItemCount(): Int = rolls.value?.size ?: 0

    override fun createFragment(position: Int): Fragment =
        RecipeNodeFragment.create(rolls.value!![position], listener)

    private fun pages(): List<RecipeNodeFragment> =
        fragmentManager.fragments.filterIsInstance<RecipeNodeFragment>()

    /** Redraws the trees of the pages that are showing. */
    fun refreshItems() {
        pages().filter { it.view != null }.forEach { it.refreshTree() }
    }

    /** Stops the pages from calling back into the screen that is going away. */
    fun release() {
        listener = null
        pages().forEach { it.listener = null }
    }
}
