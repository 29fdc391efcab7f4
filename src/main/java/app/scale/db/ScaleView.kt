package app.scale.db

import com.bridabex.goops.scale.entities.Scale
import com.bridabex.goops.scale.entities.ScaleModel
import com.bridabex.goops.scale.entities.ScaleModelType

/**
 * Contract between scale screen logic and its UI. Bluetooth scanning and connection calls also go
 * through here.
 */
interface ScaleView {
    fun setScaleConnected(scale: Scale?, isConnected: Boolean)


    /**
     * Get the Local Database Scales entities.
     */

    fun getScales(): List<Scale?>?
    val devices: List<Scale?>?
    val scaleModels: List<ScaleModel?>?

    /**
     * Show scale device list to select
     */

    fun showDevices(devices: List<Scale>)

    /**
     * Show scale information sheet
     */

    fun showScaleInfo(device: Scale)

    fun showScaleDetails(device: Scale?)

    fun dismiss()

    /**
     * Set the name of the screen.
     */
    fun changePageName(name: String)

    fun refreshScales()

    /**
     * start scanning for devices
     */
    fun startScan()

    fun stopScan()

    fun isBluetoothAvailable(): Boolean

    /**
     * reconnectTrue is nullable and defaults to false when omitted.
     */
    fun connectToDevice(device: Scale?, reconnectTrue: Boolean? = false)

    fun disconnectDevice(device: Scale)

    fun clearScaleList()

    fun findScalesByName(name: String?): List<Scale?>?

    /**
     * Null when no stored scale has that address.
     */
    fun findScale(address: String): Scale?

    fun showMessage(message: String?)

    fun showScaleModel(scaleModel: ScaleModel?)

    fun hideProgress();

    /**
     * Null for an unknown key.
     */
    fun findScaleModelType(key: String): ScaleModelType?

    fun findScaleModel(id: String?): ScaleModel?

}
