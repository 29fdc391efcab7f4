/*
 * RecyclerView adapter that lists printer trays by their device's friendly name or plain name and
 * reports a tap through SelectedPrinterInterface. Each row's click is resolved to its tray at tap
 * time and forwarded with the adapter's key, so one callback can serve several adapters and tell
 * which list fired.
 */
package com.bridabex.goops.printer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.subops.R

class SelectPrinterAdapter(
    private val deviceList: List<PrinterDeviceAdapter.PrinterTray>?,
    var key: String,
    var callback: SelectedPrinterInterface?,
) : RecyclerView.Adapter<SelectPrinterAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null list shows as an empty list rather than failing.
        return deviceList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = deviceList?.get(position)
        val deviceName = holder.itemView.findViewById<TextView>(R.id.deviceName)
        // Falls back to the device name only when the friendly name is set but empty
        deviceName.text = if (device?.opsPrinterDevice?.friendlyName?.isEmpty() == true) device.opsPrinterDevice?.deviceName else device?.opsPrinterDevice?.friendlyName

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val cell = inflater.inflate(R.layout.row_bluetooth_device, parent, false)
        return ViewHolder(cell)
    }

    inner class ViewHolder(cell: View) : RecyclerView.ViewHolder(cell) {
        init {
            val button =
                cell.findViewById<TextView>(R.id.deviceName)
            // Clicks on an already selected row are ignored. NO_POSITION, returned while the row
            // is not bound to the adapter, is skipped so that get is never called with -1.
            button?.setOnClickListener { view ->
                if (view.isSelected) return@setOnClickListener
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                deviceList?.get(position)?.let { printer ->
                    callback?.onPrinterSelected(
                        printer, key
                    )
                }
            }
        }
    }

    interface SelectedPrinterInterface {
        fun onPrinterSelected(device: PrinterDeviceAdapter.PrinterTray, key: String)
    }
}
