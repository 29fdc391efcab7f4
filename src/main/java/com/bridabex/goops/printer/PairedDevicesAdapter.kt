/*
 * Shows a nullable list of printer devices as RecyclerView rows, each with name, address, a
 * connected or disconnected label and a status icon tinted green or red. Taps on a row's overflow
 * button pass that row's device and the button to the caller's ConnectionInterface.
 * updateDeviceList swaps the list, and the caller must then tell the adapter to redraw.
 */
package com.bridabex.goops.printer

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.subops.R

class PairedDevicesAdapter(
    val context: Context,
    private var deviceList: List<OpsPrinterDevice>?,
    var callback: ConnectionInterface?
) : RecyclerView.Adapter<PairedDevicesAdapter.ViewHolder>() {

    /**
     * Only replaces the reference and sends no change notification, so rows stay stale until the
     * caller calls a notify method.
     */
    fun updateDeviceList(deviceList: List<OpsPrinterDevice>?) {
        this.deviceList = deviceList
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder is not called and its get cannot
        // fail on null.
        return deviceList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = deviceList?.get(position)

        holder.itemView.findViewById<TextView>(R.id.deviceNameText).text = device?.friendlyName
        holder.itemView.findViewById<TextView>(R.id.deviceAddressText).text = device?.deviceAddress
        // Only the exact string "CONNECTED" gives the connected label. Any other status, or a null
        // device, shows disconnected.
        holder.itemView.findViewById<TextView>(R.id.connectionStatusText)?.text =
            if (device?.connectionStatus == "CONNECTED") context.getString(R.string.connected) else context.getString(
                R.string.disconnected
            )

        // Tint the status icon green when connected, red otherwise
        if (device?.connectionStatus == "CONNECTED") {
            holder.itemView.findViewById<ImageView>(R.id.statusIcon)?.setColorFilter(
                ContextCompat.getColor(context, R.color.green), PorterDuff.Mode.MULTIPLY
            )
        } else {
            holder.itemView.findViewById<ImageView>(R.id.statusIcon)?.setColorFilter(
                ContextCompat.getColor(context, R.color.red), PorterDuff.Mode.MULTIPLY
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches each row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_bluetooth_device_list, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // The listener is set once per holder. It reads the position at click time, so a
            // recycled holder reports the row it now shows.
            view.findViewById<ImageView>(R.id.overFlowBtn)?.setOnClickListener {
                // NO_POSITION means the row is being removed or the layout is pending, so the
                // click is ignored.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    deviceList?.get(bindingAdapterPosition)?.let { device ->
                        callback?.onOptionClicked(device, view.findViewById<ImageView>(R.id.overFlowBtn))
                    }
                }
            }
        }
    }

    interface ConnectionInterface {
        fun onOptionClicked(model: OpsPrinterDevice, view: View)
    }
}
