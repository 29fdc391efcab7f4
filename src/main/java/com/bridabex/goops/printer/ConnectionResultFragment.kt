/*
 * A fragment shown after a printer connects, or while one is edited, that fills in the printer's
 * name, shows a success message outside EDIT mode and builds a grid of the device's active trays
 * through PrinterMeshAdapter. When the AccuOps flag is on, tray statuses come from TrayStatusList
 * events on the EventBus, and phones also poll the printer SDK every five seconds. Both paths
 * normally go through updateStatuses, which pushes a list to the adapter only when it differs from
 * the stored one. Callers must build it with newInstance, and onCreateView must load the view
 * model and labelSizes before onViewCreated builds the grid. The parent reads the edited device
 * back through getPrinterDevice, and onDestroy disposes every subscription.
 */
package com.bridabex.goops.printer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import app.events.EventBus
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.printer.PrinterType
import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.goops.database.kiosk.NomeLabelSizes
import com.bridabex.goops.entity.printer.PrinterTrayStatus
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import app.printer3.TrayStatusList
import app.ui.util.fragmentApplication
import app.util4.BrandFlags
import app.ui.PrinterListener as PrinterConnectionListener

import java.util.concurrent.TimeUnit

/**
 * The adapter calls back into checkStatus and onClickInfo through PrinterMeshListener.
 */
class ConnectionResultFragment : Fragment(), PrinterMeshAdapter.PrinterMeshListener {

    /**
     * Replaced by a new instance on every setPrintersMech call, and null before the first one.
     */
    private var printerMeshAdapter: PrinterMeshAdapter? = null
    private var printerType: PrinterType? = null
    private var resultText: TextView? = null
    private var device: OpsPrinterDevice? = null
    private var iconResult: ImageView? = null
    /**
     * Set in onCreateView only when a context is present, so setPrintersMech and checkStatus throw
     * if they run without it.
     */
    private lateinit var labelSizes: List<NomeLabelSizes>
    /**
     * Assigned in onViewCreated, and getDeviceDefaultName needs it for its name count.
     */
    lateinit var appDatabase: AppDatabase
    lateinit var connectionSettingsViewModel: ConnectionSettingsViewModel
    private var friendlyNameEditText: EditText? = null
    private var nameYourPrinterText: TextView? = null
    private var printerNameText: TextView? = null
    private var nameLayout: LinearLayout? = null
    private var printerConnectionListener: PrinterConnectionListener? = null
    /**
     * Stays null unless newInstance set it, and then no mode-specific branch runs.
     */
    private var mode: Mode? = null

    companion object {
        /**
         * These values are kept in plain fields rather than in the arguments Bundle, so
         * newInstance is the only place they get set.
         */
        fun newInstance(
            printerType: PrinterType?, device: OpsPrinterDevice?,
            mode: Mode, parentFragmentListener: PrinterParentFragmentListener,
        ): ConnectionResultFragment {
            val fragment = ConnectionResultFragment()
            fragment.printerType = printerType
            fragment.parentFragmentListener = parentFragmentListener
            fragment.device = device
            fragment.mode = mode
            return fragment
        }
    }

    private var parentFragmentListener: PrinterParentFragmentListener? = null
    /**
     * The last list pushed to the adapter, kept so updateStatuses can skip identical lists.
     */
    private var statusList: List<PrinterTrayStatus>? = null
    /**
     * Holds the bus subscription and the polling timer, and both end in onDestroy.
     */
    private var compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /**
     * EDIT hides the result icon and text, NEW sets default trays and a default name, and
     * RECONNECT marks the device as connected in getPrinterDevice.
     */
    enum class Mode {
        EDIT,
        NEW,
        RECONNECT
    }

    /**
     * Reading the viewModels delegate into the field creates or fetches the view model right away,
     * using the factory.
     */
    private fun initViewModel() {
        val model: ConnectionSettingsViewModel by viewModels {
            ConnectionSettingsViewModelFactory(
                fragmentApplication
            )
        }

        connectionSettingsViewModel = model
    }

    private fun registerToBus() {
        val busInstance = EventBus.getInstance()
        busInstance?.events
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.subscribe { event ->
                if (event is TrayStatusList) {
                    // This local hides the field of the same name, which is why the field is
                    // written with an explicit this@ qualifier below.
                    val statusList = event.statusList
                    if (BrandFlags.isAccuopsEnabled && SubWayApplication.isTablet) {
                        // Rebuild the tray grid when tray 2 was switched on or off, else only refresh the statuses
                        val activeBackTray = device?.trays?.find {
                            it.id.toString().toDoubleOrNull() == 2.0
                        }
                        val existBefore =
                            printerMeshAdapter?.items?.find { it.tray.id.toString().toDoubleOrNull() == 2.0 } != null
                        // The grid is rebuilt only when the back tray is active but not shown, or
                        // shown but now inactive; otherwise the existing grid just gets new
                        // statuses.
                        if ((activeBackTray?.isActive == true && !existBefore) ||
                            (activeBackTray?.isActive == false && existBefore)
                        ) {
                            setPrintersMech()
                            // The rebuilt grid gets this event's statuses directly, and the stored
                            // list is updated to match.
                            this@ConnectionResultFragment.statusList = statusList
                            printerMeshAdapter?.setStatuses(statusList)
                            // Returning here skips updateStatuses, whose equality check could
                            // otherwise leave the new adapter without statuses.
                            return@subscribe
                        }
                    }

                    updateStatuses(statusList)
                }
            }?.let { compositeDisposable.add(it) }
    }


    /**
     * This can run from a bus event after the fragment is detached, so it does nothing without a
     * context.
     */
    private fun setPrintersMech() {
        if (context == null) {
            return
        }

        // Two columns once the first run is done, otherwise one.
        val gridLayoutManager = GridLayoutManager(
            context, if (SubWayApplication.firstRunDone) {
                2
            } else {
                1
            }
        )

        // view!! throws if the view is already gone even though a context still exists.
        view!!.findViewById<RecyclerView>(R.id.printersRecycler)?.apply {
            layoutManager = gridLayoutManager
        }

        val sensorTypes =
            connectionSettingsViewModel.getSensorTypesFor(device?.printerTypeId)


        // A fresh adapter means items from an earlier build are dropped, not merged.
        printerMeshAdapter = PrinterMeshAdapter(requireContext(), this@ConnectionResultFragment)
        // The index counts only active trays, so index 0 is the first active tray, not the first
        // tray overall.
        device?.trays?.asIterable()?.filter { it.isActive }?.forEachIndexed { index, tray ->
            if (index == 0 && mode == Mode.NEW && labelSizes.isNotEmpty()) {
                tray.isDefaultForCustomLabels =
                    OpsPrinterDevice.getDefaultPrinterByModule(
                        OpsPrinterDevice.PrintableModule.CustomLabels,
                        labelSizes[0]
                    ) == null
                tray.isDefaultForPrepping =
                    OpsPrinterDevice.getDefaultPrinterByModule(
                        OpsPrinterDevice.PrintableModule.Prepping,
                        labelSizes[0]
                    ) == null
                tray.isDefaultForLabeling =
                    OpsPrinterDevice.getDefaultPrinterByModule(
                        OpsPrinterDevice.PrintableModule.Labeling,
                        labelSizes[0]
                    ) == null
            }

            val printerMesh =
                PrinterMeshAdapter.PrinterMesh(tray, sensorTypes, labelSizes)
            printerMeshAdapter?.items?.add(
                printerMesh
            )
        }
        // Turning off change animations stops items cross-fading on each status refresh, which can
        // come every five seconds.
        view!!.findViewById<RecyclerView>(R.id.printersRecycler)?.adapter = printerMeshAdapter
        val animator = view!!.findViewById<RecyclerView>(R.id.printersRecycler)?.itemAnimator
        if (animator is SimpleItemAnimator) {
            animator.supportsChangeAnimations = false
        }
    }


    /**
     * A null list counts as empty, so going from a stored null to an empty list pushes nothing.
     */
    fun updateStatuses(statusList: List<PrinterTrayStatus>?) {
        if (!checkStatusesEqual(this.statusList ?: arrayListOf(), statusList ?: arrayListOf())) {
            this.statusList = statusList
            printerMeshAdapter?.setStatuses(statusList)
        }
    }


    /**
     * Pairs entries by prId rather than by position, so the same statuses in a different order
     * count as equal. Two empty lists are equal, and duplicate prIds match only the first entry
     * found.
     */
    private fun checkStatusesEqual(
        statusList: List<PrinterTrayStatus>,
        otherStatusList: List<PrinterTrayStatus>
    ): Boolean {
        if (statusList.size != otherStatusList.size) return false


        return statusList.all {
            otherStatusList.firstOrNull { p -> p.prId == it.prId }?.areEqual(it) ?: false
        }

    }

    /**
     * The tray argument is ignored. The parent gets true when there are no label sizes or when
     * some tray side already has one.
     */
    override fun checkStatus(tray: OpsPrinterDevice.Tray) {
        parentFragmentListener?.labelSizeSelection(
            labelSizes.isEmpty() || printerMeshAdapter?.hasSideWithLabelSize() == true
        )
    }

    /**
     * Without a PRID that converts to an Int, no polling starts.
     */
    private fun checkPrinterStatus() {
        device?.PRID?.toInt()?.let { printerId ->
            SubWayApplication.printerSdk?.doConnectService(object : OnServiceConnectionListener {
                // The interval starts at 0, so the first poll runs as soon as the service
                // connects. timeInterval wraps each tick, but its value is not read.
                override fun onServiceConnect() {
                    // Poll the printer's tray statuses every 5 seconds
                    compositeDisposable.add(
                        io.reactivex.Observable.interval(0, 5000, TimeUnit.MILLISECONDS).timeInterval()
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe {
                                SubWayApplication.printerSdk?.getAllPrinterStatuses(
                                    printerId,
                                    object : TBPrinterSDKInterface.StatusInterface {
                                        override fun onSuccess(statusList: List<PrinterTrayStatus>) {
                                            updateStatuses(statusList)
                                        }
                                    })

                            }
                    )
                }
            })
        }
    }

    /**
     * After dispose, the CompositeDisposable also disposes anything added later, such as a poll
     * set up after the service connects.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    /**
     * The name is the printer type's name, or a model string when there is none, followed by one
     * more than the number of saved devices with that default name. For example, two saved "Zebra"
     * devices make the next one "Zebra 3". BOHA devices get no counter.
     */
    private fun getDeviceDefaultName(): String {
        when (device?.type) {
            "ZEBRA_ZD621R" -> {
                val name =
                    printerType?.printerName ?: getString(R.string.zebra_printer_bluetooth)
                return "$name ${
                    ((appDatabase.opsPrinterDeviceDao()
                        .getAllByDefaultName(name)?.count() ?: 0) + 1)
                }"
            }

            "ZEBRA_ZD621R_WIFI" -> {
                val name =
                    printerType?.printerName ?: getString(R.string.zebra_printer_wifi)
                return "$name ${
                    ((appDatabase.opsPrinterDeviceDao()
                        .getAllByDefaultName(name)?.count() ?: 0) + 1)
                }"
            }

            "ZEBRA_ZD411" -> {
                val name =
                    printerType?.printerName ?: getString(R.string.zebra_411_printer)
                return "$name ${
                    ((appDatabase.opsPrinterDeviceDao()
                        .getAllByDefaultName(name)?.count() ?: 0) + 1)
                }"
            }

            "ZEBRA_ZD411_WIFI" -> {
                val name =
                    printerType?.printerName ?: getString(R.string.zebra_411_printer_wifi)
                return "$name ${
                    ((appDatabase.opsPrinterDeviceDao()
                        .getAllByDefaultName(name)?.count() ?: 0) + 1)
                }"
            }

            "AVERYDENNISONBLE" -> {
                val name =
                    printerType?.printerName ?: getString(R.string.avery_dennison_bluetooth)
                return "$name ${
                    ((appDatabase.opsPrinterDeviceDao()
                        .getAllByDefaultName(name)?.count() ?: 0) + 1)
                }"
            }

            "BOHA_STATION" -> {
                return device?.getSmartName(context).toString()
            }

            "BOHA_TERMINAL" -> return getString(R.string.boha_terminal)

            else -> {
                val name =
                    printerType?.printerName ?: getString(R.string.go_label_bluetooth)
                return "$name ${
                    ((appDatabase.opsPrinterDeviceDao()
                        .getAllByDefaultName(name)?.count() ?: 0) + 1)
                }"
            }
        }
    }

    /**
     * This page hides the parent's left and refresh buttons each time it resumes.
     */
    override fun onResume() {
        super.onResume()
        parentFragmentListener?.changeLeftButtonVisibility(false)
        parentFragmentListener?.changeRightButtonColors()
        parentFragmentListener?.changeRefreshButtonVisibility(false)
    }


    /**
     * The activity must implement PrinterConnectionListener, and the cast failure is rethrown with
     * a clearer message.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            printerConnectionListener = activity as PrinterConnectionListener
        } catch (e: ClassCastException) {
            throw ClassCastException(("${activity.toString()} must implement PrinterConnectionListener"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { mContext ->
            appDatabase = AppDatabase.getAppDatabase(mContext)
            // This page name may be replaced below once the printer type is looked up.
            if (PrinterIdentifier.canBeConnectedToGO(device?.type)) {
                val nameForPrinter = PrinterIdentifier.getNameForPrinter(
                    mContext,
                    device?.type,
                )
                parentFragmentListener?.changePageName(nameForPrinter)
            }
            // An existing friendly name is kept; otherwise a new default name is generated, which
            // queries the database.
            friendlyNameEditText?.setText(device?.friendlyName ?: getDeviceDefaultName())
        }

        if (mode == Mode.EDIT) {
            iconResult?.visibility = View.GONE
            resultText?.visibility = View.GONE
        } else {
            iconResult?.visibility = View.VISIBLE
            resultText?.visibility = View.VISIBLE
        }

        // With AccuOps on, the default name is computed again for the message, which runs another
        // database count.
        resultText?.text = StringBuilder("${getString(R.string.successfully_connected_printer)}" +
                "${if (BrandFlags.isAccuopsEnabled) " ${getDeviceDefaultName()}" else ""}")
        parentFragmentListener?.changeRightButtonAction(PrinterDialogParentFragment.RightButtonAction.DONE)

        // This depends on labelSizes, set in onCreateView, and on the view model already existing.
        setPrintersMech()
        // When the device's printer type has a name, the page title becomes "configure <name>", or
        // the printer_configuration string under AccuOps.
        device?.printerTypeId?.let {
            connectionSettingsViewModel.getPrinterType(
                it
            )
        }?.let { oc ->
            oc.printerName?.let { pn ->
                val finalName = getString(R.string.configure) + " $pn"
                parentFragmentListener?.changePageName(
                    if (BrandFlags.isAccuopsEnabled) (context?.getString(R.string.printer_configuration) ?: finalName)
                    else finalName
                )
            }
        }

    }

    /**
     * Changes the fragment's device in place and returns that same instance. A non-empty typed
     * name always wins. An empty name in NEW mode gets the default name and CONNECTED status.
     */
    fun getPrinterDevice(): OpsPrinterDevice? {
        if ((friendlyNameEditText?.text?.toString()?.length ?: 0) > 0) {
            device?.friendlyName = friendlyNameEditText?.text?.toString()
        } else if (mode == Mode.NEW) {
            device?.friendlyName = getDeviceDefaultName()
            device?.connectionStatus = "CONNECTED"
        }
        if (mode == Mode.RECONNECT)
            device?.connectionStatus = "CONNECTED"
        val preppingDefaultPrinter = OpsPrinterDevice.preppingDefaultPrinter
        // When no prepping default exists, or this device is that default, and none of its trays
        // is flagged, its first tray is flagged, even if that tray is inactive. Labeling defaults
        // are not adjusted here.
        if (preppingDefaultPrinter == null || device == preppingDefaultPrinter) {
            if (device?.trays?.find { it.isDefaultForPrepping } == null) {
                device?.trays?.firstOrNull()?.isDefaultForPrepping = true
            }
        }
        val customLabelsDefaultPrinter = OpsPrinterDevice.getCustomLabelsDefaultPrinter()
        if (customLabelsDefaultPrinter == null || device == customLabelsDefaultPrinter
        ) {
            if (device?.trays?.find { it.isDefaultForCustomLabels } == null)
                device?.trays?.firstOrNull()?.isDefaultForCustomLabels =
                    true
        }
        return device
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_connection_result, container, false)
        // The view model must exist before getLabelSizes is called on the next line.
        initViewModel()
        context?.let {
            labelSizes = connectionSettingsViewModel.getLabelSizes(it)
        }
        resultText = view.findViewById(R.id.goLabelResultText)
        iconResult = view.findViewById(R.id.iconResult)
        nameYourPrinterText = view.findViewById(R.id.nameYourPrinterText)
        printerNameText = view.findViewById(R.id.printerNameText)
        friendlyNameEditText = view.findViewById(R.id.friendlyNameEditText)
        nameLayout = view.findViewById(R.id.nameLayout)
        // onViewCreated runs afterwards and sets iconResult and resultText visibility again from
        // the mode, so on tablets those two reappear outside EDIT.
        if (SubWayApplication.isTablet) {
            resultText?.visibility = View.GONE
            friendlyNameEditText?.visibility = View.GONE
            nameYourPrinterText?.visibility = View.GONE
            printerNameText?.visibility = View.GONE
            iconResult?.visibility = View.GONE
        }

        // The bus subscription always starts. Tablets then hand the device to the activity's
        // listener, while phones poll the SDK themselves.
        if (BrandFlags.isAccuopsEnabled) {
            registerToBus()
            if (SubWayApplication.isTablet)
                printerConnectionListener?.subscribePrinterListener(device)
            else checkPrinterStatus()
        }

        return view
    }

    /**
     * The message names Labeling, with Timers added when the license enables timers, inserted into
     * the default_printers_message format.
     */
    override fun onClickInfo() {
        context?.let {
            var string = it.getString(R.string.labeling)
            if (LicensingInfo.getLicenses(it)?.timers?.enabled == true)
                string += "/${it.getString(R.string.timers)}"

            val dialog = AlertDialog.Builder(it).apply {
                setTitle(it.getString(R.string.default_printers))
                setMessage(
                    String.format(
                        it.getString(R.string.default_printers_message), string
                    )
                )

            }


            dialog.setPositiveButton(
                it.getString(R.string.ok)
            ) { dialog, _ ->
                dialog.dismiss()
            }

            val alert = dialog.create()
            alert.show()
        }
    }
}
