/*
 * Lists label sizes as a single-choice list, showing the selected size with the primary colour and
 * a checked box. Each row view keeps a DefinedSizeViewHolder in its tag. A row tap writes the
 * chosen size back into the adapter's selectedSize, redraws every row, and then tells the
 * listener.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bridabex.goops.entity.customlabel.LabelSizeModel
import com.bridabex.subops.R

class LabelSizeAdapter(
    private val context: Context,
    private val labelSizes: List<LabelSizeModel>,
    private var selectedSize: LabelSizeModel,
    private val listener: OnLabelSizeSelectedListener?
) : BaseAdapter() {

    companion object {
        private const val TYPE_DEFINED_SIZE = 0
    }

    /**
     * Holds one row's views and the size last bound to it, so the click handler knows which size
     * the row shows now.
     */
    private class DefinedSizeViewHolder(
        private val context: Context,
        view: View,
        private var adapter: LabelSizeAdapter,
        private val listener: OnLabelSizeSelectedListener?
    ) {
        /**
         * Null until the first bind, so onRowClick does nothing before then.
         */
        private var labelSize: LabelSizeModel? = null

        private val root: ViewGroup = view.findViewById(R.id.root)
        private val titleView: TextView = view.findViewById(R.id.row_custom_label_size_title)
        private val defaultCheckBox: CheckBox = view.findViewById(R.id.row_custom_label_size_is_default)

        fun bind(labelSize: LabelSizeModel, isSelected: Boolean) {
            this.labelSize = labelSize

            titleView.text = labelSize.format()

            defaultCheckBox.isChecked = isSelected

            if (isSelected) {
                root.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
            } else {
                root.setBackgroundColor(ContextCompat.getColor(context, R.color.black))
            }

            // The handler reads labelSize at click time, so after the row is reused it reports the
            // newly bound size.
            root.setOnClickListener(this::onRowClick)
        }

        private fun onRowClick(view: View) {
            labelSize?.let {
                adapter.selectedSize = it
                // Redrawing before the callback means every row, including the one selected
                // before, is rebound against the new selection.
                adapter.notifyDataSetChanged()
                listener?.onSelected(adapter.selectedSize)
            }
        }
    }

    override fun getCount(): Int = labelSizes.size

    override fun getItem(position: Int): Any = labelSizes[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int): Int = TYPE_DEFINED_SIZE

    override fun getViewTypeCount(): Int = 2

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewType = getItemViewType(position)
        var view = convertView
        if (view == null) {
            view = createRowView(parent, viewType)
        }
        // Every row view comes from createRowView, which sets the tag, so a reused convertView
        // already carries its holder.
        val viewHolder = view.tag as DefinedSizeViewHolder
        val labelSize = getItem(position) as LabelSizeModel
        // Selection is compared with ==, that is, by the equals of LabelSizeModel.
        viewHolder.bind(labelSize, selectedSize == labelSize)
        return view
    }

    private fun createRowView(parent: ViewGroup?, viewType: Int): View {
        val layout = R.layout.row_custom_label_size
        val view = LayoutInflater
            .from(parent?.context)
            .inflate(layout, parent, false)
        view.tag = DefinedSizeViewHolder(context, view, this, listener)
        return view
    }

    interface OnLabelSizeSelectedListener {
        fun onSelected(labelSize: LabelSizeModel?)
    }
}
