/*
 * Adapter that shows one row per printer tray. Each row has a media (sensor) type spinner, a
 * label-size spinner and "default" switches for custom labels, prepping and labeling.
 * onBindViewHolder builds both spinner adapters from the row's PrinterMesh and attaches listeners
 * that write straight into the shared Tray objects. Label-size changes are reported through
 * PrinterMeshListener.checkStatus. Turning on a default on one tray clears the same default on
 * other trays with an equal assigned size, then rebinds those rows. The onBind flag and each row's
 * stored spinner positions keep binding from re-running that logic, and licensing flags read once
 * at construction decide which sections appear.
 */
package com.bridabex.goops.printer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapters.DefaultHeaderItem
import app.adapters.PrinterSizeSpinnerAdapter
import app.adapters.SizeAndId
import app.format.LabelFormats
import app.prepping.ModuleRegistry
import app.prepping.UserDefaultManager
import app.util2.Utilities
import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.goops.database.entity.sync.LicensingModuleConfiguration
import com.bridabex.goops.database.kiosk.NomeLabelSizes
import com.bridabex.goops.entity.printer.PrinterTrayStatus
import com.bridabex.subops.R

class PrinterMeshAdapter(context: Context, printerMeshListener: PrinterMeshListener?) : RecyclerView.Adapter<PrinterMeshAdapter.PrinterMeshViewHolder>() {
    /**
     * Licenses are read once, in the constructor. The enabled flags below are plain vals, so
     * section visibility for this adapter never follows later licensing changes.
     */
    val licensingInfo: LicensingModuleConfiguration? = LicensingInfo.getLicenses(context)
    val isPreppingEnabled = licensingInfo?.prepping?.enabled ?: false
    val isLabelingEnabled = licensingInfo?.labeling?.enabled ?: false
    val isTimersEnabled = licensingInfo?.timers?.enabled ?: false
    /**
     * Also captured once. It decides which section holds the timer option and how its title reads.
     */
    val readTimersFromPortal = UserDefaultManager.readTimersFromPortal

    var items = ArrayList<PrinterMesh>()
    /**
     * Replaced by the parent's context in onCreateViewHolder. Strings, drawables and spinner
     * adapters built while binding use whichever context was stored last.
     */
    var context: Context = context
    private var statusList: List<PrinterTrayStatus?>? = null
    var printerMeshListener = printerMeshListener
    /**
     * Replaces the status list and rebinds every row. The list only decides whether a tray name
     * carries a status suffix; the status code itself comes from PrinterStatusHolder.
     */
    fun setStatuses(statusList: List<PrinterTrayStatus?>?) {
        this.statusList = statusList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
    /**
     * Besides inflating the row, this stores parent.context into the context field as a side
     * effect.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): PrinterMeshViewHolder =
            PrinterMeshViewHolder(LayoutInflater.from(parent.context).also {
                context = parent.context
            }.inflate(R.layout.printer_mech_item, parent, false))

    inner class PrinterMeshViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * True while onBindViewHolder runs. Setting isChecked on a recycled row can fire the listener
     * left from its previous bind, and this flag stops such a switch-on from running default
     * handling.
     */
    private var onBind = false
    override fun onBindViewHolder(h: PrinterMeshViewHolder, p: Int) {
        onBind = true
        // Reads the holder's bindingAdapterPosition instead of p, and every listener below indexes
        // items the same way.
        val tray = items[h.bindingAdapterPosition].tray
        val sensorTypeStringList = items[h.bindingAdapterPosition].sensorTypes.map { it.label }
        val sensorTypeAdapter: ArrayAdapter<String> = ArrayAdapter(context, R.layout.printer_connection_spinner_selected_item, sensorTypeStringList)
        // For continuous media, sizes with labelType 1 and RFID sizes are dropped. Then only the
        // first size for each (displayWidth, labelType) pair is kept. For example, two sizes of
        // width 2 and the same labelType but heights 1 and 3 collapse to whichever comes first.
        // Other media types keep every size, sorted by width, height, then lower-cased name.
        val sizes = when (tray.labelType) {
            LabelFormats.MediaType.CONTINUOUS -> {
                items[h.bindingAdapterPosition].allSizes
                        .filter { it.labelType != 1 && !it.isRfid }
                        .groupBy { Pair(it.displayWidth, it.labelType) }
                        .mapValues { it.value.first() }
                        .values
                        .sortedWith(compareBy<NomeLabelSizes> { it.displayWidth }.thenBy { it.labelName?.lowercase() })
            }

            else -> items[h.bindingAdapterPosition].allSizes.sortedWith(compareBy<NomeLabelSizes> { it.displayWidth }.thenBy { it.displayHeight }.thenBy { it.labelName?.lowercase() })
        }

        // The spinner entries pair the tray-specific display text with the size id. Selection and
        // lookups later match on that id, not on list index.
        val formattedSizeList = ArrayList<SizeAndId>(sizes.map { SizeAndId(it.toStringByTray(tray), it.id) })
        // Also true when the tray has a size but the filtered list no longer contains it.
        val isAssignedLabelSizeNull = tray.assignedLabelSize == null || sizes.none { it.id == tray.assignedLabelSize?.id }
        // With no size assigned, or one this list no longer offers (continuous media drops and
        // merges sizes), a "Select Size" placeholder goes at index 0. The one exception is
        // a single tray with exactly one size: that size sits alone at position 0, so the
        // spinner's first selection assigns it.
        if (isAssignedLabelSizeNull) {
            if (items.size == 1) {
                if (formattedSizeList.size == 1) {
                } else {
                    formattedSizeList.add(0, DefaultHeaderItem(context.getString(R.string.select_size)))
                }
            } else {
                formattedSizeList.add(0, DefaultHeaderItem(context.getString(R.string.select_size)))
            }
        }
        // The placeholder flag is passed along so the spinner adapter knows whether index 0 is a
        // header.
        val labelSizeAdapter: PrinterSizeSpinnerAdapter = PrinterSizeSpinnerAdapter(context, formattedSizeList, isAssignedLabelSizeNull)
        sensorTypeAdapter.setDropDownViewResource(R.layout.printer_connection_drop_down)
        labelSizeAdapter.setDropDownViewResource(R.layout.printer_connection_drop_down)
        // Picking a media type writes it straight into the tray. A rebind only happens when the
        // index differs from the recorded one, and the rebind rebuilds the size list for the new
        // type. The setSelection made during bind passes the same index, so it does not loop.
        h.itemView.findViewById<Spinner>(R.id.sensorTypeSpinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(av: AdapterView<*>?, v: View?, i: Int, l: Long) {
                if (h.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    items[h.bindingAdapterPosition].tray.labelType = items[h.bindingAdapterPosition].sensorTypes[i]
                    if (items[h.bindingAdapterPosition].currentSensorTypePosition != i) {
                        notifyItemChanged(h.bindingAdapterPosition)
                    }
                }
            }

            override fun onNothingSelected(av: AdapterView<*>?) {
            }
        }
        h.itemView.findViewById<ImageView>(R.id.infoIcon).setOnClickListener {
            printerMeshListener?.onClickInfo()
        }
        // Because of the placeholder offset, formattedSizeList indices and sizes indices can
        // differ. The tray's size is therefore resolved by id.
        h.itemView.findViewById<Spinner>(R.id.labelSizeSpinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(av: AdapterView<*>?, v: View?, i: Int, l: Long) {
                if (h.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // if the selected size is the placeholder ("Select Size") should not allow for explicitly selecting it. Wipe out assignedLabelSize
                    val selectedItem = formattedSizeList[i]
                    val printerMesh = items[h.bindingAdapterPosition]
                    if (selectedItem is DefaultHeaderItem) {
                        printerMesh.tray.assignedLabelSize = null
                        printerMeshListener?.checkStatus(printerMesh.tray)
                        enableDisableDefaultToggles(h, false)
                    } else {
                        // Choosing a real size reports the tray, clears the red outline and
                        // enables the default switches. Choosing the placeholder clears the size
                        // and disables those switches.
                        printerMesh.tray.assignedLabelSize = sizes.firstOrNull { it.id == selectedItem.id }
                        printerMeshListener?.checkStatus(printerMesh.tray)
                        removeRedOutline(h)
                        // currentLabelSizePosition starts at -1, so the first selection on a new
                        // PrinterMesh always runs handleDefaultSize. Re-selecting the same index,
                        // as the bind-time setSelection does, skips it.
                        if (printerMesh.currentLabelSizePosition != i) {
                            printerMesh.currentLabelSizePosition = i
                            handleDefaultSize(h.bindingAdapterPosition)
                        }
                        enableDisableDefaultToggles(h, true)
                    }
                }
            }

            override fun onNothingSelected(av: AdapterView<*>?) {
            }
        }
        // Printer Name
        if (items.size > 1) {
            h.itemView.findViewById<TextView>(R.id.trayName).visibility = View.VISIBLE
            // Statuses are matched by parsing both ids as doubles, so a tray id of "3" matches a
            // prId of 3.
            val statusObj = statusList?.firstOrNull { it?.prId?.toDouble() == tray.id.toString().toDoubleOrNull() }
            if (statusObj != null) {
                val trayName = OpsPrinterDevice.getTrayName(h.bindingAdapterPosition)
                // The code is looked up by the same parsed id, and 24 is used when nothing is
                // stored. The returned pair supplies the suffix text (first) and the text colour
                // (second).
                val statusLabel = Utilities.printerStatusLabel(context, PrinterStatusHolder.statuses[tray.id.toString().toDoubleOrNull()] ?: 24)
                h.itemView.findViewById<TextView>(R.id.trayName).text = trayName.plus(" (${statusLabel.first})")
                h.itemView.findViewById<TextView>(R.id.trayName).setTextColor(statusLabel.second)
            } else {
                h.itemView.findViewById<TextView>(R.id.trayName).text = OpsPrinterDevice.getTrayName(h.bindingAdapterPosition)
                h.itemView.findViewById<TextView>(R.id.trayName).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            }
        } else {
            // A single tray shows no name row at all.
            h.itemView.findViewById<TextView>(R.id.trayName).visibility = View.GONE
        }
        // The adapters are attached after the listeners. Any selection events raised by attaching
        // them or by the setSelection calls below therefore reach those listeners.
        h.itemView.findViewById<Spinner?>(R.id.sensorTypeSpinner)?.adapter = sensorTypeAdapter
        h.itemView.findViewById<Spinner?>(R.id.labelSizeSpinner)?.adapter = labelSizeAdapter
        tray.labelType?.let {
            // Stored for the comparison in the media-type listener. It becomes -1 when the tray's
            // type is not in sensorTypes, and then no selection is forced.
            items[h.bindingAdapterPosition].currentSensorTypePosition = items[h.bindingAdapterPosition].sensorTypes.indexOf(it)
            if (items[h.bindingAdapterPosition].currentSensorTypePosition != -1) {
                h.itemView.findViewById<Spinner>(R.id.sensorTypeSpinner).setSelection(items[h.bindingAdapterPosition].currentSensorTypePosition)
            }
        }
        items[h.bindingAdapterPosition].tray.assignedLabelSize?.let {
            // Matches by id. When the assigned size is absent from the list (the placeholder
            // case), no explicit selection is made.
            val position = formattedSizeList.indexOfFirst { size -> size.id == it.id }
            if (position != -1) {
                h.itemView.findViewById<Spinner>(R.id.labelSizeSpinner).setSelection(position)
            }
        }
        // This row gets a red outline only when no tray in items has an assigned size. The check
        // runs per row at bind time.
        if (hasSideWithLabelSize()) {
            removeRedOutline(h)
        } else {
            setRedOutline(h)
        }
        // The flag is a nullable Boolean; null, meaning no licensing info, hides the section just
        // like false.
        if (isCustomLabelsEnabled == true) {
            h.itemView.findViewById<LinearLayout>(R.id.customLabelsLayout).visibility = View.VISIBLE
            h.itemView.findViewById<TextView>(R.id.customLabelsTitle).text = ModuleRegistry.getModuleName(3)
            h.itemView.findViewById<SwitchCompat>(R.id.customLabelsDefaultSwitch).isChecked = items[h.bindingAdapterPosition].tray.isDefaultForCustomLabels
            h.itemView.findViewById<SwitchCompat>(R.id.customLabelsDefaultSwitch).setOnCheckedChangeListener { _, isChecked ->
                if (h.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnCheckedChangeListener
                if (isChecked) {
                    // Turning a switch on takes effect only outside binding and only when the tray
                    // has an assigned size. Otherwise the tray's flag is left as it was. Turning
                    // it off clears the flag in every case, binding included.
                    if (!onBind) {
                        if (items[h.bindingAdapterPosition].tray.assignedLabelSize == null) {

                        } else {
                            items[h.bindingAdapterPosition].tray.isDefaultForCustomLabels = true
                            handleCustomLabelsDefaultSelection(h.bindingAdapterPosition)
                        }
                    }
                } else {
                    items[h.bindingAdapterPosition].tray.isDefaultForCustomLabels = false
                }

            }
        } else {
            h.itemView.findViewById<LinearLayout>(R.id.customLabelsLayout).visibility = View.GONE
        }

        h.itemView.findViewById<SwitchCompat>(R.id.preppingDefaultSwitch).isChecked = items[h.bindingAdapterPosition].tray.isDefaultForPrepping
        // Same rule as the custom-labels switch, applied to the prepping default.
        h.itemView.findViewById<SwitchCompat>(R.id.preppingDefaultSwitch).setOnCheckedChangeListener { _, isChecked ->
            if (h.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnCheckedChangeListener
            if (isChecked) {
                if (!onBind) {
                    if (items[h.bindingAdapterPosition].tray.assignedLabelSize == null) {

                    } else {
                        items[h.bindingAdapterPosition].tray.isDefaultForPrepping = true
                        handlePreppingDefaultSelection(h.bindingAdapterPosition)
                    }
                }
            } else {
                items[h.bindingAdapterPosition].tray.isDefaultForPrepping = false
            }

        }
        // Prepping with timers shows the section, titled by readTimersFromPortal. With neither, it
        // is hidden. Prepping alone shows the module name. With timers alone, the section is
        // hidden when timers come from the portal and titled "timers" otherwise.
        if (isPreppingEnabled && isTimersEnabled) {
            h.itemView.findViewById<LinearLayout>(R.id.preppingLayout).visibility = View.VISIBLE
            if (readTimersFromPortal) {
                h.itemView.findViewById<TextView>(R.id.preppingTitle).text = ModuleRegistry.getModuleName(1)
            } else {
                h.itemView.findViewById<TextView>(R.id.preppingTitle).text = context.getString(R.string.settings_prepping_timers)
            }
        } else if (!isPreppingEnabled && !isTimersEnabled) {
            h.itemView.findViewById<LinearLayout>(R.id.preppingLayout).visibility = View.GONE
        } else if (isPreppingEnabled) {
            h.itemView.findViewById<LinearLayout>(R.id.preppingLayout).visibility = View.VISIBLE
            h.itemView.findViewById<TextView>(R.id.preppingTitle).text = ModuleRegistry.getModuleName(1)
        } else if (readTimersFromPortal) {
            h.itemView.findViewById<LinearLayout>(R.id.preppingLayout).visibility = View.GONE
        } else {
            h.itemView.findViewById<LinearLayout>(R.id.preppingLayout).visibility = View.VISIBLE
            h.itemView.findViewById<TextView>(R.id.preppingTitle).text = context.getString(R.string.timers)
        }
        h.itemView.findViewById<SwitchCompat>(R.id.labelingDefaultSwitch).isChecked = items[h.bindingAdapterPosition].tray.isDefaultForLabeling
        // Same rule as the custom-labels switch, applied to the labeling default.
        h.itemView.findViewById<SwitchCompat>(R.id.labelingDefaultSwitch).setOnCheckedChangeListener { _, isChecked ->
            if (h.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnCheckedChangeListener
            if (isChecked) {
                if (!onBind) {
                    if (items[h.bindingAdapterPosition].tray.assignedLabelSize == null) {

                    } else {
                        items[h.bindingAdapterPosition].tray.isDefaultForLabeling = true
                        handleLabelingDefaultSelection(h.bindingAdapterPosition)
                    }
                }
            } else {
                items[h.bindingAdapterPosition].tray.isDefaultForLabeling = false
            }

        }
        // Timers-only rows appear here, with a timers title, only when timers come from the
        // portal. The prepping section handles the non-portal case, so exactly one of the two
        // shows them.
        if (isLabelingEnabled && isTimersEnabled) {
            h.itemView.findViewById<LinearLayout>(R.id.labelingLayout).visibility = View.VISIBLE
            if (readTimersFromPortal) {
                h.itemView.findViewById<TextView>(R.id.labelingTitle).text =
                    ModuleRegistry.getModuleName(8) + "/" + context.getString(R.string.timers)
            } else {
                h.itemView.findViewById<TextView>(R.id.labelingTitle).text = ModuleRegistry.getModuleName(8)
            }
        } else if (!isLabelingEnabled && !isTimersEnabled) {
            h.itemView.findViewById<LinearLayout>(R.id.labelingLayout).visibility = View.GONE
        } else if (isLabelingEnabled) {
            h.itemView.findViewById<LinearLayout>(R.id.labelingLayout).visibility = View.VISIBLE
            h.itemView.findViewById<TextView>(R.id.labelingTitle).text = ModuleRegistry.getModuleName(8)
        } else if (readTimersFromPortal) {
            h.itemView.findViewById<TextView>(R.id.labelingTitle).text = context.getString(R.string.timers)
            h.itemView.findViewById<LinearLayout>(R.id.labelingLayout).visibility = View.VISIBLE
        } else {
            h.itemView.findViewById<LinearLayout>(R.id.labelingLayout).visibility = View.GONE
        }
        (onBind) = false
    }

    /**
     * For every other tray whose assigned size equals this tray's, clears its labeling default
     * when this tray now holds it. For example, trays A and B both on 4x6 with B as default:
     * switching A on clears B. Every other row is rebound, including rows that did not match.
     */
    private fun handleLabelingDefaultSelection(i: Int) {
        val selectedProcess = items[i]
        // The loop runs over a copy, so notifyItemChanged cannot disturb the iteration.
        ArrayList(items).forEachIndexed { index, printerMesh ->
            if (index != i) {
                if (selectedProcess.tray.assignedLabelSize == printerMesh.tray.assignedLabelSize) {
                    if (selectedProcess.tray.isDefaultForLabeling) {
                        printerMesh.tray.isDefaultForLabeling = false
                    }
                }
                notifyItemChanged(index)
            }
        }
    }
    /**
     * Same clearing rule as the labeling version, for the custom-labels default.
     */
    private fun handleCustomLabelsDefaultSelection(i: Int) {
        val selectedProcess = items[i]
        ArrayList(items).forEachIndexed { index, printerMesh ->
            if (index != i) {
                if (selectedProcess.tray.assignedLabelSize == printerMesh.tray.assignedLabelSize) {
                    if (selectedProcess.tray.isDefaultForCustomLabels) {
                        printerMesh.tray.isDefaultForCustomLabels = false
                    }
                }
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Same clearing rule as the labeling version, for the prepping default.
     */
    private fun handlePreppingDefaultSelection(i: Int) {
        val selectedProcess = items[i]
        ArrayList(items).forEachIndexed { index, printerMesh ->
            if (index != i) {
                if (selectedProcess.tray.assignedLabelSize == printerMesh.tray.assignedLabelSize) {
                    if (selectedProcess.tray.isDefaultForPrepping) {
                        printerMesh.tray.isDefaultForPrepping = false
                    }
                }
                notifyItemChanged(index)
            }
        }
    }


    /**
     * True when at least one tray has a size. An empty items list gives false, and each row then
     * shows the red outline.
     */
    fun hasSideWithLabelSize(): Boolean {
        return items.firstOrNull {
            (it.tray.assignedLabelSize != null)
        } != null
    }

    /**
     * Runs after a tray's size changes. Each default this tray holds is removed from other trays
     * that now share its size, so two trays with equal sizes never both keep the same default. All
     * other rows are rebound.
     */
    internal fun handleDefaultSize(i: Int) {
        val selectedProcess = items[i]
        ArrayList(items).forEachIndexed { index, printerMesh ->
            if (index != i) {
                if (selectedProcess.tray.assignedLabelSize == printerMesh.tray.assignedLabelSize) {
                    if (selectedProcess.tray.isDefaultForCustomLabels) {
                        printerMesh.tray.isDefaultForCustomLabels = false
                    }
                    if (selectedProcess.tray.isDefaultForPrepping) {
                        printerMesh.tray.isDefaultForPrepping = false
                    }
                    if (selectedProcess.tray.isDefaultForLabeling) {
                        printerMesh.tray.isDefaultForLabeling = false
                    }
                }
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Restores the normal spinner background, whatever the other trays hold.
     */
    internal fun removeRedOutline(h: PrinterMeshViewHolder) {
        h.itemView.findViewById<Spinner>(R.id.labelSizeSpinner)
                .background = ContextCompat.getDrawable(context, R.drawable.printer_connection_spinner_bg)
    }

    private fun setRedOutline(h: PrinterMeshViewHolder) {
        h.itemView.findViewById<Spinner>(R.id.labelSizeSpinner)
                .background = ContextCompat.getDrawable(context, R.drawable.printer_connection_spinner_bg_red)
    }

    /**
     * The tray is shared with the caller and mutated in place by the listeners. Both positions
     * start at -1, meaning nothing has been recorded yet.
     */
    class PrinterMesh(
            val tray: OpsPrinterDevice.Tray,
            var sensorTypes: List<LabelFormats.MediaType>,
            var allSizes: List<NomeLabelSizes>,
    ) {
        var currentLabelSizePosition = -1
        var currentSensorTypePosition = -1
        override fun toString(): String = tray.toString()
    }

    /**
     * checkStatus is called after every size pick, including a switch back to the placeholder.
     * onClickInfo is called from the row's info icon.
     */
    interface PrinterMeshListener {
        fun checkStatus(tray: OpsPrinterDevice.Tray)
        fun onClickInfo()
    }

    /**
     * Declared after the other flags but still initialised in the constructor from the same
     * licensingInfo, which is assigned earlier.
     */
    val isCustomLabelsEnabled = licensingInfo?.customLabels?.enabled
    /**
     * Sets all three default switches together, including the custom-labels one even when its
     * section is hidden. Only the label-size listener calls this.
     */
    internal fun enableDisableDefaultToggles(h: PrinterMeshViewHolder, isEnable: Boolean) {
        h.itemView.findViewById<SwitchCompat>(R.id.customLabelsDefaultSwitch).run {
            isEnabled = isEnable
        }
        h.itemView.findViewById<SwitchCompat>(R.id.preppingDefaultSwitch).run {
            isEnabled = isEnable

        }
        h.itemView.findViewById<SwitchCompat>(R.id.labelingDefaultSwitch).run {

            isEnabled = isEnable
        }
    }
}
