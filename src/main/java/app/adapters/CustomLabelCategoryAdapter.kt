/*
 * Shows label template categories as collapsible rows, each holding a nested list driven by a
 * CustomLabelAdapter3 that is cached per category id and reused on rebind. One selection spans all
 * categories. It is held here as a (category id, label index) pair, written when a child list
 * reports a pick, and pushed back into every child adapter on the next full rebind. Collapse state
 * and the swipe-to-delete hook are keyed by row position, not by category id.
 */
package app.adapters

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.SwipeButtonsCallback
import com.bridabex.goops.entity.customlabel.CustomLabelTemplateCategoryModel
import com.bridabex.subops.R

class CustomLabelCategoryAdapter(
    private val context: Context,
    private var categories: ArrayList<CustomLabelTemplateCategoryModel>?,
    private var collapsedIds: ArrayList<Int>?,
    private val itemListener: CustomLabelAdapter3.SelectionListener,
    private val deleteListener: OnDeleteListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keyed by category id, so a category keeps the same child adapter across rebinds and only its
     * labels are replaced.
     */
    private val childAdapters: MutableMap<Int, CustomLabelAdapter3?> = mutableMapOf()
    /**
     * The first value is a category id and the second a label index within it. With no categories
     * the id is -1, which matches no row, so nothing shows as selected.
     */
    private var selectedPair: Pair<Int, Int> = Pair(
        categories?.firstOrNull()?.id ?: -1,
        0
    )

    override fun getItemCount(): Int {
        return categories?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is CategoryViewHolder) return
        val category = categories?.get(position) ?: return
        holder.nameView.text = category.name
        // collapsedIds holds row positions, since toggleCollapsed adds the position it is given. A
        // null list means every row shows as expanded.
        if (collapsedIds?.contains(position) == true) {
            holder.childRecyclerView.visibility = View.GONE
            holder.arrowView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.expand_checklist_circle_button))
            holder.arrowView.rotation = 0f
        } else {
            holder.childRecyclerView.visibility = View.VISIBLE
            holder.arrowView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.expand_checklist_circle_button))
            holder.arrowView.rotation = 90f
        }
        // The lambda captures this bind's position, so the listener is set again on each bind to
        // stay in step with the row.
        holder.wrapperView.setOnClickListener { toggleCollapsed(position, it) }
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val existingAdapter = childAdapters[category.id]
        val adapter2 = if (existingAdapter == null) {
            val adapter = CustomLabelAdapter3(
                context,
                category.id,
                category.templates,
                object : CustomLabelAdapter3.SelectionListener {
                    override fun onLabelSelected(parentId: Int?, position: Int, name: String?, selectionAborted: () -> Unit) {
                        // Captured before the new pair is written so the abort callback can roll
                        // back to it.
                        val prevSelectedPair = selectedPair
                        itemListener.onLabelSelected(parentId, position, name, selectionAborted = {
                            // Restore the previous selection when the selection is aborted
                            selectedPair = prevSelectedPair
                            notifyDataSetChanged()
                            selectionAborted.invoke()
                        })
                        // The full refresh rebinds every category, so the previously selected
                        // category's child adapter gets -1 and only this one keeps an index.
                        selectedPair = Pair(category.id, position)
                        notifyDataSetChanged()
                    }
                }
            )
            adapter
        } else {
            existingAdapter.apply {
                labels = category.templates
            }
        }
        childAdapters[category.id] = adapter2
        // Example: selectedPair (7, 2) gives index 2 to category 7's adapter and -1 to every other
        // category's adapter.
        if (selectedPair.first == category.id) {
            adapter2.selectedIndex = selectedPair.second
        } else {
            adapter2.selectedIndex = -1
        }
        holder.childRecyclerView.layoutManager = layoutManager
        holder.childRecyclerView.adapter = adapter2
        // Swipe-to-delete is only attached to the first category's list
        if (position == 0 && !holder.swipeAttached) {
            // The flag lives on the holder, so rebinding this row does not stack a second
            // ItemTouchHelper and decoration. Because getItemViewType returns the position, this
            // holder is only ever bound to row 0.
            holder.swipeAttached = true
            val swipeHandler = SwipeButtonsCallback(object : SwipeButtonsCallback.ButtonsActions() {
                // The position is whatever SwipeButtonsCallback reports for the swiped child row,
                // and it is forwarded unchanged.
                override fun onRightClicked(position: Int) {
                    deleteListener.onDelete(position)
                }
            })
            swipeHandler.setDeleteText(context.getString(R.string.delete_action))
            val itemTouchHelper = ItemTouchHelper(swipeHandler)
            itemTouchHelper.attachToRecyclerView(holder.childRecyclerView)
            holder.childRecyclerView.addItemDecoration(object: RecyclerView.ItemDecoration() {
                override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    // Runs on each draw pass of the child list, so the swipe handler can paint its
                    // overlay beneath the rows.
                    swipeHandler.drawOverlay(c)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.row_custom_label_category, parent, false)
        return CategoryViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets its own view type, so holders are never recycled between rows and
        // per-holder state such as swipeAttached stays tied to one row.
        return position
    }

    /**
     * Adds the position to collapsedIds or removes it, then rebinds all rows. With a null list
     * nothing is stored, but rows still rebind.
     */
    private fun toggleCollapsed(position: Int, view: View) {
        if (collapsedIds?.contains(position) != true) {
            collapsedIds?.add(position)
        } else {
            collapsedIds?.remove(position)
        }
        notifyDataSetChanged()
    }

    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = itemView.findViewById(R.id.category)
        val arrowView: ImageView = itemView.findViewById(R.id.arrow)
        val wrapperView: LinearLayout = itemView.findViewById(R.id.wrapper)
        val childRecyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
        var swipeAttached = false
    }

    interface OnDeleteListener {
        fun onDelete(position: Int)
    }
}
