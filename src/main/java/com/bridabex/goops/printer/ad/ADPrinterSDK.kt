/*
 * Drives label printers through the device API and keeps one shared instance whose
 * connectedDevicesData map holds each registered device, keyed by Bluetooth address or, on a host
 * whose Build.MODEL contains "9418", by head index "0" and "1". Devices come in through
 * createDevice (Bluetooth) or createDevice9418 (local WiFi connection), and both go through
 * setupDevice, which attaches the error listeners and stores the entry; eraseDevice reverses this.
 * print saves the bitmap, writes an LNT job file, registers both as resources, picks the printer
 * for the tray and then prints. Connection state is mirrored into the printer table through
 * opsPrinterDeviceDao, and printer errors are posted as ErrorCodeHolder events.
 */
package com.bridabex.goops.printer.ad

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.Log

import avd.api.core.Connection
import avd.api.core.ConnectionState
import avd.api.core.ConnectionType
import avd.api.core.IDevice
import avd.api.core.IListenerError
import avd.api.core.IPrinter
import avd.api.core.SupplyType
import avd.api.core.exceptions.ApiCommunicationException
import avd.api.core.exceptions.ApiConfigurationException
import avd.api.core.exceptions.ApiDeviceException
import avd.api.core.exceptions.ApiDeviceManagerException
import avd.api.core.exceptions.ApiException
import avd.api.core.exceptions.ApiPrinterException
import avd.api.core.imports.Api9418Imports
import avd.api.core.imports.ResourceMediaType
import avd.api.devices.CD9418.CompanionDevice9418
import avd.api.devices.IDeviceMultiPrintHead
import avd.api.devices.management.DeviceConnectionInfo
import avd.api.devices.management.DeviceManager
import avd.api.resources.ApiResourceException
import avd.api.resources.ResourceManager

import app.files.LabelFileStore

import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.interfaces.OpsPrinterDeviceDao
import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import com.bridabex.goops.printer.AdSDKInterface
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R

import java.io.File
import java.lang.reflect.Method

import app.util2.AppLogger
import app.format.LabelFormats
import app.format.LabelFormats.MediaType
import app.printer3.ErrorCodeHolder
import app.printer3.SuccessResult
import app.events.AppEventBus
import app.media2.FileStorage
import app.util2.Utilities
import utils.isMacAddress

/**
 * Callers reach this class through getInstance, so the device map, the listeners and the printer
 * field are shared by all of them.
 */
class ADPrinterSDK: AdSDKInterface {
    companion object {
        /**
         * Set lazily by getInstance; because it is a public var, other code can also read or
         * replace it directly.
         */
        var INSTANCE: ADPrinterSDK? = null
        /**
         * Base name passed to Utilities.saveBitmapToFile; it has the same text as graphicResource,
         * which registerResources registers as "LabelingLNTGraphic.png".
         */
        private const val graphicName = "LabelingLNTGraphic"
        /**
         * Passed to setupDevice as the address for the 9418 device, but that path stores the entry
         * under "0" and "1", so this text is never used as a map key.
         */
        const val DEVICE_9418_NAME = "9418 Device"
        /**
         * Head indexes for getPrinter; createDevice9418 gives its two trays the ids "0" and "1" so
         * that setupDefaults can use the tray id as the head index.
         */
        const val FIRST_HEAD = 0
        const val SECOND_HEAD = 1

        /**
         * Synchronized so that concurrent first calls still create only one instance.
         */
        @Synchronized
        fun getInstance(): ADPrinterSDK {
            if (INSTANCE == null) {
                INSTANCE = ADPrinterSDK()
            }
            return INSTANCE!!
        }
    }
    /**
     * The printer used for the current job. setupDefaults and performPrinterAction both overwrite
     * it, so print must call setupDefaults before reading it.
     */
    var printer: IPrinter? = null
    private var systemErrorCallback: IListenerError? = null
    /**
     * Keys are Bluetooth addresses on other models and "0"/"1" on 9418, where both keys point at
     * the same DeviceData.
     */
    private var connectedDevicesData: MutableMap<String?, DeviceData> = HashMap()
    /**
     * Creates Bluetooth devices in createDevice and removes them by connection address in
     * eraseDevice.
     */
    private val deviceManager: DeviceManager = DeviceManager()
    /**
     * The resource id under which registerResources binds the LNT file; print refers to the job by
     * this alias.
     */
    private val lntAlias = "LabelingLNT"
    private val graphicResource = "LabelingLNTGraphic"
    private val lntResource = "LabelingLNT.lnt"
    /**
     * Resolved once, from the application context, when the single instance is constructed.
     */
    private val opsPrinterDeviceDao: OpsPrinterDeviceDao =
        AppDatabase.getAppDatabase(SubWayApplication.getAppContext()).opsPrinterDeviceDao()
    //for clearing errors from device.
    private var printerErrorCallback: IListenerError = IListenerError { errorString, errorCode, device ->
        Log.e("error", "$errorString $errorCode")
        AppLogger.logFormatted("ADErrorCallback","$errorString $errorCode")
        // Three codes are posted as TRAY_IS_OPEN and two as OUT_OF_PAPER; any other code forwards
        // the device's own error text.
        when(errorCode){
            64, 192, 16448 ->{
                AppEventBus.getInstance()?.post(ErrorCodeHolder("TRAY_IS_OPEN"))
                }
            128, 756 -> {
                AppEventBus.getInstance()?.post(ErrorCodeHolder("OUT_OF_PAPER"))
            }
            else->{
                AppEventBus.getInstance()?.post(ErrorCodeHolder(errorString))

            }
        }
        // The listener receives only the device, not the head that failed, so on 9418 both heads
        // are cleared first and then aborted.
        if (is9418()) {
            (device as? CompanionDevice9418)?.getPrinter(0)?.clearError()
            (device as? CompanionDevice9418)?.getPrinter(1)?.clearError()
            (device as? CompanionDevice9418)?.getPrinter(0)?.abortError()
            (device as? CompanionDevice9418)?.getPrinter(1)?.abortError()

        } else {
            device.printer?.clearError()
        }
    }
    /**
     * On a connection error for a non-9418 device, removes the device from the map and marks its
     * row DISCONNECTED; on 9418 connection errors change nothing here.
     */
    private var connectionErrorCallback: IListenerError = IListenerError { string, number, device ->
        if(device!=null && !is9418()) {
            eraseDevice(device.connection.address)
            opsPrinterDeviceDao.updateDevice(address = device.connection.address, "DISCONNECTED", Utilities.currentTimestamp(), 0)
        }
    }
    /**
     * Tests the model of the Android device running the app, so every 9418 branch in this class is
     * chosen by the host hardware, not by the printer being addressed.
     */
    private fun is9418(): Boolean {
        if (Build.MODEL.contains("9418")) {
            return true
        }
        return false
    }

    /**
     * Opens a WiFi-type connection to the loopback port 6140. Utilities.doAsync runs the connect
     * block and then the completion block. The completion block inserts the database row if it is
     * missing, builds and registers the CompanionDevice9418, and posts SuccessResult with its
     * isConnected argument.
     */
    fun createDevice9418(context: Context) {

        val connection: Connection = Connection("127.0.0.1:6140", ConnectionType.WiFi, Api9418Imports())
        Utilities.doAsync(
            {
                // Set to true only when connect() returns without throwing.
                var age: Boolean = false
                try {
                    connection.connect()
                    age = true
                } catch (e: Exception) {
                    Log.e("failed to connect", "${e.printStackTrace()}")
                    AppLogger.logFormatted("ADcreateDevice9418", "${e.printStackTrace()}")
                }
                return@doAsync age

            },
            { result, isConnected ->
                if (AppDatabase.getAppDatabase(context).opsPrinterDeviceDao()
                    .getDeviceById(
                        
                        "9418".toIntOrNull()) == null) {
                    // Inserted only when no row with id 9418 exists ("9418".toIntOrNull() is
                    // 9418), so repeated connects do not add duplicate rows.
                    val opsPrinterDevice = OpsPrinterDevice(
                        context.getString(R.string.avery_dennison_printer),
                        "9418",
                        context.getString(R.string.avery_dennison_printer),
                        "CONNECTED",
                        "AVERYDENNISONWIFI",
                        "0000-0000-0000-0000-0001",
                        null,
                        "9418".toIntOrNull(),
                        ArrayList(),
                        null,
                        null,
                        null,
                        false,
                        Utilities.currentTimestamp(),
                        0
                        )
                    // Two DIECUT trays, "0" and "1", which match the head indexes that
                    // setupDefaults derives from tray ids.
                    opsPrinterDevice.trays = arrayListOf(
                        OpsPrinterDevice.Tray(
                            "0",
                            true,
                            LabelFormats.MediaType.DIECUT,
                            null,
                            null,
                            false
                        ),
                        OpsPrinterDevice.Tray(
                            "1",
                            true,
                            LabelFormats.MediaType.DIECUT,
                            null,
                            null,
                            false
                        )
                    )
                    opsPrinterDeviceDao?.insert(opsPrinterDevice)

                }
                val device =
                    CompanionDevice9418(
                        connection,
                        DEVICE_9418_NAME
                    )
                // With a 9418 host, setupDevice stores this device under both "0" and "1".
                setupDevice(device, DEVICE_9418_NAME)
                AppEventBus.getInstance()?.post(SuccessResult(isConnected))
            }
        )

    }

    /**
     * Does nothing when no device is registered under the address; getDevice is called twice and
     * logs the map both times.
     */
    private fun performActionOnSelectedDevices(action : DeviceAction, macAddress: String?){
        if(getDevice(macAddress) != null) {
            action.PerformActionOnDevice(getDevice(macAddress)!!)
        }
    }

    /**
     * Starts the 9418 connection only when getDevice() with no address returns null. On non-9418
     * models getDevice always returns null for a null address.
     */
    override fun createWifiDevice(context: Context) {
        try {
            if (getDevice() == null) {
                createDevice9418(context)
            }
        } catch (e: ApiException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true only after the device is created, its row is marked CONNECTED and setupDevice
     * has run. It returns false for a null address, for an address that fails isMacAddress, and
     * for any exception.
     */
    override fun createDevice(context: Context, deviceName: String?, deviceAddress: String?):Boolean? {
        if(deviceAddress != null && isMacAddress(deviceAddress)) {
            val deviceConnInfo: DeviceConnectionInfo =
                DeviceConnectionInfo(deviceName, deviceAddress, ConnectionType.Bluetooth)
            try {
                val device = deviceManager.createDevice(deviceConnInfo)

                // The row is marked CONNECTED before the listeners are attached in setupDevice.
                opsPrinterDeviceDao.updateDevice(
                    address = device.connection.address,
                    connectionStatus = "CONNECTED",
                    Utilities.currentTimestamp(),
                    0
                )
                AppLogger.logFormatted("ADcreateDevice",true.toString())
                // Stored under deviceConnInfo.address, the key that print, getStatus and
                // performPrinterAction later look up.
                setupDevice(device, deviceConnInfo.address)
                return true
            } catch (e1: java.lang.IllegalArgumentException) {
                AppLogger.logFormatted("ADcreateDevice","failed + ${e1.printStackTrace()}")
                e1.printStackTrace()
                // IllegalArgumentException and ApiDeviceManagerException are logged and reported
                // as false, and the stored row is left as it is.
                return false
            }
            catch (e1: ApiDeviceManagerException){
                AppLogger.logFormatted("ADcreateDevice","failed + ${e1.printStackTrace()}")
                e1.printStackTrace()
                return false
            }
            catch (e: Exception) {
                AppLogger.logFormatted("ADcreateDevice","failed + ${e.printStackTrace()}")
                when(e){
                    is ApiDeviceManagerException -> {
                        if(e.errorCode == 13){
                            AppLogger.logFormatted("ADcreateDevice","failed + error code 13")
                            opsPrinterDeviceDao.updateDevice(address = deviceConnInfo.address, "DISCONNECTED", Utilities.currentTimestamp(), 0)
                        }
                    }
                }
                return false
            }
        }else{
            return false
        }


    }
    /**
     * A null device is ignored. Otherwise the system, connection and printer error listeners are
     * attached before the entry is stored.
     */
    private fun setupDevice(device: IDevice?, macAddress: String) {
        if (device != null) {
            AppLogger.logFormatted("ADsetupDevice",device.toString())
            val deviceData: DeviceData = DeviceData()
            device.addListenerDeviceError(systemErrorCallback)
            device.connection.addListenerConnectionError(connectionErrorCallback)

            // On a 9418 host this cast requires a CompanionDevice9418; any other IDevice would
            // throw ClassCastException.
            if (is9418()) {
                (device as CompanionDevice9418).getPrinter(FIRST_HEAD)
                    .addListenerPrinterError(printerErrorCallback)
                (device as CompanionDevice9418).getPrinter(SECOND_HEAD)
                    .addListenerPrinterError(printerErrorCallback)



            } else {
                device.printer.addListenerPrinterError(printerErrorCallback)
            }


            // Of these flags, only isScannerEnabled differs from DeviceData's defaults.
            deviceData.device = device
            deviceData.isScannerEnabled = true
            deviceData.isSystemParametersLoaded = false
            deviceData.isPrinterParametersLoaded = false
            deviceData.isScannerParametersLoaded = false
            deviceData.isBarcodeParametersLoaded = false
            deviceData.isPrinterRfidEnabled = false
            deviceData.isPrinterRfidPropertiesLoaded = false
            deviceData.isPrinterRfidValuesLoaded = false
            deviceData.isPrinter1ParametersLoaded = false
            deviceData.isPrinter2ParametersLoaded = false
            // Both head keys share one DeviceData, so erasing "0" leaves "1" still pointing at the
            // same device.
            if (is9418()) {
                connectedDevicesData["0"] = deviceData
                connectedDevicesData["1"] = deviceData


            } else {
                connectedDevicesData[macAddress] = deviceData
            }
                if (!is9418()) {
                    // Status checks only log. A nonzero device status skips the printer status
                    // read, but the device stays registered either way.
                    val status: Int = device.status
                    if (status != 0) {
                        Log.e("status", status.toString())
                        AppLogger.logFormatted("ADstatus", status.toString())
                    } else {
                        val printerSubSystemStatus: Int


                        printerSubSystemStatus = if (is9418()) {
                            // the printer subsystem status on 9418 is always zero

                            0
                        } else {
                            device.printer.status

                        }
                        if (printerSubSystemStatus != 0) {
                            Log.e("status", printerSubSystemStatus.toString())
                            AppLogger.logFormatted("ADstatus", printerSubSystemStatus.toString())
                        }
                    }

            }



        }
    }

    /**
     * Returns early when the key has no entry. Listeners are removed only while the connection is
     * Open, and the three listed API exceptions from that removal are swallowed so that the
     * removal continues.
     */
    override fun eraseDevice(macAddress: String?) {

            AppLogger.logFormatted("ADeraseDevice","Deleting Device")
            val deviceData: DeviceData = connectedDevicesData[macAddress] ?: return
            val state = deviceData.device?.connection?.state
            if (state == ConnectionState.Open) {
                try {
                    deviceData.device?.removeListenerDeviceError(systemErrorCallback)
                    deviceData.device?.connection?.removeListenerConnectionError(
                        connectionErrorCallback
                    )

                    if (is9418()) {
                        (deviceData.device as? CompanionDevice9418)?.getPrinter(FIRST_HEAD)
                            ?.removeListenerPrinterError(printerErrorCallback)
                        (deviceData.device as? CompanionDevice9418)?.getPrinter(SECOND_HEAD)
                            ?.removeListenerPrinterError(printerErrorCallback)
                    } else {
                        deviceData.device?.printer?.removeListenerPrinterError(printerErrorCallback)

                    }
                } catch (e: ApiDeviceException) {
                } catch (e: ApiCommunicationException) {
                } catch (e: ApiPrinterException) {
                }
            }
        // Runs whatever the connection state, so a closed device is still removed from the manager
        // and the map. On 9418 only the given head key is dropped.
        deviceManager.removeDevice(deviceData.device?.connection?.address)
        connectedDevicesData.remove(macAddress)

    }

    /**
     * On 9418 any key, including null, is looked up as given. On other models a null or empty
     * address returns null. Each call logs the whole map.
     */
    fun getDevice(macAddress: String? = null): IDevice? {
        Log.e("devices", "$connectedDevicesData")
        AppLogger.logFormatted("ADdevices","$connectedDevicesData")
        if (is9418())
        {
            if(connectedDevicesData.isNotEmpty()){
                return connectedDevicesData.get(macAddress)?.device
            }
            return null


        }
        else{
            if(connectedDevicesData.isNotEmpty() && !(macAddress == null || macAddress.length==0)){
                return connectedDevicesData.get(macAddress)?.device
            }
            return null

        }


    }

    /**
     * Looks only at the adapter's bonded devices, not at connectedDevicesData or at a live
     * connection, and returns false when there is no Bluetooth adapter.
     */
    @SuppressLint("MissingPermission")
    override fun isConnected(macAddress: String?): Boolean {
        val connectedDevices = BluetoothAdapter.getDefaultAdapter()?.bondedDevices
        val connectedDevice = connectedDevices?.find { it?.address ?: null == macAddress }
        return connectedDevice != null
    }

    /**
     * Returns true only when the printer's print call returns without throwing. A null tray or an
     * unresolved printer gives false without printing.
     */
    override fun print(
        context: Context,
        bitmap: Bitmap,
        count: Int,
        macAddress: String?,
        tray: OpsPrinterDevice.Tray?,
        labelResult: LabelTemplateModel?
    ): Boolean {
        var didPrint = false

        // On non-9418 hosts, a row not marked CONNECTED triggers a reconnect by serial. The result
        // of createDevice is not checked, and the print continues regardless.
        if(!is9418()){
            val device = opsPrinterDeviceDao.getBySerial(macAddress)
            if (device?.connectionStatus != "CONNECTED") {
                createDevice(context, device?.deviceName, device?.deviceAddress)
            }
        }



        // The bitmap is saved before the tray check, so it is written even when nothing is
        // printed.
        Utilities.saveBitmapToFile(bitmap, context, graphicName)


        if (tray != null) {
            // The order matters: setupDefaults picks the printer, updateLNTFile writes the job
            // that registerResources then registers, and the counter feeds the payload below.
            setupDefaults(macAddress, tray)
            updateLNTFile(context, bitmap, tray, labelResult)
            registerResources(context)
            printSampleIndex=printSampleIndex.plus(1)
            try {
                if(printer == null){
                    return false
                }
                // - Print with designated image file
                if(tray.labelType?.label ==  MediaType.DIECUT.label){
                    printer?.setSupplyType(SupplyType.DieCut)
                } else if(tray.labelType?.label == MediaType.BLACKMARK.label){
                    printer?.setSupplyType(SupplyType.BlackMark)
                }else{
                    printer?.setSupplyType(SupplyType.NonIndex)
                }

                // Prints count copies of the lntAlias job with one payload entry; for example, the
                // third print since start sends "Test #3".
                printer?.print(lntAlias, count, arrayOf("Test #%d".format(printSampleIndex).toByteArray()))
                AppLogger.logFormatted("ADPrinted Successfully", "YaY!")
                didPrint = true
            } catch (e: ApiPrinterException) {
                // Only error code 11 on a non-9418 host marks the row DISCONNECTED; every other
                // printer error is just logged, and didPrint stays false.
                if (e.errorCode == 11 && !is9418()) {
                    opsPrinterDeviceDao.updateDevice(address = macAddress, "DISCONNECTED", Utilities.currentTimestamp(), 0)
                    AppLogger.logFormatted("ADFailed to print ", "Error code 11")
                }
                Log.e("Failed to print ", e.toString())
                AppLogger.logFormatted("ADFailed to print ", e.toString())
            }
        }
        return didPrint
    }

    /**
     * The method name is resolved by reflection, so it must name a public no-argument IPrinter
     * method.
     */
    override fun resync(macAddress: String) {
        performPrinterAction(macAddress,"resync")
    }

    override fun cancelPrint(deviceAddress: String) {
        performPrinterAction(deviceAddress,"abortAllJobs")
    }

    /**
     * On 9418 this always returns 0. Otherwise it returns the device status, null when the address
     * has no entry, and -1 when reading the status throws. The status is read twice: once for the
     * log and once for the result.
     */
    override fun getStatus(macAddress: String?): Int? {
        if (is9418()) {
            // the printer subsystem status for 9418 is always zero
            return 0
        }
        return try {
            AppLogger.logFormatted("ADgetStatus", connectedDevicesData.get(macAddress)?.device?.status.toString())
            connectedDevicesData.get(macAddress)?.device?.status
        } catch (e: ApiConfigurationException) {
            AppLogger.logFormatted("ADgetStatus",e.toString())
            -1
        } catch (e: ApiDeviceException) {
            AppLogger.logFormatted("ADgetStatus",e.toString())
            -1
        } catch (e: Exception) {
            AppLogger.logFormatted("ADgetStatus",e.toString())
            -1
        }
    }

    /**
     * Grows by one for each print with a non-null tray, is never reset, and is shared across all
     * devices.
     */
    private var printSampleIndex = 0



    /**
     * On 9418 the tray id serves as both the map key and the head index: tray "1" gives
     * getDevice("1") and then getPrinter(1). A tray id that is not an integer makes toInt throw.
     */
    private fun setupDefaults(macAddress: String?, tray: OpsPrinterDevice.Tray) {
        var deviceNumber = 0
        if (is9418()) {
            deviceNumber = tray.id.toString().toInt()
            printer =(getDevice(deviceNumber.toString()) as? CompanionDevice9418)?.getPrinter(deviceNumber)
        } else {
            // If no device is registered for the address, no printer is selected.
            if(getDevice(macAddress) != null){
                printer = getDevice(macAddress)?.printer
            } else {
                printer = null
            }

        }
    }

    /**
     * Points the ResourceManager at the app files directory and binds the graphic and the LNT file
     * there. Failures are only logged, so print still goes ahead with whatever resources were
     * registered before.
     */
    private fun registerResources(context: Context) {

            val resourcePath = FileStorage.getFilesPath(context) + "/"
            try {
                ResourceManager.initializeResourcePath(resourcePath)

                registerResource(
                    ResourceMediaType.Graphic,
                    graphicResource,
                    "$graphicResource.png",
                    resourcePath
                );
                registerResource(
                    ResourceMediaType.Lnt,
                    lntAlias,
                    "" + lntResource,
                    "" + resourcePath
                );
            } catch (e: ApiResourceException) {
                Log.e("registerResources", e.toString())
                AppLogger.logFormatted("ADregisterResources",e.toString())
            } catch (e: UnsatisfiedLinkError) {
                AppLogger.logFormatted("registerResources", "${e.printStackTrace()}")
            } catch (e: Exception) {
                Log.e("registerResources", e.toString())
                AppLogger.logFormatted("ADregisterResources",e.toString())
            }


    }

    /**
     * Keeps only the text after the last '/', so "a/b/x.png" becomes "x.png". With no slash,
     * lastIndexOf gives -1 and substring(0) keeps the whole name.
     */
    fun registerResource(type: ResourceMediaType?, resourceId: String?, fileName: String, resourcePath: String){
        AppLogger.logFormatted("ADregisterResource","Registering the files for printing")
        val lastIndexOfSlash: Int = fileName.lastIndexOf("/")
        val parsedFileName = fileName.substring(lastIndexOfSlash + 1)

        ResourceManager.registerResource(
            type,
            resourceId,
            File(resourcePath, parsedFileName).absolutePath
        );

    }

    /**
     * Takes the label height from the template size, or else from bitmap.height / 203 (a 406 px
     * high bitmap gives 2.0). Width is derived the same way but only affects alignment.
     */
    private fun updateLNTFile(context: Context, bitmap: Bitmap, tray: OpsPrinterDevice.Tray, labelTemplateModel: LabelTemplateModel?) {

        var labelHeight:Float = labelTemplateModel?.size?.height?.toFloat() ?: (bitmap.height / 203f)
        var labelWidth:Number = (labelTemplateModel?.size?.width ?: bitmap.width / 203f)
        // On non-9418 hosts, heights in (1.08, 1.1] are set to 1.09; a template height of 1.1
        // becomes 1.09. Any height above 12 is capped at 12.
        if (!is9418() && labelHeight > 1.08f && labelHeight <=1.1f ){
            labelHeight = 1.09f
        }
        if(labelHeight >12f){
            labelHeight = 12.0f
        }
        // Must agree with the SupplyType that print sets from the same tray label type.
        val mediaType =  if (tray.labelType?.label==MediaType.DIECUT.label)
            "<UseDieCut>1</UseDieCut>"
        else if (tray.labelType?.label == MediaType.BLACKMARK.label){
            "<UseBlackMark>1</UseBlackMark>"
        }else{
            "<UseDieCut>0</UseDieCut>"
        }
        // Right-justifies only on 9418 when the label is narrower than the image width used below;
        // in every other case the image is centered.
        val labelAlign = if (is9418() && (labelWidth.toFloat() < 2.1280787f) ) "<HorizontalJustification>Right</HorizontalJustification>" else "<HorizontalJustification>Center</HorizontalJustification>"
        // Quantity is fixed at 1 here; copies come from the count passed to the printer's print
        // call. The GraphicField data names graphicResource, which registerResources binds to the
        // saved PNG.
        val labelDesign =  "<?xml version=\"1.0\" ?>\n" +
                "<Job>\n" +
                " $mediaType\n" +
                "    <Energy>Normal</Energy>\n" +
                "    <Quantity>1</Quantity>\n" +
                "    <LabelSize units=\"Inches\" length=\"$labelHeight\" width=\"2.1970444\" />\n" +
                "    <Command>Print</Command>\n" +
                "    <Image id=\"Print Sample\" version=\"3\">\n" +
                "        <ImageSize units=\"Inches\" x=\"0\" y=\"0.0\" height=\"$labelHeight\" " +
                "width=\"2.1280787\" origin=\"TopLeft\" />\n" +
                "        <Presentation>0</Presentation>\n" +
                "        <Fields count=\"1\">\n" +
                "            <GraphicField id=\"$graphicResource\">\n" +
                "                <Volatile>0</Volatile>\n" +
                "                <BoundingBox units=\"Inches\" x=\"0.0\" y=\"0.0\" height=\"$labelHeight\" width=\"2.1280787\" />\n" +
                "                $labelAlign\n" +
                "                <VerticalJustification>Top</VerticalJustification>\n" +
                "                <Data>$graphicResource</Data>\n" +
                "            </GraphicField>\n" +
                "        </Fields>\n" +
                "    </Image>\n" +
                "</Job>"

        // Written to the same directory and name that registerResources registers as the Lnt
        // resource, so this must run before registerResources in print.
        val mFileName = FileStorage.getFilesPath(context) + "/" + lntResource
        LabelFileStore(context).write(mFileName, labelDesign)

    }

    /**
     * Looks up a public no-argument IPrinter method by name and invokes it on the device
     * registered for the address. A missing method or any failure, including an exception thrown
     * by the invoked method, is swallowed, so the caller is never told whether the action ran.
     */
    private fun performPrinterAction(macAddress: String, methodName: String) {
        val method: Method

        try {
            method = IPrinter::class.java.getMethod(methodName);
            performActionOnSelectedDevices(object :
                DeviceAction{
                override fun PerformActionOnDevice(device: IDevice) {
                    if(device is IDeviceMultiPrintHead) {
                        // On 9418, key "0" selects head 0 and any other key selects head 1. Other
                        // multi-head devices always use head 0. The shared printer field is
                        // overwritten, and its error is cleared before the action runs.
                        val num = if (is9418() && macAddress != "0") 1 else 0
                        printer = device.getPrinter(
                            num
                        )
                    printer?.clearError()
                    }
                    try {
                        // A device that is not multi-head gets the action on its own printer.
                        method.invoke(if (device is IDeviceMultiPrintHead) printer else device.printer)
                    }catch (e: IllegalAccessException) {
                    }
                }
            }, macAddress)

        } catch (e: Exception) {
        }

    }


    /**
     * Per-entry record in connectedDevicesData; on 9418 a single instance serves both head keys.
     */
    inner class DeviceData {
        var isSystemParametersLoaded = false
        var isPrinterParametersLoaded = false
        var isPrinter1ParametersLoaded = false
        var isPrinter2ParametersLoaded = false
        var isScannerEnabled = false
        var isBarcodeParametersLoaded = false
        var isScannerParametersLoaded = false
        var isPrinterRfidEnabled = false
        var isPrinterRfidPropertiesLoaded = false
        var isPrinterRfidValuesLoaded = false
        /**
         * The registered IDevice that getDevice, getStatus and eraseDevice read back.
         */
        var device: IDevice? = null

    }
}
