/*
 * Shows each TypedEntry's name as one row of a list, inflating the row layout once per new row and
 * keeping its TextView in a holder stored as the view's tag, so recycled rows skip the lookup.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.report.TypedEntry
import com.bridabex.subops.R

class LogReportAdapter(context: Context, logs: List<TypedEntry>) :
    ArrayAdapter<TypedEntry>(context, 0, logs) {

    class LogViewHolder {
        var text: TextView? = null
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        var view = view
        var holder: LogViewHolder? = null

        if (view != null) {
            // A recycled row carries the holder it was given when it was first inflated below.
            holder = view.tag as LogViewHolder
        }

        if (view == null) {
            val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated without a parent, so the layout's root parameters are not applied here.
            view = inflater.inflate(R.layout.item_log_report_list, null)

            holder = LogViewHolder()
            holder.text = view.findViewById<TextView>(R.id.text)

            view.tag = holder
        }

        // Bind the row's text, also for recycled views
        if (holder?.text != null) {
            holder.text!!.text = getItem(position)?.name
        }

        return view!!
    }
}
