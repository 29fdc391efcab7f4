/*
 * Shows a settings list in a RecyclerView, diffed by SettingsDiffCallback. Each item's class picks
 * one of three view types and its layout: header, remote-printing row or plain row.
 * onCreateViewHolder stores the parent's context, and every bind method reads it, so binding only
 * works after a holder has been created. Plain rows report clicks to the listener with their
 * position and key. The remote-printing row reads and writes UserDefaultManager values and starts,
 * stops or restarts the print server through PrintServerHelper.
 */
package settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.subops.R
import app.customlabel.dialog.RemotePrintingLogDialog
import app.prepping.UserDefaultManager
import app.printing.PrintServerHelper
import settings2.AlertLevel
import settings2.PrinterItem
import settings2.SettingsHeader
import settings2.SettingsItem
import settings2.SettingsItemType
import settings2.SettingsRemotePrinting

class SettingsAdapter : ListAdapter<PrinterItem, RecyclerView.ViewHolder>(SettingsDiffCallback()) {

    /**
     * Set in onCreateViewHolder; reading it before the first holder is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * Checked when a row is bound, so a listener set after binding reaches only rows bound later.
     */
    var listener: OnSettingClickListener? = null

    //region PUBLIC
        override fun getItemViewType(position: Int): Int {
            // Any item that is neither a header nor a remote-printing entry gets the row type,
            // including items that are not a SettingsItem.
            val item = getItem(position)
            return if (item is SettingsHeader) {
                SettingsItemType.HEADER.type
            } else if (item is SettingsRemotePrinting) {
                SettingsItemType.REMOTE_PRINTING.type
            } else {
                SettingsItemType.ROW.type
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Items of any other class, and a SettingsItem in a holder that is not a
            // RowViewHolder, are left as they are.
            val item: PrinterItem? = getItem(position)

            // A header shows its group title; a SettingsItem in a RowViewHolder is filled in.
            when (item) {
                is SettingsHeader -> holder.itemView.findViewById<TextView>(R.id.settingsHeaderTitle)?.text = item.title
                is SettingsRemotePrinting -> (holder as? RemotePrintingViewHolder)?.bind(item)
                is SettingsItem -> {//INSTANCE TIPO ROW
                    when(holder) {
                        is RowViewHolder -> {
                            holder.bind(item)
                        }
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            context = parent.context

            // Any view type other than header and remote printing gets the plain row layout.
            return if (viewType == SettingsItemType.HEADER.type) {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_settings_details_header, parent, false)
                HeaderViewHolder(view)
            } else if (viewType == SettingsItemType.REMOTE_PRINTING.type) {
                RemotePrintingViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_settings_remote_printing, parent, false))
            } else {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_main_settings, parent, false)

                RowViewHolder(view)
            }
        }

        interface OnSettingClickListener {
            fun onSettingClick(position: Int, key: String)
        }
    //endregion

    //region HOLDERS
        //region HEADER
        class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
        //endregion

        //region REMOTE PRINTING
        /**
         * The print server's switch (start with the app, and start or stop it now), its port (the
         * running server restarts on the new one) and its log.
         */
        inner class RemotePrintingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun bind(item: SettingsRemotePrinting) {
                // Captured once per bind and used by all three server calls below.
                val appContext = context.applicationContext
                itemView.findViewById<TextView>(R.id.settingsItemName).text = item.name
                itemView.findViewById<SwitchCompat>(R.id.remotePrintingSwitch).apply {
                    // The old listener is removed first; otherwise setting isChecked on a recycled
                    // switch would run the handler and could toggle the server.
                    setOnCheckedChangeListener(null)
                    // Only a stored true turns the switch on; null or any other value shows it
                    // off.
                    isChecked = UserDefaultManager.getValue("SETTINGS_START_PRINT_SERVER_WITH_APP") == true
                    setOnCheckedChangeListener { _, isOn ->
                        UserDefaultManager.setValue("SETTINGS_START_PRINT_SERVER_WITH_APP", isOn)
                        // Toggles only when the server state differs from the switch. Switching on
                        // while the server is already running leaves it running instead of
                        // stopping it.
                        if (isOn != PrintServerHelper.isServerRunning(appContext)) PrintServerHelper.toggleServer(appContext)
                    }
                }
                itemView.findViewById<EditText>(R.id.remotePrintingPort).apply {
                    setText(UserDefaultManager.getValue("SETTINGS_PORT_TCPIP_SERVER").toString())
                    // Text that does not parse as an Int is ignored. A valid port is saved before
                    // the restart, so the server comes up on the new port. Returning false leaves
                    // the action unconsumed.
                    setOnEditorActionListener { view, _, _ ->
                        view.text.toString().toIntOrNull()?.let {
                            UserDefaultManager.setValue("SETTINGS_PORT_TCPIP_SERVER", it)
                            PrintServerHelper.restartServer(appContext)
                        }
                        false
                    }
                }
                itemView.findViewById<View>(R.id.remotePrintingViewLogs).setOnClickListener {
                    // Requires the adapter's context to be a FragmentActivity; any other context
                    // makes the cast throw.
                    RemotePrintingLogDialog().show((context as FragmentActivity).supportFragmentManager, RemotePrintingLogDialog::class.java.simpleName)
                }
            }
        }
        //endregion

        //region ROW
        inner class RowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            //region PRIVATE
            private fun onRowClick(adapter: SettingsAdapter, row: RowViewHolder, settingsItem: SettingsItem, v: View){
                // The position is read at click time and can be RecyclerView.NO_POSITION (-1) if
                // the row is no longer in the adapter.
                adapter.listener?.onSettingClick(row.adapterPosition, settingsItem.key)
            }
            //endregion

            //region PUBLIC
            fun bind(settingsItem: SettingsItem) {
                itemView.findViewById<TextView>(R.id.settingsItemName).text = settingsItem.name

                // imageName holds a resource id as text; a non-numeric value throws
                // NumberFormatException.
                settingsItem.imageName?.let {
                    itemView.findViewById<ImageView>(R.id.settingsItemIcon).setImageResource(it.toInt())
                }

                // Both branches set a background because holders are reused: a selected row gets a
                // flat colour, and any other row gets the selector drawable back.
                if (settingsItem.isSelected) {
                    itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.settings_item_selected_bg_color))
                } else {
                    itemView.background = ContextCompat.getDrawable(context, R.drawable.media_list_light_selector)
                }

                // The click handler is attached only if a listener exists at bind time.
                if (listener != null) {
                    itemView.setOnClickListener{
                        onRowClick(this@SettingsAdapter, this, settingsItem, it)
                    }
                }

                // badgeSettings pairs a count with an alert level. A count of 0 or a null pair
                // hides the badge with INVISIBLE, which keeps its space in the layout. (3,
                // Warning) shows "3" on the warning circle, and (3, Error) shows it on the error
                // circle.
                settingsItem.badgeSettings?.let{
                    if (it.first == 0){
                        itemView.findViewById<TextView>(R.id.settingsItemBadge)?.visibility = View.INVISIBLE
                    }else{
                        itemView.findViewById<TextView>(R.id.settingsItemBadge)?.visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.settingsItemBadge)?.text = it.first.toString()
                        when(it.second){
                            AlertLevel.Warning->{itemView.findViewById<TextView>(R.id.settingsItemBadge)?.setBackgroundResource(R.drawable.badge_circle_warning)}
                            AlertLevel.Error->{itemView.findViewById<TextView>(R.id.settingsItemBadge)?.setBackgroundResource(R.drawable.badge_circle_error)}
                        }
                    }
                }?:run {
                    itemView.findViewById<TextView>(R.id.settingsItemBadge)?.visibility = View.INVISIBLE
                }
            }
            //endregion
        }
        //endregion
    //endregion
}
