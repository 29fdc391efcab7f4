/*
 * Feeds a platform spinner with one row per StoreConfig, followed by a single footer row.
 * Positions below storeConfigs.size map to configs, and the position past them falls through
 * getOrNull to the footer, both for the item and for the text shown. The closed and dropdown views
 * share bind and differ only in the layout they inflate.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.inventory3.StoreConfig

/**
 * Location spinner: one row per store config, by location name, then one footer row past them
 * (the caller opens its picker when that row is chosen).
 */
class LocationSpinnerAdapter(
    context: Context,
    private val storeConfigs: List<StoreConfig>,
    private val footer: String
) : BaseAdapter() {

    private val inflater = LayoutInflater.from(context)

    /**
     * The extra row is the footer: with three configs the count is 4, and position 3 is the
     * footer.
     */
    override fun getCount() = storeConfigs.size + 1

    /**
     * Callers get a StoreConfig for a config row and the footer String for the last row, so they
     * must check the type.
     */
    override fun getItem(position: Int): Any = storeConfigs.getOrNull(position) ?: footer

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?) =
        bind(position, convertView, parent, android.R.layout.simple_spinner_item)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?) =
        bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item)

    private fun bind(position: Int, convertView: View?, parent: ViewGroup?, layout: Int): View {
        // A recycled view is reused as it is; both platform layouts have the text1 TextView, which
        // is the only view set here.
        val view = convertView ?: inflater.inflate(layout, parent, false)
        view.findViewById<TextView>(android.R.id.text1).text =
            storeConfigs.getOrNull(position)?.locationName ?: footer
        return view
    }
}
