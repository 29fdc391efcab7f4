/*
 * Renders each label size as one line of text, adding the printer's friendly name in parentheses
 * when there is one. Each line is colored by whether a printer device is attached.
 * BatchDetailsAdapter creates one of these for each detail row, with the primary size first.
 */
package batchdialog

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bridabex.goops.nome.models.BatchItemMultipleLabelSizes
import com.bridabex.subops.R


class BatchSizesAdapter(private val sizes: List<BatchItemMultipleLabelSizes>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    inner class BatchSizesViewHolder(view: View?) : RecyclerView.ViewHolder(view!!)

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val batchedSize = sizes?.get(i)
        /**
         * Example: a friendly name of Front gives "(Front)". A missing device or name gives an
         * empty string, so the line is just the label size followed by a space.
         */
        val deviceName: String = batchedSize?.opsPrinterDevice?.friendlyName?.let { "($it)" } ?: ""
        viewHolder.itemView.findViewById<TextView>(R.id.labelSizeText).text =
            "${batchedSize?.labelSize} $deviceName"

        // Sizes without an assigned printer are shown in red
        if (batchedSize?.opsPrinterDevice == null) {
            // Both branches set the color, because a recycled view would otherwise keep the color
            // from its last bind. A device with no friendly name still counts as attached and is
            // shown in green.
            viewHolder.itemView.findViewById<TextView>(R.id.labelSizeText).setTextColor(
                Color.RED
            )
        } else {
            viewHolder.itemView.findViewById<TextView>(R.id.labelSizeText).setTextColor(
                Color.GREEN
            )
        }
    }

    override fun getItemCount(): Int {
        return sizes?.size ?: 0
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_batch_dialog_details_sizes, viewGroup, false)
        return BatchSizesViewHolder(view)
    }

}
