/*
 * Lists the printers saved through OpsPrinterDeviceDao, lets the user connect, disconnect, edit or
 * delete each one from a per-row popup menu, and offers a popup of printer models whose choice is
 * routed by printer family to the parent listener. onCreateView binds the views and builds the
 * view model. onViewCreated then opens the DAO, derives the model names and fills the device list,
 * and onResume reconfigures the parent's title and buttons. Connection changes are written to the
 * database before the in-memory deviceList is reloaded from it. Two branches run throughout: one
 * when BrandFlags.isBohaEnabled() is set, and one that also drives the printer SDKs and Bluetooth
 * bonding.
 */
package com.bridabex.goops.printer

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.printer.PrinterType
import com.bridabex.goops.database.interfaces.OpsPrinterDeviceDao
import com.bridabex.goops.printer.ad.PrinterSDKFactory
import com.bridabex.subops.R

import app.adapters.PrinterTypeListener
import app.adapters.PrinterModeAdapter

import app.util4.BrandFlags
import app.util2.Utilities

import app.events.AppEventBus
import app.printer3.StoreHelper

import app.ui.util.fragmentApplication

/**
 * Works as one page of a parent printer dialog and hands all navigation and connection work to
 * parentFragmentListener. That listener is set only through newInstance and may be null, so every
 * call on it is null-safe.
 */
class ConnectionSettingsFragment : DialogFragment(), PrinterTypeListener,
    PairedDevicesAdapter.ConnectionInterface {
    var parentFragmentListener: PrinterParentFragmentListener? = null
    private var printerName: TextView? = null
    private var printerMac: TextView? = null
    private var  pleaseChoosePrinterModelText: TextView? = null
    private var noPrinterConnectedText: TextView? = null
    private var pairedDevicesRecycler: RecyclerView? = null

    lateinit var connectionSettingsViewModel: ConnectionSettingsViewModel

    private var opsPrinterDeviceDao : OpsPrinterDeviceDao? = null
    /**
     * Snapshot of every saved device row, rebuilt from the DAO after each change; it is null if
     * the DAO result cast yields null.
     */
    private var deviceList : ArrayList<OpsPrinterDevice>? = ArrayList()
    private var deviceAdapter : PairedDevicesAdapter? = null
    private var printerTypeAdapter: PrinterModeAdapter? = null
    /**
     * Display names of the connectable printer types, in the same order as
     * getPrinterTypesThatCanBeConnected(), so a position here indexes that list directly. Its size
     * decides what displayConnectedPrinters does.
     */
    private var modesList: List<String> = emptyList()

    /**
     * Model picker shown by displayConnectedPrinters; it is dismissed once a model is chosen.
     */
    private var printersPopup: PopupWindow? = null

    private fun initViewModel() {
        // The viewModels delegate scopes the model to this fragment and creates it through the
        // factory on first read. This must happen before onViewCreated, which reads the lateinit
        // property.
        val model: ConnectionSettingsViewModel by viewModels {
            ConnectionSettingsViewModelFactory(fragmentApplication)
        }
        connectionSettingsViewModel = model
    }

    override fun onResume() {
        super.onResume()
        // Restores the parent's controls each time this page comes back: it sets the title, shows
        // the left, right and bottom controls, hides refresh and makes the right button act as
        // cancel.
        context?.let {
            val printerConnections = it.getString(R.string.printer_connections)
            printerConnections?.let {
                parentFragmentListener?.changePageName(printerConnections)
            }
        }
        parentFragmentListener?.changeLeftButtonVisibility(true)
        parentFragmentListener?.changeRightButtonVisibility(true)
        parentFragmentListener?.changeBottomLayoutVisibility(true)
        parentFragmentListener?.changeRefreshButtonVisibility(false)
        parentFragmentListener?.changeRightButtonAction(PrinterDialogParentFragment.RightButtonAction.CANCEL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            opsPrinterDeviceDao = AppDatabase.getAppDatabase(it).opsPrinterDeviceDao()
        }
        parentFragmentListener?.changeLeftButtonVisibility(true)
        // Outside taps and back presses no longer dismiss the dialog, so leaving it goes through
        // the parent's buttons.
        isCancelable = false
        // Printer Models List
        val printerTypesList = connectionSettingsViewModel.getPrinterTypesThatCanBeConnected()
        // Null printer names become empty strings, which keeps positions aligned with
        // printerTypesList.
        modesList = printerTypesList.map { printerType -> printerType.printerName ?: "" }
        pleaseChoosePrinterModelText?.text =
            if (modesList.isEmpty()) getString(R.string.no_printer_model) else getString(R.string.please_choose_printer_model)

        printerTypeAdapter = PrinterModeAdapter(modesList)
        printerTypeAdapter!!.setPrinterTypeClickListener(this)

        // Update printers list
        updateCurrentDeviceStatus()
    }

    /**
     * With no arguments this only reloads and redraws the list. With an address and a status it
     * first patches that device's status: for example, (A, "CONNECTED") marks device A connected,
     * unless it is a GOLABELBLE printer, whose status is read from the SDK instead.
     */
    fun updateCurrentDeviceStatus(address: String? = null, status: String? = null) {
        showConnectedPrinterLayout(address, status)
    }

    override fun onPrinterTypeClicked(position: Int) {
        // getOrNull gives a null type when position is past the end of the list, and that null
        // then falls through every check below.
        val type: PrinterType? = connectionSettingsViewModel.getPrinterTypesThatCanBeConnected().getOrNull(position)
        // 判断是否是BLE打印机
        if (PrinterIdentifier.isBLEPrinter(connectionSettingsViewModel.getPrinterModel(type)?.name)) {
            if (parentFragmentListener != null && parentFragmentListener!!.isBluetoothAvailable()) {
                parentFragmentListener?.onBlePrinterSelected(type)
            }
        }
        // 判断是否为Bluetooth打印机
        else if (PrinterIdentifier.isBluetoothPrinter(connectionSettingsViewModel.getPrinterModel(type)?.name)) {
            if (parentFragmentListener != null && parentFragmentListener!!.isBluetoothAvailable()) {
                parentFragmentListener?.onBlueToothPrinterSelected(type)
            }
        }
        // 判断是否为ZebraWifi打印机
        else if (PrinterIdentifier.isZebraWifiPrinter(connectionSettingsViewModel.getPrinterModel(type)?.name)) {
            parentFragmentListener?.onWifiPrinterSelected(type)
        } else if (PrinterIdentifier.isBOHAStation(connectionSettingsViewModel.getPrinterModel(type)?.name)) {
            parentFragmentListener?.onTBPrinterSelected(type)
        }
        // Runs whether or not a branch matched, so an unmatched type still closes the picker and
        // hides the left button and bottom bar.
        printersPopup?.dismiss()
        parentFragmentListener?.changeLeftButtonVisibility(false)
        parentFragmentListener?.changeBottomLayoutVisibility(false)

    }

    private fun showConnectedPrinterLayout(address: String? = null, connectionStatus: String? = null) {
        val context = context ?: return
        // All rows are reloaded on each call, so any device not matched keeps the status last
        // stored for it.
        deviceList = opsPrinterDeviceDao?.getAll() as ArrayList<OpsPrinterDevice>?
        deviceList?.takeIf { it.isNotEmpty() }?.apply {
            for (item in this) {
                if (item.deviceAddress == address) {
                    // For GOLABELBLE the passed connectionStatus is ignored, and the GoLabel SDK
                    // is asked whether that address is currently connected.
                    if (item.type == "GOLABELBLE") {
                        item.connectionStatus =
                            if (PrinterSDKFactory().getGLPrinterSDK()
                                    .isConnected(item.deviceAddress)
                            ) {
                                "CONNECTED"
                            } else {
                                "DISCONNECTED"
                            }
                    } else {
                        // A null status leaves the stored value unchanged.
                        if (connectionStatus != null) {
                            item.connectionStatus = connectionStatus
                        }
                    }
                }
            }
        }

        // Writes the patched rows back so the database holds the status the list now shows.
        deviceList?.let { opsPrinterDeviceDao?.insertAll(it) }
        // A new adapter is built on each call rather than reusing deviceAdapter.
        deviceAdapter = PairedDevicesAdapter(context, deviceList, this)
        pairedDevicesRecycler?.adapter = deviceAdapter
        pairedDevicesRecycler?.layoutManager = LinearLayoutManager(
            context, RecyclerView.VERTICAL, false
        )
        deviceAdapter?.notifyDataSetChanged()
        val dividerItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // 获取Drawable资源
        val dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider)

        dividerDrawable?.let {
            dividerItemDecoration.setDrawable(it)
            pairedDevicesRecycler?.addItemDecoration(dividerItemDecoration)
        }

        // The empty message also shows when the recycler was not found in the layout.
        if (deviceList.isNullOrEmpty() || pairedDevicesRecycler == null) {
            noDeviceConnectedLayout()
        } else {
            pairedDevicesRecycler?.visibility = View.VISIBLE
            noPrinterConnectedText?.visibility = View.GONE
        }
    }

    private fun noDeviceConnectedLayout() {
        noPrinterConnectedText?.visibility = View.VISIBLE
        pairedDevicesRecycler?.visibility = View.GONE
    }

    /**
     * With the BOHA flag on, connecting skips the Bluetooth availability check. Otherwise the
     * parent must report Bluetooth available, and without a parent nothing happens.
     */
    fun onConnectClicked(printer: OpsPrinterDevice) {
        if (BrandFlags.isBohaEnabled()) {
            parentFragmentListener?.connectToDevice(printer, true)
        } else if (parentFragmentListener != null && parentFragmentListener!!.isBluetoothAvailable()) {
            parentFragmentListener?.connectToDevice(printer, true)
        }
    }

    fun onEditClicked(printer: OpsPrinterDevice) {
        parentFragmentListener?.editDevice(printer)
    }

    /**
     * Uses the same gating as onConnectClicked. The false flag makes disconnectCurrentDevice mark
     * the row DISCONNECTED rather than delete it.
     */
    fun onDisconnectClicked(printer: OpsPrinterDevice) {
        if (BrandFlags.isBohaEnabled()) {
            disconnectCurrentDevice(printer, false);

        } else if (parentFragmentListener != null && parentFragmentListener!!.isBluetoothAvailable()) {
            disconnectCurrentDevice(printer, false)
        }
    }

    /**
     * Shared by disconnect (isDelete false) and delete (isDelete true). When the fragment has no
     * context, it only refreshes the empty view and the adapter.
     */
    @SuppressLint("MissingPermission")
    private fun disconnectCurrentDevice(printer: OpsPrinterDevice?, isDelete: Boolean) {
        context?.let {
            // The BOHA branch only updates the database by PRID and address; it calls no printer
            // SDK and leaves Bluetooth bonds as they are.
            if (BrandFlags.isBohaEnabled()) {
                if (isDelete) {
                    // Deletion passes the current timestamp, 0 and a marker string to the DAO,
                    // then posts a StoreHelper event on the app bus.
                    opsPrinterDeviceDao?.deleteDevice(
                        printer?.PRID,
                        printer?.deviceAddress,
                        Utilities.currentTimestamp(),
                        0,
                        "_deleted_"
                    )
                    AppEventBus.getInstance()?.post(StoreHelper())
                } else {
                    opsPrinterDeviceDao?.updateDevice(
                        printer?.PRID,
                        printer?.deviceAddress,
                        "DISCONNECTED",
                        Utilities.currentTimestamp(),
                        0
                    )
                }
                // The list is cleared and refilled in place, keeping the same ArrayList reference.
                // If the DAO result is not an ArrayList, the list stays empty.
                deviceList?.clear()
                (opsPrinterDeviceDao?.getAll() as? ArrayList<OpsPrinterDevice>)?.let { devices -> deviceList?.addAll(devices) }

                if (this.deviceList?.isEmpty() == true) {
                    noDeviceConnectedLayout()
                }
            } else {
                // Each printer family is released through its own SDK: Avery Dennison by erasing
                // the device by name, GoLabel by closing its port with errors only logged, and all
                // others through the Zebra SDK by address and type.
                if (printer?.type == "AVERYDENNISONBLE") {
                    PrinterSDKFactory().getADPrinterSDK()
                        .eraseDevice(printer.deviceName)
                } else if (printer?.type == "GOLABELBLE") {
                    try {
                        PrinterSDKFactory().getGLPrinterSDK().closePort()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    PrinterSDKFactory().getZBPrinterSDK().disconnectPrinter(printer?.deviceAddress,printer?.type)
                }
                // Unlike the BOHA branch, this DAO call keys the row by address alone.
                if (isDelete) {
                    opsPrinterDeviceDao?.deleteDevice(
                        printer?.deviceAddress,
                        Utilities.currentTimestamp(),
                        0,
                        "_deleted_"
                    )
                    AppEventBus.getInstance()?.post(StoreHelper())
                } else {
                    opsPrinterDeviceDao?.updateDevice(
                        printer?.deviceAddress,
                        "DISCONNECTED",
                        Utilities.currentTimestamp(),
                        0
                    )
                }
                deviceList?.clear()
                (opsPrinterDeviceDao?.getAll() as? ArrayList<OpsPrinterDevice>)?.let { devices -> deviceList?.addAll(devices) }

                // getDefaultAdapter() is null on devices without Bluetooth, which skips the
                // unpairing below.
                val pairedDevices: Set<BluetoothDevice>? =
                    BluetoothAdapter.getDefaultAdapter()?.bondedDevices
                if (pairedDevices != null && pairedDevices.isNotEmpty()) {
                    for (device in pairedDevices) {
                        try {
                            if (device.address == printer?.deviceAddress) {
                                // removeBond is not public BluetoothDevice API, so it is looked up
                                // by reflection. A failure on one device is logged and the loop
                                // goes on.
                                val removeBondMethod = device.javaClass.getMethod("removeBond")
                                removeBondMethod.invoke(device)
                            }
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }
                }
            }
        }
        // Runs for both branches; in the BOHA branch it repeats the check made above.
        if (deviceList?.isEmpty() == true) {
            noDeviceConnectedLayout()
        }
        deviceAdapter?.notifyDataSetChanged()
    }

    /**
     * Builds the per-row menu from menu_printer_scale and relies on its item order. Index 2 gets a
     * red title, and index 1 is retitled Connect or Disconnect from the row's current status.
     */
    override fun onOptionClicked(printer: OpsPrinterDevice, view: View) {
        context?.let { it ->
            // create a PopupMenu
            val wrapper = ContextThemeWrapper(it, R.style.PopupMenu)
            val popup = PopupMenu(wrapper, view)

            popup.inflate(R.menu.menu_printer_scale)

            // set gravity
            popup.gravity = Gravity.RIGHT

            val item: MenuItem = popup.menu.getItem(2)
            val s = SpannableString(item.getTitle())
            s.setSpan(ForegroundColorSpan(Color.RED), 0, s.length, 0)
            item.setTitle(s)

            val item1 = popup.menu.getItem(1)
            if (printer.connectionStatus == "CONNECTED") {
                item1.title = getString(R.string.disconnect)
            } else {
                item1.title = getString(R.string.connect)
            }
            popup.setOnMenuItemClickListener(label@{ item ->
                when (item.itemId) {
                    R.id.action_edit_printer -> {
                        onEditClicked(printer)
                        return@label true
                    }
                    R.id.action_disconnect_printer -> {
                        // The same menu id connects or disconnects, chosen by the status the row
                        // had when the menu opened.
                        if (printer.connectionStatus == "CONNECTED") {
                            onDisconnectClicked(printer)
                        } else {
                            onConnectClicked(printer)
                        }
                        return@label true

                    }
                    R.id.action_delete_printer -> {
                        showDeletePrinterConfirmation(printer)
                        return@label true

                    }
                    else -> return@label false
                }
            })
            popup.show()
        }
    }

    /**
     * Deletion happens only on the positive button. If context is null, no dialog is built or
     * shown.
     */
    private fun showDeletePrinterConfirmation(printer: OpsPrinterDevice) {
        val alertDialog = context?.let {
            AlertDialog.Builder(it).setTitle(getString(R.string.delete_printer))
                .setMessage(getString(R.string.delete_printer_confirmation))
                .setNegativeButton(
                    R.string.no
                ) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(
                    getString(R.string.yes)
                ) { dialog, _ ->
                    deleteDevice(printer)
                    dialog.dismiss()
                }.create()
        }
        alertDialog?.show()
    }

    private fun deleteDevice(printer: OpsPrinterDevice) {
        disconnectCurrentDevice(printer, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initViewModel runs here so the view model exists before onViewCreated reads it.
        val view: View = inflater.inflate(R.layout.fragment_connection_settings, container, false)
        initViewModel()
        noPrinterConnectedText = view.findViewById(R.id.noPrinterConnectedText)
        pairedDevicesRecycler = view.findViewById(R.id.pairedDevicesRecycler)
        printerName = view.findViewById(R.id.printerName)
        printerMac = view.findViewById(R.id.printerMacAddress)
        return view
    }

    /**
     * Rereads all rows and hands the new list to the existing adapter. Stored statuses are not
     * patched, and the empty-state views are left as they are.
     */
    fun reloadPairedDevices() {
        if (context != null) {
            deviceList = opsPrinterDeviceDao?.getAll() as ArrayList<OpsPrinterDevice>?
            deviceAdapter?.updateDeviceList(deviceList)
            deviceAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * With more than one model it shows the picker, with exactly one it selects position 0
     * straight away, and with none it does nothing. The fragment's view must exist, since view!!
     * throws otherwise.
     */
    fun displayConnectedPrinters() {
        if (modesList.size > 1) {//要有一种以上的打印机才会有popup
            val popupView = (activity?.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater).inflate(
                R.layout.tooltip_printer_models,
                view!!.findViewById<RelativeLayout>(R.id.relativeConnectionSettingsLayout),
                false
            )

            printersPopup = PopupWindow(
                popupView,  // --You may somehow customize the width for you needs here
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            popupView?.findViewById<RecyclerView>(R.id.printerModelsRecycler)?.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            popupView?.findViewById<RecyclerView>(R.id.printerModelsRecycler)
                ?.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            popupView?.findViewById<RecyclerView>(R.id.printerModelsRecycler)?.adapter =
                printerTypeAdapter
            // An empty background drawable lets PopupWindow handle touches outside it, so
            // isOutsideTouchable can dismiss it.
            printersPopup?.setBackgroundDrawable(BitmapDrawable())
            // dismiss the popup window when touched outside
            printersPopup?.isOutsideTouchable = true
            // Measuring with UNSPECIFIED specs gives the popup's natural height before it is
            // shown. The y offset of minus that height minus 70 then places it above the printer
            // models button instead of below; for example, a 300-pixel popup is shifted up 370.
            popupView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            // show the popup window above the parent's printer models button
            printersPopup?.showAsDropDown(
                parentFragment?.view?.findViewById<Button>(R.id.printerModelsButton),
                0,
                -popupView.measuredHeight - 70
            )
        } else if (modesList.size == 1) {//如果只有一种就直接去连接
            onPrinterTypeClicked(0)
        }
    }

    /**
     * Callbacks for a print dialog's connect and cancel actions.
     */
    interface PrinterSettingDialogListener {
        fun onPrintDialogConnectClicked(printer: OpsPrinterDevice)
        fun onPrintDialogCancelClicked()
    }

    companion object {
        /**
         * The listener is assigned directly on the new instance rather than passed through the
         * arguments Bundle.
         */
        fun newInstance(parentFragmentListener: PrinterParentFragmentListener): ConnectionSettingsFragment {
            val connectionSettingsFragment = ConnectionSettingsFragment()
            connectionSettingsFragment.parentFragmentListener = parentFragmentListener
            return connectionSettingsFragment
        }
    }



    /**
     * Lets a host open the printer settings dialog in a given mode, optionally with a listener for
     * its connect and cancel choices.
     */
    interface PrinterSettingsListener {
        fun showPrinterSettingsDialog(mode: PrinterDialogParentFragment.Mode, listener: PrinterSettingDialogListener? = null)
    }
}
