/*
 * Lists batch detail entries, each with a name, a nested list of label sizes and a print quantity
 * that the user can raise or lower. Each bind builds that row's size list and attaches a new
 * BatchSizesAdapter to the inner RecyclerView. The plus and minus buttons write printQuantity
 * straight onto the entity held in items, so whoever owns the list sees the edited counts. Each
 * change then rebinds only that row and logs it. The detail button passes the row's entity to
 * listener, which is assigned after construction and may stay null, in which case the tap is
 * ignored.
 */
package batchdialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bridabex.goops.nome.models.BatchItemMultipleLabelSizes
import com.bridabex.goops.nome.models.NomeBatchDetailsEntity
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R


import app.util2.AppLogger

class BatchDetailsAdapter(val items: List<NomeBatchDetailsEntity>?) :
    RecyclerView.Adapter<BatchDetailsAdapter.BatchDetailsViewHolder>() {

    override fun onBindViewHolder(holder: BatchDetailsViewHolder, i: Int) {
        val nomeBatchDetail: NomeBatchDetailsEntity? =
            if (items == null) null else items[i]
        holder.itemView.findViewById<TextView>(R.id.batchDetailName).text =
            nomeBatchDetail?.displayName
        // The primary label size comes first, followed by any additional sizes
        val sizes = ArrayList<BatchItemMultipleLabelSizes>()
        // This first entry is always added, even when the device and size are null. For example,
        // one label size plus two multiple sizes gives three rows.
        sizes.add(
            BatchItemMultipleLabelSizes(
                nomeBatchDetail?.opsPrinterDevice,
                nomeBatchDetail?.labelSize
            )
        )
        if (nomeBatchDetail?.hasMultipleLabelSizes == true) {
            nomeBatchDetail.multipleLabelSizes?.let {
                sizes.addAll(it)
            }
        }
        // A new layout manager and adapter are set on every bind, so a recycled row never keeps
        // the sizes of the entity it showed before.
        holder.itemView.findViewById<RecyclerView?>(R.id.labelSizesList)?.layoutManager =
            LinearLayoutManager(SubWayApplication.getAppContext())
        holder.itemView.findViewById<RecyclerView>(
            R.id.labelSizesList
        ).adapter = BatchSizesAdapter(sizes)
        val quantity = nomeBatchDetail?.printQuantity
        // Concatenation turns the Int? into text, so a null quantity is shown as the word null.
        holder.itemView.findViewById<TextView>(R.id.printQuantityText).text = "" + quantity
        // Only a quantity of exactly 0 gets the disabled minus icon. A null quantity gets the
        // normal icon.
        if (nomeBatchDetail?.printQuantity == 0) {
            holder.itemView.findViewById<ImageView>(R.id.decreaseQuantityButton)
                .setImageResource(R.drawable.button_recipe_minus_disabled)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.decreaseQuantityButton)
                .setImageResource(R.drawable.button_timers_minus)
        }
        // These listeners capture i and nomeBatchDetail from this bind and are replaced on each
        // bind, so they always act on the row's current entity. The size check stops a click from
        // reaching past the end of items.
        holder.itemView.findViewById<ImageView?>(R.id.decreaseQuantityButton)?.setOnClickListener {
            if (i < (items?.size ?: 0) && nomeBatchDetail != null) {
                val newQuantity = nomeBatchDetail.printQuantity?.minus(1)
                val oldQuantity = nomeBatchDetail.printQuantity
                // The quantity never goes below zero
                if (newQuantity != null) {
                    // Example: a quantity of 1 becomes 0 and is stored, and the rebind shows the
                    // disabled icon. A quantity of 0 would give -1, which is rejected, and nothing
                    // is logged.
                    if (newQuantity >= 0) {
                        nomeBatchDetail.printQuantity = newQuantity
                        notifyItemChanged(i)
                        // The log uses the name as currently shown on screen, not a field read
                        // from the entity.
                        val screenItemName = holder.itemView
                            .findViewById<TextView>(R.id.batchDetailName).text
                        AppLogger.logScreenEvent(
                            "Decreasing quantity on  $screenItemName",
                            "BatchPrintingManagerDialog",
                            "new quantity = ${nomeBatchDetail.printQuantity} | old quantity = $oldQuantity"
                        )
                    }
                }
            }
        }
        holder.itemView.findViewById<ImageView?>(R.id.batchDetailButton)?.setOnClickListener {
            listener?.onDetailSelected(nomeBatchDetail)
        }
        holder.itemView.findViewById<ImageView?>(
            R.id.increaseQuantityButton
        )?.setOnClickListener {
            // There is no upper limit. If the quantity is null it stays null, but the log entry
            // below is still written.
            if (i < (items?.size ?: 0) && nomeBatchDetail != null) {
                val newQuantity = nomeBatchDetail.printQuantity?.plus(1)
                if (newQuantity != null) {
                    nomeBatchDetail.printQuantity = newQuantity
                    notifyItemChanged(i)
                }
                val screenItemName = holder.itemView
                    .findViewById<TextView>(R.id.batchDetailName).text
                // The old quantity in this message is worked out as the new quantity minus one,
                // not read before the change.
                AppLogger.logScreenEvent(
                    "Increasing quantity on  $screenItemName",
                    "BatchPrintingManagerDialog",
                    "new quantity = ${nomeBatchDetail.printQuantity} | old quantity = ${newQuantity?.minus(1)}"
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchDetailsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_batch_dialog_details, parent, false)
        return BatchDetailsViewHolder(view)
    }

    interface DetailClickListener {
        fun onDetailSelected(batchDetails: NomeBatchDetailsEntity?)
    }

    /**
     * Null until a caller sets it. Each bind reads it when the detail button is tapped, not when
     * the listener is attached.
     */
    var listener: DetailClickListener? = null

    inner class BatchDetailsViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
