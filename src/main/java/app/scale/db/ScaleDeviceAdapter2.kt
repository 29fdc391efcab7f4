/*
 * Lists stored scales as selectable rows, each with a details button, and keeps one selected index
 * and a light or dark colour scheme. onCreateViewHolder captures the parent's context, which
 * onBindViewHolder and describeScale need before they style a row or show its name; without it a
 * row binds with an empty name and no selection icon. Taps on the row or its select button go
 * through selectIndex, which redraws the old and new rows and then notifies the
 * ScaleClickListener; the details button calls onDetailClick directly. items can only be changed
 * by mutating the list it returns, because its setter is private.
 */
package app.scale.db

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.goops.scale.entities.Scale
import com.bridabex.subops.R

class ScaleDeviceAdapter2(
    isLightTheme: Boolean
) : RecyclerView.Adapter<ScaleDeviceAdapter2.ScaleDeviceViewHolder>() {

    /**
     * Receives selection changes and details-button taps, each with the row's scale and index.
     */
    interface ScaleClickListener {
        fun onItemSelected(scale: Scale, index: Int)
        fun onDetailClick(scale: Scale, index: Int)
    }
    private var listener: ScaleClickListener? = null
    fun setListener(listener: ScaleClickListener?) {
        this.listener = listener
    }
    var items: ArrayList<ScaleWithUom> = ArrayList()
        private set
    private var lightTheme = isLightTheme
    /**
     * -1 means no row is selected; it matches no bind position, so every row shows the off icon.
     */
    private var selectedIndex = -1
    /**
     * Only stores the index; callers must notify the adapter before the change is drawn.
     */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }
    /**
     * Set in onCreateViewHolder from the parent view and null until the first row is created.
     */
    private var context: Context? = null
    /**
     * Returns the device name from scaleDevice, or an empty string while no context is held; a
     * null device name goes through StringBuilder.append and comes out as the text "null".
     */
    private fun describeScale(entity: Scale): String {
        var name = ""

        if (context != null) {

            val builder: java.lang.StringBuilder = java.lang.StringBuilder()
            var deviceName: String? = entity.scaleDevice.getDeviceName()

            builder.append(deviceName)

            name = builder.toString()

        }

        return name
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onBindViewHolder(holder: ScaleDeviceViewHolder, i: Int) {

        // Listeners are set again on every bind; bindingAdapterPosition is read at tap time, so
        // the row's current index is used, not the i captured here.
        holder.itemView.setOnClickListener {
            selectIndex(holder.bindingAdapterPosition)

        }
        holder.itemView.findViewById<ImageButton>(R.id.selectButton).setOnClickListener {
            selectIndex(holder.bindingAdapterPosition)
        }

        holder.itemView.findViewById<TextView>(R.id.scaleNameText).setText(describeScale( items[i].scale))
        holder.itemView.findViewById<TextView>(R.id.scaleNameText).setTextColor(Color.WHITE)

        holder.let {

            context?.apply {
                it.itemView.findViewById<ImageButton>(R.id.selectButton)?.setEnabled(true)

                // Example: with selectedIndex 2, row 2 gets ic_printer_selected_on and every other
                // row gets the off icon.
                if (i == selectedIndex)
                    it.itemView.findViewById<ImageButton>(R.id.selectButton)
                        .setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_printer_selected_on
                            )
                        )
                else
                    it.itemView.findViewById<ImageButton>(R.id.selectButton)
                        .setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_printer_selected_off
                            )
                        )
                // Unlike the select handlers, this one uses the bind-time index i and reads
                // items[i] when tapped.
                it.itemView.findViewById<
                        Button>(R.id.detailsButton).setOnClickListener {
                    listener?.onDetailClick(items[i].scale, i)
                }


                // theme selection
                if (lightTheme) {
                    // Light theme gives a grey row, a gray divider and darker button text;
                    // otherwise the row is black, the divider white and the button text secondary.
                    it.itemView.findViewById<LinearLayoutCompat>(R.id.rowLayout)
                        .setBackground(ContextCompat.getDrawable(this, R.color.light_grey))
                    it.itemView.findViewById<View>(R.id.dividerView)
                        .setBackground(ContextCompat.getDrawable(this, R.color.gray))
                    it.itemView.findViewById<Button>(R.id.detailsButton)
                        .setTextColor(
                            ContextCompat.getColorStateList(
                                this,
                                R.color.textview_btn_text_color_darken
                            )
                        )
                } else {
                    it.itemView.findViewById<LinearLayoutCompat>(R.id.rowLayout)
                        .setBackground(ContextCompat.getDrawable(this, R.color.black))
                    it.itemView.findViewById<View>(R.id.dividerView)
                        .setBackground(ContextCompat.getDrawable(this, R.color.white))
                    it.itemView.findViewById<Button>(R.id.detailsButton)
                        .setTextColor(
                            ContextCompat.getColorStateList(
                                this,
                                R.color.textview_btn_text_color_secondary
                            )
                        )
                }
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ScaleDeviceViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // Each holder creation overwrites the shared context, so all rows style with the most
        // recent parent's context.
        context = parent.context

        // inflate views
        val view: View = inflater.inflate(R.layout.row_scale_device, parent, false)

        // create view holder
        return ScaleDeviceViewHolder(view)

    }

    /**
     * Example: tapping row 3 while row 1 is selected sets selectedIndex to 3, redraws rows 1 and
     * 3, then calls onItemSelected with items[3].scale and 3; tapping the selected row again
     * redraws it and notifies the listener once more.
     */
    private fun selectIndex(index: Int) {
        if (index == RecyclerView.NO_POSITION) return
        val previousIndex = selectedIndex
        selectedIndex = index
        notifyItemChanged(previousIndex)
        notifyItemChanged(selectedIndex)
        listener?.onItemSelected(items[selectedIndex].scale, selectedIndex)
    }

    /**
     * Holds no view references; each bind looks its views up by R.id.
     */
    inner class ScaleDeviceViewHolder(view: View)
        : RecyclerView.ViewHolder(view)
}
