/*
 * Hosts a vertical recipe list inside an inflated layout and keeps the list's height matched to a
 * surrounding container. setView hides the content, builds a RecipeAdapter from the roll's visible
 * nodes and attaches it to the list. One-shot global layout listeners then read the measured sizes
 * after the next layout pass. They copy the container height onto the list, derive the column
 * count from the list width and show the content again. Adapter selection callbacks are forwarded
 * to the RecipeTreeListener set on this view.
 */
package com.bridabex.goops.labelling

import app.adapters.RecipeAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util4.TerminalPrefs
import com.bridabex.goops.database.kiosk.result.RecipeItem
import com.bridabex.goops.database.kiosk.result.RecipeNode
import com.bridabex.goops.database.kiosk.result.RecipeRoll
import com.bridabex.subops.R

class RecipeTreeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Replaced on every setView call and null when the roll or its visible nodes are null, so each
     * use goes through a safe call.
     */
    var recipeAdapter: RecipeAdapter? = null
    private var recipeRoll: RecipeRoll? = null
    /**
     * Receives the adapter events relayed in setView; events are dropped while this is null.
     */
    var recipeTreeListener: RecipeTreeListener? = null

    // Sets the adapter's column count from the list width in dp
    private fun refreshColumnCount(w: Int) {
        val colWidth = resources.getDimension(R.dimen.unit_140)
        val screenWidthDp = (w / resources.displayMetrics.density).toInt()
        val colWidthDp = (colWidth / resources.displayMetrics.density).toInt()
        // Both widths are converted to dp and divided as integers, so a partial column is dropped:
        // a 1000 px list at density 2 is 500 dp, a 280 px column is 140 dp, giving 3.
        recipeAdapter?.setColumnCount(screenWidthDp / colWidthDp)
        recipeAdapter?.notifyDataSetChanged()
    }

    init {
        // Inflating with this as root attaches recipeList, recipeContainer and recipeContent here,
        // so later findViewById calls find them.
        LayoutInflater.from(context).inflate(R.layout.fragment_recipe_view, this)

        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val recyclerViewItems = findViewById<RecyclerView>(R.id.recipeList)
        recyclerViewItems.layoutManager = linearLayoutManager

        // Heights are zero before the first layout pass, so the copy waits for a listener.
        syncRecyclerHeight()
    }

    private fun setupRecyclerLayout() {
        findViewById<RecyclerView>(R.id.recipeList)
            ?.viewTreeObserver
            ?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so the body runs once per registration; each setView call
                    // registers a new listener.
                    findViewById<RecyclerView>(R.id.recipeList)?.viewTreeObserver
                        ?.removeOnGlobalLayoutListener(this)

                    val w = findViewById<RecyclerView>(R.id.recipeList)?.width ?: 0
                    val h = findViewById<RelativeLayout>(R.id.recipeContainer)?.height ?: 0
                    findViewById<RecyclerView>(R.id.recipeList)?.layoutParams?.height = h

                    refreshColumnCount(w)
                    // Undoes the INVISIBLE set in setView, only after the height and columns are
                    // in place.
                    findViewById<LinearLayout>(R.id.recipeContent)?.visibility =
                        View.VISIBLE
                    findViewById<RecyclerView>(R.id.recipeList)?.visibility =
                        View.VISIBLE
                }
            })
    }

    private fun syncRecyclerHeight() {
        findViewById<RelativeLayout>(R.id.recipeContainer)
            ?.viewTreeObserver
            ?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    findViewById<RelativeLayout>(R.id.recipeContainer)
                        ?.viewTreeObserver
                        ?.removeOnGlobalLayoutListener(this)

                    val h = findViewById<RelativeLayout>(R.id.recipeContainer)?.height ?: 0
                    findViewById<RecyclerView>(R.id.recipeList)
                        ?.layoutParams?.height = h
                }
            })
    }

    private fun syncHeightAndNotify() {
        findViewById<RelativeLayout>(R.id.recipeContainer)
            ?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    findViewById<RelativeLayout>(R.id.recipeContainer)?.viewTreeObserver
                        ?.removeOnGlobalLayoutListener(this)

                    val h = findViewById<RelativeLayout>(R.id.recipeContainer)?.height ?: 0
                    findViewById<RecyclerView>(R.id.recipeList)
                        ?.layoutParams?.height = h

                    recipeAdapter?.notifyDataSetChanged()
                }
            })
    }

    fun notifyAdapterChanged() {
        recipeAdapter?.notifyDataSetChanged()
    }

    fun refreshRecipeView() {
        syncHeightAndNotify()
        // invalidate requests a redraw of the container; the height copy happens when the listener
        // fires on the next global layout.
        findViewById<RelativeLayout>(R.id.recipeContainer)?.invalidate()
    }

    override fun onViewRemoved(child: View?) {
        // Runs when any child of this layout is removed; recipes are hidden and the adapter is
        // detached before the base class handles removal.
        recipeAdapter?.hideRecipes()
        findViewById<RecyclerView>(R.id.recipeList)?.adapter = null
        super.onViewRemoved(child)
    }

    fun setView(recipeRoll: RecipeRoll?) {
        findViewById<LinearLayout>(R.id.recipeContent)?.visibility =
            View.INVISIBLE
        findViewById<RecyclerView>(R.id.recipeList)?.visibility =
            View.INVISIBLE
        this.recipeRoll = recipeRoll
        // A missing preference reads as true.
        val isPrimaryLanguage = TerminalPrefs.get2(context).getBoolean(
            "PREFS_APP_PRIMARY_LANG_SELECTED",
            true
        )
        val visibleNodes = this.recipeRoll?.visibleNodes
        // A null roll or null visible nodes leaves no adapter, and passing null to setAdapter
        // clears the list.
        recipeAdapter = if (visibleNodes == null) {
            null
        } else {
            RecipeAdapter(
                context,
                visibleNodes,
                isPrimaryLanguage
            )
        }
        findViewById<RecyclerView>(R.id.recipeList)
            ?.setAdapter(recipeAdapter)
        // Runs even without an adapter, so the content still becomes visible after layout.
        setupRecyclerLayout()

        recipeAdapter?.setListener(
            object : RecipeAdapter.SelectionListener {
                override fun onItemCleared(
                    node: RecipeNode?,
                    item: RecipeItem?
                ) {
                    // The adapter's clear event reaches callers as onItemSelected.
                    recipeTreeListener?.onItemSelected(node, item)
                }

                override fun onItemUpdated(
                    node: RecipeNode?,
                    item: RecipeItem?,
                    position: Int
                ) {
                    recipeTreeListener?.onItemChanged(node, item, position)
                }
            })
    }

    /**
     * Implemented by the owner of this view; position is passed through unchanged from the
     * adapter.
     */
    interface RecipeTreeListener {
        fun onItemSelected(
            node: RecipeNode?,
            item: RecipeItem?
        )
        fun onItemChanged(
            node: RecipeNode?,
            item: RecipeItem?,
            position: Int
        )
    }
}
