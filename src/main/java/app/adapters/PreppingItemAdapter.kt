/*
 * Binds prepping items to rows that show a name, a partial-pack switch, a shelf-life label, a
 * measure name and a print-count field. The caller's mutable maps of partial-pack flags and print
 * counts are written directly by the rows and by setAllChecked, and each change is also reported
 * through PreppingListener. A row's shelf life is the item's own hours unless shelfLifeChanges
 * holds edits that differ from the activity's defaults; then the edited entries are summed and the
 * label turns orange.
 */
package app.adapters

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.format.LabelFormats
import app.util4.ShelfLife
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R

class PreppingItemAdapter(
    private val context: Context,
    private val items: ArrayList<PreppingItemData>,
    val listener: PreppingListener?,
    private val partialPacksAllowed: MutableMap<PreppingItemData, Boolean>,
    private var shelfLifeChanges: Map<PreppingItemData, Map<String, Int>>,
    private val printCounts:  MutableMap<PreppingItemData, Int?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called from the switch click with the holder's adapter position, so the listener gets the
     * item at that position when the click happens.
     */
    private fun notifyItemChecked(position: Int, checked: Boolean) {
        val item = items?.get(position) ?: return
        listener?.onItemChecked(item, checked)
    }

    interface PreppingListener {
        fun onShelfLifeClicked(selectedItem: PreppingItemData, view: View)
        fun onItemChecked(selectedItem: PreppingItemData, checked: Boolean)
        fun onPrintCountChanged(selectedItem: PreppingItemData, value : Int?)
    }

    /**
     * Applies one switch state to every item that can take partial packs, meaning both measure
     * counts are set and differ. For counts 1 and 6, the item's flag is set, the listener is told
     * and the row is rebound. For counts 6 and 6, or for a null count, the item is skipped.
     */
    fun setAllChecked(checked: Boolean) {
        items.forEachIndexed { i, it ->

            if (it.sourceMeasureCount == null || it.targetMeasureCount == null || it.targetMeasureCount == it.sourceMeasureCount) {
                // Can never allow partial pack
                return@forEachIndexed
            }

            partialPacksAllowed?.set(it, checked)
            listener?.onItemChecked(it, checked)
            notifyItemChanged(i)
        }

    }

    /**
     * Returns null if no item can allow partial packs, false if any such item is switched off, true otherwise.
     */
    fun areAllChecked(): Boolean? {
        // Uses the same eligibility test as setAllChecked. Only an explicit false entry ends the
        // scan with false; an eligible item with no map entry still counts toward true.
        var noPartialPackItems = true
        items.forEach {
            if (it.sourceMeasureCount != null && it.targetMeasureCount != null && it.targetMeasureCount != it.sourceMeasureCount) {
                if (partialPacksAllowed[it] == false) return false
                noPartialPackItems = false
            }
        }
        return if (noPartialPackItems) null else true
    }


    /**
     * Picks the default time entries by activity, compared case-insensitively with Prepping and
     * Thawing; any other activity gives false. Default keys absent from the edits and edit keys
     * absent from the defaults are ignored. With defaults A=4 and B=6, edits {A=4} give true and
     * {A=5} give false.
     */
    private fun matchesDefaults(preppingItemData: PreppingItemData, item: Map<String, Int>): Boolean {
        val prepTimeDefaults = when {
            preppingItemData?.activity?.toLowerCase() == "Prepping".toLowerCase() -> preppingItemData?.defaultPreppingTimeData
            preppingItemData?.activity?.toLowerCase() == "Thawing".toLowerCase() -> preppingItemData?.defaultThawingTimeData
            else -> null
        }
        var equals = false
        if (prepTimeDefaults != null) {
            prepTimeDefaults.forEach { preppingTime  ->
                if (item.containsKey(preppingTime.first)) {
                    val value = item.get(preppingTime.first)
                    if (value == null || value != preppingTime.second.toInt()) return false
                }
            }
            equals = true
        }
        return equals;
    }

    /**
     * Adds one time per default entry, using the edited value where it differs and the default
     * otherwise; null means the activity matched neither name. With defaults A=4 and B=6 and edits
     * {A=10}, the result is 10 + 6 = 16.
     */
    private fun sumPreppingTime(preppingItemData: PreppingItemData, item: Map<String, Int>): Double? {
        val prepTimeDefaults = when {
            preppingItemData?.activity?.toLowerCase() == "Prepping".toLowerCase() -> preppingItemData?.defaultPreppingTimeData
            preppingItemData?.activity?.toLowerCase() == "Thawing".toLowerCase() -> preppingItemData?.defaultThawingTimeData
            else -> null
        }
        return prepTimeDefaults?.let {
            var time = 0.0
            it.forEach { pTime ->
                // Entries without a change keep their default time
                val matches = !item.containsKey(pTime.first) || item.get(pTime.first)?.let { it == pTime.second.toInt() } ?: false
                if (matches) {
                    time += pTime.second
                } else {
                    time += item.get(pTime.first) ?: return@forEach
                }
            }
            time
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }

    class PrintCountWatcher(
        private val holder: RecyclerView.ViewHolder,
        private val adapter: PreppingItemAdapter,
        private val data: PreppingItemData
    ) : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // Reads the field through the holder rather than the callback argument. Empty or
            // non-integer text removes the entry, so the listener then receives null.
            val input = holder.itemView.findViewById<EditText>(R.id.printCountInput)?.text?.toString()?.toIntOrNull()
            if (input != null) {
                adapter.printCounts[data] = input
            } else {
                adapter.printCounts.remove(data)
            }
            adapter.listener?.onPrintCountChanged(data, adapter.printCounts[data])
        }

        override fun afterTextChanged(p0: Editable?) {

        }

    }

    /**
     * Keeps the watcher last attached to this row, so the next bind can detach it before the row
     * shows another item.
     */
    inner class PreppingViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        var printCountWatcher: TextWatcher? = null
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        holder.itemView.findViewById<TextView>(R.id.itemNameText).text = item.itemName
        // Default value
        val checked = partialPacksAllowed[item] ?: false
        holder.itemView.findViewById<SwitchCompat>(R.id.partialPackSwitch).isChecked = checked
        // Offered only when both measure counts are known and differ; otherwise the switch is
        // hidden and disabled, and the unavailable text shows instead.
        if (item.sourceMeasureCount != null && item.targetMeasureCount != null && item.targetMeasureCount != item.sourceMeasureCount) {
            holder.itemView.findViewById<SwitchCompat>(R.id.partialPackSwitch).isEnabled = true
            holder.itemView.findViewById<SwitchCompat>(R.id.partialPackSwitch).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.partialPackUnavailableText).visibility = View.GONE
        } else {
            holder.itemView.findViewById<SwitchCompat>(R.id.partialPackSwitch).isEnabled = false
            holder.itemView.findViewById<SwitchCompat>(R.id.partialPackSwitch).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.partialPackUnavailableText).visibility = View.VISIBLE
        }

        // When firstRunDone is true, no row shows a divider. Otherwise the last row keeps the
        // divider's space but hides it.
        if (SubWayApplication.firstRunDone == true) {
            holder.itemView.findViewById<View>(R.id.divider).visibility = View.GONE
        } else {
            holder.itemView.findViewById<View>(R.id.divider).visibility = if (items?.lastIndex == position) View.INVISIBLE else View.VISIBLE
        }
        var shelfLifeInHours = 0.0;
        var timeLabelColor = ContextCompat.getColor(context, R.color.colorPrimary)
        // Edits equal to the defaults keep the primary colour and the item's own hours. Differing
        // edits use orange and the summed time, falling back to the item's hours and then to 0.0.
        shelfLifeChanges[item]?.let {
            if (!matchesDefaults(item, it)) {
                timeLabelColor = ContextCompat.getColor(context, R.color.orange_prepping_settings)
                val calculatedTime = sumPreppingTime(item, it) ?: item.shelfLifeInHours
                shelfLifeInHours = calculatedTime ?: 0.0
            } else {
                shelfLifeInHours = item.shelfLifeInHours ?: 0.0
            }
        } ?: run {
            shelfLifeInHours = item.shelfLifeInHours ?: 0.0
        }

        //Formatting SHelfLife time
        val shelfLife = ShelfLife(shelfLifeInHours)
        val formattedLifeTime =
            if (shelfLifeInHours != 0.0) {
                "${shelfLife.amount} ${shelfLife.getUnitLabel(context)}"
            }
            else  context.getString(R.string.n_a)


        holder.itemView.findViewById<TextView>(R.id.shelfLifeText).text =  formattedLifeTime
        holder.itemView.findViewById<TextView>(R.id.shelfLifeText).setTextColor(timeLabelColor)
        // Clicks do nothing when the shown time is zero; the position used is the one captured at
        // this bind.
        holder.itemView.findViewById<TextView>(R.id.shelfLifeText).setOnClickListener {
            if (shelfLifeInHours != 0.0) {
                listener?.onShelfLifeClicked(items[position] , it)
            }
        }

        // The switch has already toggled when the click arrives, so its new state goes into the
        // shared map before the listener is told.
        holder.itemView.findViewById<SwitchCompat>(R.id.partialPackSwitch).setOnClickListener {
            partialPacksAllowed?.set(item, holder.itemView.findViewById<SwitchCompat>(R.id.partialPackSwitch).isChecked)
            holder.itemView.findViewById<SwitchCompat>(R.id.partialPackSwitch).isChecked = holder.itemView.findViewById<SwitchCompat>(R.id.partialPackSwitch).isChecked
            notifyItemChecked(holder?.adapterPosition ?: return@setOnClickListener, holder.itemView.findViewById<SwitchCompat>(R.id.partialPackSwitch).isChecked)
        }

        (holder as? PreppingViewHolder)?.printCountWatcher?.let { holder.itemView.findViewById<EditText>(R.id.printCountInput)?.removeTextChangedListener(it) }
        holder.itemView.findViewById<EditText>(R.id.printCountInput)?.setText(printCounts[item]?.toString() ?: "")

        if (item.targetMeasureName.isNullOrEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.measureNameText)?.text = "N/A"
        } else {
            // Occurrences of LabelFormats.containersKey are replaced with
            // LabelFormats.containerKey.
            holder.itemView.findViewById<TextView>(R.id.measureNameText)?.text =
                item.targetMeasureName?.replace(LabelFormats.containersKey, LabelFormats.containerKey)
        }

        // Attached after setText, so only later edits to the field update this item's count.
        val printCountWatcher = PrintCountWatcher(holder, this@PreppingItemAdapter, item)
        (holder as? PreppingViewHolder)?.printCountWatcher = printCountWatcher
        holder.itemView.findViewById<EditText>(R.id.printCountInput)?.addTextChangedListener(printCountWatcher)
    }

    companion object;

    /**
     * Every holder is a PreppingViewHolder, so the casts in onBindViewHolder that store and remove
     * watchers succeed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.products_configuration_recycler_view_item, parent, false)

        return PreppingViewHolder(view)

    }
}
