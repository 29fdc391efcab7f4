/*
 * Hosts a RecipeTreeView that draws a RecipeRoll and passes its taps to a RecipeRollListener,
 * adding the current roll to each callback. Factory.create stores the roll and listener as plain
 * fields rather than arguments, so they exist only on that instance. Each time the view is
 * created, setupRecipeTree binds the roll and installs the tree listener. onResume and refreshTree
 * re-notify the adapter, while resetTree rebuilds the tree. onDestroyView, onDestroy and onDetach
 * unhook the adapter and child views, and the last two also drop the roll and listener.
 */
package app.labelling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.subops.R.id.recipeViewTree
import com.bridabex.subops.R.id.recycler_view
import com.bridabex.goops.database.kiosk.result.RecipeItem
import com.bridabex.goops.database.kiosk.result.RecipeNode
import com.bridabex.goops.database.kiosk.result.RecipeRoll
import com.bridabex.goops.labelling.RecipeTreeView
import com.bridabex.subops.R

class RecipeNodeFragment : Fragment()
{
    /**
     * onItemClicked is fed by the tree's onItemSelected. onItemPositionClicked is fed by
     * onItemChanged and carries the position the tree reports.
     */
    interface RecipeRollListener
    {
        fun onItemPositionClicked(recipeRoll: RecipeRoll?,
                                  recipeNode: RecipeNode?,
                                  recipeItem: RecipeItem?,
                                  position: Int)

        fun onItemClicked(recipeRoll: RecipeRoll?,
                          recipeNode: RecipeNode?,
                          recipeItem: RecipeItem?)
    }

    /**
     * Must be set before the view is created to be shown, since setupRecipeTree reads it only in
     * onViewCreated.
     */
    var recipeRoll: RecipeRoll? = null

    var listener: RecipeRollListener? = null

    /**
     * requireView throws IllegalStateException if called before onCreateView or after
     * onDestroyView, so callers must only use this while the view exists.
     */
    fun refreshTree()
    {
        requireView().findViewById<RecipeTreeView>(recipeViewTree).notifyAdapterChanged()
    }

    fun resetTree()
    {
        requireView().findViewById<RecipeTreeView>(recipeViewTree).refreshRecipeView()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View?
    {
        return inflater.inflate(R.layout.fragment_recipe_node, container, false)
    }

    override fun onDestroy()
    {
        // onDestroyView clears only the tree, so a view made again (back from the back stack)
        // still shows the roll and reports taps; the roll and listener are cleared here and in
        // onDetach. Clearing the adapter and children drops the tree's references to roll data.
        recipeRoll = null;
        view?.findViewById<RecipeTreeView>(recipeViewTree)?.findViewById<RecyclerView>(
                recycler_view)?.adapter = null
        view?.findViewById<ViewGroup>(recipeViewTree)?.removeAllViews();
        listener = null;
        super.onDestroy()
    }

    override fun onDestroyView()
    {
        // The adapter is detached before the child views are removed, so the RecyclerView stops
        // holding adapter data before the view is dropped.
        view?.findViewById<RecipeTreeView>(recipeViewTree)?.findViewById<RecyclerView>(
                recycler_view)?.adapter = null
        view?.findViewById<ViewGroup>(recipeViewTree)?.removeAllViews();
        super.onDestroyView()
    }

    override fun onDetach()
    {
        recipeRoll = null;
        view?.findViewById<RecipeTreeView>(recipeViewTree)?.findViewById<RecyclerView>(
                recycler_view)?.adapter = null
        view?.findViewById<ViewGroup>(recipeViewTree)?.removeAllViews();
        listener = null;
        super.onDetach()
    }

    override fun onResume()
    {
        super.onResume()
        // Re-notifies on every resume, so roll data changed while the fragment was paused is
        // redrawn. The safe call skips this when there is no view.
        view?.findViewById<RecipeTreeView>(recipeViewTree)?.notifyAdapterChanged()
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        setupRecipeTree()
    }

    private fun setupRecipeTree()
    {
        // When visibleNodes is null, setView is skipped and the tree keeps whatever it showed. The
        // listener below is still installed.
        if (recipeRoll?.visibleNodes != null)
        {
            requireView().findViewById<RecipeTreeView>(recipeViewTree)?.setView(recipeRoll)
        }

        // The anonymous listener reads the fragment's recipeRoll and listener at tap time. Later
        // assignments, or their clearing in onDestroy, take effect without installing it again.
        requireView().findViewById<RecipeTreeView>(
                recipeViewTree).recipeTreeListener =
                object : RecipeTreeView.RecipeTreeListener
                {
                    override fun onItemSelected(
                            recipeNode: RecipeNode?,
                            recipeItem: RecipeItem?)
                    {
                        listener?.onItemClicked(recipeRoll, recipeNode, recipeItem)
                    }

                    override fun onItemChanged(
                            recipeNode: RecipeNode?,
                            recipeItem: RecipeItem?,
                            position: Int)
                    {
                        listener?.onItemPositionClicked(recipeRoll, recipeNode, recipeItem, position)
                    }
                }
    }

    companion object Factory
    {
        // The roll is required here, while the listener may be null. With a null listener, taps
        // reach the tree but are forwarded nowhere.
        fun create(recipeRoll: RecipeRoll, listener: RecipeRollListener?): RecipeNodeFragment
        {
            val fragment = RecipeNodeFragment()
            fragment.recipeRoll = recipeRoll
            fragment.listener = listener
            return fragment
        }
    }
}
