/*
 * Shows a list of printers the user can pick for one printer type, fed from three sources: an SDK
 * listing that needs a bound service (alternate brand only), a Zebra Wi-Fi scan that reports
 * addresses one at a time and then signals completion, and devices the parent pushes in through
 * addDevice. newInstance sets the listener, model and printer type, which onViewCreated reads.
 * onViewCreated builds the device adapter from a model-specific name filter and the saved
 * printers, and addDevice and updateList do nothing before then. onResume and onStop ask the
 * parent to start and stop scanning for non-Wi-Fi models, and a progress layout is shown while a
 * listing runs.
 */
package com.bridabex.goops.printer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.DeviceListAdapter
import app.adapters.InstructionAdapter
import app.format.LabelFormats
import app.prepping.UserDefaultManager
import app.ui.util.fragmentApplication
import app.ui.util.setOnClick
import app.util4.BrandFlags
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.printer.PrinterType
import com.bridabex.goops.printer.ad.PrinterSDKFactory
import com.bridabex.subops.R

/**
 * Receives device taps from the adapter and Wi-Fi discovery callbacks from the Zebra SDK, and
 * passes user choices up to the parent.
 */
class BLEListFragment : Fragment(), DeviceListAdapter.DeviceClickListener, ZbSDKInterface.FoundPrinterInterface{


    private var instructionListAdapter: InstructionAdapter? = null
    private var recyclerInstructionList: RecyclerView? = null
    lateinit var connectionSettingsViewModel: ConnectionSettingsViewModel

    private var recyclerDeviceList: RecyclerView? = null
    private var deviceListAdapter: DeviceListAdapter? = null
    private var scanningLayout: LinearLayout? = null

    /**
     * Passed to the device adapter in onViewCreated, which sets it to an empty array first.
     */
    private var allowedPrinters = arrayOf<String>()

    /**
     * newInstance overwrites this default, possibly with null. A null model matches no Zebra check
     * and falls through to the generic name filter.
     */
    var type:LabelFormats.PrinterModel2? = LabelFormats.PrinterModel2.GOLABELBLE

    var parentFragmentListener: PrinterParentFragmentListener? = null
    var printerType: PrinterType? = null

    /**
     * Non-null only for the alternate brand, so the SDK listing and its connected-printer filter
     * run only there.
     */
    var printerHelper: TBPrinterSDKInterface? = null

    private var addPrinterUsingIPLayout: LinearLayout? = null
    private var addPrinterUsingIPButton: Button? = null

    private fun addPrinterUsingIpTapped(){
        parentFragmentListener?.let  { listener ->
            listener.onConnectIpTapped(printerType)
        }
    }

    private fun initViewModel() {
        // The delegate is read right away through value, so the view model exists before
        // onViewCreated, onResume and onStop use it.
        connectionSettingsViewModel = viewModels<ConnectionSettingsViewModel> {
            ConnectionSettingsViewModelFactory(this.fragmentApplication)
        }.value
    }

    /**
     * Every entry is added as not found, and the whole list is redrawn once at the end rather than
     * once per item.
     */
    private fun setRecyclerView(list: List<OpsPrinterDevice>) {
        for(device in list) {
            addDevice(device = device, isFound = false)
        }
        updateList()
    }

    fun addDevice(device: OpsPrinterDevice, isFound: Boolean) {
        // Does nothing before onViewCreated creates the adapter, and it does not redraw, so
        // callers follow it with updateList.
        deviceListAdapter?.let {
            it.addDiscoveredDevice(device, isFound)
        }
    }

    fun listAllPrinters(printerType: PrinterType){
        printerHelper?.listAllPrinter(printerType, object : PrinterListInterface{
            override fun onListPrintersResults(printerLists: List<OpsPrinterDevice>) {
                // If the fragment is detached, the results are dropped but scanFinished still
                // hides the progress layout.
                context?.let {
                    // Only devices stored as connected are excluded; a null result excludes
                    // nothing.
                    val savedPrinters = AppDatabase.getAppDatabase(it).opsPrinterDeviceDao().getDevices("CONNECTED")
                    val filteredPrinters = mutableListOf<OpsPrinterDevice>()
                    // Only show printers that are not already connected
                    for(printer in printerLists) {
                        // Compares by PRID. For example, if the SDK returns A, B and C and A is
                        // saved as connected, only B and C are shown.
                        if(!(savedPrinters?.map { it.PRID } ?: arrayListOf()).contains(printer.PRID)) {
                            filteredPrinters.add(printer)
                        }
                    }
                    setRecyclerView(
                        list = filteredPrinters
                    )
                }
                scanFinished()
            }
        })
    }

    /**
     * Collects Zebra Wi-Fi hits from onSuccess until onCompleteScan adds them all to the adapter
     * in one pass.
     */
    private val printersDiscoveredList = ArrayList<OpsPrinterDevice>()

    override fun onCompleteScan() {
        // Runs on the UI thread because it changes the adapter.
        activity?.runOnUiThread {
            if(PrinterIdentifier.isZebraWifiPrinter(type?.name)) {
                setRecyclerView(list = printersDiscoveredList)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_ble_list, container, false)
        initViewModel()
        recyclerDeviceList = view.findViewById(R.id.deviceListRecycler)
        recyclerInstructionList = view.findViewById(R.id.instructionListRecycler)
        scanningLayout = view.findViewById(R.id.scanningLayout)
        addPrinterUsingIPLayout = view.findViewById(R.id.add_printer_by_ip_layout)
        addPrinterUsingIPButton = view.findViewById(R.id.add_printer_by_ip_text)
        return view
    }

    override fun onDeviceClicked(device: OpsPrinterDevice) {
        parentFragmentListener?.let {
            it.onBluetoothDeviceClicked(device)
        }
    }

    /**
     * Runs on every return to the screen, so the parent's buttons are reset each time: Cancel on
     * the right, no left button, and the refresh control shown.
     */
    override fun onResume() {
        super.onResume()
        if(BrandFlags.isAlternateBrand()) {
            context?.getString(R.string.printer_connections)
        } else {
            // Outside the alternate brand, the page title becomes the printer type's name when
            // both are present.
            parentFragmentListener?.let { listener ->
                printerType?.printerName?.let { printerTypeName ->
                    listener.changePageName(printerTypeName)
                }
            }
        }
        parentFragmentListener?.changeRightButtonAction(PrinterDialogParentFragment.RightButtonAction.CANCEL)
        parentFragmentListener?.changeRightButtonVisibility(true)
        parentFragmentListener?.changeLeftButtonVisibility(false)
        parentFragmentListener?.changeBottomLayoutVisibility(true)
        parentFragmentListener?.changeRefreshButtonVisibility(true)


        val printerModel = connectionSettingsViewModel.getPrinterModel(printerType = printerType)
        // Only non-Wi-Fi models start the parent's scan here, which pairs with the stop in onStop.
        if(PrinterIdentifier.isNotWifiPrinter(printerModel?.name)) {
            parentFragmentListener?.startScanning()
        }
    }

    override fun onStop() {
        super.onStop()
        val printerModel = connectionSettingsViewModel.getPrinterModel(printerType = printerType)
        if(PrinterIdentifier.isNotWifiPrinter(printerModel?.name)) {
            parentFragmentListener?.stopScanning()
        }
    }

    /**
     * Each reported address and port becomes one device named after the model, held until the scan
     * completes.
     */
    override fun onSuccess(ipAddress: String, port: Int) {
        if(PrinterIdentifier.isZebraWifiPrinter(type?.name)) {
            printersDiscoveredList.add(OpsPrinterDevice(address = ipAddress, port = port, deviceName = type?.name))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The progress layout is shown first, and listAllPrinters runs only once the SDK service
        // reports it is connected.
        printerHelper = if (BrandFlags.isAlternateBrand()) PrinterSDKFactory().getTBPrinterSDK() else null
        printerHelper?.let {
            scanStarted()
            it.doConnectService(object : OnServiceConnectionListener {
                override fun onServiceConnect() {
                    printerType?.let { type ->
                        listAllPrinters(printerType = type)
                    }
                }
            })
        }
        if(PrinterIdentifier.isZebraWifiPrinter(type?.name)) {
            PrinterSDKFactory().getZBPrinterSDK().scanWifi(context, this)
        }

        UserDefaultManager.refresh()

        allowedPrinters = arrayOf()

        // For Wi-Fi models, the add-by-IP option is shown and the progress layout is also made
        // visible. Other models hide the option. A null model leaves the layout as inflated.
        val printerModel = connectionSettingsViewModel.getPrinterModel(printerType = printerType)
        if(printerModel != null) {
            if(PrinterIdentifier.isWifiPrinter(printerModel.name)) {
                addPrinterUsingIPLayout?.visibility = View.VISIBLE
                addPrinterUsingIPButton?.setOnClick {
                    addPrinterUsingIpTapped()
                }
                scanStarted()
            } else {
                addPrinterUsingIPLayout?.visibility = View.GONE
            }
        }

        // Chooses which printer-name filter the adapter gets. Unlisted or null models use the same
        // array as Avery Dennison.
        val filter = when(type) {
            LabelFormats.PrinterModel2.GOLABELBLE -> resources.getStringArray(R.array.printer_names_filter_go)
            LabelFormats.PrinterModel2.AVERYDENNISONBLE -> resources.getStringArray(R.array.printer_names_filter_ad)
            LabelFormats.PrinterModel2.ZEBRA_ZD621R -> resources.getStringArray(R.array.printer_names_filter_zb)
            LabelFormats.PrinterModel2.ZEBRA_ZD411 -> resources.getStringArray(R.array.printer_names_filter_zb_411)
            else -> resources.getStringArray(R.array.printer_names_filter_ad)
        }

        var savedPrinters: List<OpsPrinterDevice>? = null
        context?.let {
            // Unlike the connected-only query in listAllPrinters, this loads every saved device
            // and hands the adapter a mutable copy.
            savedPrinters = AppDatabase.getAppDatabase(it).opsPrinterDeviceDao().getDevices()
        }
        // The list starts empty, and rows arrive later through addDevice or setRecyclerView.
        deviceListAdapter = DeviceListAdapter(
            arrayListOf(),
            this,
            printerType = printerType,
            connectionSettingsViewModel,
            filter,
            allowedPrinters,
            savedPrinters?.toMutableList(),
        )

        // The instruction rows come from a fixed string array.
        instructionListAdapter = InstructionAdapter(
            this.context?.resources?.getStringArray(R.array.static_printer_connection_instruction_array)?.toList() as List<String>
        )
        recyclerInstructionList?.let {
            it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            it.adapter = instructionListAdapter
        }
        recyclerDeviceList?.let {
            it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            it.adapter = deviceListAdapter
        }
        val dividerItemDecoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
        // The divider is added only when the drawable resolves. Otherwise the device list has no
        // separators.
        context?.let {
            ContextCompat.getDrawable(it, R.drawable.divider)?.let { drawable ->
                dividerItemDecoration.setDrawable(drawable)
                recyclerDeviceList?.addItemDecoration(dividerItemDecoration)
            }
        }
    }

    /**
     * Empties the adapter. Any redraw is left to the adapter's clear.
     */
    fun resetList() {
        deviceListAdapter?.let {
            it.clear()
        }
    }

    fun scanFinished() {
        scanningLayout?.visibility = View.GONE
    }

    fun scanStarted() {
        scanningLayout?.visibility = View.VISIBLE
    }
    /**
     * Redraws every row, because addDevice itself does not notify.
     */
    fun updateList() {
        deviceListAdapter?.notifyDataSetChanged()
    }

    companion object {
        /**
         * Assigns the listener, model and printer type directly to fields before the fragment is
         * attached, so they are ready when the view is created.
         */
        fun newInstance(
            parentFragmentListener: PrinterParentFragmentListener,
            mType: LabelFormats.PrinterModel2?,
            printerType: PrinterType?
        ): BLEListFragment {
            val fragment = BLEListFragment()
            fragment.parentFragmentListener = parentFragmentListener
            fragment.type = mType
            fragment.printerType = printerType
            return fragment
        }
    }
}
