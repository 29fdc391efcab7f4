/*
 * Suggests strings from a fixed source list whose lowercased text contains the lowercased typed
 * text. The filter collects matches into FilterResults off the list. publishResults then copies
 * those matches into the adapter's own rows.
 */
package app.adapters

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import java.util.Locale

class AutoCompleteAdapter(context: Context) :
    ArrayAdapter<String>(context, android.R.layout.simple_list_item_1) {

    private var allItems: List<String> = emptyList()
    private var filteredItems: MutableList<String> = ArrayList()

    /**
     * Copies the given list, so later changes to the caller's list do not reach the suggestions.
     * With the primary constructor the source stays empty and no text ever matches.
     */
    constructor(context: Context, items: List<String>) : this(context) {
        allItems = ArrayList(items)
        filteredItems = ArrayList()
    }

    override fun getFilter(): Filter {
        return ItemFilter()
    }

    inner class ItemFilter : Filter() {
        override fun convertResultToString(resultValue: Any): CharSequence = resultValue as String

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null constraint returns results with count 0, which publishResults ignores, so the
            // current suggestions stay on screen.
            if (constraint != null) {
                filteredItems = ArrayList()

                for (item in allItems) {
                    // Uses the default locale for both sides, so "Ab" matches "cab". An empty
                    // constraint is contained in every item and keeps them all.
                    if (item.lowercase(Locale.getDefault()).contains(
                            constraint.toString().lowercase(Locale.getDefault())
                        )
                    ) {
                        filteredItems.add(item)
                    }
                }

                val filterResults = FilterResults()
                // A new list instance is built and returned on every pass.
                filterResults.values = filteredItems
                filterResults.count = filteredItems.size
                return filterResults
            } else {
                return FilterResults()
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            val items = results?.values as? List<*>
            // When nothing matches, the old rows are not cleared, so the previous suggestions
            // remain.
            if (results != null && results.count > 0 && items != null) {
                this@AutoCompleteAdapter.clear()
                items.forEach { item ->
                    if (item is String) {
                        this@AutoCompleteAdapter.add(item)
                        this@AutoCompleteAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
