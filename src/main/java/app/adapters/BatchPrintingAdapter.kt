/*
 * Shows one card per batch of printable label boxes, grouping the boxes by batchItemUniqueID when
 * the adapter is built. A group with one box shows that box's name, copy count and printing status
 * directly. A larger group derives one combined status, sums the copies and hands the whole group
 * to a nested BatchPrintingAdapter2 list. The style helpers only set backgrounds and text colors,
 * and applyPrintedStyle leaves printedCheck alone, so each bind path sets the check's visibility
 * itself. batchGroups is computed once from the constructor list and is never updated in this
 * class.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.nome.models.BatchItemPrintingStatus
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.subops.R

class BatchPrintingAdapter(
    private val context: Context?,
    private val primaryLangSelected: Boolean,
    printableBoxes: List<PrintableBox>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * groupBy keeps groups in order of each ID's first appearance, so row positions follow the
     * original box order; e.g. IDs A, B, A give two rows, A with two boxes and then B. A null
     * input list gives a null map and zero rows.
     */
    private val batchGroups: Map<String?, List<PrintableBox>>? =
        printableBoxes?.groupBy { it.batchItemUniqueID }

    /**
     * Looks up the card's child views once per inflated card so every later bind reuses them.
     */
    class BatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById(R.id.nameTextView)
        val printedCheck: ImageView = view.findViewById(R.id.printedCheck)
        val countText: TextView = view.findViewById(R.id.countTextView)
        val batchNameLayout: LinearLayout = view.findViewById(R.id.batchNameLayout)
        val labelSizesRecyclerView: RecyclerView = view.findViewById(R.id.labelSizesRecyclerView)
    }

    /**
     * Used for QUEUED and PRINTED alike; only the check mark's visibility, set by the caller,
     * tells them apart.
     */
    private fun applyPrintedStyle(context: Context, holder: BatchViewHolder) {
        holder.countText.background = ContextCompat.getDrawable(context, R.drawable.batch_printing_item_quantity_printed)
        holder.batchNameLayout.background = ContextCompat.getDrawable(context, R.drawable.batch_printing_item_name_printed)
        holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.black))
        holder.countText.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    /**
     * Hides the check itself and turns the name red, with white count text on the cancelled
     * quantity background.
     */
    private fun applyCancelledStyle(context: Context, holder: BatchViewHolder) {
        holder.printedCheck.visibility = View.INVISIBLE
        holder.countText.background = ContextCompat.getDrawable(context, R.drawable.batch_printing_item_quantity_cancelled)
        holder.batchNameLayout.background = ContextCompat.getDrawable(context, R.drawable.batch_printing_item_name_progress_not_printed)
        holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.red))
        holder.countText.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    private fun applyInProgressStyle(context: Context, holder: BatchViewHolder) {
        holder.printedCheck.visibility = View.INVISIBLE
        holder.countText.background = ContextCompat.getDrawable(context, R.drawable.batch_printing_item_quantity_in_progress)
        holder.batchNameLayout.background = ContextCompat.getDrawable(context, R.drawable.batch_printing_item_name_in_progress)
        holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.black))
        holder.countText.setTextColor(ContextCompat.getColor(context, R.color.black))
    }

    /**
     * Each distinct batchItemUniqueID is one row, however many boxes share it.
     */
    override fun getItemCount(): Int = batchGroups?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // keys.elementAt walks the key set in the same order groupBy built it, which matches the
        // count from getItemCount.
        val key = batchGroups?.keys?.elementAt(position)
        val groupItems = key?.let { batchGroups?.get(it) }

        // Without a context no drawables or colors can be resolved, so the row is left as it was
        // inflated or recycled.
        val ctx = context ?: return
        if (holder !is BatchViewHolder || groupItems == null) return

        // A single box has no sub-list, so the nested recycler is hidden and the row shows that
        // box alone.
        if (groupItems.size == 1) {
            holder.labelSizesRecyclerView.visibility = View.GONE

            val singleItem = groupItems[0]
            val entity = singleItem.entity
            // The name is set only for NomeItem entities, choosing the primary or secondary
            // language field from primaryLangSelected.
            if (entity is NomeItem) {
                holder.nameText.text = if (primaryLangSelected) entity.variantParentName else entity.secVariantParentName
            }
            holder.countText.text = singleItem.batchCopies.toString()

            // IN_PROGRESS gets the in-progress look, QUEUED the printed look without a check,
            // PRINTED the printed look with a check, and CANCELLED the cancelled look.
            when (singleItem.printingStatus) {
                BatchItemPrintingStatus.IN_PROGRESS -> { holder.printedCheck.visibility = View.INVISIBLE; applyInProgressStyle(ctx, holder) }
                BatchItemPrintingStatus.QUEUED -> { holder.printedCheck.visibility = View.INVISIBLE; applyPrintedStyle(ctx, holder) }
                BatchItemPrintingStatus.PRINTED -> { holder.printedCheck.visibility = View.VISIBLE; applyPrintedStyle(ctx, holder) }
                BatchItemPrintingStatus.CANCELLED -> { applyCancelledStyle(ctx, holder) }
                else -> {}
            }
        } else {
            val firstItem = groupItems.firstOrNull()
            val itemName = firstItem?.entity

            val sortedItems = groupItems.map { it.printingStatus }

            if (sortedItems.contains(BatchItemPrintingStatus.CANCELLED)) {
                applyCancelledStyle(ctx, holder)
            }

            // allItemsPrinted is a Boolean, while the other two are counts. Example: statuses
            // PRINTED, CANCELLED, QUEUED give false, 0 and 1, so the when below falls to else and
            // picks the cancelled style; PRINTED, PRINTED gives true and shows the check.
            val allItemsPrinted = groupItems.count { it.printingStatus == BatchItemPrintingStatus.PRINTED } == groupItems.size
            val allItemsInProgress = groupItems.count { it.printingStatus == BatchItemPrintingStatus.IN_PROGRESS }
            val allItemsCancelled = groupItems.count { it.printingStatus == BatchItemPrintingStatus.CANCELLED }

            // Any box in progress wins, then a fully printed group, then cancelled boxes
            when {
                allItemsInProgress != 0 -> {
                    holder.printedCheck.visibility = View.INVISIBLE
                    applyInProgressStyle(ctx, holder)
                }
                allItemsPrinted -> {
                    holder.printedCheck.visibility = View.VISIBLE
                    applyPrintedStyle(ctx, holder)
                }
                else -> {
                    holder.printedCheck.visibility = View.INVISIBLE
                    // With nothing in progress and not every box printed, a group with no
                    // cancelled box, e.g. QUEUED and PRINTED, still gets the printed style, only
                    // without the check.
                    when (allItemsCancelled) {
                        0 -> applyPrintedStyle(ctx, holder)
                        else -> applyCancelledStyle(ctx, holder)
                    }
                }
            }

            // The group's name comes from its first box, since all boxes in the group share one
            // batchItemUniqueID.
            if (itemName is NomeItem) {
                holder.nameText.text = if (primaryLangSelected) itemName.variantParentName else itemName.secVariantParentName
            }

            // Copies are summed over the group, e.g. boxes with 2 and 3 copies show 5.
            holder.countText.text = groupItems.sumOf { it.batchCopies }.toString()

            // A fresh nested adapter receives every box in the group, so each bind rebuilds the
            // sub-list from the current statuses.
            val batchPrintingAdapter2 = BatchPrintingAdapter2(ctx, primaryLangSelected, groupItems)
            holder.labelSizesRecyclerView.visibility = View.VISIBLE
            holder.labelSizesRecyclerView.adapter = batchPrintingAdapter2
            holder.labelSizesRecyclerView.findViewById<RecyclerView>(R.id.labelSizesRecyclerView).layoutManager =
                LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
        }
    }

    /**
     * There is only one view type; attachToRoot is false because RecyclerView attaches the card
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.card_batch_item, parent, false)
        return BatchViewHolder(view)
    }
}
