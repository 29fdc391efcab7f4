/*
 * Runs a full-screen printer setup dialog that swaps child pages inside one container: a
 * connection settings root page, a device list page, an IP entry page and a connection result
 * page. The child pages call back through PrinterParentFragmentListener to drive the shared bottom
 * bar, to start or stop Bluetooth discovery, and to ask for a connection. connectToDevice routes
 * each device type string to its printer SDK, and a successful connection ends in showResultPage.
 * A BroadcastReceiver registered on the activity passes discovery hits and connection-state
 * changes back into these pages, sharing mOpsPrinterDevice and isConnecting with connectToDevice.
 * Confirming on the result page stores the device in AppDatabase, posts a StoreHelper event and
 * closes the dialog or steps back a page.
 */
package com.bridabex.goops.printer

import android.annotation.SuppressLint
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.util4.HostUtils
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.printer.PrinterType
import com.bridabex.goops.printer.ad.PrinterSDKFactory
import com.bridabex.goops.subventory.SubWayApplication
import app.printer.PrinterDeviceCallback
import app.prepping.UserDefaultManager
import app.util2.ProgressDialogManager
import app.format.LabelFormats
import app.util4.BrandFlags
import app.util2.Utilities
import app.events.EventBus
import app.ui.PrinterListener
import app.ui.PermissionRequest
import app.printer3.StoreHelper
import app.ui.util.fragmentApplication
import permission.PermissionRequester
import com.bridabex.subops.R
import java.util.ArrayList

/**
 * Acts as the listener for every child page (each gets `this` in its newInstance) and as the click
 * handler for the left, right and refresh controls of the shared bottom bar.
 */
class PrinterDialogParentFragment : DialogFragment(), PrinterParentFragmentListener, View.OnClickListener {
    /**
     * Set through setCompletionListener. It receives the stored device after a confirmed save in
     * onClick and after a reconnect in showResultPage.
     */
    private var mCompletionListener: PrinterDeviceCallback? = null

    /**
     * Told to cancel when the user cancels, when an empty result is confirmed, or when a station
     * host cannot be reached.
     */
    var printerSettingDialogListener: ConnectionSettingsFragment.PrinterSettingDialogListener? = null

    private var mBluetoothAdapter: BluetoothAdapter? = null
    /**
     * Holds the device last handed to the GL SDK in connectToDevice. The receiver's CONNECTED
     * branch reads its address to find an existing stored record, and reads its name when the
     * broadcast carries no device.
     */
    private var mOpsPrinterDevice: OpsPrinterDevice? = null
    lateinit var connectionSettingsViewModel: ConnectionSettingsViewModel
    /**
     * Set true by the GL CONNECTING broadcast. It is cleared only by a CONNECTED broadcast or by a
     * FAILED broadcast that carries a device. While it is true, startScanning and refreshClicked
     * return at once.
     */
    var isConnecting: Boolean = false
    private var selectedPrinterType: PrinterType? = null
    /**
     * Marks a refresh request so that the DISCOVERY_FINISHED broadcast starts a new scan after the
     * current one is cancelled.
     */
    private var isRefreshClicked: Boolean = false
    /**
     * Tracks discovery started by this fragment, not the adapter's own state. It turns true in
     * discoveryDevicesAction and false in stopDiscoveryAction, and it decides whether
     * startScanning and refreshClicked stop a scan or start one.
     */
    private var isDiscovering: Boolean = false
    /**
     * Records a discovered device that the GL or AD SDK already reports as connected. Every page
     * push resets it to null.
     */
    private var connectedDevice: BluetoothDevice? = null
    /**
     * Chooses what the right button does in onClick. changeRightButtonAction keeps it in step with
     * the button label.
     */
    private var rightButtonAction = RightButtonAction.DONE

    /**
     * Parsed from a comma-separated UserDefaultManager setting in onViewCreated.
     */
    private var allowedPrinters: Array<String>? = null
    private var runtimePermissionsManager: PermissionRequester? = null

    private var leftButton: Button? = null
    private var rightButton: Button? = null
    private var refresh: ImageView? = null 
    private var pageNameText: TextView? = null

    private var connectionSettingsFragment: ConnectionSettingsFragment? = null
    private var bleListFragment: BLEListFragment? = null
    private var addPrinterUsingIPFragment: AddPrinterUsingIPFragment? = null
    private var connectionResultFragment: ConnectionResultFragment? = null

    /**
     * Every content page is added under this one tag, so findFragmentByTag(fragmentTag) always
     * returns whichever page is showing now.
     */
    private val fragmentTag = "TopFragment"

    /**
     * Copied from SubWayApplication.firstRunDone in onCreate. Only changeRightButtonAction reads
     * it; onClick and onViewCreated check SubWayApplication.isTablet directly.
     */
    private var isTablet: Boolean = false
    /**
     * Set by editDevice. When the user confirms on a phone, onClick resets it and pops back to the
     * previous page instead of closing the dialog.
     */
    private var isEditMode: Boolean = false

    private var printerConnectionListener: PrinterListener? = null
    /**
     * Read from the arguments in onCreate. showResultPage closes the dialog after a reconnect only
     * in PRINT mode.
     */
    var printerSettingsMode = Mode.PRINT

    /**
     * Each value maps to a label in changeRightButtonAction. onClick gives RETRY and CANCEL their
     * own handling; DONE, REFRESH and NEXT all run the save path.
     */
    enum class RightButtonAction {
        DONE, REFRESH, RETRY, NEXT, CANCEL
    }

    /**
     * Its name is stored as a string argument by newInstance and read back with Mode.valueOf in
     * onCreate.
     */
    enum class Mode {
        PRINT,
        SETTINGS,
        TOOLBAR
    }

    /**
     * Registered on the activity by registerBroadcastReceivers and removed in onDestroy. Its
     * handling depends on which printer model the registration filter was built for.
     */
    @SuppressLint("MissingPermission")
    private val mBluetoothReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // The GL SDK connection-state action is checked first. Discovery hits are handled next,
        // then the end of discovery. Any other action that passes the filter, such as
        // DISCOVERY_STARTED, is only logged.
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
            // The GL SDK supplies the action name, the extra key and the state codes, so a new
            // PrinterSDKFactory is built for each comparison. If the extra is missing, the state
            // is -1.
            if (PrinterSDKFactory().getGLPrinterSDK().actionConnectionState == action) {
                val state = intent.getIntExtra(PrinterSDKFactory().getGLPrinterSDK().stateString, -1)
                if (state == PrinterSDKFactory().getGLPrinterSDK().connectionStateDisconnect) {
                    connectionSettingsFragment?.updateCurrentDeviceStatus(
                        device?.address,
                        "DISCONNECTED"
                    )
                } else if (state == PrinterSDKFactory().getGLPrinterSDK().connectionStateConnecting) {
                    // While a connection is in progress, scans and refreshes are blocked, and a
                    // progress dialog is shown until CONNECTED or FAILED arrives.
                    isConnecting = true
                    ProgressDialogManager.getInstance().show(childFragmentManager, getString(R.string.str_connecting))
                } else if (state == PrinterSDKFactory().getGLPrinterSDK().connectionStateConnected) {
                    // Clears isConnecting first, so the list page and the result page see the
                    // printer as connected and not busy.
                    applyStateConnected()
                    bleListFragment?.updateList()
                    ProgressDialogManager.getInstance().dismiss()
                    connectionSettingsFragment?.updateCurrentDeviceStatus(
                        device?.address,
                        "CONNECTED"
                    )
                    // A stored record matched by mOpsPrinterDevice's address wins and opens in
                    // EDIT mode. Otherwise a new GOLABELBLE record is built, first from the
                    // broadcast device and, if the broadcast has none, from mOpsPrinterDevice, and
                    // it opens in NEW mode.
                    val db = AppDatabase.getAppDatabase(context)
                    val savedDevice = db.opsPrinterDeviceDao().getBySerial(mOpsPrinterDevice?.deviceAddress)
                    if (savedDevice != null) {
                        savedDevice.connectionStatus = "CONNECTED"
                        showResultPage(ConnectionResultFragment.Mode.EDIT, savedDevice)
                    } else if (device != null) {
                        // New records take the selected printer type's id, so addTrays can give
                        // them one die-cut tray per printer side.
                        val savedOpsPrinterDevice = OpsPrinterDevice(
                            device.name,
                            device.address,
                            null,
                            "CONNECTED",
                            "GOLABELBLE",
                            selectedPrinterType?.id,
                            null
                        )

                        addTrays(savedOpsPrinterDevice)
                        showResultPage(ConnectionResultFragment.Mode.NEW, savedOpsPrinterDevice)
                    } else if (mOpsPrinterDevice != null) {
                        // Builds a record only when mOpsPrinterDevice has an address. If it has
                        // none, no result page is shown.
                        val opsDeviceFromList = mOpsPrinterDevice?.deviceAddress?.let {
                            val savedOpsPrinterDevice = OpsPrinterDevice(
                                mOpsPrinterDevice?.deviceName,
                                it,
                                null,
                                "CONNECTED",
                                "GOLABELBLE",
                                selectedPrinterType?.id,
                                null
                            )
                            savedOpsPrinterDevice
                        }

                        if (opsDeviceFromList != null) {
                            addTrays(opsDeviceFromList)
                            showResultPage(ConnectionResultFragment.Mode.NEW, opsDeviceFromList)
                        }
                    }
                } else if (state == PrinterSDKFactory().getGLPrinterSDK().connectionStateFailed) {
                    // The progress dialog is always closed. The rest of the failure handling runs
                    // only when the broadcast names a device. The immediate pop leaves the page
                    // that started the connection before the warning dialog appears.
                    ProgressDialogManager.getInstance().dismiss()
                    if (device != null) {
                        bleListFragment?.updateList()
                        connectionSettingsFragment?.updateCurrentDeviceStatus(
                            device.address,
                            "FAILURE"
                        )
                        isConnecting = false
                        childFragmentManager.popBackStackImmediate()
                        showAlertDialog(
                            context.getString(R.string.warning),
                            String.format(context.getString(R.string.could_not_connect_bluetooth, selectedPrinterType?.printerName))
                        )
                    }
                }
            } else if (BluetoothDevice.ACTION_FOUND == action
                || BluetoothDevice.ACTION_ACL_CONNECTED == action
            ) {
                // When discovery finds a device
                if (BluetoothDevice.ACTION_ACL_DISCONNECTED == action) {
                    ProgressDialogManager.getInstance().dismiss()
                    connectionSettingsFragment?.updateCurrentDeviceStatus(
                        device?.address,
                        "DISCONNECTED"
                    )
                } else if (BluetoothDevice.ACTION_ACL_CONNECTED == action) {
                    ProgressDialogManager.getInstance().dismiss()
                    connectionSettingsFragment?.updateCurrentDeviceStatus(
                        device?.address,
                        "CONNECTED"
                    )
                } else if (device?.address != null) {
                    // A discovered device that the GL SDK already reports as connected is treated
                    // like a CONNECTED broadcast and opens a NEW result page with trays added.
                    // Otherwise its row on the settings page is marked FAILURE.
                    if (PrinterSDKFactory().getGLPrinterSDK().isConnected(device.address)) {
                        applyStateConnected()
                        bleListFragment?.updateList()
                        ProgressDialogManager.getInstance().dismiss()
                        connectionSettingsFragment?.updateCurrentDeviceStatus(
                            device.address,
                            "CONNECTED"
                        )
                        val opsPrinterDeviceFromDevice = OpsPrinterDevice(
                            device.name,
                            device.address,
                            null,
                            "CONNECTED",
                            "GOLABELBLE",
                            selectedPrinterType?.id,
                            null
                        )

                        addTrays(opsPrinterDeviceFromDevice)
                        opsPrinterDeviceFromDevice.connectionStatus = "CONNECTED"
                        showResultPage(ConnectionResultFragment.Mode.NEW, opsPrinterDeviceFromDevice)
                    } else {
                        // The discovered device itself is still passed on to
                        // onReceiveConnectAction below.
                        connectionSettingsFragment?.updateCurrentDeviceStatus(
                            device.address,
                            "FAILURE"
                        )
                    }
                }

                // Get the BluetoothDevice object from the Intent
                val deviceDiscovered =
                    intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) ?: return

                // Sets the list page to its scanning look for each discovery hit.
                bleListFragment?.scanStarted()

                val canAdd = true
                // From Android 12 (API 31) on, Bluetooth scan and connect permissions are granted
                // at runtime. When they are missing, the device is added only after the user
                // grants them in the permission callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    activity?.let {
                        if (PermissionRequester.areAllGranted(it, PermissionRequest.BLUETOOTH.permissionInfo)) {
                            onReceiveConnectAction(canAdd, deviceDiscovered, this@PrinterDialogParentFragment)
                        } else {
                            runtimePermissionsManager?.requestPermission(PermissionRequest.BLUETOOTH.permissionInfo,
                                object : PermissionRequester.PermissionCallbackAdapter() {
                                    override fun onPermissionGranted() {
                                        onReceiveConnectAction(canAdd, deviceDiscovered, this@PrinterDialogParentFragment)
                                    }
                                })
                        }
                    }
                } else {
                    onReceiveConnectAction(canAdd, deviceDiscovered, this@PrinterDialogParentFragment)
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) {
                // Acts only if the adapter has really stopped. Ending the scan updates the list
                // page; a pending refresh then starts one new scan and clears its flag, so a
                // refresh while scanning works as a cancel followed by a restart.
                if (mBluetoothAdapter?.isDiscovering == false) {
                    applyDiscoveryFinished()
                    if (isRefreshClicked) {
                        isRefreshClicked = false
                        startScanning()
                    }
                }
                ProgressDialogManager.getInstance().dismiss()
            } else {
                // DISCOVERY_STARTED is in the filter but has no branch of its own, so it ends up
                // here.
                Log.e("Bluetooth state", action.toString())
            }
        }

        // The device is added to the list only when it has a non-empty name. Unnamed hits can
        // still be recorded in connectedDevice if either SDK reports them connected. canAdd is
        // passed along to addDevice unchanged.
        fun onReceiveConnectAction(canAdd: Boolean, deviceDiscovered: BluetoothDevice, fragment: PrinterDialogParentFragment) {
            if (canAdd) {
                if (deviceDiscovered.name?.isNotEmpty() == true) {
                    fragment.bleListFragment?.addDevice(OpsPrinterDevice(deviceDiscovered), canAdd)
                }
            }

            // Both the GL and the AD SDK are asked, because this receiver serves both kinds of
            // Bluetooth printer.
            if ((PrinterSDKFactory().getGLPrinterSDK().isConnected(deviceDiscovered.address))
                || PrinterSDKFactory().getADPrinterSDK().isConnected(deviceDiscovered.address)
			) {
				fragment.connectedDevice = deviceDiscovered
			}

			ProgressDialogManager.getInstance().dismiss()
		}
    }

    override fun changeBottomLayoutVisibility(isVisible: Boolean) {
        
        // requireView throws if it is called before onCreateView or after the view is destroyed,
        // so child pages must call this only while the dialog is showing.
        val dialog_bottom_layout = requireView().findViewById<RelativeLayout>(R.id.dialog_bottom_layout)
        if(isVisible)
        {
            dialog_bottom_layout?.visibility = View.VISIBLE

        }
        else
        {
            dialog_bottom_layout?.visibility = View.GONE
        }
    }
    /**
     * INVISIBLE keeps the button's space in the layout, so the title and the right button stay in
     * place. The refresh icon, by contrast, uses GONE.
     */
    override fun changeLeftButtonVisibility(isVisible: Boolean) {
        if(isVisible)
        {
            leftButton?.visibility = View.VISIBLE
        }
        else
        {
            leftButton?.visibility = View.INVISIBLE
        }
    }
    override fun changePageName(newTitle: String) {
        pageNameText?.text = newTitle
    }
    override fun changeRefreshButtonVisibility(isVisible: Boolean) {
        if(isVisible)
        {
            refresh?.visibility = View.VISIBLE
        }
        else
        {
            refresh?.visibility = View.GONE
        }
    }
    /**
     * Sets the label and also changes the button's layout on phones. Because of this, the button's
     * size depends on the last action that was set.
     */
    override fun changeRightButtonAction(newAction: RightButtonAction) {
        rightButtonAction = newAction
        rightButton?.text = when (newAction) {
            RightButtonAction.REFRESH -> {
                getString(R.string.refresh)
            }
            RightButtonAction.RETRY -> {
                getString(R.string.retry)
            }
            RightButtonAction.DONE -> {
                // On phones, when the result page is showing, DONE stretches the button across the
                // whole bar.
                val connectionResultFctFound =
                    childFragmentManager.findFragmentByTag(fragmentTag)

                if (!isTablet && connectionResultFctFound is ConnectionResultFragment) {
                    val params: RelativeLayout.LayoutParams =
                        RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        )
                    params.addRule(RelativeLayout.CENTER_VERTICAL)
                    rightButton?.layoutParams = params
                }
                getString(R.string.done)
            }
            RightButtonAction.NEXT -> {
                getString(R.string.next)
            }
            RightButtonAction.CANCEL -> {
                // On phones CANCEL shrinks the button to its content and pins it to the end. Both
                // phones and tablets get the bordered background back, undoing
                // changeRightButtonColors.
                if (!isTablet) {
                    val centerRightParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    centerRightParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                    centerRightParams.addRule(RelativeLayout.CENTER_VERTICAL)
                    rightButton?.layoutParams = centerRightParams
                }
                resetRightButtonColor()
                getString(R.string.cancel)
            }
        }
    }

    /**
     * Without a context, for example once the fragment is detached, the background stays as it
     * was.
     */
    override fun changeRightButtonColors() {
        val ctx = context
        if (ctx != null) {
            rightButton?.background = ContextCompat.getDrawable(ctx, R.drawable.rounded_corners_color_primary_selector)
        }
    }

    override fun changeRightButtonVisibility(isVisible: Boolean) {
        if(isVisible)
        {
            rightButton?.visibility = View.VISIBLE
        }
        else
        {
            rightButton?.visibility = View.INVISIBLE
        }
    }
    /**
     * Returns without doing anything if the fragment has no context. Each known type string starts
     * its own SDK path, and the SDK callbacks lead to insertDevice or to the result page. A null
     * device, a null type or an unknown type falls through to the GL Bluetooth path below.
     */
    override fun connectToDevice(printerDevice: OpsPrinterDevice?, isReConnect: Boolean?) {
        val ctx = context ?: return

        // A device chosen from the stored list may arrive before any printer type was picked. Its
        // stored type id fills selectedPrinterType, which tray counts and error messages depend
        // on.
        if (selectedPrinterType == null && printerDevice != null &&
            printerDevice.printerTypeId != null) {
            selectedPrinterType =
                AppDatabase.getAppDatabase(ctx)
                    .printerTypeDao()
                    .getPrinterType(printerDevice.printerTypeId!!)
        }
        var isHandled = false
        if (printerDevice?.type != null) {
            // The matched branches set isHandled to true. else sets it to false, so the GL path
            // runs for every other type string.
            when (printerDevice.type) {
                "ZEBRA_ZD621R_WIFI",
                "ZEBRA_ZD411_WIFI" -> {
                    isHandled = true
                    sendWifi(printerDevice, isReConnect, ctx)
                }
                "ZEBRA_ZD411" -> {
                    // The device address is used as the MAC for a Bluetooth device in the ZB SDK.
                    // A throw while creating it shows the general "could not connect" warning; the
                    // SDK's result callback decides whether insertDevice stores the device.
                    val macAddress = printerDevice.deviceAddress
                    try {
                        PrinterSDKFactory().getZBPrinterSDK()
                            .createBluetoothDevice(macAddress, printerDevice.type) { isSuccess -> insertDevice(ctx, printerDevice, isReConnect, isSuccess, false) }
                    } catch (e: Exception) {
                        context?.let {
                            showAlertDialog(
                                it.getString(R.string.warning),
                                String.format(it.getString(R.string.could_not_connect, selectedPrinterType?.printerName))
                            )
                        }
                    }
                    isHandled = true
                }
                "ZEBRA_ZD621R" -> {
                    // Before pairing, this type first shows a prompt asking the user to accept on
                    // the printer. Its failure warning names Bluetooth, unlike the branch above.
                    ctx.let {
                        showAlertDialog(
                            it.getString(R.string.accept_printer),
                            String.format(it.getString(R.string.please_click_accept), selectedPrinterType?.printerName)
                        )
                    }
                    val macAddress = printerDevice.deviceAddress
                    try {
                        PrinterSDKFactory().getZBPrinterSDK()
                            .createBluetoothDevice(macAddress, printerDevice.type) { isSuccess -> insertDevice(ctx, printerDevice, isReConnect, isSuccess, false) }
                    } catch (e: Exception) {
                        context?.let {
                            showAlertDialog(
                                it.getString(R.string.warning),
                                String.format(it.getString(R.string.could_not_connect_bluetooth, selectedPrinterType?.printerName))
                            )
                        }
                    }
                    isHandled = true
                }
                "AVERYDENNISONBLE" -> {
                    // The AD device is created on the background step of Utilities.doAsync, with
                    // any exception turned into false. The result step closes the progress dialog
                    // and stores the device only when the result is exactly true.
                    Utilities.doAsync(
                        {
                            ProgressDialogManager.getInstance().show(childFragmentManager, getString(R.string.str_connecting))
                            try {
                                PrinterSDKFactory().getADPrinterSDK().createDevice(
                                    ctx,
                                    printerDevice.deviceName, printerDevice.deviceAddress
                                )
                            } catch (e: Exception) {
                                false
                            }
                        },
                        { _, isSuccess ->
                            ProgressDialogManager.getInstance().dismiss()
                            if (isSuccess == true) {
                                insertDevice(ctx, printerDevice, isReConnect, isSuccess, false)
                            } else {
                                context?.let {
                                    showAlertDialog(
                                        it.getString(R.string.warning),
                                        String.format(it.getString(R.string.could_not_connect_bluetooth, selectedPrinterType?.printerName))
                                    )
                                }
                            }
                        })
                    isHandled = true
                }
                "BOHA_STATION" -> {
                    printerDevice.let {
                        // Checks whether the device address answers on port 9100, with a timeout
                        // of 2000, before any station connection is attempted.
                        HostUtils.isHostAvailable(
                            it.deviceAddress,
                            9100,
                            2000
                        ) { status ->
                            if (status) {
                                // A reachable host is used only when SubWayApplication.printerSdk
                                // is set and the fragment still has a context. A reconnect goes
                                // straight to the RECONNECT path; a new device goes through a
                                // status query first.
                                if (SubWayApplication.printerSdk != null) {
                                    context?.let {
                                        printerDevice.connectionStatus = "CONNECTED"
                                        EventBus.getInstance()?.post(StoreHelper())
                                        if (isReConnect == true) {
                                            showResultPage(ConnectionResultFragment.Mode.RECONNECT, printerDevice)
                                        } else {
                                            setStatusAndShowResultPage(printerDevice)
                                        }
                                    }
                                }
                            } else {
                                // An unreachable host cancels the settings flow through the
                                // listener and shows a short toast, but it does not close this
                                // dialog.
                                printerSettingDialogListener?.onPrintDialogCancelClicked()
                                context?.let{
                                    Toast.makeText(
                                        it,
                                        getString(R.string.unable_to_connect_selected_printer),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                    isHandled = true
                }
                else -> isHandled = false
            }
        }
        // The GL path reuses mOpsPrinterDevice and the receiver. A reconnect registers the
        // receiver again for the GOLABELBLE model, because the list page that normally registers
        // it was never shown.
        if (!isHandled) {
            if (isReConnect == true) {
                registerBroadcastReceivers(LabelFormats.PrinterModel2.GOLABELBLE)
            }
            // Closes any open GL port before connecting, so only one GL connection is open at a
            // time.
            PrinterSDKFactory().getGLPrinterSDK().closePort()
            val mList = AppDatabase.getAppDatabase(ctx).opsPrinterDeviceDao().getAll()
            // Numbers the new printer after the stored GOLABELBLE ones. With two stored it becomes
            // 3 and the friendly name ends in " 3". If getAll returns null, the count becomes 1 +
            // 1 = 2.
            val bluetoothPrinterNumber = (mList?.count { it.type == "GOLABELBLE" } ?: 1) + 1
            printerDevice?.friendlyName =
                getString(R.string.go_label_bluetooth) + " " + bluetoothPrinterNumber
            // Saved before the connect call so the CONNECTED broadcast can match this device by
            // address.
            mOpsPrinterDevice = printerDevice
            PrinterSDKFactory().getGLPrinterSDK().connectToDevice(ctx, printerDevice)
        }
        // Runs as soon as the connect requests have been issued, whatever their outcome. Later
        // progress dialogs come from the receiver or the async steps.
        ProgressDialogManager.getInstance().dismiss()
    }

    /**
     * The common end of the SDK callbacks. On success it fills trays up to the selected type's
     * side count, stores the device, marks it CONNECTED and opens the RECONNECT or NEW result. On
     * failure it shows a warning whose wording depends on isHttpPrinter.
     */
    private fun insertDevice(ctx : Context, printerDevice: OpsPrinterDevice, isReConnect: Boolean?, isSuccess : Boolean?, isHttpPrinter: Boolean) {
        if (isSuccess == true) {
            printerDevice.let {
                // With no selected type the count is 0 and no trays are added. With 2 sides and
                // one existing tray, one DIECUT tray is added and the loop stops at size 2.
                val numTrays = selectedPrinterType?.printerSides?.toInt() ?: 0
                for (i in 0 until numTrays) {
                    if (it.trays.size >= numTrays)
                        break
                    it.trays.add(
                        OpsPrinterDevice.Tray(
                            it.deviceAddress,
                            true,
                            LabelFormats.MediaType.DIECUT
                        )
                    )
                }
               
                // The device is stored before the result page opens, so the page and the later
                // confirm in onClick work on a record that already exists.
                AppDatabase.getAppDatabase(ctx).opsPrinterDeviceDao().insert(printerDevice)
                printerDevice.connectionStatus = "CONNECTED"

                if (isReConnect == true) {
                    showResultPage(ConnectionResultFragment.Mode.RECONNECT, printerDevice)
                } else {
                    showResultPage(ConnectionResultFragment.Mode.NEW, printerDevice)
                }
            }
        } else {
            // Network printers get the general message; Bluetooth printers get the
            // Bluetooth-specific one.
            if (isHttpPrinter) {
                ctx.let {
                    showAlertDialog(
                        it.getString(R.string.warning),
                        String.format(
                            it.getString(R.string.could_not_connect, selectedPrinterType?.printerName)
                        )
                    )
                }
            } else {
                ctx.let {
                    showAlertDialog(
                        it.getString(R.string.warning),
                        String.format(
                            it.getString(R.string.could_not_connect_bluetooth, selectedPrinterType?.printerName)
                        )
                    )
                }
            }
        }
    }

    /**
     * Connects the two Wi-Fi type strings through the ZB SDK. The device address is used as the
     * host, and port 6101 is used when no port is stored. The result goes to insertDevice with
     * isHttpPrinter set to true.
     */
    private fun sendWifi(printerDevice: OpsPrinterDevice, isReConnect: Boolean?, ctx : Context) {
        val macAddress = printerDevice.deviceAddress
        PrinterSDKFactory().getZBPrinterSDK().createWifiDevice(
            printerDevice.portNumber ?: 6101,
            macAddress
        ) { isSuccess -> insertDevice(ctx, printerDevice, isReConnect, isSuccess, true) }
    }

    /**
     * Loads the stored copy by address rather than using the passed object, so the edit page shows
     * saved trays and settings. If no row matches, the result page gets null.
     */
    override fun editDevice(printerDevice: OpsPrinterDevice?) {
        activity?.let {
            isEditMode = true
            val device = AppDatabase.getAppDatabase(it).opsPrinterDeviceDao().getBySerial(printerDevice?.deviceAddress)
            showResultPage(ConnectionResultFragment.Mode.EDIT, device)
        }
    }

    /**
     * Shows a long toast explaining why Bluetooth cannot be used and returns false. It returns
     * true only when an adapter exists and is enabled.
     */
    override fun isBluetoothAvailable(): Boolean {
        var availability = false

        if (mBluetoothAdapter == null) {
            Toast.makeText(context, getString(R.string.bluetooth_not_supported), Toast.LENGTH_LONG)
                .show()
        } else if (!mBluetoothAdapter?.isEnabled!!) {
            Toast.makeText(
                context,
                getString(R.string.bluetooth_is_not_enabled),
                Toast.LENGTH_LONG
            ).show()
        } else {
            availability = true
        }
        return availability
    }
    /**
     * The result page calls this to enable the confirm button only once a label size has been
     * chosen.
     */
    override fun labelSizeSelection(gotSelection : Boolean)
    {
        rightButton?.isEnabled = gotSelection
    }

    /**
     * The host activity must implement PrinterListener. Any other activity makes attach fail with
     * a ClassCastException that names the required interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        printerConnectionListener = try {
            activity as PrinterListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement PrinterConnectionListener")
        }
    }

    /**
     * Used for Bluetooth models. The receiver is registered before the list page is pushed, so
     * discovery hits reach the new page. A type the view model cannot map to a model does nothing.
     */
    override fun onBlePrinterSelected(printerType: PrinterType?) {
        this.selectedPrinterType = printerType
        val printerModel = connectionSettingsViewModel.getPrinterModel(printerType)
        if (printerModel != null) {
            //Register broadcastrecievers
            registerBroadcastReceivers(printerModel)

            bleListFragment =
                BLEListFragment.newInstance(this, printerModel, selectedPrinterType)
            if (bleListFragment != null) {
                val transaction = childFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.anim_enter_from_right,
                    R.anim.anim_exit_to_left,
                    R.anim.anim_enter_from_left,
                    R.anim.anim_exit_to_right
                )
                // replace keeps only one content page in the container. addToBackStack lets back
                // or RETRY return to the page underneath.
                transaction.replace(R.id.contentFragment, bleListFragment!!, fragmentTag)
                transaction.addToBackStack(BLEListFragment::class.java.simpleName)
                transaction.commit()
                connectedDevice = null
            }
        }
    }
    /**
     * Follows the same steps as onBlePrinterSelected: register the receiver for the mapped model,
     * then push the device list.
     */
    override fun onBlueToothPrinterSelected(printerType: PrinterType?) {
        this.selectedPrinterType = printerType
        val printerModel = connectionSettingsViewModel.getPrinterModel(printerType)
        if (printerModel != null) {
            //Register broadcastrecievers
            registerBroadcastReceivers(printerModel)

            bleListFragment =
                BLEListFragment.newInstance(this, printerModel, selectedPrinterType)
            if (bleListFragment != null) {
                val transaction = childFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.anim_enter_from_right,
                    R.anim.anim_exit_to_left,
                    R.anim.anim_enter_from_left,
                    R.anim.anim_exit_to_right
                )
                transaction.replace(R.id.contentFragment, bleListFragment!!, fragmentTag)
                transaction.addToBackStack(BLEListFragment::class.java.simpleName)
                transaction.commit()
                connectedDevice = null
            }
        }
    }
    
    /**
     * Uses connectToDevice's default for isReConnect, which this file does not show.
     */
    override fun onBluetoothDeviceClicked(printerDevice: OpsPrinterDevice) {
        connectToDevice(printerDevice)
    }

    /**
     * Refresh rescans, and the left button shows the stored printers on the settings page. The
     * right button's effect depends on rightButtonAction.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.refresh -> {
                refreshClicked()
            }
            R.id.leftButton -> {
                connectionSettingsFragment?.displayConnectedPrinters()
            }
            R.id.rightButton -> {
                when (rightButtonAction) {
                    // RETRY pops back to the page that started the connection attempt.
                    RightButtonAction.RETRY -> {
                        childFragmentManager.popBackStack()
                    }
                    // CANCEL tells the listener first and then closes the dialog window directly.
                    RightButtonAction.CANCEL -> {
                        printerSettingDialogListener?.onPrintDialogCancelClicked()

                        dialog?.dismiss()
                    }
                    else -> {
                        // DONE, NEXT and REFRESH all save what the result page holds. With no
                        // result page, or no device on it, they cancel and close instead.
                        val printerDevice: OpsPrinterDevice? = connectionResultFragment?.getPrinterDevice()
                        if (printerDevice == null) {
                            printerSettingDialogListener?.onPrintDialogCancelClicked()
                            dismiss()
                        } else {
                            context?.let {
                                val opsPrinterDeviceDao =
                                    AppDatabase.getAppDatabase(it).opsPrinterDeviceDao()
                                // Deletes the stored row with the same PRID, clears the labeling
                                // defaults for its tray ids, then inserts the edited device, so
                                // the stored copy is replaced by the edited one.
                                printerDevice.PRID?.let { prid ->
                                    opsPrinterDeviceDao.getByPrid(prid.toInt())?.let { opsPrinterDevice ->
                                        opsPrinterDeviceDao.delete(opsPrinterDevice)
                                    }
                                }
                                OpsPrinterDevice.clearDefaultsForLabeling(
                                    it, printerDevice, ArrayList(printerDevice.trays.map { t ->
                                        t.id
                                    }))

                                opsPrinterDeviceDao.insert(printerDevice)

                                // For printers that PrinterIdentifier marks as ZB printers, the
                                // first tray's label type sets the media mode. DIECUT calls
                                // setIsDieCut(true), BLACKMARK calls setIsDieCut(false), and any
                                // other type or no tray calls setIsContinuous(true).
                                if (PrinterIdentifier.isZebraPrinter(printerDevice.type)) {
                                    if (printerDevice.trays.firstOrNull()?.labelType?.label == LabelFormats.MediaType.DIECUT.label){
                                        PrinterSDKFactory().getZBPrinterSDK().setIsDieCut(true,
                                            printerDevice.deviceAddress,
                                            printerDevice.portNumber
                                        )
                                    }else if(printerDevice.trays.firstOrNull()?.labelType?.label == LabelFormats.MediaType.BLACKMARK.label) {
                                        PrinterSDKFactory().getZBPrinterSDK().setIsDieCut(false,
                                            printerDevice.deviceAddress,
                                            printerDevice.portNumber
                                        )
                                    }else
                                    {
                                        PrinterSDKFactory().getZBPrinterSDK().setIsContinuous(true,
                                            printerDevice.deviceAddress,
                                            printerDevice.portNumber
                                        )
                                    }
                                }
                            }
                            // An edit opened on a phone returns to the settings page. Every other
                            // save closes the dialog before the completion listener gets the
                            // device.
                            if (isEditMode && !SubWayApplication.isTablet) {
                                isEditMode = false
                                childFragmentManager.popBackStackImmediate()
                            } else {
                                dismiss()
                            }
                            EventBus.getInstance()?.post(StoreHelper())
                            mCompletionListener?.onPrinterDeviceReady(printerDevice)
                        }

                        // Runs after both the empty and the saved paths, so the settings list
                        // reloads and onPrinterError reaches the host activity in either case.
                        EventBus.getInstance()?.post(StoreHelper())
                        connectionSettingsFragment?.reloadPairedDevices()
                        printerConnectionListener?.onPrinterError()
                    }
                }
            }
        }
    }

    /**
     * Pushes the IP entry page. When isAccuopsEnabled is set, the station model is always used.
     * Otherwise the model is mapped from the type, falling back to the Wi-Fi model when the type
     * does not map.
     */
    override fun onConnectIpTapped(printerType: PrinterType?) {
        val printerModel = if (BrandFlags.isAccuopsEnabled) {
            LabelFormats.PrinterModel2.BOHA_STATION
        } else {
            connectionSettingsViewModel.getPrinterModel(printerType) ?: LabelFormats.PrinterModel2.ZEBRA_ZD621R_WIFI
        }

        addPrinterUsingIPFragment =
            AddPrinterUsingIPFragment.newInstance(this, printerModel, printerType)
        if (addPrinterUsingIPFragment != null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.anim_enter_from_right,
                R.anim.anim_exit_to_left,
                R.anim.anim_enter_from_left,
                R.anim.anim_exit_to_right
            )
            transaction.replace(
                R.id.contentFragment,
                addPrinterUsingIPFragment!!,
                fragmentTag
            )
            transaction.addToBackStack(AddPrinterUsingIPFragment::class.java.simpleName)
            transaction.commit()
        }
    }

    /**
     * The permission requester is created here so scanning and the receiver can ask for Bluetooth
     * permissions later, and it is passed whether kiosk mode is on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        runtimePermissionsManager = PermissionRequester(context, this, activity, Utilities.isKioskMode())

        // When firstRunDone is false, a frameless full-screen style is applied. Otherwise the
        // soft-input mode is set on the dialog window if one exists yet.
        if (!SubWayApplication.firstRunDone) {
            setStyle(STYLE_NO_FRAME, R.style.MobileAppTheme)
        } else {
            val window = dialog?.window
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }

        // If there are no arguments, "PRINT" is used. A stored name that is not a Mode constant
        // makes Mode.valueOf throw.
        val printerSettingsMode = arguments?.getString(PRINTER_SETTINGS_MODE) ?: "PRINT"
        this.printerSettingsMode = Mode.valueOf(printerSettingsMode)
        this.isTablet = SubWayApplication.firstRunDone

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature must be called before the dialog's content view is set, which
        // DialogFragment does later. The transparent background lets the fragment's own layout
        // draw the dialog's shape.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window?.attributes
        window?.windowAnimations = R.style.FastDialogAnimation
        dialog.window?.attributes = window
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        return dialog
    }

    /**
     * Inflates the layout without attaching it, because the framework adds the returned view. It
     * also creates the view model here, because the selection callbacks use it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_printer_dialog_parent, container, false)
        initViewModel()

        leftButton = view.findViewById(R.id.leftButton)
        rightButton = view.findViewById(R.id.rightButton)
        refresh = view.findViewById(R.id.refresh)
        pageNameText = view.findViewById(R.id.pageNameText)

        leftButton?.setOnClickListener(this)
        rightButton?.setOnClickListener(this)
        refresh?.setOnClickListener(this)

        return view
    }

    /**
     * Stops discovery and unregisters the receiver. unregisterReceivers ignores the error Android
     * raises when the receiver was never registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopScanning()
        unregisterReceivers()
    }

    /**
     * An IP device that the entry page already connected goes through the status query and the
     * tray setup like any new device.
     */
    override fun onIpDeviceConnected(device: OpsPrinterDevice) {
        setStatusAndShowResultPage(device)
    }

    /**
     * Stretches the dialog window to the full screen. This is done in onStart, after the window
     * exists.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * The list page is pushed only after the TB SDK reports that its service is connected. Because
     * the push happens in the callback, the page never opens without a service.
     */
    override fun onTBPrinterSelected(printerType: PrinterType?) {
        selectedPrinterType = printerType

        PrinterSDKFactory().getTBPrinterSDK().reconnectToService(object : OnServiceConnectionListener {
            override fun onServiceConnect() {
                bleListFragment = BLEListFragment.newInstance(this@PrinterDialogParentFragment, LabelFormats.PrinterModel2.BOHA_STATION, printerType)
                if (bleListFragment != null) {
                    val transaction = childFragmentManager.beginTransaction()
                    transaction.setCustomAnimations(
                        R.anim.anim_enter_from_right,
                        R.anim.anim_exit_to_left,
                        R.anim.anim_enter_from_left,
                        R.anim.anim_exit_to_right
                    )
                    transaction.replace(
                        R.id.contentFragment,
                        bleListFragment!!,
                        fragmentTag
                    )
                    transaction.addToBackStack(BLEListFragment::class.java.simpleName)
                    transaction.commit()
                    connectedDevice = null
                }
            }
        })
    }

    /**
     * The adapter is fetched before the root page is shown, because the pages may call
     * isBluetoothAvailable or start a scan right away.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog

        if (SubWayApplication.firstRunDone)
        {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        }

        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

        displayConnectionPage()
        // Splitting an empty string by "," would return one empty entry, so an empty setting is
        // mapped to an empty array instead.
        allowedPrinters =
            UserDefaultManager.allowedPrinters.run {
                if (isNotEmpty()) split(",").toTypedArray() else arrayOf()
            } ?: arrayOf()

        // Back on key-up pops one page. It closes the dialog from the root page, where no back
        // stack entries exist, and also from a visible result page. Returning true consumes the
        // key so the dialog does not close by default.
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                val fragment = childFragmentManager.findFragmentByTag(fragmentTag)

                if(childFragmentManager.backStackEntryCount == 0 || (fragment is ConnectionResultFragment && fragment.isVisible ))
                {
                    dismiss()
                } else {
                    childFragmentManager.popBackStack()
                }
                true
            } else {
                false
            }
        })

        val ctx = context
        // On tablets a stored device is loaded by a fixed id, chosen by the brand flag, and opened
        // in edit mode right away when it exists.
        if (ctx != null && SubWayApplication.isTablet) {
            (if(BrandFlags.isGoopsEnabled)AppDatabase.getAppDatabase(ctx).opsPrinterDeviceDao().getDeviceById("9418".toIntOrNull()) else AppDatabase.getAppDatabase(ctx).opsPrinterDeviceDao().getDeviceById(994994))?.let { editDevice(it) }
        }
    }

    /**
     * Pushes the device list for the Wi-Fi model. No Bluetooth receiver is registered, because
     * Wi-Fi devices are not found by discovery.
     */
    override fun onWifiPrinterSelected(printerType: PrinterType?) {
        selectedPrinterType = printerType
        bleListFragment =
            BLEListFragment.newInstance(
                this,
                LabelFormats.PrinterModel2.ZEBRA_ZD621R_WIFI,
                selectedPrinterType
            )
        if (bleListFragment != null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.anim_enter_from_right,
                R.anim.anim_exit_to_left,
                R.anim.anim_enter_from_left,
                R.anim.anim_exit_to_right
            )
            transaction.replace(R.id.contentFragment, bleListFragment!!, fragmentTag)
            transaction.addToBackStack(BLEListFragment::class.java.simpleName)
            transaction.commit()
            connectedDevice = null
        }
    }

    /**
     * Refills the list from the SDK by printer type instead of by Bluetooth discovery. With no
     * selected type, the list is only cleared.
     */
    override fun scanTB() {
        bleListFragment?.scanStarted()
        bleListFragment?.resetList()
        selectedPrinterType?.let {
            bleListFragment?.listAllPrinters(it)
        }
    }

    /**
     * Does nothing while a connection is in progress. When a scan is running, it stops it, so
     * calling it twice toggles scanning. With no adapter it shows a toast and returns.
     */
    override fun startScanning() {
        if (isConnecting) {
            return
        }

        if (isDiscovering) {
            this.stopDiscovery()
        } else {
            if (mBluetoothAdapter == null) {
                Toast.makeText(activity, getString(R.string.bluetooth_not_supported), Toast.LENGTH_SHORT).show()
                return
            }
            bleListFragment?.resetList()
            discoveryDevices()
            bleListFragment?.scanStarted()
        }
    }

    override fun stopScanning() {
        stopDiscovery()
    }

    /**
     * While scanning, refresh cancels the scan, and the DISCOVERY_FINISHED broadcast starts the
     * new one because isRefreshClicked is set. When idle, station-model lists reload through
     * scanTB and other models start discovery.
     */
    private fun refreshClicked() {
        if (isConnecting) {
            return
        }

        isRefreshClicked = true

        if (isDiscovering) {
            this.stopDiscovery()
        } else {
            if(bleListFragment?.connectionSettingsViewModel?.getPrinterModel(bleListFragment?.printerType) == LabelFormats.PrinterModel2.BOHA_STATION)
            {
                scanTB()
            }else {
                startScanning()
            }
        }
    }

    /**
     * Without an activity nothing is registered. ACL_CONNECTED is added only for the AD model; the
     * GL connection-state action is always included.
     */
    private fun registerBroadcastReceivers(printerModel: LabelFormats.PrinterModel2) {
        if (activity == null) return
        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        if(printerModel==LabelFormats.PrinterModel2.AVERYDENNISONBLE) {
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        }
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        filter.addAction(PrinterSDKFactory().getGLPrinterSDK().actionConnectionState)

        activity?.registerReceiver(mBluetoothReceiver, filter)
    }

    /**
     * Shows progress while the status is fetched. With isAccuopsEnabled set, the station SDK's
     * callback fills the status, adds trays and opens a NEW result. Otherwise trays are added and
     * the page opens at once with the device's current status.
     */
    private fun setStatusAndShowResultPage(syncPrinter: OpsPrinterDevice?) {
        ProgressDialogManager.getInstance().show(
            childFragmentManager,
            getString(R.string.str_connecting)
        )
        // Captured by the callback, so status reports after the first one are ignored and only one
        // result page is pushed.
        var isFirstStatus = true
        if(BrandFlags.isAccuopsEnabled)
        {
            SubWayApplication.printerSdk.setPrinterStatus(
                this.selectedPrinterType,
                syncPrinter,
                object : TBPrinterSDKInterface.StatusCallback {
                    override fun onPrinterStatusCallback(status: String?) {
                        // Only the first status report opens the result page
                        if (!isFirstStatus) return
                        isFirstStatus = false
                        ProgressDialogManager.getInstance().dismiss()
                        syncPrinter?.connectionStatus = status

                        // Every type except this Wi-Fi type string gets default trays.
                        if (syncPrinter?.type != "ZEBRA_ZD621R_WIFI") {
                            addTrays(syncPrinter)
                        }
                        showResultPage(ConnectionResultFragment.Mode.NEW, syncPrinter)
                    }

                })
        }
        else
        {
            ProgressDialogManager.getInstance().dismiss()
            addTrays(syncPrinter)
            showResultPage(ConnectionResultFragment.Mode.NEW, syncPrinter)
        }
    }

    /**
     * Fills the device with active DIECUT trays until it has one per printer side. For example, 2
     * sides and no trays adds two, and 2 sides with three trays adds none. A null device or a type
     * without sides is left unchanged.
     */
    private fun addTrays(savedOpsPrinterDevice: OpsPrinterDevice?) {
        selectedPrinterType?.printerSides?.toInt()?.let { printerSides ->
            for (i in 0 until printerSides) {
                if ((savedOpsPrinterDevice?.trays?.size ?: 0) >= printerSides)
                    break
                savedOpsPrinterDevice?.trays?.add(
                    OpsPrinterDevice.Tray(
                        savedOpsPrinterDevice.deviceAddress,
                        isActive = true,
                        labelType = LabelFormats.MediaType.DIECUT
                    )
                )
            }
        }
    }

    /**
     * Does nothing when the fragment has no activity. The OK button only closes the alert.
     */
    private fun showAlertDialog(title: String, message: String) {
        activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(title)
            builder.setMessage(String.format(message))
            builder.setPositiveButton(it.getString(R.string.ok)) { d, _ ->
                run {
                    d.dismiss()
                }
            }
            builder.show()
        }
    }

   
    /**
     * Any exception is swallowed, because Android throws when unregistering a receiver that was
     * never registered, which happens when no printer type was chosen.
     */
    private fun unregisterReceivers() {
        try {
            if (activity != null) {
                activity?.unregisterReceiver(mBluetoothReceiver)
            }
        } catch (e: Exception) {
        }
    }

    private fun applyDiscoveryFinished() {
        stopDiscovery()
    }

    /**
     * Called on each connected report, so scans and refreshes can run again.
     */
    private fun applyStateConnected() {
        isConnecting = false
    }

    /**
     * RECONNECT pushes no page. It stores the device, announces it and reloads the list, and
     * closes the dialog only in PRINT mode. A null device does nothing in that mode. Every other
     * mode pushes a result page built for the selected type.
     */
    internal fun showResultPage(mode: ConnectionResultFragment.Mode, device: OpsPrinterDevice?) {
        if (mode === ConnectionResultFragment.Mode.RECONNECT) {
            if (device != null) {
                context?.let {
                    AppDatabase.getAppDatabase(it).opsPrinterDeviceDao().insert(
                        device
                    )
                }

                EventBus.getInstance()?.post(StoreHelper())
                mCompletionListener?.onPrinterDeviceReady(device)
                connectionSettingsFragment?.reloadPairedDevices()
                if (printerSettingsMode === Mode.PRINT) {
                    dialog?.dismiss()
                }
            }
        }
        else {
            connectionResultFragment =
                ConnectionResultFragment.newInstance(selectedPrinterType, device, mode, this)
            if (connectionResultFragment != null) {
                val transaction = childFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.anim_enter_from_right,
                    R.anim.anim_exit_to_left,
                    R.anim.anim_enter_from_left,
                    R.anim.anim_exit_to_right
                )
                transaction.replace(
                    R.id.contentFragment,
                    connectionResultFragment!!,
                    fragmentTag
                )
                transaction.addToBackStack(ConnectionResultFragment::class.java.simpleName)
                transaction.commit()
                // The new page starts without a remembered discovered device.
                connectedDevice = null
            }
        }
    }

    /**
     * From Android 12 on, discovery is cancelled only if the Bluetooth permissions are already
     * granted; no request is made. Without them, isDiscovering keeps its value and the list keeps
     * its scanning look.
     */
    private fun stopDiscovery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            activity?.let {
                if (PermissionRequester.areAllGranted(it, PermissionRequest.BLUETOOTH.permissionInfo)) {
                    stopDiscoveryAction()
                }
            }
        } else {
            stopDiscoveryAction()
        }
    }

    /**
     * Cancelling discovery makes Android send DISCOVERY_FINISHED, which the receiver uses to
     * finish a refresh.
     */
    @SuppressLint("MissingPermission")
    private fun stopDiscoveryAction() {
        mBluetoothAdapter
            ?.cancelDiscovery()

        isDiscovering = false

        bleListFragment?.scanFinished()
    }

        /**
         * Needs the Bluetooth permissions from Android 12 on. When they are missing, discovery
         * starts only after the user grants them through the runtime permission callback.
         */
        private fun discoveryDevices() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            activity?.let { currentActivity ->
                if (PermissionRequester.areAllGranted(currentActivity, PermissionRequest.BLUETOOTH.permissionInfo)) {
                    discoveryDevicesAction()
                } else {
                    runtimePermissionsManager?.requestPermission(PermissionRequest.BLUETOOTH.permissionInfo,
                        object : PermissionRequester.PermissionCallbackAdapter() {
                            override fun onPermissionGranted() {
                                discoveryDevicesAction()
                            }
                        })
                }
            }
        } else {
            discoveryDevicesAction()
        }
    }

    /**
     * With no adapter, this returns before changing isDiscovering. A scan already running on the
     * adapter is cancelled first, so the new one starts fresh.
     */
    @SuppressLint("MissingPermission")
    private fun discoveryDevicesAction() {
        mBluetoothAdapter
            ?: return

        isDiscovering = true

        if (mBluetoothAdapter?.isDiscovering == true) {
            mBluetoothAdapter?.cancelDiscovery()
        }
        mBluetoothAdapter?.startDiscovery()
    }

    /**
     * The viewModels delegate ties the view model to this fragment, so it is shared with the pages
     * that read it through this listener.
     */
    private fun initViewModel() {
        val model: ConnectionSettingsViewModel by viewModels {
            ConnectionSettingsViewModelFactory(fragmentApplication)
        }
        connectionSettingsViewModel = model
    }

    /**
     * Restores the bordered style that changeRightButtonColors replaces.
     */
    private fun resetRightButtonColor() {
        context?.let {
            rightButton?.background =
                ContextCompat.getDrawable(it, R.drawable.button_style_bordered_green)
        }
    }

    /**
     * The settings page is committed without addToBackStack, so it stays the root page, and back
     * from it closes the dialog.
     */
    private fun displayConnectionPage() {
        connectionSettingsFragment = ConnectionSettingsFragment.newInstance(this)
        if (connectionSettingsFragment != null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(
                R.id.contentFragment,
                connectionSettingsFragment!!,
                fragmentTag
            )
            transaction.commit()
        }
    }

    /**
     * Must be set before a device is confirmed or reconnected. Otherwise, the ready device is
     * reported to nobody.
     */
    fun setCompletionListener(mCompletionListener: PrinterDeviceCallback?) {
        this.mCompletionListener = mCompletionListener
    }

    companion object {
        const val PRINTER_SETTINGS_MODE = "PRINTER_SETTINGS_MODE"

        /**
         * Stores the mode by name so it survives recreation through the fragment arguments.
         */
        fun newInstance(printerSettingsMode: Mode) : PrinterDialogParentFragment {
            return PrinterDialogParentFragment().apply {
                arguments = Bundle().apply {
                    putString(PRINTER_SETTINGS_MODE, printerSettingsMode.name)
                }
            }
        }
    }
}
