/*
 * Shows a fixed list of printer-type strings in a RecyclerView, one scale_mode_row per entry, and
 * reports taps by adapter position. Each holder looks up its text view and wires its click handler
 * once, in init. onBindViewHolder then only sets the row text. Taps reach the caller only after
 * setPrinterTypeClickListener has registered a listener; before that they are ignored.
 */
package app.scale.db

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.subops.R

class PrinterTypeAdapter(private val printerList: List<String>) :
    RecyclerView.Adapter<PrinterTypeAdapter.PrinterTypeViewHolder>() {
    private var printerTypeClickListener: PrinterTypeClickListener? = null
    override fun getItemCount(): Int = printerList.size

    fun setPrinterTypeClickListener(listener: PrinterTypeClickListener) {
        printerTypeClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrinterTypeViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.scale_mode_row, parent, false)
        return PrinterTypeViewHolder(view)
    }

    override fun onBindViewHolder(holder: PrinterTypeViewHolder, position: Int) {
        holder.bindPrinter(printerList[position])
    }

    inner class PrinterTypeViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private var printerTypeText: TextView? = null

        init {
            printerTypeText = itemView.findViewById<TextView>(R.id.printerTypeText)
            itemView.setOnClickListener(View.OnClickListener {
                val position = this@PrinterTypeViewHolder.adapterPosition
                // A row that is being removed or is not yet laid out reports NO_POSITION, so that
                // tap is dropped instead of being passed on.
                if (position == RecyclerView.NO_POSITION) return@OnClickListener
                if (printerTypeClickListener != null) {
                    printerTypeClickListener!!.onPrinterTypeClick(this@PrinterTypeViewHolder.adapterPosition)
                }
            })
        }

        fun bindPrinter(printer: String) {
            // If the inflated row has no printerTypeText view, the lookup gave null and binding
            // leaves the row blank.
            if (printerTypeText != null) {
                printerTypeText!!.setText(printer)
            }
        }
    }
}
