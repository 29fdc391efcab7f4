/*
 * Lists prepping and thawing items, each with an on/off switch and seven quantity fields, one per
 * week day. Turning the switch adds or removes the item's key in the settings' productKeys and
 * reports the list to PreppingListener. Editing a day field writes into manualPredictionData, a
 * map from day number to item key prefix to quantity, and reports the whole map to
 * PredictionListener. A day field is enabled only when its row is switched on and its day is in
 * selectedDays. The settings object is changed in place, so the caller sees every change through
 * the object it passed in.
 */
package app.adapters

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setOnFocusChange
import app.util4.HaccpReportSettings
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.PreppingSettingsItem
import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.subops.R
import java.util.Collections

class PreppingAdapter2(
    private val context: Context,
    preppingThawingItems: ArrayList<PreppingItemData>?,
    preppingItem: PreppingSettingsItem?,
    private val listener: PreppingListener,
    private val predictionListener: PredictionListener,
    typeString: String,
    private val selectedDays: ArrayList<Int>?
) : RecyclerView.Adapter<PreppingAdapter2.PreppingViewHolder>() {

    private val items: ArrayList<PreppingItemData>? = preppingThawingItems
    private val settings: PreppingSettingsItem? = preppingItem
    private val typeStringValue: String = typeString
    private var manualPredictionData: HashMap<Int, HashMap<String, Int>>? = HashMap()
    private var currentType = typeString
    /**
     * Read once at construction; when true, each bound row hides its day fields.
     */
    private val prepOnly: Boolean = LicensingInfo.getPrepOnlyLicense()

    init {
        // When settings is non-null, this is the settings' own map, so updates here also change
        // what onBindViewHolder reads back. When settings is null, the map is null and updates do
        // nothing.
        manualPredictionData = settings?.manualPredictionData
    }

    override fun getItemCount(): Int {
        return if (items != null) {
            items.size
        } else 0
    }

    // Stores the entered quantity for the item (key without the "@" suffix) on the given week day;
    // a negative quantity removes the entry.
    fun updatePrediction(question: String, id: Int, dayNo: Int) {
        // The key is cut at the first "@", so a key "A@1" is stored as "A" and keys that share
        // that prefix share one prediction. The id is the row position.
        val id2 = items?.get(id)?.inventoryItemKey?.split("@")?.get(0)
        // Empty text, or text that is not a whole number in the Int range, counts as -1.
        val quantity = question.toIntOrNull() ?: -1
        if (id2 != null) {
            if (quantity >= 0) {
                var hashMapQuantity: HashMap<String, Int>? = null
                // An existing day map is changed in place; otherwise a new map holding only this
                // item is made for the day.
                if (manualPredictionData?.keys?.contains(dayNo) == true) {
                    hashMapQuantity = manualPredictionData?.get(dayNo)

                    if (hashMapQuantity != null && id2 != null) {
                        hashMapQuantity[id2] = quantity
                    }
                } else {
                    if (id2 != null) {
                        hashMapQuantity = HashMap()
                        hashMapQuantity[id2] = quantity
                        manualPredictionData?.set(dayNo, hashMapQuantity)
                    }
                }
            } else {
                val hashMapQuantity = manualPredictionData?.get(dayNo)
                // Removal happens only when the key is present, and a day map left empty stays in
                // the outer map.
                if (hashMapQuantity?.isEmpty() == false && id2 != null && hashMapQuantity.containsKey(id2)) {
                    hashMapQuantity.remove(id2)
                    manualPredictionData?.set(dayNo, hashMapQuantity)
                }
            }
        }
        // The listener is called on every update, even when nothing changed, such as empty text
        // for an item with no entry.
        predictionListener?.onPredictionsChanged(manualPredictionData)
    }

    // Enables only the quantity fields of the selected week days.
    fun updateDayFields(holder: PreppingAdapter2.PreppingViewHolder) {
        // With no selectedDays the fields keep whatever state they already had.
        val widget = selectedDays ?: return
        val daysList = listOf(1, 2, 3, 4, 5, 6, 7)
        for (day in daysList) {
            val editText = holder.dayInputs[day] ?: continue
            if (widget.contains(day)) {
                editText.setEnabled(true)
                editText.setBackground(
                    ContextCompat.getDrawable(
                        editText.getContext(),
                        R.drawable.subops_prepping_round_corners_white_background
                    )
                )
            } else {
                editText.setEnabled(false)
                editText.setBackground(
                    ContextCompat.getDrawable(
                        editText.getContext(),
                        R.drawable.subops_prepping_round_corners_transparent_background
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: PreppingViewHolder, position: Int) {
        // Keeps RecyclerView from giving this holder to another position, since the listeners
        // added below capture this position.
        holder.setIsRecyclable(false)
        updateDayFields(holder)

        val productKeys = settings?.productKeys
        val key = items?.get(position)?.inventoryItemKey
        val checked = productKeys != null && key != null && productKeys.contains(key)
        // This runs after updateDayFields, so an unchecked row ends up with every day field
        // disabled, whatever days are selected.
        setRowChecked(holder, checked)

        for ((day, editText) in holder.dayInputs) {
            // The watcher is attached before the fields are filled below, so those setText calls
            // also run updatePrediction, which stores each value again and calls
            // onPredictionsChanged once per field.
            editText.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    updatePrediction(s.toString(), position, day)
                }
            })

            // Focus entering any day field reports true for this row, and focus leaving it reports
            // false.
            editText.setOnFocusChange { _, hasFocus ->
                listener.onRowChecked(hasFocus, position)
            }
        }

        // The switch listener is set after the initial setRowChecked, so setting the starting
        // state does not count as a user change.
        holder.checkSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onItemCheckedChanged(position, holder, buttonView, isChecked)
        }

        val name = items?.get(position)?.itemName

        val measure = items?.get(position)?.targetMeasureName

        // A missing measure leaves a trailing space, so "Rice" with no measure shows "Rice "; a
        // missing name shows as "null".
        val fullItemName = StringBuilder("$name ${measure ?: ""}")
        holder.nameView.setText(fullItemName)

        for ((day, editText) in holder.dayInputs) {
            // Reads with the same "@" prefix that updatePrediction writes with.
            val itemKey = items?.get(position)?.inventoryItemKey?.split("@")?.get(0)
            val prediction = itemKey?.let { settings?.manualPredictionData?.get(day)?.get(it) }
            if (prediction != null) {
                editText.setText(prediction.toString())
            } else editText.setText("")
        }

        if (prepOnly) {
            // INVISIBLE keeps the space the days layout takes up.
            holder.daysLayout?.visibility = View.INVISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreppingViewHolder {
        val view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_prepping_thawing_item, parent, false)
        return PreppingViewHolder(view)
    }

    fun setTypeString(string: String) {
        currentType = string
    }

    /**
     * When the switch already has the requested state, setChecked does not fire the change
     * listener, so the call from onItemCheckedChanged does not loop.
     */
    fun setRowChecked(holder: PreppingViewHolder, checked: Boolean) {
        if (checked) {
            holder.checkSwitch.setChecked(true)
            updateDayFields(holder)
        } else {
            holder.checkSwitch.setChecked(false)
            for (editText in holder.dayInputs.values) {
                editText.setEnabled(false)
                editText.setBackground(ContextCompat.getDrawable(context, R.drawable.subops_prepping_round_corners_transparent_background))
            }
        }
    }

    private fun onItemCheckedChanged(position: Int, holder: PreppingViewHolder, buttonView: CompoundButton, isChecked: Boolean) {
        if (!isChecked) {
            val key = items?.get(position)?.inventoryItemKey
            if (key != null) {
                // ArrayList.remove drops only the first matching entry.
                settings?.productKeys?.remove(key)
            }
        } else {

            val key = items?.get(position)?.inventoryItemKey

            if (key != null) {
                settings?.productKeys?.add(key)
            }
        }
        // The listener gets the whole list, or null when there are no settings.
        listener.onProductKeysChanged(settings?.productKeys)
        setRowChecked(holder, isChecked)
    }

    interface PreppingListener {
        fun onRowChecked(checked: Boolean, position: Int)
        fun onProductKeysChanged(productKeys: ArrayList<String>?)
    }

    interface PredictionListener {
        fun onPredictionsChanged(predictions: HashMap<Int, HashMap<String, Int>>?)
    }

    inner class PreppingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val nameView: TextView = itemView.findViewById(R.id.prepping_thawing_item_name_text_view)
        val checkSwitch: SwitchCompat = itemView.findViewById(R.id.prepping_thawing_item_ischecked_switch)

        private val day1Input: EditText = itemView.findViewById(R.id.day1Quantity)
        private val day2Input: EditText = itemView.findViewById(R.id.day2Quantity)
        private val day3Input: EditText = itemView.findViewById(R.id.day3Quantity)
        private val day4Input: EditText = itemView.findViewById(R.id.day4Quantity)
        private val day5Input: EditText = itemView.findViewById(R.id.day5Quantity)
        private val day6Input: EditText = itemView.findViewById(R.id.day6Quantity)
        private val day7Input: EditText = itemView.findViewById(R.id.day7Quantity)

        val daysLayout: LinearLayout? = itemView.findViewById(R.id.linear_layout_days)
        val dayInputs: Map<Int, EditText>
        init {
            val inputs = listOf<EditText>(
                day1Input, day2Input, day3Input, day4Input, day5Input, day6Input, day7Input
            )
            // Week day numbers are rotated so the first input matches the configured first day of the week.
            val daysList: MutableList<Int> = mutableListOf(1, 2, 3, 4, 5, 6, 7)
            // For example, a start index of 2 rotates the list to 2,3,4,5,6,7,1, so day1Input is
            // day 2 and day7Input is day 1; a start index of 1 leaves the order unchanged.
            Collections.rotate(daysList, -(HaccpReportSettings.goopsWeekStartIndex - 1))
            dayInputs = daysList.zip(inputs).toMap()
        }
    }

}
