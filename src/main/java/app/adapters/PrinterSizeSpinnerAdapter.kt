/*
 * Spinner adapter for printer sizes. The closed spinner shows the size label, greyed when it is
 * the leading default header. When forceSelectSize is set, the drop-down hides the first entry so
 * it cannot be picked.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bridabex.subops.R

class PrinterSizeSpinnerAdapter(
    context: Context,
    private val items: ArrayList<SizeAndId>,
    private val forceSelectSize: Boolean,
) : ArrayAdapter<SizeAndId>(context, R.layout.printer_connection_spinner_selected_item, items) {

    /**
     * Passing null instead of convertView makes every other row freshly inflated, so the
     * zero-height view made for position 0 is never handed back as a normal row.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // If in force select size mode, and we're at position 0,
        // then we hide the view.
        return if (position == 0 && forceSelectSize) {
            // A zero-height view keeps the entry in the adapter but leaves nothing visible to tap.
            return TextView(context).apply { height = 0}
        } else super.getDropDownView(position, null, parent)

    }
    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = items[position]
        val view: View
        val holder = if (convertView == null) {
            val h = SizeViewHolder()
            val inflater = LayoutInflater.from(context)
            view = inflater.inflate(R.layout.printer_connection_spinner_selected_item, parent, false)
            h.label = view?.findViewById<View>(android.R.id.text1) as TextView
            view.tag = h
            h
        } else {
            view = convertView
            convertView.tag as SizeViewHolder
        }

        holder.label?.text = item.size

        // Grey applies only when the first item is a DefaultHeaderItem; any other item, or a
        // header at another position, uses black. The colour is set on every call because the view
        // may be reused.
        if(position == 0 && item is DefaultHeaderItem) {
            holder.label?.setTextColor(ContextCompat.getColor(context, R.color.grey_1))
        } else {
            holder.label?.setTextColor(ContextCompat.getColor(context, R.color.black))
        }

        return view
    }

    private class SizeViewHolder {
        var label: TextView? = null
    }
}
