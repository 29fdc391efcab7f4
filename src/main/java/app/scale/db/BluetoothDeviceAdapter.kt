/*
 * Shows a list of Scale entries as RecyclerView rows, labelling each row with its friendly name
 * or, when that is empty, its device name. A tap on a row's name view looks up the Scale at the
 * holder's current position and passes it, with the adapter's key, to the callback. A null list
 * shows no rows, and a null callback makes taps do nothing.
 */
package app.scale.db

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.scale.entities.Scale
import com.bridabex.subops.R

class BluetoothDeviceAdapter(
  private val deviceList: List<Scale>?,
  var key: String,
  var callback: OnScaleSelectedListener?
) : RecyclerView.Adapter<BluetoothDeviceAdapter.ViewHolder>() {

  interface OnScaleSelectedListener {
    fun onScaleSelected(
      scale: Scale,
      key: String
    )
  }

  inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    init {
      view.findViewById<TextView>(R.id.bluetoothDeviceName)
        ?.setOnClickListener { this.onItemClicked(it) }
    }

    private fun onItemClicked(clicked: View) {
      // Ignores taps on a view already marked selected. It also ignores holders with no bound
      // position, so the lookup below never gets NO_POSITION as an index.
      if (clicked.isSelected || adapterPosition == RecyclerView.NO_POSITION) return

      val it = deviceList?.get(adapterPosition) ?: return
      callback?.onScaleSelected(it, key)
    }
  }

  override fun getItemCount() = deviceList?.size ?: 0

  override fun onBindViewHolder(
    holder: ViewHolder,
    position: Int
  ) {
    val item = deviceList?.get(position)
    holder.itemView.findViewById<TextView>(R.id.bluetoothDeviceName).text = when {
      // Only an empty friendly name falls back to deviceName. A null friendly name fails the `==
      // true` test, so the text is set to null.
      item?.friendlyName?.isEmpty() == true -> item.deviceName
      else -> item?.friendlyName
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.row_bluetooth_device, parent, false)
    return ViewHolder(view)
  }
}
