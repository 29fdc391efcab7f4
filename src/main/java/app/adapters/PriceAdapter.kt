/*
 * Lists PriceResult entries as tappable rows, formats each price for the locale given by
 * languageRegionCode, and highlights the row whose id equals selectedPriceId. A tap passes that
 * row's PriceResult to PriceSelectionListener. The adapter never changes which row is highlighted,
 * because selectedPriceId is fixed at construction. A null price list shows no rows.
 */
package app.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.database.kiosk.result.PriceResult
import com.bridabex.subops.R
import java.util.ArrayList
import labelling.support.LabellingViewModel

/**
 * A null context skips only the highlight styling. The price text and the click handler are still
 * set.
 */
class PriceAdapter(
    private val context: Context?,
    private var prices: ArrayList<PriceResult>?,
    private val selectedPriceId: String?,
    private val languageRegionCode: String,
    private val listener: PriceSelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface PriceSelectionListener {
        fun onPriceSelected(price: PriceResult)
    }

    inner class PriceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return prices?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_price, parent, false)
        return PriceViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is PriceViewHolder) {
            context?.let {
                // == compares with equals, so when selectedPriceId is null, a row is highlighted
                // only if this lookup also gives null.
                if (prices?.get(position)?.id == selectedPriceId) {
                    holder.itemView.findViewById<RelativeLayout>(R.id.layoutPrice)?.setBackgroundResource(R.drawable.rounded_accent_transparent_background)
                    holder.itemView.findViewById<AppCompatTextView>(R.id.txtPrice)?.setTextColor(Color.WHITE)
                } else {
                    holder.itemView.findViewById<RelativeLayout>(R.id.layoutPrice)?.setBackgroundResource(R.drawable.rounded_accent_white_background)
                    holder.itemView.findViewById<AppCompatTextView>(R.id.txtPrice)?.setTextColor(Color.BLACK)
                }
            }
            // A missing entry or price shows as 0f with a null currency. The locale comes from a
            // language tag such as "en-US".
            holder.itemView.findViewById<AppCompatTextView>(R.id.txtPrice)?.text =
                LabellingViewModel.CustomPriceInfo(
                    prices?.get(position)?.price ?: 0f,
                    prices?.get(position)?.currency
                ).format(java.util.Locale.forLanguageTag(languageRegionCode))
            // The click captures the position from bind time rather than reading it when the tap
            // happens.
            holder.itemView.setOnClickListener { onPriceClick(position, it) }
        }
    }

    private fun onPriceClick(position: Int, it: View) {
        // A click carrying NO_POSITION is ignored.
        if(position != RecyclerView.NO_POSITION) {
            // A null list or a null entry at that position means no callback.
            prices?.get(position)?.let { listener.onPriceSelected(it) }
        }
    }

    /**
     * Each position is its own view type, so holders are reused only at the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
