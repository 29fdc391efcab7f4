/*
 * Shows groups of label widgets, each with a header that can be collapsed and a nested
 * RecyclerView whose content depends on the group model. Entity models list their widgets.
 * "product" and "menuItem" groups nest another instance of this adapter one indentation level
 * deeper and show an add button. Any other group lists its widgets, and "customList" groups also
 * get a swipe edit action. The collapsed state is a list of row positions shared with the caller:
 * tapping a header toggles it, and every row is then rebound. Clicks go out through
 * LabelClickListener and WidgetGroupListener.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Canvas
import app.ui.SwipeButtonsCallback
import app.util4.dpToPixelsInt
import com.bridabex.goops.entity.customlabel.CustomLabelEntityWidgetModel
import com.bridabex.goops.entity.customlabel.CustomLabelWidgetGroupModel
import com.bridabex.goops.entity.customlabel.CustomLabelWidgetModel
import com.bridabex.subops.R
import java.util.ArrayList

class CustomLabelWidgetAdapter(
    val context: Context,
    data: ArrayList<CustomLabelWidgetGroupModel?>?,
    collapsed: ArrayList<Int?>?,
    private val listener: LabelWidgetAdapter.LabelClickListener?,
    private val widgetGroupListener: WidgetGroupListener,
    private val listIndentationLevel: Int = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * These empty lists are replaced in init by the constructor arguments, which may be null. The
     * caller's own list objects are held, so toggleCollapsed changes the caller's collapsed list.
     */
    private var groups: ArrayList<CustomLabelWidgetGroupModel?>? = ArrayList()
    private var collapsedPositions: ArrayList<Int?>? = ArrayList()

    init {
        groups = data
        collapsedPositions = collapsed
    }

    override fun getItemCount(): Int = groups?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WidgetGroupViewHolder) {
            holder.categoryText.text = groups?.get(position)?.name
            // Collapsed state is kept by row position, not by model, so inserting or removing
            // groups makes the stored positions point at other rows.
            if (collapsedPositions?.contains(position) == true) {
                holder.recyclerView.visibility = View.GONE
                holder.arrowIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.expand_checklist_circle_button))
                // Both states use the same drawable, so only the rotation (0 collapsed, 90
                // expanded) shows the state.
                holder.arrowIcon.rotation = 0f
            } else {
                holder.recyclerView.visibility = View.VISIBLE
                holder.arrowIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.expand_checklist_circle_button))
                holder.arrowIcon.rotation = 90F
            }
            // The captured position stays current because each toggle rebinds every row.
            holder.wrapper.setOnClickListener { view: View? -> toggleCollapsed(position, view) }
            val model = groups?.get(position)
            if (model is CustomLabelEntityWidgetModel) {
                // A new child adapter and layout manager are built on every bind, so rebinding
                // drops the nested list's scroll position.
                val adapter = LabelWidgetAdapter(
                    model.widgetModels,
                    listener,
                    listIndentationLevel,
                )
                val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                holder.recyclerView.layoutManager = layoutManager
                holder.recyclerView.adapter = adapter
                // The add button is reset in every branch, so a rebound holder never keeps an old
                // click target.
                holder.addEntityButton.visibility = View.INVISIBLE
                holder.addEntityButton.setOnClickListener(null)
            } else if (model != null) {
                // Plain string comparison on type; a null or unknown type goes to the widget-list
                // branch.
                if (model.type == "product" || model.type == "menuItem") {
                    // nested group list, indented one level deeper
                    val productsList = ArrayList<CustomLabelWidgetGroupModel?>(model.widgetGroupModels ?: ArrayList())
                    // The nested adapter gets a fresh, empty collapsed list. Nested groups
                    // therefore start expanded, and their collapse state is lost whenever this row
                    // is rebound.
                    val adapter = CustomLabelWidgetAdapter(
                        context,
                        productsList,
                        ArrayList(),
                        listener,
                        widgetGroupListener,
                        listIndentationLevel + 1,
                    )
                    val layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    holder.recyclerView.layoutManager = layoutManager
                    holder.recyclerView.adapter = adapter

                    holder.addEntityButton.visibility = View.VISIBLE
                    // Reports this group's type, e.g. "product", so the listener knows which kind
                    // of entry to add.
                    holder.addEntityButton.setOnClickListener { view ->
                        widgetGroupListener.onWidgetGroupSelected(
                            model.type
                        )
                    }

                } else {
                    // widget list of this group; custom lists also get a swipe edit action
                    val adapter = LabelWidgetAdapter(
                        model.widgetModels,
                        listener,
                        listIndentationLevel,
                    )
                    val layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    holder.recyclerView.layoutManager = layoutManager
                    holder.recyclerView.adapter = adapter

                    // Only "customList" groups get the swipe action; every other group's list has
                    // none.
                    if (model.type == "customList") {
                        val swipeCallback =
                            SwipeButtonsCallback(object : SwipeButtonsCallback.ButtonsActions() {
                                // i is a position in the inner widget list. The widget passed is
                                // null when widgetModels is null.
                                override fun onRightClicked(i: Int) {
                                    widgetGroupListener.onWidgetItemClicked(
                                        i,
                                        model.widgetModels?.get(i)
                                    )
                                }
                            })
                        swipeCallback.setDeleteText(context.getString(R.string.edit_action))
                        // The previous helper and decoration are detached first; otherwise each
                        // rebind would stack another swipe handler and overlay on the same
                        // RecyclerView.
                        holder.touchHelper?.attachToRecyclerView(null)
                        holder.swipeDecoration?.let { holder.recyclerView.removeItemDecoration(it) }
                        // The helper is stored on the holder, so the next bind can detach it.
                        holder.touchHelper = ItemTouchHelper(swipeCallback).also { it.attachToRecyclerView(holder.recyclerView) }
                        holder.swipeDecoration = WidgetListItemDecoration(swipeCallback).also { holder.recyclerView.addItemDecoration(it) }
                    }

                    // No add button for plain widget lists.
                    holder.addEntityButton.visibility = View.INVISIBLE
                    holder.addEntityButton.setOnClickListener(null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_custom_label_widget, parent, false)
        return WidgetGroupViewHolder(view)
    }

    /**
     * Each position is its own view type, so holders are only reused for the same position. For
     * example, five groups give five view types and no sharing between rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Adds the position if it is absent and removes it otherwise. Kotlin's remove takes the value,
     * not an index. With a null list nothing is stored, but the rows still refresh.
     */
    private fun toggleCollapsed(position: Int, view: View?) {
        val collapsed = collapsedPositions
        if (collapsed != null && !collapsed.contains(position)) {
            collapsed.add(position)
        } else {
            collapsed?.remove(position)
        }
        // A full rebind updates every header arrow and rebuilds every nested adapter, not just the
        // tapped row.
        notifyDataSetChanged()
    }

    /**
     * An inner class, so it can read listIndentationLevel and context. In init, the indentation
     * view is sized to 30 dp per level (level 2 gives 60 dp, converted to pixels).
     */
    inner class WidgetGroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val indentationView: View
        val categoryText: TextView
        val arrowIcon: ImageView
        val addEntityButton: ImageView
        val wrapper: LinearLayout
        val recyclerView: RecyclerView
        /**
         * Kept on the holder only so the next bind can remove them before attaching new ones.
         */
        var touchHelper: ItemTouchHelper? = null
        var swipeDecoration: RecyclerView.ItemDecoration? = null

        init {
            indentationView = itemView.findViewById(R.id.view_widget_list_indentation)
            categoryText = itemView.findViewById(R.id.category)
            arrowIcon = itemView.findViewById(R.id.arrow)
            addEntityButton = itemView.findViewById(R.id.add_entity)
            wrapper = itemView.findViewById(R.id.wrapper)
            recyclerView = itemView.findViewById(R.id.recycler_view)

            (indentationView.layoutParams as? LinearLayout.LayoutParams)?.width = (listIndentationLevel * 30).dpToPixelsInt()

            // The divider is added once in init rather than in bind, so rebinding never stacks
            // dividers.
            recyclerView.addItemDecoration(
                DividerItemDecoration(
                    context,
                    LinearLayoutManager.VERTICAL
                )
            )
        }
    }


    /** On Widget Group Selected  */
    interface WidgetGroupListener {
        /**
         * Receives the tapped group's type from the add button of a product or menu-item row.
         */
        fun onWidgetGroupSelected(type: String?)
        /**
         * Receives the swiped row's position and its widget from a customList group's edit action.
         */
        fun onWidgetItemClicked(position: Int, widget: CustomLabelWidgetModel?)
    }

    /**
     * Draws the swipe callback's overlay in onDraw, which runs before the child views are drawn,
     * on every redraw of the list.
     */
    class WidgetListItemDecoration internal constructor(private val swipeCallback: SwipeButtonsCallback) :
        RecyclerView.ItemDecoration() {
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            swipeCallback.drawOverlay(c)
        }
    }
}
