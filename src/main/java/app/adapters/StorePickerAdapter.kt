/*
 * Lists stores with one status icon each, filtered by typed text, and reports a tap as the store
 * plus a single report chosen by the view model from that store's reports. Assigning items or
 * filterText refreshes the whole list. The filtered list is rebuilt on every count and bind call
 * rather than stored. viewModel must be assigned before the first bind, since it is a lateinit
 * read in onBindViewHolder.
 */
package app.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.inventory3.BriroBexReport
import app.inventory3.StoreConfig
import com.bridabex.subops.R
import inventory.viewmodel.BriroBexReportPickerViewModel

/*
    StorePickerAdapter is a RecyclerView Adapter that shows a list of Stores
    Clicking on a store, returns that store's corresponding report
    as picked by the viewModel
* */
class StorePickerAdapter(
        val listener: OnStoreSelectedListener
) : RecyclerView.Adapter<StorePickerAdapter.StoreViewHolder>() {

    interface OnStoreSelectedListener {
        fun onStoreSelected(storeConfig: StoreConfig, briroBexReport: BriroBexReport)
    }

    // The viewmodel responsible for picking the correct report to display
    lateinit var viewModel: BriroBexReportPickerViewModel

    // items is a list of pairs of locations and their available reports
    var items: List<Pair<StoreConfig, List<BriroBexReport>>> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // The currently typed filter text
    var filterText: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private fun filteredItems(): List<Pair<StoreConfig, List<BriroBexReport>>> {
        // When there is no filter text, return all items
        if (filterText.isNullOrBlank()) {
            // Whitespace-only text counts as blank, so it also shows every store.
            return items
        }
        // Only return locations whose number or name match the filter text
        val filteredItems: ArrayList<Pair<StoreConfig, List<BriroBexReport>>> = arrayListOf()
        for (item in items) {
            // Both matches ignore case and accept any substring; for example, filter "12" matches
            // location number "0123".
            if (item.first.locationNumber.contains(filterText, true) || item.first.locationName.contains(filterText, true)) {
                filteredItems.add(item)
            }
        }
        return filteredItems
    }

    inner class StoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            val root = itemView.findViewById<RelativeLayout>(R.id.storeRow)
            // The touch listener only handles the highlight; click handling is set in bind.
            root.setOnTouchListener(this::onTouchHighlight)
        }

        @SuppressLint("ClickableViewAccessibility")
        private fun onTouchHighlight(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.app_list_row_background_selected))
                // CANCEL also resets the colour, so a gesture taken over by scrolling does not
                // leave the row highlighted.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.white))
            }
            // Returning false leaves the event unconsumed, so the row's click listener still
            // fires.
            return false
        }

        private fun onItemClick(selectedStore: StoreConfig, briroBexReport: BriroBexReport, view: View) {
            listener.onStoreSelected(selectedStore, briroBexReport)
        }

        fun bind(store: StoreConfig, briroBexReport: BriroBexReport) {
            val v = itemView.findViewById<RelativeLayout>(R.id.storeRow)
            // Set on every bind so a recycled holder reports the store and report it currently
            // shows.
            v.setOnClickListener { onItemClick(store, briroBexReport, it) }

            itemView.findViewById<TextView>(R.id.storeName).text = store.locationName
            itemView.findViewById<TextView>(R.id.storeNumber).text = store.locationNumber
            itemView.findViewById<ImageView>(R.id.reportStatusIcon).setImageDrawable(
                    briroBexReport.getStatusDrawable(itemView.context)
            )
        }
    }

    override fun getItemCount(): Int {
        return filteredItems().size
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        // position indexes the filtered list, the same list getItemCount counts.
        val briroBexReports = filteredItems()[position].second.toList()
        // Which report is shown, and later passed to the listener, is decided entirely by the view
        // model.
        val briroBexReport = viewModel.pickReportForDisplay(briroBexReports)
        holder.bind(filteredItems()[position].first, briroBexReport)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val storeView = inflater.inflate(
                R.layout.list_item_daily_production_report_picker_store, parent, false
        )
        return StoreViewHolder(storeView)
    }
}
