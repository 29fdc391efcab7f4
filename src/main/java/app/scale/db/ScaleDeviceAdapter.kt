/*
 * Lists stored scales with friendly name, device name, a connection status label and a status icon
 * tinted green for connected or red otherwise. Taps on a row's overflow button pass the row's
 * Scale and the button view to the callback. A null list shows no rows.
 */
package app.scale.db

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.scale.entities.Scale
import com.bridabex.subops.R

class ScaleDeviceAdapter(
  private val context: Context,
  private var deviceList: List<Scale>?,
  var callback: OnOverflowClickListener?
) : RecyclerView.Adapter<ScaleDeviceAdapter.ViewHolder>() {

  interface OnOverflowClickListener {
    fun onOverflowClick(
      scale: Scale,
      sender: View
    )
  }

  /**
   * The click listener is set once per holder. The position is read at tap time, so a recycled
   * holder reports the item it currently shows.
   */
  inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    init {
      view.findViewById<ImageView>(R.id.overFlowBtn)?.setOnClickListener { this.onOverflowClicked(it) }
    }

    private fun onOverflowClicked(clicked: View) {
      // A holder whose item was removed or is not yet laid out reports NO_POSITION, so the tap is
      // dropped instead of indexing with it.
      if (bindingAdapterPosition == RecyclerView.NO_POSITION) return

      val it = deviceList?.get(bindingAdapterPosition) ?: return
      // Passes the overflow button itself as the sender, found again from the row view.
      callback?.onOverflowClick(it, itemView.findViewById(R.id.overFlowBtn))
    }
  }

  override fun getItemCount() = deviceList?.size ?: 0

  override fun onBindViewHolder(
    holder: ViewHolder,
    position: Int
  ) {
    val scale = deviceList?.get(position)
    holder.itemView.findViewById<TextView>(R.id.scaleFriendlyName).text = scale?.friendlyName
    holder.itemView.findViewById<TextView>(R.id.scaleDeviceName).text = scale?.deviceName
    // Any status other than exact "CONNECTED", including a null scale or status, shows the
    // disconnected text.
    holder.itemView.findViewById<TextView>(R.id.scaleConnectionStatus)?.text = when (scale?.connectionStatus) {
      "CONNECTED" -> context.getString(R.string.connected)
      else -> context.getString(R.string.disconnected)
    }
    // Both branches set a filter so a recycled row never keeps the previous row's colour. MULTIPLY
    // tints the icon's own pixels with the chosen colour.
    if (scale?.connectionStatus == "CONNECTED") {
      holder.itemView.findViewById<ImageView>(R.id.scaleStatusIcon)
        ?.setColorFilter(ContextCompat.getColor(context, R.color.green), PorterDuff.Mode.MULTIPLY)
    } else {
      holder.itemView.findViewById<ImageView>(R.id.scaleStatusIcon)
        ?.setColorFilter(ContextCompat.getColor(context, R.color.red), PorterDuff.Mode.MULTIPLY)
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.row_scale_device_list, parent, false)
    return ViewHolder(view)
  }
}
