/*
 * Holds the description of one scale: address, names, connection details, baud rate, unit id and
 * default flag. Constructor values go into private fields that only getters expose, so a device
 * keeps its values after creation. equals, hashCode and toString each cover all nine fields, so
 * equal devices have equal hashes in sets and map keys.
 */
package scale

class ScaleDevice( deviceAddress:String,
                   deviceName:String?,
                   friendlyName:String?,
                   connectionStatus:String?,
                   scaleTypeId:String?,
                   connectionType:String?,
                   baudRate:Int?,
                   uomId:String?,
                   isDefault:Boolean? ) {
    /**
     * The only non-null field; every other property may hold null.
     */
    private var deviceAddress: String = deviceAddress
    private var deviceName: String? = deviceName
    private var friendlyName: String? = friendlyName
    private var connectionStatus: String? = connectionStatus
    private var scaleTypeId: String? = scaleTypeId
    private var connectionType: String? = connectionType
    private var baudRate: Int? = baudRate
    private var uomId: String? = uomId
    private var isDefault: Boolean? = isDefault

    fun getBaudRate():Int? {
        return baudRate
    }

    fun getConnectionStatus():String?{
        return connectionStatus
    }

    fun getConnectionType(): String? {
        return connectionType
    }

    fun getDeviceAddress(): String {
        return deviceAddress
    }

    fun getDeviceName(): String? {
        return deviceName
    }

    fun getFriendlyName(): String? {
        return friendlyName
    }

    fun getScaleTypeId(): String? {
        return scaleTypeId
    }

    fun getUomId(): String? {
        return uomId
    }

    fun getIsDefault(): Boolean?{
        return isDefault
    }

    /**
     * Two devices are equal only when all nine fields match, with null equal to null; a device
     * differing only in connectionStatus is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScaleDevice) return false

        if (deviceAddress != other.deviceAddress) return false
        if (deviceName != other.deviceName) return false
        if (friendlyName != other.friendlyName) return false
        if (connectionStatus != other.connectionStatus) return false
        if (scaleTypeId != other.scaleTypeId) return false
        if (connectionType != other.connectionType) return false
        if (baudRate != other.baudRate) return false
        if (uomId != other.uomId) return false
        if (isDefault != other.isDefault) return false

        return true
    }

    /**
     * Folds the fields in declared order with multiplier 31, null counting as 0; with address hash
     * h and every other field null, the result is h times 31 to the eighth power, wrapping on Int
     * overflow.
     */
    override fun hashCode(): Int {
        var result = deviceAddress.hashCode()
        result = 31 * result + (deviceName?.hashCode() ?: 0)
        result = 31 * result + (friendlyName?.hashCode() ?: 0)
        result = 31 * result + (connectionStatus?.hashCode() ?: 0)
        result = 31 * result + (scaleTypeId?.hashCode() ?: 0)
        result = 31 * result + (connectionType?.hashCode() ?: 0)
        result = 31 * result + (baudRate?.hashCode() ?: 0)
        result = 31 * result + (uomId?.hashCode() ?: 0)
        result = 31 * result + (isDefault?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field in declared order, showing null for absent ones.
     */
    override fun toString(): String {
        return "ScaleDevice(" +
                "deviceAddress=$deviceAddress, " +
                "deviceName=$deviceName, " +
                "friendlyName=$friendlyName, " +
                "connectionStatus=$connectionStatus, " +
                "scaleTypeId=$scaleTypeId, " +
                "connectionType=$connectionType, " +
                "baudRate=$baudRate, " +
                "uomId=$uomId, " +
                "isDefault=$isDefault)"
    }
}
