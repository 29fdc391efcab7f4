/*
 * Tracks label printer and scale connectivity for the activities that extend it, and publishes
 * printer state on the EventBus. Broadcast receivers registered in onStart and removed in onStop
 * pass USB detach, ACL disconnect and Bluetooth adapter events to a main-looper handler or to the
 * scale view model, and the handler closes or reopens the GL printer port. On resume (non-tablet
 * only), devices stored as CONNECTED are reconnected through the SDK that matches their type.
 * Status checks start in subscribePrinterListener, onPrinterDisconnected or the settings dialog.
 * They reach checkPrinterConnection or subscribeToSinglePrinter, which either post a
 * PrinterServiceStatus directly or fetch tray statuses from the printer service SDK and hand them
 * to applyTrayStatuses.
 */
package com.bridabex.goops.views.activities

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.events.EventBus
import app.printer.PrinterDeviceCallback
import app.printer3.PrinterServiceStatus
import app.printer3.TrayStatusList
import app.scale.db.ScaleViewModel
import app.scale.db.ScaleViewModelFactory
import app.ui.PrinterListener
import app.ui.util.activityApplication
import app.util4.BrandFlags
import app.util2.Utilities
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.entity.printer.PrinterTrayStatus
import com.bridabex.goops.printer.ConnectionSettingsFragment
import com.bridabex.goops.printer.OnServiceConnectionListener
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.printer.TBPrinterSDKInterface
import com.bridabex.goops.printer.PrinterDialogParentFragment
import com.bridabex.goops.printer.PrinterStatusHolder
import com.bridabex.goops.printer.ThreadPool
import com.bridabex.goops.printer.ad.PrinterSDKFactory
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.views.fragments.CustomLabelsFragment
import com.bridabex.goops.views.fragments.KioskFragment
import com.bridabex.goops.views.fragments.PreppingFragment
import com.bridabex.goops.views.fragments.timers.TimersParentFragment
import com.bridabex.subops.R
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

open class BluetoothPrinterActivity : OpsBaseActivity(), PrinterListener, ConnectionSettingsFragment.PrinterSettingsListener {
    /**
     * Assigned from ThreadPool.instantiation when a parameter-update message arrives, and used to
     * run openPort off the main thread.
     */
    private var threadPool: ThreadPool? = null
    /**
     * Holds the 2-second polling subscription. It is disposed before each resubscribe, on
     * onPrinterConnected and in onDestroy, so at most one poll runs at a time.
     */
    var timerDisposable: Disposable? = null
        private set
    /**
     * Only disposed here, in onPrinterConnected; nothing in this class assigns it.
     */
    var connectDisposable: Disposable? = null
        private set
    private var scaleViewModel: ScaleViewModel? = null
    /**
     * Snapshot lists set by subscribePrinterListener; every polling tick reads these fields rather
     * than reloading the database.
     */
    var pairedDevices: List<OpsPrinterDevice>? = null
        private set
    var connectedDevices: List<OpsPrinterDevice>? = null
        private set

    /**
     * Reacts to USB detach or ACL disconnect by queuing a disconnect message, and logs the payload
     * of printer-state query broadcasts; every other action returns.
     */
    private val usbStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action ==
                UsbManager.ACTION_USB_DEVICE_DETACHED ||
                action ==
                BluetoothDevice.ACTION_ACL_DISCONNECTED
            ) {
                // Sending the SDK's disconnect code to the handler makes the port close and the
                // toast happen on the main looper.
                handler.obtainMessage(PrinterSDKFactory().getGLPrinterSDK().stateDisconnectValue).sendToTarget()
            } else {
                // Broadcasts for the USB permission action, which is also in this receiver's
                // filter, end here without any effect.
                if (action != PrinterSDKFactory().getGLPrinterSDK().actionQueryPrinterState) {
                    return
                }
                // The "Data" extra is decoded as UTF-8 and only printed to standard output; a
                // missing extra is ignored.
                val `val` = intent.getByteArrayExtra("Data")
                if (`val` != null) {
                    val sta = String(`val`, kotlin.text.Charsets.UTF_8) + "\r\n"
                    System.out.print("result: $sta")
                }
            }
        }
    }

    private val bluetoothStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action

            if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                val state =
                    intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)

                // The -1 default means a broadcast without EXTRA_STATE never matches STATE_OFF.
                // Only the off transition refreshes the scales, and it does nothing before
                // onCreate has created the view model.
                if (state == BluetoothAdapter.STATE_OFF) {
                    if (scaleViewModel != null) {
                        scaleViewModel!!.refreshScales()
                    }
                }
            }
        }
    }

    /**
     * Dispatches on msg.what by comparing it with the GL SDK's constants; codes that match none of
     * them are ignored.
     */
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val glPrinterSDK = PrinterSDKFactory().getGLPrinterSDK()
            if (msg.what ==
                glPrinterSDK.stateDisconnectValue
            ) {
                // The port is closed and the toast shown only when the SDK reports its connection
                // manager exists, so repeated disconnect messages stay harmless.
                if (glPrinterSDK.isDeviceConnectionFactoryManagerAvailable()) {
                    PrinterSDKFactory().getGLPrinterSDK().closePort()
                    Toast.makeText(
                        this@BluetoothPrinterActivity,
                        getString(R.string.str_disconnect_success),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else if (msg.what ==
                glPrinterSDK.printerCommandErrorValue
            ) {
                Toast.makeText(
                    this@BluetoothPrinterActivity,
                    getString(R.string.str_choice_printer_command),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (msg.what ==
                glPrinterSDK.connectPrinterValue
            ) {
                Toast.makeText(
                    this@BluetoothPrinterActivity,
                    getString(R.string.str_cann_printer),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (msg.what ==
                glPrinterSDK.messageUpdateParameterValue
            ) {
                // The message bundle carries "Ip" and "Port" strings. The Wi-Fi connect is
                // attempted only when a port is present, but openPort is queued on the thread pool
                // in either case.
                val ip = msg.data.getString("Ip")
                val port = msg.data.getString("Port")
                if (port != null) {
                    PrinterSDKFactory().getGLPrinterSDK().connectToDeviceViaWifi(this@BluetoothPrinterActivity, ip, port)
                }
                threadPool = ThreadPool.instantiation
                threadPool?.addTask { openPortTask() }
            }
        }

        private fun openPortTask() {
            PrinterSDKFactory().getGLPrinterSDK().openPort()
        }
    }

    /**
     * Reads the devices stored with status CONNECTED through Utilities.loadAndApply, then
     * reconnects each one; a null result reconnects nothing.
     */
    private fun loadConnectedPrinters() {
        Utilities.loadAndApply({
            AppDatabase.getAppDatabase(this)
                .opsPrinterDeviceDao().getDevices("CONNECTED")
        }) { _, devices: List<OpsPrinterDevice>? ->
            if (devices != null) {
                for (device in devices) {
                    connectToPrinter(device)
                }
            }
        }
    }

    /**
     * Chooses the SDK from the stored type string. Both Zebra variants and the Avery Dennison BLE
     * type connect inside Utilities.runTask with an empty callback. Any other type, including an
     * unrecognised one, goes to the GL SDK on the calling thread.
     */
    private fun connectToPrinter(device: OpsPrinterDevice) {
        when (device.type) {
            "ZEBRA_ZD621R", "ZEBRA_ZD411" -> {
                val deviceAddress = device.deviceAddress
                Utilities.runTask {
                    PrinterSDKFactory().getZBPrinterSDK()
                        .createBluetoothDevice(
                            deviceAddress,
                            device.type,
                            {})
                }
            }
            "ZEBRA_ZD621R_WIFI", "ZEBRA_ZD411_WIFI" -> {
                val deviceAddress = device.deviceAddress
                Utilities.runTask {
                    PrinterSDKFactory().getZBPrinterSDK()
                        .createWifiDevice(
                            device.portNumber ?: 6101,
                            deviceAddress,
                            {})
                }
            }
            "AVERYDENNISONBLE" -> {
                val deviceAddress = device.deviceAddress
                val deviceName = device.deviceName
                Utilities.runTask {
                    PrinterSDKFactory().getADPrinterSDK().createDevice(
                        this,
                        deviceName, deviceAddress
                    )
                }
            }
            else -> PrinterSDKFactory().getGLPrinterSDK().connectToDevice(
                this,
                device.deviceAddress
            )
        }
    }

    private fun registerStateReceiver() {
        registerReceiver(
            bluetoothStateReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )
    }

    /**
     * The filter combines the GL SDK's USB-permission and query-state actions with the USB detach
     * action, and delivers them to usbStateReceiver.
     */
    private fun registerUsbReceiver() {
        val mFilter =
            IntentFilter(PrinterSDKFactory().getGLPrinterSDK().actionUsbPermission)
        mFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        mFilter.addAction(
            PrinterSDKFactory().getGLPrinterSDK().actionQueryPrinterState
        )
        registerReceiver(usbStateReceiver, mFilter)
    }
    /**
     * Once a printer reports connected, the polling timer and any pending connect subscription are
     * stopped.
     */
    override fun onPrinterConnected() {
        timerDisposable?.dispose()
        connectDisposable?.dispose()
    }

    /**
     * On a tablet with a single printer, each status is matched to a tray, its active flag is
     * updated, and a TrayStatusList is posted before returning early; the readiness post below is
     * skipped. Otherwise, any status with error code -52 marks its printer DISCONNECTED in the
     * database. Every status code is stored in PrinterStatusHolder keyed by the prId as a double.
     * With the service enabled on a non-tablet, a TrayStatusList is posted once per connected
     * printer.
     */
    private fun applyTrayStatuses(connectedPrinters: List<OpsPrinterDevice>, singlePrinter: OpsPrinterDevice?, trayStatuses: List<PrinterTrayStatus>?) {
        if (BrandFlags.isPrinterServiceEnabled()) {
            if (SubWayApplication.isTablet) {
                if (singlePrinter != null) {
                    trayStatuses?.forEach {
                        // Tray ids are stored as doubles
                        val trayId = it?.prId?.toDouble()?.toString()
                        val t = singlePrinter.trays.firstOrNull { t -> t.id.toString() == trayId }

                        t?.let { tray ->
                            val connected = it?.printerStatusErrorCode != PrinterSDKFactory().getTBPrinterCommands()?.statusCannotResolveDevice
                            if (connected != tray.isActive) {
                                tray.isActive = connected
                                AppDatabase.getAppDatabase(this)
                                    .opsPrinterDeviceDao().update(singlePrinter)
                            }
                        }
                        PrinterStatusHolder.statuses[it?.prId?.toDouble()] = it?.printerStatusCode
                    }
                    EventBus.getInstance()?.post(TrayStatusList(trayStatuses))
                    return
                }
            } else {
                connectedPrinters.forEach { printer ->
                    trayStatuses?.forEach {
                        // This check covers only the DISCONNECTED update; the status map below is
                        // written for every status on each pass over the printers.
                        if (printer.PRID == it?.prId) {
                            val suspended = it?.printerStatusErrorCode == -52

                            if (suspended) {
                                printer.connectionStatus = "DISCONNECTED"
                                AppDatabase.getAppDatabase(this)
                                    .opsPrinterDeviceDao().update(printer)
                            }
                        }
                        PrinterStatusHolder.statuses[it?.prId?.toDouble()] = it?.printerStatusCode
                    }
                    EventBus.getInstance()?.post(TrayStatusList(trayStatuses))
                }
            }
        }
        // Ready when a tray reports a status other than 24; with several printers also when every tray is suspended (-52)
        val tagsReady = trayStatuses?.firstOrNull { it?.printerStatusCode != 24 } != null

        if (tagsReady) {
            postServiceStatus(true, true, true)
        } else {
            // Example with two connected printers: codes [24, 24] and error codes [-52, -52] give
            // sc 2, which equals size 2, so readiness is posted. With a null status list both
            // sides are null and compare equal. If only some trays are suspended, nothing is
            // posted.
            if (connectedPrinters.size > 1) {
                val sc = trayStatuses?.count {
                    it?.printerStatusErrorCode == -52
                }
                if (sc == trayStatuses?.size) {
                    postServiceStatus(true, true, true)
                }
            } else {
                // With one or no connected printer and every tray at code 24, connected is posted
                // as false.
                postServiceStatus(false, true, true)
            }
        }
    }

    /**
     * With a printer given, both lists hold just that printer. Without one, every stored device is
     * paired and those stored as CONNECTED are connected. When the printer service is off or the
     * app is in kiosk mode, the check repeats every 2000 ms on the main thread; otherwise it runs
     * once.
     */
    override fun subscribePrinterListener(connectedPrinter: OpsPrinterDevice?) {
        if (connectedPrinter != null) {
            pairedDevices = mutableListOf(connectedPrinter)
            connectedDevices = mutableListOf(connectedPrinter)
        } else {
            val allPrinters = AppDatabase.getAppDatabase(this).opsPrinterDeviceDao().getAll()?: ArrayList()
            pairedDevices = allPrinters
            connectedDevices = allPrinters.filter { it.connectionStatus == "CONNECTED" }
        }
        if (!BrandFlags.isPrinterServiceEnabled() || Utilities.isKioskMode()) {
            timerDisposable?.dispose()
            timerDisposable = Observable.interval(2000, TimeUnit.MILLISECONDS).timeInterval()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe {
                    checkPrinterConnection(pairedDevices ?: ArrayList(), connectedDevices?: ArrayList(),connectedPrinter)
                }
        } else {
            checkPrinterConnection(pairedDevices ?: ArrayList(), connectedDevices?: ArrayList(),connectedPrinter)
        }

    }

    /**
     * The first flag posted on the non-service path is true when the configured list is empty. On
     * the service path, an installed service package and an initialised printerSdk are required
     * before statuses are requested. Each earlier failure posts a fixed status instead.
     */
    override fun checkPrinterConnection(configuredPrinters: List<OpsPrinterDevice>, connectedPrinters: List<OpsPrinterDevice>, singlePrinter: OpsPrinterDevice?) {
        //No printers in system
        val addressConfigured = configuredPrinters.isEmpty()
        val connected = !connectedPrinters.isEmpty()

        if (BrandFlags.isPrinterServiceEnabled()) {
            // Is the printer service running?
            val printerServiceStatus = Utilities.getPackageInfo(this) != null
            if (printerServiceStatus) {
                if (SubWayApplication.printerSdk != null) {
                    // Tablets identify the printer by the first tray id of the first connected
                    // printer, which must be stored as a Double; other devices use the printer's
                    // PRID. A missing or non-Double id leads to the not-connected status.
                    val prId: Int? =
                            if (SubWayApplication.isTablet) {
                                (connectedPrinters.firstOrNull()?.trays?.firstOrNull()?.id as? Double)?.toInt()
                            } else {
                                connectedPrinters.firstOrNull()?.PRID
                            }

                    if ( prId != null) {
                        // The result arrives asynchronously through the callback, which applies it
                        // against the same connected list.
                        SubWayApplication.printerSdk.getAllPrinterStatuses(prId, object : TBPrinterSDKInterface.StatusInterface {
                            override fun onSuccess(trayStatus: List<PrinterTrayStatus>) {
                                applyTrayStatuses(connectedPrinters, connectedPrinters.firstOrNull(), trayStatus)
                            }
                        })
                    } else {
                        postServiceStatus(true, true, false)
                    }
                } else {
                    postServiceStatus(true, true, false)
                }
            } else {
                postServiceStatus(true, false, false)
            }
        } else {
            postServiceStatus(addressConfigured, false, connected)
        }
    }

    /**
     * Open so subclasses can react differently. This base version drops addressConfigured and
     * posts only driver accessibility and connection.
     */
    open fun postServiceStatus(addressConfigured: Boolean, printerDriverAccessible: Boolean, connected: Boolean) {
        EventBus.getInstance()?.post(
            PrinterServiceStatus(
                printerDriverAccessible,
                connected
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2 reopens the printer dialog in SETTINGS mode, and request code 4 restarts
        // the status subscription; a non-OK result for either shows the Bluetooth-not-enabled
        // toast.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                popupConnectToBluetoothPrinter(PrinterDialogParentFragment.Mode.SETTINGS)
            } else {
                Toast.makeText(
                    this@BluetoothPrinterActivity,
                    R.string.bluetooth_is_not_enabled,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        if (requestCode == 4) {
            if (resultCode == RESULT_OK) {
                subscribePrinterListener()
            } else {
                Toast.makeText(
                    this@BluetoothPrinterActivity,
                    R.string.bluetooth_is_not_enabled,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onPrinterError() {

    }

    /**
     * True when any Kiosk, Prepping, Timers or CustomLabels fragment is attached to the support
     * fragment manager.
     */
    fun hasMainFragments(): Boolean {
        return supportFragmentManager.fragments.firstOrNull {
            it is KioskFragment || it is PreppingFragment || it is TimersParentFragment || it is CustomLabelsFragment
        } != null
    }
    /**
     * Subscribes to continuous status updates, rather than one fetch, only when exactly one device
     * is stored as CONNECTED, and it always keys on PRID. With zero or several connected devices
     * nothing is posted. The database is queried on the calling thread.
     */
    fun subscribeToSinglePrinter() {
        if (Utilities.getPackageInfo(this) != null) {
            if (SubWayApplication.printerSdk != null) {
                val connectedPrinters = AppDatabase.getAppDatabase(this).opsPrinterDeviceDao().getDevices("CONNECTED")
                if (connectedPrinters != null && connectedPrinters.size == 1) {
                    val singlePrinter = connectedPrinters.firstOrNull()
                    val prId = singlePrinter?.PRID
                    if (prId != null) {
                        SubWayApplication.printerSdk.subscribeToPrinterStatusUpdate(prId, object : TBPrinterSDKInterface.StatusInterface {
                            override fun onSuccess(trayStatus: List<PrinterTrayStatus>) {
                                applyTrayStatuses(connectedPrinters, singlePrinter, trayStatus)
                            }
                        })
                    } else {
                        postServiceStatus(true, true, false)
                    }

                }
            } else {
                postServiceStatus(true, true, false)
            }
        } else {
            postServiceStatus(true, false, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The scale view model must exist before onStart calls connectFirstScale and before a
        // Bluetooth off event refreshes scales.
        scaleViewModel = ViewModelProvider(this, ScaleViewModelFactory(
            activityApplication)).get(
            ScaleViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Tablets skip reconnecting stored printers on resume.
        if (!SubWayApplication.isTablet) {
            loadConnectedPrinters()
        }
    }

    override fun onStart() {
        super.onStart()
        // The USB receiver is registered only when the printer service is disabled, whereas the
        // Bluetooth state receiver is always registered.
        if (!BrandFlags.isPrinterServiceEnabled()) registerUsbReceiver()
        registerStateReceiver()
        scaleViewModel?.connectFirstScale()
    }

    override fun onStop() {
        super.onStop()
        // Unregistering a receiver that was never registered, as happens with the printer service
        // enabled, throws IllegalArgumentException. It is caught so onStop still proceeds.
        try {
            unregisterReceiver(usbStateReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        try {
            PrinterSDKFactory().getGLPrinterSDK().closePort()
            unregisterReceiver(bluetoothStateReceiver)

        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        // Scales are reset on stop; connectFirstScale in onStart reconnects them.
        scaleViewModel?.resetScales()
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy ensures no polling tick runs on a destroyed activity.
        timerDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Rebuilds both lists from the database and runs one status check without a single-printer
     * argument.
     */
    override fun onPrinterDisconnected() {
        val allPrinters = AppDatabase.getAppDatabase(this).opsPrinterDeviceDao().getAll()?: ArrayList()
        val connectedPrinters = allPrinters.filter { it.connectionStatus == "CONNECTED" }
        checkPrinterConnection(allPrinters, connectedPrinters)
    }

    override fun showPrinterSettingsDialog(printerSettingsMode: PrinterDialogParentFragment.Mode, listener: ConnectionSettingsFragment.PrinterSettingDialogListener?) {
        // In kiosk mode the settings dialog is never shown.
        if (Utilities.isKioskMode()) {
            return
        }
        popupConnectToBluetoothPrinter(printerSettingsMode, object : PrinterDeviceCallback {
            override fun onPrinterDeviceReady(opsPrinterDevice: OpsPrinterDevice) {
                if (BrandFlags.isPrinterServiceEnabled()) {
                    // With the service enabled, the listener is notified after the service
                    // connects. Existing status updates are then stopped before the single-printer
                    // subscription starts, so later statuses come from that subscription.
                    SubWayApplication.printerSdk.doConnectService(object : OnServiceConnectionListener {
                        override fun onServiceConnect() {
                            listener?.onPrintDialogConnectClicked(opsPrinterDevice)
                            SubWayApplication.printerSdk.stopStatusUpdate()
                            subscribeToSinglePrinter()
                        }
                    })
                } else {
                    // Without the service, the listener is notified, current timers are cleared,
                    // and polling restarts from the database.
                    listener?.onPrintDialogConnectClicked(opsPrinterDevice)
                    onPrinterConnected()
                    subscribePrinterListener()
                }
            }
        }, listener)
    }

}
