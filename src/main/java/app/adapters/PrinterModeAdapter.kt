package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.subops.R

/**
 * One row per printer model name in the connection settings popup; a tap reports the row's
 * position, which the caller maps back into its own list.
 */
class PrinterModeAdapter(private val modes: List<String>) :
    RecyclerView.Adapter<PrinterModeAdapter.PrinterModeViewHolder>() {

    private var printerTypeListener: PrinterTypeListener? = null

    fun setPrinterTypeClickListener(listener: PrinterTypeListener) {
        printerTypeListener = listener
    }

    override fun getItemCount() = modes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PrinterModeViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.scale_mode_row, parent, false))

    override fun onBindViewHolder(holder: PrinterModeViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.printerTypeText)?.text = modes[position]
    }

    inner class PrinterModeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            itemView.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) printerTypeListener?.onPrinterTypeClicked(position)
            }
        }
    }
}
