/*
 * Shows a list of batches as a single-choice list in a RecyclerView. The current choice lives in
 * selectedPosition, which every bind compares against to set the row's selected state and bold
 * text. A click on a row that is not already selected stores its position, passes that batch to
 * the listener, and rebinds every row so the highlight moves. Because selectedPosition starts at
 * 0, the first batch appears selected before the user picks anything.
 */
package batchdialog

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bridabex.goops.nome.models.NomeBatchEntity
import com.bridabex.subops.R


class BatchAdapter(
    private val batches: List<NomeBatchEntity>?,
    private val listener: BatchClickListener?
) : RecyclerView.Adapter<BatchAdapter.BatchAdapterViewHolder>() {

    override fun onBindViewHolder(holder: BatchAdapterViewHolder, i: Int) {
        holder.itemView.findViewById<TextView>(R.id.batchName).text =
            if (batches != null && batches[i] != null) batches[i]?.name else null
        // A null selectedPosition leaves every row unselected. The click handler reads this same
        // flag, so tapping the row that is already selected does nothing.
        holder.itemView.isSelected = (selectedPosition != null && i == selectedPosition)
        // The selected batch is shown in bold
        if (holder.itemView.isSelected) {
            holder.itemView.findViewById<TextView>(R.id.batchName).setTypeface(null, Typeface.BOLD)
        } else {
            holder.itemView.findViewById<TextView>(R.id.batchName).setTypeface(null, Typeface.NORMAL)
        }
    }

    override fun getItemCount(): Int {
        return batches?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchAdapterViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_batch_dialog, parent, false)
        return BatchAdapterViewHolder(view)
    }

    /**
     * Public and mutable, but a change from outside shows only after the rows are bound again.
     */
    var selectedPosition: Int? = 0

    inner class BatchAdapterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            val rl = view.findViewById<RelativeLayout>(R.id.batchItemLayout)
            rl?.setOnClickListener { v: View ->
                if (!v.isSelected) {
                    // adapterPosition is NO_POSITION when the holder is not bound to a position, so
                    // such clicks are dropped.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        // The position is read after the NO_POSITION check, so the list lookups
                        // below use a position that is bound.
                        val position = adapterPosition
                        if (batches != null) {
                            if (batches[adapterPosition] != null) {
                                selectedPosition = adapterPosition
                                batches?.get(position)?.let { listener?.onBatchSelected(view, it) }
                                // Both the previously selected row and the new one must be
                                // redrawn. For example, moving from row 0 to row 3 removes the
                                // bold from row 0 and adds it to row 3. A full refresh covers both
                                // rows without tracking the old index.
                                notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }

    interface BatchClickListener {
        fun onBatchSelected(view: View, batch: NomeBatchEntity)
    }

}
