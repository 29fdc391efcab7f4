/*
 * Keeps a printer record with its trays, whose setters stamp updatedDateLong and reset syncState
 * when a value really changes. Companion functions read and rewrite these records through
 * opsPrinterDeviceDao. Most lookups go through splitTrays, which turns each stored device into one
 * entry per active tray id. They then choose a printer for a module and label size by default
 * flags, exact size id, continuous width or alternative size. Writers reload a device by
 * deviceAddress, change a tray and save the whole device. After that, clearDefaultsForLabeling
 * wipes every alternative size and unsets defaults that now clash on other entries.
 */
package com.bridabex.goops.printer

import android.content.Context
import com.bridabex.subops.R
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import app.format.LabelFormats
import app.prepping.UserDefaultManager
import app.util4.BrandFlags
import app.util4.TerminalPrefs
import app.util2.Utilities
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.NomeLabelSizes
import com.bridabex.goops.database.kiosk.result.LabelSizeResult
import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import com.bridabex.goops.subventory.SubWayApplication

/**
 * Falls back to deviceName only when friendlyName is null. An empty friendlyName is returned as it
 * is, and the result is null when both are null.
 */
val OpsPrinterDevice.realName get() = this.friendlyName ?: this.deviceName

/**
 * Returns "" for a null context and returns a non-empty friendlyName unchanged. Otherwise it
 * removes the workstation suffix and all spaces from deviceName. It then puts the station word and
 * a space in front, unless the result already starts with that word, ignoring case. For example,
 * "Prep 2" followed by the suffix becomes the station word then " Prep2".
 */
fun OpsPrinterDevice.getSmartName(context: Context?): String? {
    return context?.let { mContext ->
        // a non-empty friendly name is used as it is
        if (!friendlyName.isNullOrEmpty()) {
            return friendlyName
        }

        // strip the workstation suffix and the spaces from the device name
        var finalName = deviceName?.removeSuffix(mContext.getString(R.string.boha_work_station_non_translatable))?.replace(" ", "")

        // prefix the station word unless the name already starts with it
        val isPrinterStartWithStation = finalName?.startsWith(mContext.getString(R.string.boha_station), ignoreCase = true) == true
        if (!isPrinterStartWithStation) {
            finalName = "${mContext.getString(R.string.boha_station)} $finalName"
        }

        finalName
    } ?: ""
}

/**
 * A mutable printer record. Values passed to the constructor or to copy are stored as given,
 * because property initialisers don't run setters, so copies keep their dates and syncState. Only
 * later assignments go through the setters.
 */
class OpsPrinterDevice(
    deviceName: String?,
    deviceAddress: String,
    friendlyName: String?,
    connectionStatus: String? = null,
    type: String?,
    printerTypeId: String?,
    location: String? = null,
    PRID: Int? = null,
    trays: ArrayList<Tray> = ArrayList(),
    portNumber: Int? = null,
    connectedWithIpAddress: Boolean? = null,
    networkMacAddress: String? = null,
    isRemoved: Boolean? = false,
    updatedDateLong: Long? = 0L,
    createdDateLong: Long? = 0L,
    syncState : Int = 0
) {
    /**
     * Most setters compare first, so assigning an equal value leaves updatedDateLong and syncState
     * alone. On a real change they stamp the current time and set syncState to 0, then store the
     * value.
     */
    var deviceName: String? = deviceName
        set(value) {
            if (field != value) {
                changeUpdatedDateAndSync()
                field = value
            }
        }
    var deviceAddress: String = deviceAddress
        set(value) {
            if (field != value) {
                changeUpdatedDateAndSync()
                field = value
            }
        }
    var friendlyName: String? = friendlyName
        set(value) {
            if (field != value) {
                changeUpdatedDateAndSync()
                field = value
            }
        }
    var connectionStatus: String? = connectionStatus
        set(value) {
            if (field != value) {
                changeUpdatedDateAndSync()
                field = value
            }
        }
    var type: String? = type
        set(value) {
            if (field != value) {
                changeUpdatedDateAndSync()
                field = value
            }
        }
    var printerTypeId: String? = printerTypeId
        set(value) {
            if (field != value) {
                changeUpdatedDateAndSync()
                field = value
            }
        }
    var location: String? = location
        set(value) {
            if (field != value) {
                changeUpdatedDateAndSync()
                field = value
            }
        }
    var PRID: Int? = PRID
        set(value) {
            if (field != value) {
                changeUpdatedDateAndSync()
                field = value
            }
        }
    /**
     * Replacing the list, or changing a tray in it, doesn't stamp the device. The companion
     * writers save the whole device after changing a tray.
     */
    var trays: ArrayList<Tray> = trays
        set(value) {
            field = value
        }
    var portNumber: Int? = portNumber
        set(value) {
            if (field != value) {
                changeUpdatedDateAndSync()
                field = value
            }
        }
    var connectedWithIpAddress: Boolean? = connectedWithIpAddress
        set(value) {
            if (field != value) {
                changeUpdatedDateAndSync()
                field = value
            }
        }
    var networkMacAddress: String? = networkMacAddress
        set(value) {
            if (field != value) {
                changeUpdatedDateAndSync()
                field = value
            }
        }
    /**
     * The JvmName annotations keep the Java accessors as getIsRemoved and setIsRemoved instead of
     * the default names for an is-prefixed property.
     */
    @get:JvmName("getIsRemoved")
    @set:JvmName("setIsRemoved")
    var isRemoved: Boolean? = isRemoved
        set(value) {
            if (field != value) {
                // when removing a printer need to make sure we update date
                changeUpdatedDateAndSync()
                field = value
            }
        }
    /**
     * updatedDateLong and syncState have plain setters. changeUpdatedDateAndSync assigns both, so
     * a stamping setter here would call itself again.
     */
    var updatedDateLong: Long? = updatedDateLong
        set(value) {

            field = value
        }
    var createdDateLong: Long? = createdDateLong
        set(value) {
            field = value
        }
    var syncState : Int = syncState
        set(value) {
            field = value
        }

    /**
     * Maps a TBDeviceInfo: host becomes deviceAddress, and the record starts DISCONNECTED with no
     * trays and both dates set to now. portNumber and connectedWithIpAddress keep their null
     * defaults, and syncState is 0.
     */
    constructor(deviceInfo: TBDeviceInfo) : this(
        deviceName = deviceInfo.name,
        deviceAddress = deviceInfo.host,
        friendlyName = null,
        connectionStatus = "DISCONNECTED",
        type = "BOHA_STATION",
        printerTypeId = null,
        location = deviceInfo.location,
        PRID = deviceInfo.PRID,
        networkMacAddress = null,
        isRemoved = false,
        updatedDateLong = Utilities.currentTimestamp(),
        createdDateLong = Utilities.currentTimestamp(),
        trays = ArrayList()
    )

    /**
     * For a device reached by address and port. It starts CONNECTED with the port stored and no
     * trays.
     */
    constructor(address: String, port: Int, deviceName: String?) : this(
        deviceName = deviceName,
        deviceAddress = address,
        friendlyName = null,
        connectionStatus = "CONNECTED",
        type = "ZEBRA_ZD621R_WIFI",
        printerTypeId = null,
        location = null,
        PRID = null,
        portNumber = port,
        connectedWithIpAddress = null,
        networkMacAddress = null,
        isRemoved = false,
        updatedDateLong = Utilities.currentTimestamp(),
        createdDateLong = Utilities.currentTimestamp(),
        trays = ArrayList()
    )

    /**
     * Reads the Bluetooth name and address. The lint suppression leaves it to the caller to hold
     * the Bluetooth permission that reading the name needs on newer Android versions.
     */
    @SuppressLint("MissingPermission")
    constructor(bluetoothDevice: BluetoothDevice) : this(
        deviceName = bluetoothDevice.name,
        deviceAddress = bluetoothDevice.address,
        friendlyName = null,
        connectionStatus = null,
        type = "DISCONNECTED",
        printerTypeId = null,
        PRID = null,
        location = null,
        networkMacAddress = null,
        isRemoved = false,
        updatedDateLong = Utilities.currentTimestamp(),
        createdDateLong = Utilities.currentTimestamp(),
        trays = ArrayList()
    )

    /**
     * An empty record: blank deviceAddress, DISCONNECTED, no trays, and both dates now. The
     * arguments are positional, so they must follow the primary constructor's order, and syncState
     * takes its default of 0.
     */
    constructor() : this(
        null,
        "",
        null,
        "DISCONNECTED",
        null,
        null,
        null,
        null, ArrayList(), null, null, null, false,
        Utilities.currentTimestamp(), Utilities.currentTimestamp()
    )

    /**
     * Setters call this before storing the new value; it assigns through the plain setters of
     * updatedDateLong and syncState.
     */
    private fun changeUpdatedDateAndSync() {
        updatedDateLong = Utilities.currentTimestamp()
        syncState = 0
    }

    /**
     * Unless trays is passed, the new device gets the same trays list and the same Tray objects,
     * so changing a tray through the copy changes it in this device too. splitTrays assigns a new
     * list to keep the lists apart.
     */
    fun copy(
        deviceName: String? = this.deviceName,
        deviceAddress: String = this.deviceAddress,
        friendlyName: String? = this.friendlyName,
        connectionStatus: String? = this.connectionStatus,
        type: String? = this.type,
        printerTypeId: String? = this.printerTypeId,
        location: String? = this.location,
        PRID: Int? = this.PRID,
        trays: ArrayList<Tray> = this.trays,
        portNumber: Int? = this.portNumber,
        connectedWithIpAddress: Boolean? = this.connectedWithIpAddress,
        networkMacAddress: String? = this.networkMacAddress,
        isRemoved: Boolean? = this.isRemoved,
        updatedDateLong: Long? = this.updatedDateLong,
        createdDateLong: Long? = this.createdDateLong,
        syncState: Int = this.syncState
    ): OpsPrinterDevice {
        return OpsPrinterDevice(
            deviceName, deviceAddress, friendlyName, connectionStatus, type, printerTypeId, location, PRID,
            trays, portNumber, connectedWithIpAddress, networkMacAddress, isRemoved, updatedDateLong,
            createdDateLong, syncState
        )
    }

    /**
     * A printer tray with the same change stamping as the device. Two trays are equal when their
     * ids are equal, whatever their other values.
     */
    class Tray(
        id: Any,
        isActive: Boolean,
        labelType: LabelFormats.MediaType? = null,
        assignedLabelSize: NomeLabelSizes? = null,
        alternativeLabelSize: NomeLabelSizes? = null,
        isDefaultForCustomLabels: Boolean = false,
        isDefaultForPrepping: Boolean = false,
        isDefaultForLabeling: Boolean = false,
        updatedDateLong: Long? = 0L,
        createdDateLong: Long? = 0L,
        isRemoved: Boolean? = false,
        syncState: Int = 0
    ) {
        /**
         * id is compared with ==, so Int 1 and String "1" are different ids. getReadyPrinterTray
         * compares through toString instead.
         */
        var id: Any = id
            set(value) {
                if (field != value) {
                    changeUpdatedDateAndSync()
                    field = value
                }
            }

        @get:JvmName("getIsActive")
        @set:JvmName("setIsActive")
        var isActive: Boolean = isActive
            set(value) {
                if (field != value) {
                    changeUpdatedDateAndSync()
                    field = value
                }
            }
        var labelType: LabelFormats.MediaType? = labelType
            set(value) {
                if (field != value) {
                    changeUpdatedDateAndSync()
                    field = value
                }
            }
        var assignedLabelSize: NomeLabelSizes? = assignedLabelSize
            set(value) {
                if (field != value) {
                    changeUpdatedDateAndSync()
                    field = value
                }
            }
        var alternativeLabelSize: NomeLabelSizes? = alternativeLabelSize
            set(value) {
                if (field != value) {
                    changeUpdatedDateAndSync()
                    field = value
                }
            }
        @get:JvmName("getIsDefaultForCustomLabels")
        @set:JvmName("setIsDefaultForCustomLabels")
        var isDefaultForCustomLabels: Boolean = isDefaultForCustomLabels
            set(value) {
                if (field != value) {
                    changeUpdatedDateAndSync()
                    field = value
                }
            }
        @get:JvmName("getIsDefaultForPrepping")
        @set:JvmName("setIsDefaultForPrepping")
        var isDefaultForPrepping: Boolean = isDefaultForPrepping
            set(value) {
                if (field != value) {
                    changeUpdatedDateAndSync()
                    field = value
                }
            }
        @get:JvmName("getIsDefaultForLabeling")
        @set:JvmName("setIsDefaultForLabeling")
        var isDefaultForLabeling: Boolean = isDefaultForLabeling
            set(value) {
                if (field != value) {
                    changeUpdatedDateAndSync()
                    field = value
                }
            }
        var updatedDateLong: Long? = updatedDateLong
            set(value) {
                if (field != value) {
                    // a refreshed date would be replaced by the new value right away, so only the sync state is reset
                    syncState = 0
                    field = value
                }
            }
        var createdDateLong: Long? = createdDateLong
            set(value) {
                if (field != value) {
                    changeUpdatedDateAndSync()
                    field = value
                }
            }
        @get:JvmName("getIsRemoved")
        @set:JvmName("setIsRemoved")
        var isRemoved: Boolean? = isRemoved
            set(value) {
                if (field != value) {
                    changeUpdatedDateAndSync()
                    field = value
                }
            }
        var syncState : Int = syncState
            set(value) {
                field = value
            }

        /**
         * status isn't a constructor parameter, so every new Tray and every copy starts at READY.
         * It is not part of equals or hashCode.
         */
        var status : LabelFormats.PrinterStatus2 = LabelFormats.PrinterStatus2.READY
            set(value) {
                field = value
            }

        /**
         * A blank tray with id "", inactive, with no sizes or defaults and both dates set to now.
         */
        constructor() : this(
            id = "", isActive = false, labelType = null, assignedLabelSize = null, alternativeLabelSize = null,
            isDefaultForCustomLabels = false, isDefaultForPrepping = false, isDefaultForLabeling = false,
            updatedDateLong = Utilities.currentTimestamp(), createdDateLong = Utilities.currentTimestamp(), isRemoved = false
        )

        /**
         * Assigning updatedDateLong goes through its setter, which already zeroes syncState when
         * the time differs. The second line covers the case where the time is unchanged.
         */
        private fun changeUpdatedDateAndSync(){
            updatedDateLong = Utilities.currentTimestamp()
            syncState = 0
        }

        /**
         * Builds a new Tray from the given values; status is not carried over.
         */
        fun copy(
            id: Any = this.id,
            isActive: Boolean = this.isActive,
            labelType: LabelFormats.MediaType? = this.labelType,
            assignedLabelSize: NomeLabelSizes? = this.assignedLabelSize,
            alternativeLabelSize: NomeLabelSizes? = this.alternativeLabelSize,
            isDefaultForCustomLabels: Boolean = this.isDefaultForCustomLabels,
            isDefaultForPrepping: Boolean = this.isDefaultForPrepping,
            isDefaultForLabeling: Boolean = this.isDefaultForLabeling,
            updatedDateLong: Long? = this.updatedDateLong,
            createdDateLong: Long? = this.createdDateLong,
            isRemoved: Boolean? = this.isRemoved,
            syncState: Int = this.syncState
        ): Tray {
            return Tray(
                id, isActive, labelType, assignedLabelSize, alternativeLabelSize, isDefaultForCustomLabels,
                isDefaultForPrepping, isDefaultForLabeling, updatedDateLong, createdDateLong, isRemoved, syncState
            )
        }

        /**
         * Only id counts. So OpsPrinterDevice.equals treats two tray lists as equal when their ids
         * match in the same order, even if flags or sizes differ.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Tray) {
                this.id == other.id
            } else
                false
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        /**
         * The text comes from assignedLabelSize.toStringByTray. With no assigned size, or a null
         * result, the tray prints as "".
         */
        override fun toString(): String {
            assignedLabelSize?.let {
                it.toStringByTray(this)?.let{
                    return it
                }
            }
            return ""
        }
    }

    /**
     * Modules that select a printer. Timers and Settings match no branch in the lookups and
     * updates below, so they find no default printer and set no default flag.
     */
    enum class PrintableModule {
        Labeling,
        Timers,
        Prepping,
        CustomLabels,
        Settings
    }

    enum class TrayType{
        TERMINAL,
        EXTERNAL
    }

    override fun toString(): String {
        return "OpsPrinterDevice(deviceName=$deviceName, deviceAddress='$deviceAddress', friendlyName=$friendlyName, connectionStatus=$connectionStatus, type=$type, printerTypeId=$printerTypeId, location=$location, PRID=$PRID, trays=$trays, portNumber=$portNumber, connectedWithIpAddress=$connectedWithIpAddress, networkMacAddress=$networkMacAddress, isRemoved=$isRemoved, updatedDateLong=$updatedDateLong, syncState=$syncState)"
    }

    /**
     * Compares every stored field, including the dates and syncState. A device whose setter has
     * stamped a new time is therefore no longer equal to an earlier read of the same printer. Tray
     * lists compare by tray id only.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpsPrinterDevice) return false

        if (deviceName != other.deviceName) return false
        if (deviceAddress != other.deviceAddress) return false
        if (friendlyName != other.friendlyName) return false
        if (connectionStatus != other.connectionStatus) return false
        if (type != other.type) return false
        if (printerTypeId != other.printerTypeId) return false
        if (location != other.location) return false
        if (PRID != other.PRID) return false
        if (trays != other.trays) return false
        if (portNumber != other.portNumber) return false
        if (connectedWithIpAddress != other.connectedWithIpAddress) return false
        if (networkMacAddress != other.networkMacAddress) return false
        if (isRemoved != other.isRemoved) return false
        if (updatedDateLong != other.updatedDateLong) return false
        if (createdDateLong != other.createdDateLong) return false
        if (syncState != other.syncState) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal devices hash alike; trays add only the hashes of
     * their ids.
     */
    override fun hashCode(): Int {
        var result = deviceName?.hashCode() ?: 0
        result = 31 * result + deviceAddress.hashCode()
        result = 31 * result + (friendlyName?.hashCode() ?: 0)
        result = 31 * result + (connectionStatus?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (printerTypeId?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (PRID?.hashCode() ?: 0)
        result = 31 * result + trays.hashCode()
        result = 31 * result + (portNumber?.hashCode() ?: 0)
        result = 31 * result + (connectedWithIpAddress?.hashCode() ?: 0)
        result = 31 * result + (networkMacAddress?.hashCode() ?: 0)
        result = 31 * result + (isRemoved?.hashCode() ?: 0)
        result = 31 * result + (updatedDateLong?.hashCode() ?: 0)
        result = 31 * result + (createdDateLong?.hashCode() ?: 0)
        result = 31 * result + (syncState)
        return result
    }


    companion object{
        // Table and column names as the stored schema spells them (OpsPrinterDeviceDao_Impl).
        const val TABLE_NAME = "OpsPrinterDevice"
        const val COLUMN_ID = "PRID"
        const val COLUMN_CONNECTION_STATUS = "connectionStatus"
        const val COLUMN_CONNECTION_ADDRESS = "deviceAddress"
        const val COLUMN_SYNC_STATUS = "syncState"
        const val COLUMN_DELETED_DATE = "isRemoved"
        const val COLUMN_UPDATED_MILLISECONDS = "updatedDateLong"
        /**
         * deviceAddress also serves as the serial number: getBySerial below is always given a
         * device's deviceAddress.
         */
        const val COLUMN_SERIAL_NUMBER = "deviceAddress"
        const val COLUMN_DEFAULT_NAME = "friendlyName"
        const val CONNECTION_CONNECTED = "CONNECTED"
        const val CONNECTION_DISCONNECTED = "DISCONNECTED"

        /**
         * Reloads the box's printer by address, turns off the tray with the box's tray id and
         * saves the whole device. If the device isn't found, nothing is saved; if the tray isn't
         * found, the device is saved unchanged.
         */
        fun disablePrinterTray(context: Context, printableBox: PrintableBox) {
            val db = AppDatabase.getAppDatabase(context)
            val opsPrinterDeviceDao = db.opsPrinterDeviceDao()
            val opsPrinterDevice = opsPrinterDeviceDao.getBySerial(printableBox?.printerDevice?.deviceAddress)
            val opsTray = opsPrinterDevice?.trays?.firstOrNull {
                it.id == printableBox?.tray?.id
            }
            opsTray?.isActive = false
            opsPrinterDevice?.let {
                db.opsPrinterDeviceDao().insert(it)
            }
        }

        /**
         * If the chosen tray's assigned size equals sizes, the tray becomes the labeling default,
         * the device is saved, and clearDefaultsForLabeling runs, which also wipes every
         * alternative size. Otherwise sizes is removed as an alternative from every stored tray,
         * all of this device's trays lose their alternative, and only the chosen tray gets sizes.
         * sizes then ends up as the alternative of at most one tray.
         */
        fun setAlternatePrinter(
            context: Context,
            opsPrinterDevice: OpsPrinterDevice?,
            opsTray: Tray?,
            sizes: NomeLabelSizes?
        ) {
            val db = AppDatabase.getAppDatabase(context)
            val opsPrinterDeviceDao = db.opsPrinterDeviceDao()
            val entity = opsPrinterDeviceDao.getBySerial(opsPrinterDevice?.deviceAddress)
            val tray = entity?.trays?.firstOrNull {
                it.id == opsTray?.id
            }
            // A missing tray with null sizes also compares equal here. The default step is then
            // skipped and the device is simply saved.
            if (tray?.assignedLabelSize == sizes) {
                tray?.isDefaultForLabeling = true
                if (entity != null)
                    tray?.let {
                        db.opsPrinterDeviceDao().insert(entity)
                        clearDefaultsForLabeling(
                            context,
                            entity,
                            arrayListOf(it.id)
                        )
                        return
                    }
            } else {
                // The entity was read before this global clear, so its in-memory trays still hold
                // the old alternatives. Clearing all of them before saving keeps the save from
                // writing them back.
                clearAlternativePrinterForSize(context, sizes)
                entity?.trays?.forEach {
                    it.alternativeLabelSize = null
                }
                tray?.alternativeLabelSize = sizes
            }
            entity?.let {
                db.opsPrinterDeviceDao().insert(it)
            }
        }

        /**
         * Sets alternativeLabelSize to null on every tray of every stored device and writes them
         * all back.
         */
        private fun clearAlternativePrinters(context: Context) {
            val db = AppDatabase.getAppDatabase(context)
            val opsPrinterDeviceDao = db.opsPrinterDeviceDao()
            val entities = opsPrinterDeviceDao.getAll()
            entities?.forEach { it ->
                it.trays.forEach {
                    it.alternativeLabelSize = null
                }
            }
            AppDatabase.getAppDatabase(context).opsPrinterDeviceDao()
                .insertAll(entities)
        }

        /**
         * The same, but only for trays whose alternative equals labelSize.
         */
        private fun clearAlternativePrinterForSize(context: Context, labelSize: NomeLabelSizes?) {
            val db = AppDatabase.getAppDatabase(context)
            val opsPrinterDeviceDao = db.opsPrinterDeviceDao()
            val entities = opsPrinterDeviceDao.getAll()
            entities?.forEach { it ->
                it.trays.forEach {
                    if (it.alternativeLabelSize == labelSize)
                        it.alternativeLabelSize = null
                }
            }
            AppDatabase.getAppDatabase(context).opsPrinterDeviceDao()
                .insertAll(entities)
        }

        /**
         * Scans split entries in storage order and returns the device of the first entry whose
         * single tray has the given id as its alternative. A null labelSizeResult matches the
         * first entry whose tray has no alternative.
         */
        private fun getAlternatePrinterByLabelSize(
            labelSizeResult: LabelSizeResult?
        ): OpsPrinterDevice? {
            val selectedLabelSizeId = labelSizeResult?.id
            val allPrinters = splitTrays()
            for (selectedPrinter in allPrinters) {
                val firstTray = selectedPrinter.opsPrinterDevice.trays.firstOrNull()
                val firstAlternativeTrayId = firstTray?.alternativeLabelSize?.id
                if (selectedLabelSizeId == firstAlternativeTrayId) {
                    return selectedPrinter.opsPrinterDevice
                }
            }
            return null
        }

        /**
         * Reloads the device, sets the module's default flag on the chosen tray to checked,
         * assigns size to it, saves, and then runs clearDefaultsForLabeling. For Timers, Settings
         * or null, only the size changes. A missing tray still saves the device but skips the
         * clearing step.
         */
        fun updateLabelSize(
            context: Context,
            printerModule: PrintableModule?,
            opsPrinterDevice: OpsPrinterDevice?,
            opsTray: Tray?,
            size: NomeLabelSizes?,
            checked: Boolean
        ) {
            val db = AppDatabase.getAppDatabase(context)
            val opsPrinterDeviceDao = db.opsPrinterDeviceDao()
            val entity = opsPrinterDeviceDao.getBySerial(opsPrinterDevice?.deviceAddress)
            val tray = entity?.trays?.firstOrNull {
                it.id == opsTray?.id
            }
            when (printerModule) {
                PrintableModule.Labeling -> {
                    tray?.isDefaultForLabeling = checked
                }
                PrintableModule.CustomLabels -> {
                    tray?.isDefaultForCustomLabels = checked
                }
                PrintableModule.Prepping -> {
                    tray?.isDefaultForPrepping = checked
                }
                else -> {}
            }
            tray?.assignedLabelSize = size
            entity?.let { savedDevice ->
                db.opsPrinterDeviceDao().insert(savedDevice)
                tray?.let {
                    clearDefaultsForLabeling(
                        context,
                        savedDevice,
                        arrayListOf(it.id)
                    )
                }
            }
        }

        /**
         * Runs after a device is saved with new defaults. It first wipes every alternative size.
         * Then, for each tray of opsPrinterDevice, it finds the first other split entry holding a
         * clashing default and clears that flag in storage. Split entries whose tray id is in ids
         * are left out on any device, so the tray just chosen is not cleared.
         */
        fun clearDefaultsForLabeling(
            context: Context,
            opsPrinterDevice: OpsPrinterDevice,
            ids: ArrayList<Any>
        ) {
            clearAlternativePrinters(context)
            val allPrinters = ArrayList<PrinterDeviceAdapter.PrinterTray>()
            val everyPrinter = OpsPrinterDevice.splitTrays()
            for (printerTray in everyPrinter) {
                val firstTray = printerTray.opsPrinterDevice.trays.firstOrNull()
                val firstTrayId = firstTray?.id
                if (!ids.contains(firstTrayId)) {
                    allPrinters.add(printerTray)
                }
            }
            // A labeling default clashes only with another default tray of the same assigned size,
            // and is cleared only when the media kinds match. Prepping and custom-label defaults
            // clash with any other tray holding that flag, whatever its size. For each tray, only
            // the first clashing entry per flag is cleared, and only if this tray has that flag
            // set.
            for (opsTray in opsPrinterDevice.trays) {
                //FOR CUSTOM LABEL AND LABELING
                val oldTray = allPrinters.firstOrNull {
                    it.opsPrinterDevice.trays.any { currentTray ->
                        currentTray.isDefaultForLabeling
                                && currentTray.id != opsTray.id
                                && currentTray.assignedLabelSize == opsTray.assignedLabelSize
                    }
                }
                val oldCustomTray = allPrinters.firstOrNull {
                    it.opsPrinterDevice.trays.any { currentTray ->
                        currentTray.isDefaultForCustomLabels
                                && currentTray.id != opsTray.id
                    }
                }
                val oldPrepTray = allPrinters.firstOrNull {
                    it.opsPrinterDevice.trays.any { currentTray ->
                        currentTray.isDefaultForPrepping
                                && currentTray.id != opsTray.id
                    }
                }
                if (opsTray.isDefaultForLabeling && oldTray != null) {
                    clearStoredDefault(context, oldTray) { prevSelectedTray ->
                        if (LabelFormats.isSameMediaKind(
                                opsTray.labelType,
                                prevSelectedTray?.labelType
                            ) &&
                            prevSelectedTray != null
                        ) {
                            prevSelectedTray.isDefaultForLabeling = false
                        }
                    }
                }

                if (opsTray.isDefaultForPrepping && oldPrepTray != null) {
                    clearStoredDefault(context, oldPrepTray) { it?.isDefaultForPrepping = false }
                }

                if (opsTray.isDefaultForCustomLabels && oldCustomTray != null) {
                    clearStoredDefault(context, oldCustomTray) { it?.isDefaultForCustomLabels = false }
                }

            }
        }

        /**
         * Reloads the device of oldTray from the database, hands clear its tray with oldTray's
         * first tray id (null when it is gone), and saves the reloaded device.
         */
        private fun clearStoredDefault(
            context: Context,
            oldTray: PrinterDeviceAdapter.PrinterTray,
            clear: (Tray?) -> Unit
        ) {
            val db = AppDatabase.getAppDatabase(context)
            val opsPrinterDeviceDao = db.opsPrinterDeviceDao()
            val prevSelectedPrinter = opsPrinterDeviceDao.getBySerial(
                oldTray.opsPrinterDevice.deviceAddress
            )
            clear(prevSelectedPrinter?.trays?.firstOrNull {
                it.id == oldTray.opsPrinterDevice.trays.firstOrNull()?.id
            })
            if (prevSelectedPrinter != null)
                opsPrinterDeviceDao.insert(prevSelectedPrinter)
        }

        /**
         * Builds the terminal record with fixed identifiers and three trays, then saves it. Each
         * tray's size is looked up from the terminal's stored size keys for the current store.
         * Tray 1 is active and the default for every module, tray 0 is active with no defaults,
         * and tray 2 is inactive. splitTrays names them in list order: tray 1 gets the left name,
         * tray 0 the right name, and tray 2 is skipped as inactive.
         */
        fun createTerminalDevice(context: Context) : OpsPrinterDevice{
            val returnValue = OpsPrinterDevice(
                deviceName = "BOHA! Terminal",
                deviceAddress = "1",
                friendlyName = "BOHA!",
                connectionStatus = "CONNECTED",
                type = "BOHA_TERMINAL",
                printerTypeId = "0000-0000-0000-0000-0002",
                location = null,
                PRID = 994994,
                portNumber = null,
                networkMacAddress = null,
                isRemoved = false
            )
            val terminalPrefs = TerminalPrefs.get2(SubWayApplication.getAppContext())
            val leftSize = terminalPrefs.getString("SETTING_TRANSACT_LABEL_SIZE_LEFT")
            val rightSize = terminalPrefs.getString("SETTING_TRANSACT_LABEL_SIZE_RIGHT")
            val externalSize = terminalPrefs.getString("SETTING_TRANSACT_LABEL_SIZE_EXTERNAL")
            val myLeft = AppDatabase.getAppDatabase(context).nomeLabelSizesDao().getLabelSize(leftSize, UserDefaultManager.storeNumber)
            val myRight = AppDatabase.getAppDatabase(context).nomeLabelSizesDao().getLabelSize(rightSize, UserDefaultManager.storeNumber)
            val myExternal = AppDatabase.getAppDatabase(context).nomeLabelSizesDao().getLabelSize(externalSize, UserDefaultManager.storeNumber)
            returnValue.trays.add(Tray(id = 1, isActive = true, labelType = LabelFormats.MediaType.DIECUT, assignedLabelSize = myLeft, alternativeLabelSize = null, isDefaultForCustomLabels = true, isDefaultForPrepping = true, isDefaultForLabeling = true))
            returnValue.trays.add(Tray(id = 0, isActive = true, labelType = LabelFormats.MediaType.DIECUT, assignedLabelSize = myRight, alternativeLabelSize = null, isDefaultForCustomLabels = false, isDefaultForPrepping = false, isDefaultForLabeling = false))
            returnValue.trays.add(Tray(id = 2, isActive = false, labelType = LabelFormats.MediaType.DIECUT, assignedLabelSize = myExternal, alternativeLabelSize = null, isDefaultForCustomLabels = false, isDefaultForPrepping = false, isDefaultForLabeling = false))
            AppDatabase.getAppDatabase(context).opsPrinterDeviceDao().insert(returnValue)
            return returnValue
        }

        /**
         * Picks a tray of the device in this order. First, a tray whose assigned size id equals
         * the result's id, on any media. Next, if the device has continuous trays, one with the
         * same display width, unless the size is RFID with label type 1. Last, a tray that holds
         * the size as its alternative. A null labelSizeResult first matches trays with no assigned
         * size.
         */
        fun getTrayToPrintOn(
            opsPrinterDevice: OpsPrinterDevice?,
            labelSizeResult: LabelSizeResult?
        ): Tray? {

            val assignedTrays = opsPrinterDevice?.trays?.filter {
                it.assignedLabelSize?.id == labelSizeResult?.id
            } ?: emptyList()
            if (assignedTrays.isNotEmpty()) {
                return assignedTrays.first()
            }

            val continuousTrays = opsPrinterDevice?.trays?.filter {
                it.labelType == LabelFormats.MediaType.CONTINUOUS
            } ?: emptyList()

            if (continuousTrays.isNotEmpty()) {
                // RFID media of label type 1 is not matched by width
                if (labelSizeResult?.labelType == 1
                    && labelSizeResult?.isRfid == true) {
                    return getAlternateTrayByLabelSize(opsPrinterDevice, labelSizeResult?.id)
                }

                val widthMatchingTray = continuousTrays.filter {
                    it.assignedLabelSize?.displayWidth == labelSizeResult?.displayWidth
                }
                return if (widthMatchingTray.isNotEmpty()) {
                    widthMatchingTray.first()
                } else {
                    getAlternateTrayByLabelSize(opsPrinterDevice, labelSizeResult?.id)
                }
            }
            return getAlternateTrayByLabelSize(opsPrinterDevice, labelSizeResult?.id)
        }

        private fun getAlternateTrayByLabelSize(
            opsPrinterDevice: OpsPrinterDevice?,
            labelSizeId: String?
        ): Tray? {
            return opsPrinterDevice?.trays?.firstOrNull {
                it.alternativeLabelSize?.id == labelSizeId
            }
        }

        /** The printer of the first tray set as the prepping default, whatever its label size. */
        val preppingDefaultPrinter: OpsPrinterDevice?
            get() = splitTrays().firstOrNull { tray -> tray.opsPrinterDevice.trays.any { it.isDefaultForPrepping } }?.opsPrinterDevice

        /**
         * Only trays with the default flag count here. A continuous template looks for a
         * continuous tray of the same display width; anything else looks for a non-continuous tray
         * with the exact size id.
         */
        fun getDefaultPrinterByModule(
            printableModule: PrintableModule,
            labelSize: NomeLabelSizes?,
            labelTemplateModel: LabelTemplateModel? = null
        ): OpsPrinterDevice? {
            val allPrinters = splitTrays()

            return if (labelTemplateModel?.isContinuous == true) {
                getDefaultPrinterContinuous(allPrinters, printableModule, labelSize)
            } else {
                getDefaultPrinterWithExactMatching(allPrinters, printableModule, labelSize)
            }
        }

        /**
         * Returns the first split entry, in storage order, whose tray has the module's default
         * flag and the exact size id on non-continuous media. Timers and Settings give null.
         */
        private fun getDefaultPrinterWithExactMatching(
            allPrinters: ArrayList<PrinterDeviceAdapter.PrinterTray>,
            printableModule: PrintableModule,
            labelSize: NomeLabelSizes?
        ): OpsPrinterDevice? {

            for (selectedPrinter in allPrinters) {
                val selected = when (printableModule) {
                    PrintableModule.Labeling ->
                        selectedPrinter.opsPrinterDevice.trays.any {
                            it.isDefaultForLabeling && it.assignedLabelSize?.id == labelSize?.id && it.labelType != LabelFormats.MediaType.CONTINUOUS
                        }
                    PrintableModule.CustomLabels ->
                        selectedPrinter.opsPrinterDevice.trays.any {
                            it.isDefaultForCustomLabels && it.assignedLabelSize?.id == labelSize?.id && it.labelType != LabelFormats.MediaType.CONTINUOUS
                        }
                    PrintableModule.Prepping ->
                        selectedPrinter.opsPrinterDevice.trays.any {
                            it.isDefaultForPrepping && it.assignedLabelSize?.id == labelSize?.id && it.labelType != LabelFormats.MediaType.CONTINUOUS
                        }
                    else -> null
                }

                if (selected == true) {
                    return selectedPrinter.opsPrinterDevice
                }
            }

            return null
        }

        /**
         * The same scan for continuous trays, matching display width instead of id.
         */
        private fun getDefaultPrinterContinuous(
            allPrinters: ArrayList<PrinterDeviceAdapter.PrinterTray>,
            printableModule: PrintableModule,
            labelSize: NomeLabelSizes?,
        ): OpsPrinterDevice? {
            // label type 1 and RFID media never default to a continuous tray
            if (labelSize?.labelType == 1
                || labelSize?.isRfid == true)
                return null

            for (selectedPrinter in allPrinters) {
                val selected = when (printableModule) {
                    PrintableModule.Labeling ->
                        selectedPrinter.opsPrinterDevice.trays.any {
                            it.isDefaultForLabeling && it.labelType == LabelFormats.MediaType.CONTINUOUS
                                    && it.assignedLabelSize?.displayWidth == labelSize?.displayWidth
                        }
                    PrintableModule.CustomLabels ->
                        selectedPrinter.opsPrinterDevice.trays.any {
                            it.isDefaultForCustomLabels && it.labelType == LabelFormats.MediaType.CONTINUOUS
                                    && it.assignedLabelSize?.displayWidth == labelSize?.displayWidth
                        }
                    PrintableModule.Prepping ->
                        selectedPrinter.opsPrinterDevice.trays.any {
                            it.isDefaultForPrepping && it.labelType == LabelFormats.MediaType.CONTINUOUS
                                    && it.assignedLabelSize?.displayWidth == labelSize?.displayWidth
                        }
                    else -> null
                }

                if (selected == true) {
                    return selectedPrinter.opsPrinterDevice
                }
            }

            return null
        }

        /**
         * Resolves the size row for the current store, then falls back in order. First comes the
         * module default. For continuous templates, the next choice is any continuous tray of
         * matching width, then an alternative. Otherwise it tries an exact non-continuous size,
         * then a continuous width match, then an alternative.
         */
        private fun getDefaultPrinterToPrintOn(
            printableModule: PrintableModule,
            labelTemplateModel: LabelTemplateModel?,
            labelSizeResult: LabelSizeResult?
        ): OpsPrinterDevice? {
            val labelSizeObj = SubWayApplication.getAppContext().let {
                AppDatabase.getAppDatabase(it).nomeLabelSizesDao()
            }.getLabelSize(labelSizeResult?.id, UserDefaultManager.storeNumber)

            val printerToPrintOn = getDefaultPrinterByModule(
                printableModule,
                labelSizeObj,
                labelTemplateModel
            ) ?: if (labelTemplateModel?.isContinuous == true) {
                getPrinterByLabelSize(labelSizeResult, true)
                    ?: getAlternatePrinterByLabelSize(labelSizeResult)
            } else {
                getPrinterByLabelSize(labelSizeResult, false)
                    ?: getPrinterByLabelSize(labelSizeResult, true)
                    ?: getAlternatePrinterByLabelSize(labelSizeResult)
            }

            return printerToPrintOn
        }

        /**
         * With the check disabled, the default lookup is returned as it is. With it enabled, the
         * first tray's id is the key, so a null printer, or one with no trays, is looked up under
         * null.
         */
        fun getPrinterToPrintOn(
            printableModule: PrintableModule,
            labelTemplateModel: LabelTemplateModel?,
            labelSizeResult: LabelSizeResult?
        ): OpsPrinterDevice? {
            var printerToPrintOn = getDefaultPrinterToPrintOn(printableModule, labelTemplateModel, labelSizeResult)
            if (BrandFlags.isPrinterStatusCheckEnabled()) {
                // the printer is only kept while its first tray reports status 24
                val trayStatus = PrinterStatusHolder.statuses[printerToPrintOn?.trays?.firstOrNull()?.id]
                if (trayStatus != 24) {
                    printerToPrintOn = null
                }
            }
            return printerToPrintOn
        }

        private fun getPrinterByLabelSize(
            labelSizeResult: LabelSizeResult?,
            returnContinuous: Boolean
        ): OpsPrinterDevice? {
            val labelSizeId: String? = labelSizeResult?.id
            val allPrinters = splitTrays()

            // Entries are sorted by friendlyName, with null names first, and then by whether the
            // first tray is the labeling default, descending. Kotlin's sort is stable, so defaults
            // come first and each group keeps name order. For example, A (no default), B (default)
            // and C (default) become B, C, A.
            if (allPrinters.size > 1) {
                allPrinters.sortBy { it.opsPrinterDevice.friendlyName }
            }

            if (allPrinters.count() > 1) {
                allPrinters.sortByDescending { it.opsPrinterDevice.trays.firstOrNull()?.isDefaultForLabeling }
            }
            for (selectedPrinter in allPrinters) {
                if (returnContinuous) {
                    // label type 1 and RFID labels are never matched to a continuous tray
                    if (labelSizeResult?.labelType == 1
                        || labelSizeResult?.isRfid == true) {
                        break
                    }
                    val isContinuous = selectedPrinter.opsPrinterDevice.trays.any {
                        it.labelType == LabelFormats.MediaType.CONTINUOUS
                            && it.assignedLabelSize?.displayWidth == labelSizeResult?.displayWidth
                    }
                    if (isContinuous)
                        return selectedPrinter.opsPrinterDevice
                } else {
                    val isDefault = selectedPrinter.opsPrinterDevice.trays.any {
                        it.labelType != LabelFormats.MediaType.CONTINUOUS && it.assignedLabelSize?.id == labelSizeId
                    }
                    if (isDefault)
                        return selectedPrinter.opsPrinterDevice
                }
            }
            return null
        }

        // Splits every stored device into one entry per active tray id;
        // with more than one tray id the tray name is added to the friendly name
        fun splitTrays() : ArrayList<PrinterDeviceAdapter.PrinterTray>{
            // A null result from getAll is treated as no devices.
            val mAllDevices = AppDatabase.getAppDatabase(SubWayApplication.getAppContext()).opsPrinterDeviceDao().getAll() ?: ArrayList<OpsPrinterDevice>()
            val allDevices : Iterable<OpsPrinterDevice> = ArrayList<OpsPrinterDevice>(mAllDevices)
            val mReturnArray = arrayListOf<PrinterDeviceAdapter.PrinterTray>()

            allDevices.forEach { opsPrinterDevice ->

                val groupedTrays = opsPrinterDevice.trays.groupBy { it.id }
                // counter advances only for active groups, so an inactive tray takes no name.
                // Groups in the order 1, 0, 2, with 2 inactive, are named left and right.
                var counter = 0
                for (element in groupedTrays.values) {
                    // copy shares the stored device's trays list, so a new list replaces it before
                    // the tray is added. The Tray objects themselves are still shared.
                    var localDevice = opsPrinterDevice.copy()
                    // A group counts as active when its first tray is, and only that first tray is
                    // kept. Inactive groups add no entry.
                    if (element.firstOrNull()?.isActive == true) {
                        localDevice.trays = arrayListOf<Tray>()
                        // Assigning the same friendlyName changes nothing, because the setter
                        // compares first.
                        localDevice.friendlyName = opsPrinterDevice.friendlyName
                        if (groupedTrays.size > 1)
                            // the name goes through copy so the entry keeps its dates and sync state
                            localDevice = localDevice.copy(
                                friendlyName = "${localDevice.friendlyName} ${getTrayName(counter)}"
                            )
                        element.firstOrNull()?.let { localDevice.trays.add(it) }
                        mReturnArray.add(PrinterDeviceAdapter.PrinterTray(opsPrinterDevice = localDevice))
                        counter++
                    }
                }
            }
            return mReturnArray
        }

        /**
         * Returns the device of the first split entry whose tray is the custom-label default. Each
         * entry carries one tray, so firstOrNull checks exactly that tray.
         */
        fun getCustomLabelsDefaultPrinter(): OpsPrinterDevice? {
            val everyPrinter = splitTrays().map{ it.opsPrinterDevice}
            return everyPrinter.find { it.trays.firstOrNull()?.isDefaultForCustomLabels == true}
        }


        /**
         * Reloads the box's printer and keeps only the first tray whose id text is in readyTrays.
         * It then asks getTrayToPrintOn for a tray of that narrowed device, and the box changes
         * only when a tray comes back. The narrowed device isn't saved, and the trays setter
         * doesn't stamp it.
         */
        fun getReadyPrinterTray(context: Context, printableBox: PrintableBox, readyTrays: List<String>) {
            val db = AppDatabase.getAppDatabase(context)
            val opsPrinterDeviceDao = db.opsPrinterDeviceDao()
            val originalDevice = opsPrinterDeviceDao.getBySerial(printableBox?.printerDevice?.deviceAddress)
            originalDevice?.let {
                val printToPrinterTray = it.trays.firstOrNull { tray ->
                    readyTrays.contains(tray.id.toString())
                }
                printToPrinterTray?.let { printerTray ->
                    it.trays = arrayListOf(printerTray)
                    val tray = getTrayToPrintOn(it, printableBox.labelSizeResult)
                    if (tray != null) {
                        printableBox.printerDevice = it
                        printableBox.tray = tray
                    }
                }
            }
        }

        /**
         * 0 gives the left string and 1 the right string; any other value, negatives included,
         * gives the external string.
         */
        fun getTrayName(counter : Int): String{
            val returnValue = when(counter){
                0 -> {SubWayApplication.getAppContext().getString(R.string.left)}
                1 -> {SubWayApplication.getAppContext().getString(R.string.right)}
                else -> {SubWayApplication.getAppContext().getString(R.string.external)}
            }
            return returnValue
        }
    }

}
