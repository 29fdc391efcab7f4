/*
 * Shows, in a RecyclerView, the label fields that need user input, drawn from the supplied list
 * and from each entry's composite fields, as text, date or choice rows. The constructor clears
 * values not marked already filled and builds a flattened items list. getItemViewType maps each
 * item's type string to one of three row kinds, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills in prompts, values and theme colours. Text edits, removals and
 * date-row taps go to one OnItemChangedListener set through setListener, and each change to
 * selectedPosition triggers a full rebind.
 */
package app.adapters

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.entity.customlabel.LabelItemModel
import com.bridabex.goops.entity.customlabel.requiresUserInputElement
import com.bridabex.subops.R

/**
 * lightTheme picks the light or dark drawables and colours in every bind branch. The models in
 * data are changed in place by init, so the caller's objects lose the values that are not marked
 * already filled.
 */
class CustomLabelPreviewAdapter(
    private val context: Context,
    private val lightTheme: Boolean,
    private var data: ArrayList<LabelItemModel>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    /**
     * These view type codes are returned by getItemViewType and switched on in onCreateViewHolder.
     */
    companion object {
        private const val RECYCLER_ITEM_EDIT_TEXT = 0
        private const val RECYCLER_ITEM_DATE = 1
        private const val RECYCLER_ITEM_CHOICE = 2
    }

    /**
     * This stays null until setListener is called, and every callback uses a safe call, so events
     * before then are dropped.
     */
    private var listener: CustomLabelPreviewAdapter.OnItemChangedListener?
    private var selectedPosition: Int
    /**
     * Top-level entries needing input come first, then the composite fields of every entry in data
     * order. For example, data [A(input, composite [a1 input, a2 not]), B(not input, composite [b1
     * input])] gives [A, a1, b1].
     */
    private var items: ArrayList<LabelItemModel>? = ArrayList()

    init {
        // A null isAlreadyFilled counts as not filled, so that value is cleared too.
        data?.forEach {
            if (it.isAlreadyFilled != true) { it.value = null }
        }

        // A null data adds nothing, so items stays empty and no rows are shown.
        items?.addAll(data?.filter { it.requiresUserInputElement() } ?: mutableListOf())
        items?.addAll(mutableListOf<LabelItemModel>().also { list ->
            data?.forEach { list.addAll(it.compositeFields?.filter { it.requiresUserInputElement() } ?: mutableListOf()) }
        })

        selectedPosition = -1
        listener = null
    }

    /**
     * Each EditTextViewHolder owns one watcher. Its position is reassigned on every bind, so a
     * recycled holder reports changes for the item it currently shows.
     */
    inner class EditTextWatcher : TextWatcher {
        private var position = 0

        fun setPosition(position: Int) {
            this.position = position
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // This also fires when onBindViewHolder calls setText, so the listener gets each text
            // row's value, or "" for no value, every time the row is bound.
            listener?.onValueChanged(getItem(position), charSequence.toString())
        }

        override fun afterTextChanged(editable: Editable) {
        }
    }

    inner class EditTextViewHolder(
        view: View,
        private val editTextWatcher: CustomLabelPreviewAdapter.EditTextWatcher?) : RecyclerView.ViewHolder(view)
    {
        /**
         * The watcher is attached once per holder here rather than per bind, so recycling never
         * stacks duplicate watchers on the EditText.
         */
        init {
            view.findViewById<EditText>(R.id.inputValueEdit)?.addTextChangedListener(editTextWatcher)
        }

        fun getEditTextWatcher(): CustomLabelPreviewAdapter.EditTextWatcher? {
            return editTextWatcher
        }
    }

    inner class DateViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class ListViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The model is looked up by the position captured when the row was bound.
     */
    private fun onRemoveClicked(position: Int, view: View) {
        listener?.onItemRemoved(getItem(position))
    }

    private fun onRowClicked(position: Int, view: View) {
        // Tapping the selected row again clears the selection. notifyDataSetChanged then rebinds
        // every row.
        selectedPosition = if (selectedPosition == position) -1 else position
        notifyDataSetChanged()
    }

    private fun onRowConfirmed(position: Int, view: View) {
        // The selection is cleared before the listener is told, and all rows are rebound
        // afterwards.
        selectedPosition = -1
        listener?.onItemConfirmed(getItem(position))
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // If items were null, one row would be reported. getItem would return null for it and
        // getItemViewType would fall back to the choice layout.
        return items?.size ?: 1
    }

    override fun getItemViewType(position: Int): Int {
        // A null item or null type returns the choice code early. For example, "discardDate" maps
        // to the date row, "checkbox" to the text row, and any unlisted type to the choice row.
        return when (getItem(position)?.type ?: return RECYCLER_ITEM_CHOICE) {
            "killDate",
            "discardDate",
            "date" -> RECYCLER_ITEM_DATE

            "storeNumber",
            "storeAddress",
            "label",
            "storeEmail",
            "storePhone",
            "checkbox",
            "storeName" -> RECYCLER_ITEM_EDIT_TEXT

            else -> RECYCLER_ITEM_CHOICE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Each text holder gets its own new watcher, so holders never share a position.
            RECYCLER_ITEM_EDIT_TEXT -> EditTextViewHolder(
                inflater.inflate(R.layout.row_custom_label_preview_text, parent, false), EditTextWatcher())
            RECYCLER_ITEM_DATE -> DateViewHolder(
                inflater.inflate(R.layout.row_custom_label_preview_date, parent, false))
            else -> ListViewHolder(
                inflater.inflate(R.layout.row_custom_label_preview_list, parent, false))
        }
    }

    /**
     * Click lambdas capture the position at bind time, not the holder's current position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EditTextViewHolder -> {
                // The container, icon and rotation are reset on every bind, so a recycled view
                // always starts expanded.
                holder.itemView.findViewById<LinearLayout>(R.id.inputContainer).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageButton>(R.id.expandButton).setImageResource(R.drawable.expand_checklist_circle_button)
                holder.itemView.findViewById<ImageButton>(R.id.expandButton).rotation = 90.0f

                // The prompt is the item's userInput, or the default string when there is none.
                if (getItem(position)?.userInput != null) {
                    holder.itemView.findViewById<TextView>(R.id.inputPromptText).text = getItem(position)?.userInput
                } else {
                    holder.itemView.findViewById<TextView>(R.id.inputPromptText).text = context.getString(R.string.default_user_input_print_time)
                }

                // Required items get " *" appended. The else branch writes the same text back
                // unchanged.
                if (getItem(position)?.required == true) {
                    holder.itemView.findViewById<TextView>(R.id.inputPromptText).text =
                        holder.itemView.findViewById<TextView>(R.id.inputPromptText).text.toString() + " *"
                } else {
                    holder.itemView.findViewById<TextView>(R.id.inputPromptText).text =
                        holder.itemView.findViewById<TextView>(R.id.inputPromptText).text
                }

                // This must come before setText below, because setText fires the watcher, which
                // reports using this position.
                holder.getEditTextWatcher()?.setPosition(holder.adapterPosition)

                holder.itemView.findViewById<EditText>(R.id.inputValueEdit).setText(getItem(position)?.value ?: "")
                // Already-filled items keep the value preserved in init and cannot be edited.
                holder.itemView.findViewById<EditText>(R.id.inputValueEdit).isEnabled = getItem(position)?.isAlreadyFilled != true

                // The remove button is looked up with a safe call, so layouts without it skip the
                // listener.
                holder.itemView.findViewById<ImageButton>(R.id.removeButton)?.setOnClickListener { onRemoveClicked(position, it) }

                // The same row, container, root and text views are restyled for each theme, so
                // recycled views always match lightTheme.
                if (lightTheme) {
                    holder.itemView.findViewById<LinearLayout>(R.id.inputContainer)?.setBackgroundResource(
                        R.drawable.kiosk_preview_light_edit_text)
                    holder.itemView.findViewById<LinearLayout>(R.id.inputRowLayout).background =
                        ContextCompat.getDrawable(context, R.color.kiosk_preview_item_light_background)
                    holder.itemView.rootView.background = ContextCompat.getDrawable(context, R.color.kiosk_preview_item_light_background)
                    holder.itemView.findViewById<EditText>(R.id.inputValueEdit)?.setTextColor(
                        ContextCompat.getColor(context, R.color.kiosk_preview_dialog_light_text_color))
                    holder.itemView.findViewById<TextView>(R.id.inputPromptText)?.setTextColor(
                        ContextCompat.getColor(context, R.color.kiosk_preview_dialog_light_text_color))
                } else {
                    holder.itemView.findViewById<LinearLayout>(R.id.inputContainer)?.setBackgroundResource(
                        R.drawable.kiosk_preview_dark_edit_text)
                    holder.itemView.findViewById<LinearLayout>(R.id.inputRowLayout).background =
                        ContextCompat.getDrawable(context, R.color.kiosk_preview_item_dark_background)
                    holder.itemView.rootView.background = ContextCompat.getDrawable(context, R.color.kiosk_preview_item_dark_background)
                    holder.itemView.findViewById<EditText>(R.id.inputValueEdit)?.setTextColor(
                        ContextCompat.getColor(context, R.color.kiosk_preview_dialog_dark_text_color))
                    holder.itemView.findViewById<TextView>(R.id.inputPromptText)?.setTextColor(
                        ContextCompat.getColor(context, R.color.kiosk_preview_dialog_dark_text_color))
                }

                // Tapping a text row only toggles the selection; it does not confirm.
                holder.itemView.setOnClickListener { onRowClicked(position, it) }
            }

            is DateViewHolder -> {
                // The prompt is chosen in this order: if discardDateModel exists, its
                // promptMessage or the default; otherwise userInput; otherwise the default.
                if (getItem(position)?.discardDateModel != null) {
                    if (getItem(position)?.discardDateModel?.promptMessage != null) {
                        holder.itemView.findViewById<TextView>(R.id.datePromptText).text = getItem(position)?.discardDateModel?.promptMessage
                    } else {
                        holder.itemView.findViewById<TextView>(R.id.datePromptText).text =
                            context.getString(R.string.default_user_input_print_time)
                    }
                } else if (getItem(position)?.userInput != null) {
                    holder.itemView.findViewById<TextView>(R.id.datePromptText).text = getItem(position)?.userInput
                } else {
                    holder.itemView.findViewById<TextView>(R.id.datePromptText).text =
                        context.getString(R.string.default_user_input_print_time)
                }

                // As with text rows, required date items get " *" appended to the chosen prompt.
                if (getItem(position)?.required == true) {
                    holder.itemView.findViewById<TextView>(R.id.datePromptText).text =
                        holder.itemView.findViewById<TextView>(R.id.datePromptText).text.toString() + " *"
                } else {
                    holder.itemView.findViewById<TextView>(R.id.datePromptText).text =
                        holder.itemView.findViewById<TextView>(R.id.datePromptText).text
                }

                // A null or empty value shows as blank, so a recycled view never keeps an older
                // date.
                if (getItem(position)?.value.isNullOrEmpty() != true) {
                    holder.itemView.findViewById<TextView>(R.id.dateValueText).text = getItem(position)?.value
                } else {
                    holder.itemView.findViewById<TextView>(R.id.dateValueText).text = ""
                }

                // The date value background and both text colours follow lightTheme.
                if (lightTheme) {
                    holder.itemView.findViewById<TextView>(R.id.dateValueText)?.setBackgroundResource(
                        R.drawable.kiosk_preview_light_edit_text)
                    holder.itemView.findViewById<TextView>(R.id.datePromptText)?.setTextColor(
                        ContextCompat.getColor(context, R.color.kiosk_preview_dialog_light_text_color))
                    holder.itemView.findViewById<TextView>(R.id.dateValueText)?.setTextColor(
                        ContextCompat.getColor(context, R.color.kiosk_preview_dialog_light_text_color))
                    holder.itemView.rootView.background = ContextCompat.getDrawable(context, R.color.kiosk_preview_item_light_background)
                    holder.itemView.findViewById<LinearLayout>(R.id.dateRowLayout).background =
                        ContextCompat.getDrawable(context, R.color.kiosk_preview_item_light_background)
                } else {
                    holder.itemView.findViewById<TextView>(R.id.dateValueText)?.setBackgroundResource(
                        R.drawable.kiosk_preview_dark_edit_text)
                    holder.itemView.findViewById<TextView>(R.id.datePromptText)?.setTextColor(
                        ContextCompat.getColor(context, R.color.kiosk_preview_dialog_dark_text_color))
                    holder.itemView.findViewById<TextView>(R.id.dateValueText)?.setTextColor(
                        ContextCompat.getColor(context, R.color.kiosk_preview_dialog_dark_text_color))
                    holder.itemView.rootView.background = ContextCompat.getDrawable(context, R.color.kiosk_preview_item_dark_background)
                    holder.itemView.findViewById<LinearLayout>(R.id.dateRowLayout).background =
                        ContextCompat.getDrawable(context, R.color.kiosk_preview_item_dark_background)
                }

                // Tapping a date row confirms the item and clears any selection.
                holder.itemView.setOnClickListener { onRowConfirmed(position, it) }
            }

            is ListViewHolder -> {
                // Choice rows get only theme styling; no item data is bound to them.
                if (lightTheme) {
                    holder.itemView.findViewById<TextView>(R.id.listTitleText)?.setTextColor(
                        ContextCompat.getColor(context, R.color.kiosk_preview_dialog_light_text_color))
                    holder.itemView.rootView.background = ContextCompat.getDrawable(context, R.color.kiosk_preview_item_light_background)
                    holder.itemView.findViewById<LinearLayout>(R.id.listContainer)?.setBackgroundResource(
                        R.drawable.kiosk_preview_light_edit_text)
                } else {
                    holder.itemView.findViewById<TextView>(R.id.listTitleText)?.setTextColor(
                        ContextCompat.getColor(context, R.color.kiosk_preview_dialog_dark_text_color))
                    holder.itemView.rootView.background = ContextCompat.getDrawable(context, R.color.kiosk_preview_item_dark_background)
                    holder.itemView.findViewById<LinearLayout>(R.id.listContainer)?.setBackgroundResource(
                        R.drawable.kiosk_preview_light_edit_text)
                }
            }
        }
    }

    /**
     * Each callback may receive a null model when getItem has no item to give.
     */
    interface OnItemChangedListener {
        fun onValueChanged(model: LabelItemModel?, value: String)
        fun onItemConfirmed(model: LabelItemModel?)
        fun onItemRemoved(model: LabelItemModel?)
    }

    /**
     * A position outside items throws. Null is returned only when items itself is null.
     */
    fun getItem(position: Int) : LabelItemModel? {
        return items?.get(position)
    }

    /**
     * This replaces any earlier listener; only one is held at a time.
     */
    fun setListener(onItemChangedListener: CustomLabelPreviewAdapter.OnItemChangedListener) {
        listener = onItemChangedListener
    }
}
