/*
 * Displays a selectable list of NomeLabelSizes and highlights one row. The highlighted row index
 * lives in selectedSize. A row click reports its position and size id to the listener, and if the
 * position differs from selectedSize it stores the position and redraws every row.
 * onBindViewHolder reads selectedSize and defaultSizeIndex to pick the green or white background
 * and text colors and to show or hide the default marker, and it labels each size by tray when a
 * tray is given. Each position gets its own view type, so holders are never shared between
 * positions.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.database.kiosk.NomeLabelSizes
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.utilities.AutoResizeTextView
import com.bridabex.subops.R

class LabelSizeAdapter2(
    private val context: Context?,
    data: List<NomeLabelSizes>?,
    selectedSize: Int?,
    val listener: LabelSizeSelectedListener?,
    private val isLightTheme: Boolean?,
    private val tray: OpsPrinterDevice.Tray?,
    private val isDefaultSize: Boolean?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Copies the given list into a new ArrayList, or starts an empty one when data is null.
     */
    val labelSizes: ArrayList<NomeLabelSizes>? = data?.let { ArrayList(it) } ?: ArrayList()
    /**
     * Positions start at 0, so -1 matches no row and every row is bound with the white background;
     * a null value takes the same white path through the run branch in onBindViewHolder. The
     * setter is private, so changes go through setSelectedSize.
     */
    var selectedSize: Int? = if (selectedSize == -1) {
        -1
    } else selectedSize
        private set

    /**
     * In this initializer selectedSize is the constructor parameter, so the default marker stays
     * on the initially selected index even after the user picks another row. Example: tray default
     * for labeling, selectedSize 2 and isDefaultSize true gives defaultText on row 2 only; with no
     * tray, or a tray not default for labeling, -1 matches no row.
     */
    private var defaultSizeIndex: Int? = if (tray == null || !tray.isDefaultForLabeling) -1 else selectedSize

    /**
     * Used for unselected rows to replace the white text set while a row was selected, since a
     * rebound holder keeps the colors it was given earlier.
     */
    private fun applyTextColors(context: Context, itemNameView: TextView, defaultTextView: TextView) {
        if (isLightTheme == true) {
            itemNameView.setTextColor(ContextCompat.getColor(context, R.color.black))
            defaultTextView.setTextColor(ContextCompat.getColor(context, R.color.black))
        } else {
            itemNameView.setTextColor(ContextCompat.getColor(context, R.color.black))
            defaultTextView.setTextColor(ContextCompat.getColor(context, R.color.black))
        }
    }

    /**
     * A full redraw is needed because both the previously selected row and the new one change
     * background and text color.
     */
    private fun setSelectedSize(selectedSize: Int?) {
        this.selectedSize = selectedSize
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return labelSizes?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = context
        // Without a context, colors can't be resolved, so the row is left as inflated.
        if (context != null) {
            labelSizes?.get(position)?.let { sizeObj ->
                if (tray != null) {
                    holder.itemView.findViewById<AutoResizeTextView>(R.id.itemName).text = sizeObj.toStringByTray(
                        tray,
                        true,
                        true
                    )
                } else {
                    holder.itemView.findViewById<AutoResizeTextView>(R.id.itemName).text = sizeObj.toString()
                }

                // All three conditions must hold. Visibility is set in both branches because a
                // rebound holder would otherwise keep the marker state from its last bind.
                if (defaultSizeIndex != null && defaultSizeIndex == position && isDefaultSize == true) {
                    holder.itemView.findViewById<AutoResizeTextView>(R.id.defaultText)?.visibility = View.VISIBLE
                } else {
                    holder.itemView.findViewById<AutoResizeTextView>(R.id.defaultText)?.visibility = View.GONE
                }

                selectedSize?.let { selectedPosition ->
                    if (position == selectedPosition) {
                        // Selected row: green background with white text on both views.
                        holder.itemView.findViewById<FrameLayout>(R.id.labelSizeContainer).setBackgroundResource(R.drawable.rounded_green_corner_background)

                        holder.itemView.findViewById<AutoResizeTextView>(R.id.itemName).setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                        holder.itemView.findViewById<AutoResizeTextView>(R.id.defaultText).setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                    } else {
                        holder.itemView.findViewById<FrameLayout>(R.id.labelSizeContainer)
                            .setBackgroundResource(
                                R.drawable.rounded_green_corner_white_background
                            )
                        applyTextColors(
                            context,
                            holder.itemView.findViewById(R.id.itemName)!!,
                            holder.itemView.findViewById(R.id.defaultText)!!
                        )
                    }
                } ?: run {
                    // A null selectedSize means no row is highlighted, so every row gets the white
                    // background.
                    holder.itemView.findViewById<FrameLayout>(R.id.labelSizeContainer)
                        .setBackgroundResource(R.drawable.rounded_green_corner_white_background)
                    applyTextColors(
                        context,
                        holder.itemView.findViewById(R.id.itemName)!!,
                        holder.itemView.findViewById(R.id.defaultText)!!
                    )
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelSizeViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_label_size, parent, false)
        return LabelSizeViewHolder(itemView)
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView pools holders by
     * position and never rebinds a holder for a different row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class LabelSizeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // The listener is told about every click, even on the row that is already selected,
            // but the stored selection and the redraw change only on a new position. Example: with
            // selectedSize 1, clicking row 1 only calls the listener; clicking row 3 calls it,
            // then sets selectedSize to 3 and redraws.
            view.setOnClickListener {

                // Clicks on a holder being removed are ignored.
                if (this.adapterPosition > RecyclerView.NO_POSITION) {
                    listener?.onSizeSelected(this.adapterPosition, labelSizes?.get(this.adapterPosition)?.id)
                    if (this.adapterPosition != selectedSize) {
                        setSelectedSize(this.adapterPosition)
                    }
                }
            }
        }
    }

    /**
     * labelSizeId is null when the row's size or its id is null.
     */
    interface LabelSizeSelectedListener {
        fun onSizeSelected(position: Int, labelSizeId: String?)
    }
}
