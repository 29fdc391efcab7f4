/*
 * Shows printer devices in a RecyclerView, one row per device, with each row's state taken from
 * the device's first tray. A row is usable only when that tray's media fits the current label
 * size, and continuous media is blocked for label type 1 or RFID sizes. selectedIndex tracks the
 * chosen row and is redrawn through notifyItemChanged, while clicks go to onItemClickListener. The
 * context is captured in onCreateViewHolder, and binding styles a row only once that context is
 * set.
 */
package com.bridabex.goops.printer

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.format.LabelFormats
import app.util4.BrandFlags
import app.util2.Utilities
import com.bridabex.goops.database.kiosk.result.LabelSizeResult
import com.bridabex.subops.R

/**
 * isLightTheme picks the row colors and labelSize drives the continuous-media check; both are read
 * at bind time, so a change shows only on rows bound afterwards.
 */
class PrinterDeviceAdapter(var isLightTheme: Boolean, var labelSize: LabelSizeResult?) :
    RecyclerView.Adapter<PrinterDeviceAdapter.ImageViewHolder>() {

    /**
     * -1 means no printer is selected; getSelectedPrinter returns null in that case.
     */
    var selectedIndex = -1

    /**
     * Positions in this list are the indices passed to listener callbacks and stored in
     * selectedIndex.
     */
    var items: ArrayList<PrinterTray> = ArrayList()
    var onItemClickListener: OnItemClickListener? = null

    data class PrinterTray(var opsPrinterDevice: OpsPrinterDevice)

    /**
     * Receives row actions; each callback gets the device and its adapter position.
     */
    interface OnItemClickListener {
        fun onItemClicked(printerDevice: OpsPrinterDevice?, printerIndex: Int)

        fun onChangeSizeClicked(printerDevice: OpsPrinterDevice?, position: Int)

        fun onItemWithNoSizeAssignedClicked(printerDevice: OpsPrinterDevice?, position: Int)
    }

    /**
     * Holds only the row view; child views are looked up with findViewById on each bind.
     */
    inner class ImageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val inflator = LayoutInflater.from(parent.context)
        /**
         * Stored for use in binding, toasts and setPrinterName, which all skip their
         * context-dependent work while it is null.
         */
        context = parent.context
        val view = inflator.inflate(R.layout.row_printer_device, parent, false)
        return ImageViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Returns null when nothing is selected or the list is empty.
     */
    fun getSelectedPrinter(): OpsPrinterDevice? {
        if (selectedIndex != -1 && items.size != 0) {
            return items[selectedIndex].opsPrinterDevice
        }
        return null
    }

    override fun onBindViewHolder(holder: ImageViewHolder, i: Int) {
        // Only the first tray is checked; a device with no trays gives null here and counts as
        // usable.
        val selectedTray = items[i].opsPrinterDevice.trays.firstOrNull()
        // Continuous media is only usable when the label size is neither type 1 nor RFID
        val mediaState = if (selectedTray?.labelType == LabelFormats.MediaType.CONTINUOUS) {
            // Example: continuous media with a size of type 2 that is not RFID gives true; with
            // labelSize null both checks also pass, so the row is usable.
            labelSize?.labelType != 1 && labelSize?.isRfid != true
        } else {
            true
        }

        // The position i is captured at bind time; an unusable row shows a toast instead of
        // notifying the listener.
        holder.itemView.setOnClickListener {
            if (mediaState) {
                onItemClickListener?.onItemClicked(items[i].opsPrinterDevice, i)
            } else {
                // Falls back to an empty message when no context has been captured.
                val message = context?.getString(R.string.dow_not_supported_continuous) ?: ""
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }

        holder.itemView.findViewById<ImageButton>(R.id.selectButton).setOnClickListener {
            // Ignores clicks on rows that no longer have an adapter position, such as rows being
            // removed.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val currentTray =
                items[holder.bindingAdapterPosition].opsPrinterDevice.trays.firstOrNull()
            if (currentTray?.assignedLabelSize == null) {
                // No label size assigned yet: let the listener handle it
                onItemClickListener?.onItemWithNoSizeAssignedClicked(items[i].opsPrinterDevice, i)
            } else {
                // Both the previous and the new row are rebound, so the selected icon moves from
                // one to the other.
                val oldIndex = selectedIndex
                selectedIndex = holder.bindingAdapterPosition
                notifyItemChanged(oldIndex)
                notifyItemChanged(selectedIndex)
            }
        }

        val printerNameTextView = holder.itemView.findViewById<TextView>(R.id.deviceName)

        setPrinterName(printerNameTextView, items[i])

        context?.let { ctx ->
            holder.itemView.findViewById<ImageButton?>(R.id.selectButton)?.setEnabled(mediaState)
            if (mediaState) {
                // The icon is on for the selected position, off for other usable rows and disabled
                // when the media is unsupported.
                if (i == selectedIndex) {
                    holder.itemView.findViewById<ImageButton>(R.id.selectButton)
                        .setImageDrawable(
                            ContextCompat.getDrawable(
                                ctx,
                                R.drawable.ic_printer_selected_on
                            )
                        )
                } else {
                    holder.itemView.findViewById<ImageButton>(R.id.selectButton)
                        .setImageDrawable(
                            ContextCompat.getDrawable(ctx, R.drawable.ic_printer_selected_off)
                        )
                }
            } else {
                holder.itemView.findViewById<ImageButton>(R.id.selectButton)
                    .setImageDrawable(
                        ContextCompat.getDrawable(ctx, R.drawable.ic_printer_selected_disabled)
                    )
            }

            // The change-size button applies the same usability check as the row click before
            // calling the listener.
            holder.itemView.findViewById<Button>(R.id.changeSizeButton)
                .setOnClickListener {
                    if (mediaState) {
                        onItemClickListener?.onChangeSizeClicked(items[i].opsPrinterDevice, i)
                    } else {
                        val message =
                            context?.getString(R.string.dow_not_supported_continuous) ?: ""
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }

            // Here the device must have at least one tray, since first() throws on an empty list.
            val tray = items[i].opsPrinterDevice.trays.first()
            // A missing assigned size gives an empty string, which is shown as the none text.
            var size = tray.assignedLabelSize?.toStringByTray(tray, true, false) ?: ""
            holder.itemView.findViewById<TextView>(
                R.id.labelSizeText
            ).text = if (size.isEmpty()) ctx.getString(R.string.none) else size

            // Colors are set again on every bind because recycled rows keep the styling of the
            // device they showed before.
            if (isLightTheme) {
                holder.itemView.findViewById<TextView>(
                    R.id.labelSizeText
                )?.setTextColor(ContextCompat.getColor(ctx, R.color.black))
                holder.itemView.findViewById<LinearLayoutCompat>(R.id.rowLayout).background =
                    ContextCompat.getDrawable(ctx, R.color.light_grey)
                holder.itemView.findViewById<View>(R.id.divider).background =
                    ContextCompat.getDrawable(ctx, R.color.gray)
                holder.itemView.findViewById<Button>(R.id.changeSizeButton)
                    .setTextColor(
                        ContextCompat.getColorStateList(
                            ctx,
                            R.color.textview_btn_text_color_darken
                        )
                    )
            } else {
                holder.itemView.findViewById<TextView>(
                    R.id.labelSizeText
                )?.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                holder.itemView.findViewById<LinearLayoutCompat>(R.id.rowLayout).background =
                    ContextCompat.getDrawable(ctx, R.color.black)
                holder.itemView.findViewById<View>(R.id.divider).background =
                    ContextCompat.getDrawable(ctx, R.color.white)
                holder.itemView.findViewById<Button>(R.id.changeSizeButton)
                    .setTextColor(
                        ContextCompat.getColorStateList(
                            ctx,
                            R.color.textview_btn_text_color_secondary
                        )
                    )
            }
        }
    }

    /**
     * Set in onCreateViewHolder from the parent view; null until the first view holder is created.
     */
    private var context: Context? = null

    /**
     * Builds the text as realName followed by a bracketed status, for example "name (status)", and
     * colors it by that status; with no context the view is left unchanged.
     */
    private fun setPrinterName(printerNameTextView: TextView, printerTray: PrinterTray) {
        context?.let { ctx ->
            val printerName = StringBuilder(printerTray.opsPrinterDevice.realName).apply {
                // When the brand flag is on, the general tray status is used for every printer,
                // Zebra ones included.
                if (BrandFlags.isTrayStatusEnabled()) {
                    val defaultPrinterErrorStatus =
                        printerTray.opsPrinterDevice.trays.firstOrNull()
                    // 24 is used when no status has been reported for the tray
                    val status =
                        PrinterStatusHolder.statuses[defaultPrinterErrorStatus?.id] ?: 24
                    // printerStatusLabel returns a pair of label text and text color.
                    val errorState = Utilities.printerStatusLabel(ctx, status)

                    append(StringBuilder(" (").append(errorState.first).append(")"))
                    printerNameTextView.setTextColor(errorState.second)

                } else if (PrinterIdentifier.isZebraPrinter(printerTray.opsPrinterDevice.type)) {
                    val defaultPrinterErrorStatus =
                        printerTray.opsPrinterDevice.trays.firstOrNull()
                    // Zebra statuses are keyed by the tray id as a string, and state is null when
                    // none is recorded for it.
                    val state =
                        PrinterStatusHolder.zebraStatuses[defaultPrinterErrorStatus?.id?.toString()]
                    val errorState = Utilities.getTrayStatusText(ctx, state, false)
                    append(StringBuilder(" (").append(errorState.first).append(")"))
                    printerNameTextView.setTextColor(errorState.second)

                } else {
                    // Other printers get no status suffix and white text, whatever isLightTheme is
                    // set to.
                    printerNameTextView.setTextColor(Color.WHITE)
                }
            }.toString()

            printerNameTextView.text = printerName
        }
    }
}
