/*
 * Shows a list of DropdownItem rows in a RecyclerView inside a floating popup built from the
 * dropdown layout. The adapter is built with the empty list and no listener, so later item lists
 * and listeners reach it through the items setter and setSelectionListener. After the popup is
 * shown below an anchor, the arrow facing the anchor is made visible, or both arrows are removed
 * while SubWayApplication.firstRunDone is false.
 */
package app.popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.DropdownAdapter
import app.prepping.FloatingViewPopup
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R

class DropdownPopup(
        context: Context,
        container: ViewGroup,
        wrapContentVertically: Boolean = false
) : FloatingViewPopup(context, R.layout.dialog_dropdown_list, container, true) {

    class DropdownItem(val title: String, val subtitle: String?, val isSelected: Boolean)

    private var selectionListener: DropdownAdapter.OnDropdownItemClickListener? = null

    /**
     * Only assignments made after construction reach the adapter, because the initializer writes
     * the backing field without running this setter.
     */
    var items: List<DropdownItem> = emptyList()
        set(value) {
            field = value
            adapter.setItems(field)
        }

    /**
     * Declared after items, so it receives the empty list; the init block below runs after this
     * initializer, so it can attach the adapter to the recycler.
     */
    private val adapter = DropdownAdapter(
            items,
            selectionListener
    )

    override fun showBelowAnchor(anchor: View) {
        super.showBelowAnchor(anchor)

        if (!SubWayApplication.firstRunDone) {
            // Hide both arrows
            floatingView?.findViewById<ImageView>(R.id.view_anchorDown)?.visibility = View.GONE
            floatingView?.findViewById<ImageView>(R.id.view_anchorUp)?.visibility = View.GONE
        } else {
            // When the popup sits above the anchor, the down arrow points at it; INVISIBLE keeps
            // the space of the other arrow in the layout.
            if (isAboveAnchor) {
                floatingView?.findViewById<ImageView>(R.id.view_anchorDown)?.visibility = View.VISIBLE
                floatingView?.findViewById<ImageView>(R.id.view_anchorUp)?.visibility = View.INVISIBLE
            } else {
                floatingView?.findViewById<ImageView>(R.id.view_anchorDown)?.visibility = View.INVISIBLE
                floatingView?.findViewById<ImageView>(R.id.view_anchorUp)?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The listener is stored here and forwarded, because the adapter captured a null listener when
     * it was built.
     */
    fun setSelectionListener(value: DropdownAdapter.OnDropdownItemClickListener?) {
        selectionListener = value
        adapter.setListener(value)
    }

    init {
        floatingView?.apply {
            val recycler = findViewById<RecyclerView>(R.id.recycler_dropdown_item)

            // Shrink the list to the height of its content
            if (wrapContentVertically) {
                recycler?.layoutParams?.height = RecyclerView.LayoutParams.WRAP_CONTENT
            }

            recycler?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            recycler?.adapter = adapter
        }
    }
}
