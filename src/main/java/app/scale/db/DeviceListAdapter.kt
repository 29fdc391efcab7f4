/*
 * Keeps a growing list of discovered Scale devices for a RecyclerView and reports row taps to the
 * listener. addScale is the entry point. It drops a device that looks like one already listed, and
 * when onlyRegistered is set it also drops one that looks like a connected device. Both checks use
 * the same test: equal-length addresses that differ in exactly one character, plus names where one
 * contains the other. Each row shows name, address and a connected label.
 */
package app.scale.db

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.scale.entities.Scale
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R

class DeviceListAdapter(
  private var devices: ArrayList<Scale>,
  val listener: OnDeviceClickListener,
  private val connectedDevices: List<Scale>?
) : RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder>() {

  interface OnDeviceClickListener {
    fun onDeviceSelected(device: Scale)
  }

  /**
   * Adds to the backing list in place and redraws every row, since no item-level change is
   * reported.
   */
  private fun appendDevice(device: Scale) {
    devices.add(device)
    notifyDataSetChanged()
  }

  // A device counts as already listed when its address matches, or differs by
  // exactly one character and the names contain one another.
  fun addScale(
    device: Scale,
    onlyRegistered: Boolean
  ) {
    // For example, "AA:BB:CC:DD:EE:F1" and "AA:BB:CC:DD:EE:F2" differ in one position. With names
    // "Scale" and "Scale 2", the longer name contains the shorter, so the new device counts as
    // listed and is not added.
    val alreadyExists = devices.any { aDevice ->
      aDevice.deviceAddress == device.deviceAddress ||
          countAddressDifferences(device, aDevice) == 1 &&
          hasSimilarName(device, aDevice)

    }
    // With onlyRegistered true, a device is added only when isAlreadyConnected returns true. That
    // happens when the device does not resemble any connected device by the one-character rule.
    // With onlyRegistered false, only the duplicate check applies.
    if (!alreadyExists && (!onlyRegistered || isAlreadyConnected(device))) {
      appendDevice(device)
    }
    notifyDataSetChanged()
  }

  // Returns -1 when the addresses differ in length.
  private fun countAddressDifferences(
    device1: Scale,
    device2: Scale
  ): Int {
    val addr1 = device1.deviceAddress.toCharArray()
    val addr2 = device2.deviceAddress.toCharArray()
    if (addr1.size != addr2.size) return -1
    var differences = 0
    val size = device1.deviceAddress.length
    // Compares characters at the same index. A single inserted or shifted character therefore
    // counts as many differences, not one.
    for (i in 0 until size) {
      if (addr1[i] != addr2[i]) differences++
    }
    return differences
  }

  private fun hasSimilarName(
    deviceA: Scale,
    deviceB: Scale
  ): Boolean {
    val nameA = deviceA.deviceName ?: ""
    val nameB = deviceB.deviceName ?: ""
    // Tests containment from the longer name toward the shorter. "Scale" and "Scale 2" match
    // whichever is passed first, while "ScaleA" and "ScaleB" do not.
    return if (nameA.length > nameB.length) nameA.contains(nameB)
    else nameB.contains(nameA)
  }

  // Returns false when the device looks like one of the connected devices, true otherwise.
  private fun isAlreadyConnected(device: Scale): Boolean {
    // A null connectedDevices list skips the loop, so every device returns true. An exact address
    // match gives zero differences and does not trigger the false result.
    connectedDevices?.forEach { connectedDevice ->
      if (
        countAddressDifferences(device, connectedDevice) == 1 &&
        hasSimilarName(device, connectedDevice)
      ) {
        return false
      }
    }
    return true
  }

  override fun getItemCount(): Int {
    return devices.size
  }

  override fun onBindViewHolder(
    holder: DeviceViewHolder,
    position: Int
  ) {
    holder.bind(devices[position])
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): DeviceViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.row_scale_device_row, parent, false)
    return DeviceViewHolder(view)
  }

  /**
   * Looks up its three text views once at creation. It keeps the last bound Scale so that a tap
   * reports the device currently shown in this recycled row.
   */
  inner class DeviceViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    private var nameView: TextView? = null
    private var statusView: TextView? = null
    private var addressView: TextView? = null
    private var scale: Scale? = null

    init {
      view.apply {
        nameView = findViewById(R.id.tvDeviceName)
        statusView = findViewById(R.id.tvDeviceStatus)
        addressView = findViewById(R.id.tvMacAddress)
        // The label is needed because inside apply `this` is the row View, not the holder.
        setOnClickListener { this@DeviceViewHolder.onItemClicked(it) }
      }
    }

    private fun onItemClicked(clicked: View) {
      scale?.let {
        listener.onDeviceSelected(it)
      }
    }

    fun bind(device: Scale) {
      scale = device
      nameView?.text = device.deviceName
      // Only the exact status string "CONNECTED" shows the label. Every other status blanks it, so
      // a recycled row never keeps a stale label.
      if (device.connectionStatus == "CONNECTED") {
        statusView?.text = SubWayApplication.getAppContext().getString(R.string.connected)
      } else {
        statusView?.text = ""
      }
      addressView?.text = device.deviceAddress
    }
  }
}
