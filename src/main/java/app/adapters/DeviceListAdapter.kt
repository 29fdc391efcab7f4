/*
 * Shows discovered printer devices in a RecyclerView list and passes the tapped one to a
 * DeviceClickListener. Callers push each discovery result into addDiscoveredDevice. It drops
 * near-duplicates of devices already listed. When filtering is on, it also drops devices whose
 * names match no filter and devices that look like an already connected one. The adapter keeps the
 * list passed to its constructor as its backing list, so additions and clear() change that
 * caller-owned list. When a row is tapped, its holder reads the printer type, connection settings
 * and listener back from the adapter, and stamps the first two onto the device before the
 * callback.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util4.BrandFlags
import com.bridabex.goops.database.entity.printer.PrinterType
import com.bridabex.goops.printer.ConnectionSettingsViewModel
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.printer.ad.PrinterSDKFactory
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R

class DeviceListAdapter(
    devices: ArrayList<OpsPrinterDevice>,
    private val clickListener: DeviceClickListener,
    private var printerType: PrinterType?,
    private val connectionSettings: ConnectionSettingsViewModel?,
    private val filters: Array<String>,
    private val filtersFromSettings: Array<String>,
    private val connectedDevices:  MutableList<OpsPrinterDevice>?
) : RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder>() {

    /**
     * Ends up holding the same list object the caller passed in, not a copy; the init block
     * replaces this empty placeholder.
     */
    private var deviceList: ArrayList<OpsPrinterDevice> = arrayListOf()
    init {
        deviceList = devices
    }

    /**
     * A device counts as already listed when its address equals a listed one, when the alternate
     * brand is active and its PRID equals a listed non-null PRID, or when its address differs from
     * a listed one in exactly one character and one name starts with the other. Because && binds
     * tighter than ||, isNewDevice is checked only while filtering is on; with filtering off every
     * unlisted device is added.
     */
    fun addDiscoveredDevice(device: OpsPrinterDevice, filterEnabled: Boolean) {
        var alreadyExists = false
        for(item in deviceList) {
            if(device.deviceAddress == item.deviceAddress) {
                alreadyExists = true
                break
            }else if(BrandFlags.isAlternateBrand()
                    && item.PRID != null
                && device.PRID == item.PRID) {
                alreadyExists = true
                break
            } else if(addressDistance(device, item) == 1 && namesMatch(device, item)) {
                alreadyExists = true
                break
            }
        }
        if(!alreadyExists && (!filterEnabled || (matchesFilters(device, filters) || matchesFilters(device, filtersFromSettings)) && isNewDevice(device))) {
            addDevice(device)
        }
        // Runs even when nothing was added, so the list is redrawn for every discovery result.
        notifyDataSetChanged()
    }

    private fun addDevice(device: OpsPrinterDevice) {
        deviceList.add(device)
        notifyDataSetChanged()
    }


    /**
     * Does a case-insensitive substring test on the name, with a null name treated as empty; an
     * empty filter array matches nothing.
     */
    private fun matchesFilters(device: OpsPrinterDevice, filters: Array<String>): Boolean {
        val deviceName = device.deviceName ?: ""
        for(filter in filters) {
            if(deviceName.contains(filter, true)) {
                return true
            }
        }
        return false
    }

    /**
     * Rejects a device whose address is exactly one character away from a connected device's
     * address and whose name prefix-matches that device's name. An identical address gives
     * distance 0 and is not rejected here. A null connectedDevices list accepts everything.
     */
    private fun isNewDevice(device: OpsPrinterDevice): Boolean {
        if(connectedDevices != null) {
            for (connectedDevice in connectedDevices) {
                if (addressDistance(device, connectedDevice) == 1 && namesMatch(
                        device,
                        connectedDevice
                    )
                ) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * The shorter name must be a prefix of the longer one, so "Printer-A" and "Printer-A1" match,
     * while names of equal length match only when identical; the comparison is case-sensitive.
     */
    private fun namesMatch(device1: OpsPrinterDevice, device2: OpsPrinterDevice): Boolean {
        val name1 = device1.deviceName ?: ""
        val name2 = device2.deviceName ?: ""
        if(name1.length > name2.length) {
            return name1.startsWith(name2)
        } else {
            return name2.startsWith(name1)
        }
    }

    // Number of differing characters between the two addresses, or -1 if their lengths differ
    private fun addressDistance(device1: OpsPrinterDevice, device2: OpsPrinterDevice): Int {
        val arrayDevice1 = device1.deviceAddress.toCharArray()
        val arrayDevice2 = device2.deviceAddress.toCharArray()
        if(arrayDevice1.size != arrayDevice2.size) {
            return -1
        }
        // For example "00:11:22:33:44:55" and "00:11:22:33:44:56" differ in one position and give
        // 1, which the duplicate checks treat as the same device when the names also match.
        var counter = 0
        for(i in 0 until  device1.deviceAddress.length) {
            if(arrayDevice1[i] != arrayDevice2[i]) counter++
        }
        return counter
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        holder.bind(deviceList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): DeviceViewHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_bluetooth_device_row, parent, false)
        return DeviceViewHolder(view)
    }

    fun clear() {
        deviceList.clear()
        notifyDataSetChanged()
    }

    interface DeviceClickListener {
        fun onDeviceClicked(device: OpsPrinterDevice)
    }

    override fun getItemCount(): Int {
        return deviceList.size
    }

    fun getConnectionSettings(): ConnectionSettingsViewModel? {
        return connectionSettings
    }

    fun getClickListener(): DeviceClickListener {
        return clickListener
    }

    fun getPrinterType(): PrinterType? {
        return printerType
    }

    inner class DeviceViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {

        private val nameText = view.findViewById<TextView>(R.id.tvDeviceName)
        private val statusText = view.findViewById<TextView>(R.id.tvDeviceStatus)
        private val addressText = view.findViewById<TextView>(R.id.tvMacAddress)
        /**
         * Set by bind; while it is still null a tap does nothing.
         */
        private var device : OpsPrinterDevice? = null

        init {
            view.setOnClickListener(this::onItemClick)
        }

        /**
         * Works from the address text shown in the row, which holds the location under the
         * alternate brand and the device address otherwise. A tap is ignored when that text is
         * blank, and outside the alternate brand also when the GL SDK reports that address as
         * connected. Before the callback, the device gets the adapter's printer type id and the
         * name of the model the connection settings give for that type; either may be null.
         */
        private fun onItemClick(view: View) {
            addressText?.text.toString().let {
                if (!it.isBlank() && (BrandFlags.isAlternateBrand() ||
                        !PrinterSDKFactory().getGLPrinterSDK().isConnected(it))) {
                    device?.let { device ->
                        device.printerTypeId = getPrinterType()?.id
                        device.type = getConnectionSettings()?.let{vm ->
                            vm.getPrinterModel(getPrinterType())?.name
                        }

                        getClickListener().onDeviceClicked(device)
                    }
                }
            }
        }

        fun bind(item: OpsPrinterDevice) {
            device = item
            nameText?.text = item.deviceName
            // Under the alternate brand the row shows the location and leaves the status text as
            // it was; otherwise the status reads connected only while the GL SDK reports the
            // address as connected.
            if (BrandFlags.isAlternateBrand()) {
                addressText?.text = item.location
            } else {
                if (PrinterSDKFactory().getGLPrinterSDK().isConnected(item.deviceAddress)) {
                    statusText?.text = SubWayApplication.getAppContext().getString(R.string.connected)
                } else {
                    statusText?.text = ""
                }
                addressText?.text = item.deviceAddress
            }
        }
    }
}
