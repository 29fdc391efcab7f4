/*
 * Renders a preview of label fields in three row kinds: editable text rows, date rows, and list
 * rows with a nested option list. Two pieces of shared state drive every bind. selectedPosition
 * expands at most one text or list row at a time. selectedIds records which item ids have a chosen
 * value, and that switches a row's label from the white placeholder to the green value. User
 * changes go out through three optional listeners, and each state change calls
 * notifyDataSetChanged so every visible row rebinds from that state.
 */
package app.adapters

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.format.LabelFormats
import app.util4.formatWithPattern
import util.usDefault
import com.bridabex.goops.entity.customlabel.LabelItemModel
import com.bridabex.subops.R
import java.util.Calendar
import java.util.Locale

class LabelPreviewAdapter(
    private val context: Context,
    data: ArrayList<LabelItemModel>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null is allowed; init replaces this empty list with the constructor argument, so the adapter
     * reads the caller's own list object.
     */
    private var items: ArrayList<LabelItemModel>? = ArrayList()
    private var cancelListener: CancelItemNameChangeListener? = null
    private var dateSelectedListener: PreviewDateSelectedListener? = null
    private var itemSelectedListener: PreviewListItemSelectedListener? = null

    /**
     * Keys are item ids converted to Long; items with a null id are never recorded, so they always
     * show their placeholder.
     */
    private val selectedIds = mutableSetOf<Long>()
    /**
     * -1 means no row is expanded; otherwise it holds the adapter position of the single expanded
     * text or list row.
     */
    private var selectedPosition = -1
    private var pendingText: String = ""

    /**
     * Listeners are optional; every call site uses ?. so events raised before a setter runs are
     * dropped.
     */
    fun setCancelItemNameChangeListener(cancelItemNameChange: CancelItemNameChangeListener) {
        this.cancelListener = cancelItemNameChange
    }

    fun setPreviewDateSelectedListener(previewDateSelected: PreviewDateSelectedListener) {
        this.dateSelectedListener = previewDateSelected
    }

    fun setPreviewListItemSelectedListener(previewListItemSelectedInterface: PreviewListItemSelectedListener) {
        this.itemSelectedListener = previewListItemSelectedInterface
    }

    /**
     * Kotlin runs this after the property initializers, so the empty ArrayList above is replaced
     * by data, which may be null.
     */
    init {
        items = data
    }

    // 0: text rows, 1: date rows, 2: list rows
    override fun getItemViewType(position: Int): Int {
        // A null item, a null type or any string not listed here falls to 2 and gets a list row.
        val currentItem = items?.get(position)?.type
        return when (currentItem) {
            "label", "storeEmail", "storeAddress", "storePhone" ,"storeName","storeNumber","checkbox" -> 0
            "date", "killDate" -> 1
            else -> 2
        }
    }

    override fun getItemCount(): Int {
        // A null list reports one row, not zero; that row binds as a list row and every items?.
        // lookup in it yields null.
        return this.items?.size ?: 1
    }

    /**
     * Each view type maps to one layout and one holder class, and onBindViewHolder branches on
     * that class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 -> {
                val view =
                    inflater.inflate(R.layout.row_custom_label_preview_text, parent, false)
                return TextRowViewHolder(view)
            }
            1 -> {
                val view =
                    inflater.inflate(R.layout.row_custom_label_preview_date, parent, false)
                return DateRowViewHolder(view)
            }
            else -> {
                val view =
                    inflater.inflate(R.layout.row_custom_label_preview_list, parent, false)
                return ListRowViewHolder(view)
            }
        }
    }

    /**
     * b is the adapter position, and the click callbacks capture it; every change triggers a full
     * rebind, which recaptures positions.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, b: Int) {
        if (holder is TextRowViewHolder) {

            // Recycled views may carry another row's expanded state, so both branches reset the
            // panel, icon and rotation explicitly; only the row at selectedPosition is open, with
            // the button turned 90°.
            if (selectedPosition != b) {
                holder.itemView.findViewById<LinearLayout>(R.id.llEditItemName).setVisibility(View.GONE)
                holder.itemView.findViewById<ImageButton>(R.id.btnExpand)
                    .setImageResource(R.drawable.expand_checklist_circle_button)
                holder.itemView.findViewById<ImageButton>(R.id.btnExpand).setRotation(0f)
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.llEditItemName).setVisibility(View.VISIBLE)
                holder.itemView.findViewById<ImageButton>(R.id.btnExpand)
                    .setImageResource(R.drawable.expand_checklist_circle_button)
                holder.itemView.findViewById<ImageButton>(R.id.btnExpand).setRotation(90f)
            }

            val model = items?.get(b)
            if (model != null) {

                // A value equal to the placeholder shows as an empty editor. setText also fires
                // the holder's TextWatcher, so binding itself adds or removes the id and reports
                // to itemSelectedListener.
                if (model.value != model.placeHolder) {
                    holder.itemView.findViewById<EditText>(R.id.etItemName)
                        .setText(model.value)
                } else {
                    holder.itemView.findViewById<EditText>(R.id.etItemName)
                        .setText("")
                }
            } else {
                holder.itemView.findViewById<EditText>(R.id.etItemName)
                    .setText("")
            }


            // Tapping the open row sets -1 and closes it; tapping another row opens it, and the
            // full rebind closes the previously open one.
            holder.itemView.setOnClickListener(View.OnClickListener {
                selectedPosition = if (selectedPosition == b) -1 else b
                notifyDataSetChanged()
            })


            // Skipped when the id is null, which leaves the label as the recycled view had it.
            items?.get(b)?.id?.let {
                if (selectedIds.contains(it.toLong())) {
                    holder.itemView.findViewById<TextView>(R.id.tvTextLabelValue)
                        .setText(items?.get(b)?.value)
                    holder.itemView.findViewById<TextView>(R.id.tvTextLabelValue)
                        .setTextColor(ContextCompat.getColor(context, R.color.green))
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tvTextLabelValue)
                        .setText(items?.get(b)?.placeHolder)
                    holder.itemView.findViewById<TextView>(R.id.tvTextLabelValue)
                        .setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            }


            // The listener gets the position first; clearing the editor then fires the TextWatcher
            // with empty text, which drops the id and reports "", before the row collapses.
            holder.itemView.findViewById<ImageButton>(R.id.btnCancelItemName).setOnClickListener(View.OnClickListener {
                cancelListener?.onCancelItemNameChange(b)
                holder.itemView.findViewById<EditText>(R.id.etItemName).text.clear()
                selectedPosition = -1
                notifyDataSetChanged()
            })

        } else if (holder is DateRowViewHolder) {

            // The date choice happens outside the adapter. The caller must invoke
            // onPreviewDateChanged with the row position once a date is picked, and only that
            // callback marks the id as set.
            holder.itemView.setOnClickListener(View.OnClickListener {
                selectedPosition = -1
                dateSelectedListener?.onPreviewDateSelected(b, object : PreviewDateChangedListener {
                    override fun onPreviewDateChanged(position: Int) {
                        items?.get(position)?.let { model ->
                            model.id?.let {
                                selectedIds.add(it.toLong())
                            }
                            notifyDataSetChanged()
                        }
                    }

                })
                notifyDataSetChanged()
            })

            items?.get(b)?.id?.let {
                if (selectedIds.contains(it.toLong())) {
                    // "now" shows the current time in the row's format
                    if (items?.get(b)?.option == "now") {
                        // With option "now" the stored value is ignored. The current time is
                        // formatted on every bind with the item's format, or
                        // LabelFormats.shortDateFormat when that is null.
                        holder.itemView.findViewById<TextView>(R.id.tvDateLabelValue).setText(Calendar.getInstance(Locale.getDefault().usDefault()).time.formatWithPattern(items?.get(b)?.format?:LabelFormats.shortDateFormat))
                    } else {
                        holder.itemView.findViewById<TextView>(R.id.tvDateLabelValue)
                            .setText(items?.get(b)?.value)
                    }

                    holder.itemView.findViewById<TextView>(R.id.tvDateLabelValue)
                        .setTextColor(ContextCompat.getColor(context, R.color.green))

                } else {
                    holder.itemView.findViewById<TextView>(R.id.tvDateLabelValue)
                        .setText(items?.get(b)?.placeHolder)
                    holder.itemView.findViewById<TextView>(R.id.tvDateLabelValue)
                        .setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            }
            // The subtitle is hidden on every date row in this preview.
            holder.itemView.findViewById<TextView>(R.id.tvDateSubtitle).setVisibility(View.GONE)

        } else {

            // The open list row shows its options and a down arrow; the others show a right arrow.
            if (selectedPosition != b) {
                holder.itemView.findViewById<RelativeLayout>(R.id.rlListOptions).setVisibility(View.GONE)
                holder.itemView.findViewById<ImageView>(R.id.ivListArrow)
                    .setImageResource(R.drawable.right_arrow)
            } else {
                holder.itemView.findViewById<RelativeLayout>(R.id.rlListOptions).setVisibility(View.VISIBLE)
                holder.itemView.findViewById<ImageView>(R.id.ivListArrow)
                    .setImageResource(R.drawable.down_arrow)
            }

            holder.itemView.setOnClickListener(View.OnClickListener {
                selectedPosition = if (selectedPosition == b) -1 else b
                notifyDataSetChanged()
            })

            items?.get(b)?.id?.let {
                if (selectedIds.contains(it.toLong())) {
                    holder.itemView.findViewById<TextView>(R.id.tvListLabelValue)
                        .setText(items?.get(b)?.value)
                    holder.itemView.findViewById<TextView>(R.id.tvListLabelValue)
                        .setTextColor(ContextCompat.getColor(context, R.color.green))
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tvListLabelValue)
                        .setText(items?.get(b)?.placeHolder)
                    holder.itemView.findViewById<TextView>(R.id.tvListLabelValue)
                        .setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            }

            // Each bind builds a fresh layout manager and a new PreviewSourceListAdapter from this
            // item's source, so the options always match the current item.
            holder.itemView.findViewById<RecyclerView>(R.id.rvListOptions)
                .setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))

            val labelListAdapter = PreviewSourceListAdapter(context, items?.get(b)?.source)
            holder.itemView.findViewById<RecyclerView>(R.id.rvListOptions).setAdapter(labelListAdapter)

            // On a pick, the id is marked set and the chosen source entry is reported, or null
            // when mPosition is null, with the row position. The row then collapses.
            labelListAdapter.setPreviewSourceListener(object : PreviewSourceListAdapter.PreviewSourceListener {
                override fun onPositionSelected(mPosition: Int?) {
                    items?.get(b)?.id?.let {
                        selectedIds.add(it.toLong())
                    }
                    itemSelectedListener?.onItemNameChanged(
                        mPosition?.let { items?.get(b)?.source?.get(it) },
                        b
                    )
                    selectedPosition = -1
                    notifyDataSetChanged()
                }
            })
        }
    }

    /**
     * The live set is returned under a read-only type, so callers see later additions and
     * removals.
     */
    fun getSelectedIds(): Set<Long> = selectedIds

    /**
     * In the constructor adapterPosition is still NO_POSITION (-1), so the range check skips the
     * initial setText; the real text comes from onBindViewHolder.
     */
    inner class TextRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            if (adapterPosition >= 0 && adapterPosition < (items?.size ?: 0)) {
                itemView.findViewById<EditText>(R.id.etItemName).setText(items?.get(adapterPosition)?.value)
            }
            // The watcher reads adapterPosition on each change, so it follows the holder as it is
            // recycled to new positions. Non-empty text marks the id and reports the text; empty
            // text unmarks it and reports "".
            itemView.findViewById<EditText>(R.id.etItemName).addTextChangedListener(object :
                TextWatcher {
                override fun onTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    if (!TextUtils.isEmpty(sequence.toString())) {
                        items?.get(adapterPosition)?.id?.let {
                            selectedIds.add(it.toLong())
                        }
                        itemSelectedListener?.onItemNameChanged(
                            sequence.toString(),
                            adapterPosition
                        )
                    } else {
                        items?.get(adapterPosition)?.id?.let {
                            selectedIds.remove(it.toLong())
                        }
                        itemSelectedListener?.onItemNameChanged(
                            "",
                            adapterPosition
                        )
                    }

                }

                override fun afterTextChanged(p0: Editable?) {
                }

                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

            })

        }
    }

    /**
     * Holds no fields; its class selects the date branch in onBindViewHolder, and views are looked
     * up on each bind.
     */
    inner class DateRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }

    /**
     * Holds no fields; it also serves for the fallback view type, including the single row shown
     * when items is null.
     */
    inner class ListRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }

    /**
     * Gets the text row position whose cancel button was pressed, before its editor is cleared.
     */
    interface CancelItemNameChangeListener {
        fun onCancelItemNameChange(position: Int?)
    }

    /**
     * Gets the tapped date row position and a callback to call once a date is chosen.
     */
    interface PreviewDateSelectedListener {
        fun onPreviewDateSelected(position: Int?, listener: PreviewDateChangedListener)
    }

    interface PreviewDateChangedListener {
        fun onPreviewDateChanged(position: Int)
    }

    /**
     * Gets typed text for text rows ("" when cleared) or the picked source entry for list rows,
     * together with the row position.
     */
    interface PreviewListItemSelectedListener {
        fun onItemNameChanged(itemName: String?, position: Int?)
    }

    companion object

}
