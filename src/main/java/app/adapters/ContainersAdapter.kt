package app.adapters

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.popup.DropdownPopup
import com.bridabex.goops.views.fragments.ContainersAndBottlesFragment
import com.bridabex.goops.views.fragments.ContainersAndBottlesFragment.ProductRow
import com.bridabex.goops.views.fragments.ContainersAndBottlesFragment.Section
import com.bridabex.subops.R

/**
 * The containers and bottles list: a header row for each section followed by its product rows. In
 * edit mode the quantities of editable rows can be typed in, and a typed quantity makes the row
 * override its measure. The first row left empty or at zero is the one the screen sends the user
 * back to.
 */
class ContainersAdapter(
    private val context: Context,
    sections: List<Section>,
    private val primaryPanel: DropdownPopup?,
    private val secondaryPanel: DropdownPopup?,
    private val listener: ContainersAndBottlesFragment.ActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Section headers and product rows in display order. */
    private var rows: List<Any> = flatten(sections)
    private var editable = false
    private var emptyRowIndex = -1
    private var focusedField: EditText? = null
    private var focusedRow: ProductRow? = null

    fun setSections(sections: List<Section>) {
        rows = flatten(sections)
        notifyDataSetChanged()
    }

    fun setEditable(enabled: Boolean) {
        editable = enabled
        notifyDataSetChanged()
    }

    /** The position of the first product row with an empty or zero quantity, or -1 when there is none. */
    fun findFirstIncompleteRowIndex(): Int =
        rows.indexOfFirst { it is ProductRow && (isMissing(it.quantityText) || isMissing(it.targetQuantityText)) }

    /** Marks the first incomplete row; its quantity field takes the focus when the row is bound again. */
    fun updateEmptyRowIndex() {
        emptyRowIndex = findFirstIncompleteRowIndex()
        if (emptyRowIndex >= 0) notifyItemChanged(emptyRowIndex)
    }

    /**
     * Ends the quantity edit in progress. True when there is none or its amounts are valid;
     * otherwise the listener is told of the invalid amount, the field keeps the focus and the
     * result is false.
     */
    fun clearFocus(): Boolean {
        val row = focusedRow ?: return true
        if (isMissing(row.quantityText) || isMissing(row.targetQuantityText)) {
            listener.onInvalidAmount()
            return false
        }
        focusedField?.clearFocus()
        focusedField = null
        focusedRow = null
        return true
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = if (rows[position] is Section) TYPE_SECTION else TYPE_PRODUCT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == TYPE_SECTION) {
            SectionHolder(inflater.inflate(R.layout.row_containers_section, parent, false))
        } else {
            ProductHolder(inflater.inflate(R.layout.row_containers_product, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SectionHolder -> holder.name.text = (rows[position] as Section).name
            is ProductHolder -> holder.bind(rows[position] as ProductRow, position == emptyRowIndex)
        }
    }

    private class SectionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.containersSectionName)
    }

    private inner class ProductHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val name: TextView = itemView.findViewById(R.id.containersProductName)
        private val sourceQuantity: EditText = itemView.findViewById(R.id.containersSourceQuantity)
        private val sourceMeasure: TextView = itemView.findViewById(R.id.containersSourceMeasure)
        private val targetQuantity: EditText = itemView.findViewById(R.id.containersTargetQuantity)
        private val targetMeasure: TextView = itemView.findViewById(R.id.containersTargetMeasure)
        private var row: ProductRow? = null

        init {
            sourceQuantity.addTextChangedListener(QuantityWatcher { row, text -> row.quantityText = text })
            targetQuantity.addTextChangedListener(QuantityWatcher { row, text -> row.targetQuantityText = text })
            val focusListener = View.OnFocusChangeListener { field, hasFocus ->
                if (hasFocus) {
                    // A quantity being typed closes the measure panels.
                    primaryPanel?.hideWithAnimation()
                    secondaryPanel?.hideWithAnimation()
                    focusedField = field as EditText
                    focusedRow = row
                }
            }
            sourceQuantity.onFocusChangeListener = focusListener
            targetQuantity.onFocusChangeListener = focusListener
        }

        fun bind(productRow: ProductRow, takeFocus: Boolean) {
            row = null
            name.text = productRow.productName
            sourceQuantity.setText(productRow.quantityText)
            sourceMeasure.text = productRow.sourceMeasureDesc
            targetQuantity.setText(productRow.targetQuantityText)
            targetMeasure.text = productRow.targetMeasureDesc
            val canEdit = editable && productRow.editable
            sourceQuantity.isEnabled = canEdit
            targetQuantity.isEnabled = canEdit
            row = productRow
            if (takeFocus && canEdit) {
                emptyRowIndex = -1
                (if (isMissing(productRow.quantityText)) sourceQuantity else targetQuantity).requestFocus()
            }
        }

        /** Writes what the user types into the bound row; a typed quantity overrides the row's measure. */
        private inner class QuantityWatcher(private val store: (ProductRow, String) -> Unit) : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                // row is null while bind sets the texts, so only the user's typing gets here.
                val productRow = row ?: return
                store(productRow, text?.toString() ?: "")
                productRow.measureOverride = true
            }
        }
    }

    private companion object {
        const val TYPE_SECTION = 0
        const val TYPE_PRODUCT = 1

        fun flatten(sections: List<Section>): List<Any> = sections.flatMap { listOf(it) + it.items }

        fun isMissing(quantity: String?): Boolean = quantity.isNullOrEmpty() || quantity.toDoubleOrNull() == 0.0
    }
}
