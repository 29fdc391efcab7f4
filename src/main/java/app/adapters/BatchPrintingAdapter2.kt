/*
 * Shows a list of printable boxes as cards, each with a label name, a copy count and a check mark,
 * styled by the box's printing status. onCreateViewHolder inflates the card layout, and
 * BatchItemViewHolder caches its four views. onBindViewHolder fills in the texts and then hands
 * the holder to one of three style helpers. Each helper sets the backgrounds and text colours
 * through the context passed to the constructor. The list and context are fixed when the adapter
 * is built, and nothing here replaces them.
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
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.nome.models.BatchItemPrintingStatus
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.subops.R

class BatchPrintingAdapter2(
    private var context: Context?,
    private var primaryLangSelected: Boolean,
    private var printableBoxes: List<PrintableBox>?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list counts as zero rows, so the RecyclerView shows nothing rather than failing.
     */
    override fun getItemCount(): Int = printableBoxes?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val printableBox = printableBoxes?.get(position)
        // If the box is null or the holder is of another type, the row is left as it was, so a
        // recycled view keeps its old contents.
        if (printableBox != null && holder is BatchItemViewHolder) {
            val labelSizeResult = printableBox.labelSizeResult
            // A null labelSizeResult sets null text, which a TextView shows as empty.
            holder.nameTextView.text = labelSizeResult?.toStringWithName()

            holder.countTextView.text = printableBox.copies.toString()
            // With a null context no status styling runs, so a recycled card keeps the check mark
            // and colours of the box it showed before.
            context?.let { ctx ->
                when (printableBox.printingStatus) {
                    BatchItemPrintingStatus.IN_PROGRESS -> {
                        holder.printedCheck.visibility = View.INVISIBLE
                        applyInProgressStyle(ctx, holder)
                    }
                    // QUEUED reuses the printed colours and only hides the check, so the check
                    // mark alone tells queued apart from printed.
                    BatchItemPrintingStatus.QUEUED -> {
                        holder.printedCheck.visibility = View.INVISIBLE
                        applyPrintedStyle(ctx, holder)
                    }
                    BatchItemPrintingStatus.PRINTED -> {
                        holder.printedCheck.visibility = View.VISIBLE
                        applyPrintedStyle(ctx, holder)
                    }
                    // The cancelled helper hides the check itself, unlike the printed helper,
                    // which leaves that to the caller.
                    BatchItemPrintingStatus.CANCELLED -> {
                        applyCancelledStyle(ctx, holder)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only so the layout params are resolved.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.card_batch_item, parent, false)
        return BatchItemViewHolder(v)
    }

    /**
     * Printed look: black name, white count on the printed backgrounds. It leaves the check mark
     * alone, because QUEUED and PRINTED need different check visibility.
     */
    private fun applyPrintedStyle(context: Context, holder: BatchItemViewHolder) {
        holder.countTextView.background = ContextCompat.getDrawable(context, R.drawable.batch_printing_item_quantity_printed)
        holder.batchNameLayout.background = ContextCompat.getDrawable(context, R.drawable.batch_printing_item_name_printed)
        holder.nameTextView.setTextColor(ContextCompat.getColor(context, R.color.black))
        holder.countTextView.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    /**
     * Cancelled look: red name and white count; the name background reuses the not-printed
     * progress drawable.
     */
    private fun applyCancelledStyle(context: Context, holder: BatchItemViewHolder) {
        holder.printedCheck.visibility = View.INVISIBLE
        holder.countTextView.background = ContextCompat.getDrawable(context, R.drawable.batch_printing_item_quantity_cancelled)
        holder.batchNameLayout.background = ContextCompat.getDrawable(context, R.drawable.batch_printing_item_name_progress_not_printed)
        holder.nameTextView.setTextColor(ContextCompat.getColor(context, R.color.red))
        holder.countTextView.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    /**
     * In-progress look: both texts black, so the count stands out less than in the printed and
     * cancelled looks.
     */
    private fun applyInProgressStyle(context: Context, holder: BatchItemViewHolder) {
        holder.printedCheck.visibility = View.INVISIBLE
        holder.countTextView.background = ContextCompat.getDrawable(context, R.drawable.batch_printing_item_quantity_in_progress)
        holder.batchNameLayout.background = ContextCompat.getDrawable(context, R.drawable.batch_printing_item_name_in_progress)
        holder.nameTextView.setTextColor(ContextCompat.getColor(context, R.color.black))
        holder.countTextView.setTextColor(ContextCompat.getColor(context, R.color.black))
    }

    /**
     * Looks up the card's views once per inflation, so binding only sets their values.
     */
    class BatchItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val batchNameLayout: LinearLayout = view.findViewById(R.id.batchNameLayout)
        val nameTextView: TextView = view.findViewById(R.id.nameTextView)
        val printedCheck: ImageView = view.findViewById(R.id.printedCheck)
        val countTextView: TextView = view.findViewById(R.id.countTextView)
    }

}
