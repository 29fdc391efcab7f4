/*
 * Shows saved printers as RecyclerView rows with friendly name, device name and connection state,
 * and passes button taps back through ConnectionInterface. onBindViewHolder fills row text, while
 * click listeners are set once per ViewHolder and find the printer by the row's current position
 * when tapped. The connect button toggles: a "CONNECTED" printer triggers a disconnect callback,
 * any other status a connect callback.
 */
package com.bridabex.goops.printer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bridabex.subops.R

/**
 * Adapter for listing printers
 */
class BLEDeviceAdapter(val context: Context,
                       private val deviceList: List<BLEDevice>?,
                       var callback: ConnectionInterface?
) : RecyclerView.Adapter<BLEDeviceAdapter.ViewHolder>() {

    /**
     * Receives row button taps; each method gets the printer at the tapped row's position.
     */
    interface ConnectionInterface {
        fun onConnectClicked(printer: BLEDevice)
        fun onDisconnectClicked(printer: BLEDevice)
        fun onEditClicked(printer: BLEDevice)
    }

    /**
     * Sets all three texts on every bind because holders are reused for different rows.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val printer = deviceList?.get(position)
        holder.itemView.findViewById<TextView>(R.id.printerName).text =
                printer?.friendlyName
        // Joins device name and a localized state label, e.g. "Printer1 - " followed by the
        // connected string when status is "CONNECTED".
        holder.itemView.findViewById<TextView>(R.id.printerMacAddress).text =
                StringBuilder(printer?.deviceName + " - " + if ((printer?.connectionStatus == "CONNECTED")) context.getString(R.string.connected)
                else context.getString(R.string.disconnected))
        // The label offers the opposite action, disconnect when connected and connect otherwise;
        // the ?. skips layouts with no such button.
        holder.itemView.findViewById<Button>(R.id.connectBtn)?.text =
                if ((printer?.connectionStatus == "CONNECTED")) context.getString(R.string.disconnect)
                else context.getString(R.string.connect)
    }

    /**
     * A null list counts as empty, so no rows are shown.
     */
    override fun getItemCount() = deviceList?.size ?: 0

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_bluetooth_device_list, parent, false)
        return ViewHolder(v)
    }

    /**
     * A view holder inner class, where we define the visible items in a row.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Listeners read adapterPosition at click time, so they act on the printer now shown in
         * the row, not the one bound first.
         */
        init {
            view.findViewById<Button>(R.id.connectBtn)?.setOnClickListener {
                // Taps are ignored while the button is in the selected state.
                if (!it.isSelected) {
                    // NO_POSITION means the row has no current place in the data, so the tap is
                    // dropped.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        deviceList?.let { deviceList ->
                            val printer: BLEDevice? = deviceList[adapterPosition]
                            if (printer != null) {
                                // Same status check as the label in onBindViewHolder, so the
                                // callback matches the text shown.
                                if (printer.connectionStatus == "CONNECTED") {
                                    callback?.onDisconnectClicked(printer)
                                } else {
                                    callback?.onConnectClicked(printer)
                                }
                            }
                        }
                    }
                }
            }

            // Edit uses the same guards but always calls onEditClicked, whatever the connection
            // status.
            view.findViewById<Button>(R.id.editBtn)?.setOnClickListener {
                if (!it.isSelected) {
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        deviceList?.let { deviceList ->
                            val printer: BLEDevice? = deviceList[adapterPosition]
                            if (printer != null) {
                                callback?.onEditClicked(printer)
                            }
                        }
                    }
                }
            }
        }
    }
}
