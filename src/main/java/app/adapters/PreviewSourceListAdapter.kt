/*
 * Lists source names as tappable rows and reports the tapped row's position to a
 * PreviewSourceListener set through setPreviewSourceListener; until a listener is set, taps do
 * nothing.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.subops.R

class PreviewSourceListAdapter(
    private val context: Context,
    private val data: ArrayList<String>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface PreviewSourceListener {
        fun onPositionSelected(mPosition: Int?)
    }

    private var listener: PreviewSourceListener? = null

    inner class PreviewSourceViewHolder(rowView: View) : RecyclerView.ViewHolder(rowView)

    override fun getItemCount(): Int {
        /**
         * With null data one row is still reported, and it binds with null text because data?.get
         * yields null.
         */
        return data?.size ?: 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PreviewSourceViewHolder -> {
                val sourceNameTextView = holder.itemView.findViewById<TextView>(R.id.sourceName)
                sourceNameTextView.text = data?.get(position)

                // The click listener is registered on each bind with that bind's position.
                // this.listener is read at click time, so a listener set after binding still
                // receives clicks.
                holder.itemView.setOnClickListener {
                    this.listener?.onPositionSelected(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewSourceViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_custom_label_preview_source_list, parent, false)
        return PreviewSourceViewHolder(itemView)
    }

    fun setPreviewSourceListener(previewSourceListInterface: PreviewSourceListener) {
        this.listener = previewSourceListInterface
    }

    /**
     * Each position is its own view type, so a holder never moves to another row and its captured
     * position stays correct.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
