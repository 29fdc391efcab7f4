/*
 * A contract for one printer SDK family whose devices are addressed by MAC: create a device, print
 * a bitmap a given number of times to an optional tray, query connection state and status, cancel,
 * erase and resync.
 */
package com.bridabex.goops.printer

import android.content.Context
import android.graphics.Bitmap
import com.bridabex.goops.entity.customlabel.LabelTemplateModel

interface AdSDKInterface {

    fun createWifiDevice(context: Context)

    /**
     * labelResult defaults to null, so callers may leave out the label template.
     */
    fun print(context: Context,
              bitmap: Bitmap,
              count: Int,
              macAddress: String?,
              tray: OpsPrinterDevice.Tray?, labelResult: LabelTemplateModel? = null): Boolean

    fun createDevice(context: Context, deviceName: String?, deviceAddress: String?): Boolean?

    fun isConnected(macAddress: String?): Boolean

    fun eraseDevice(mac: String?)

    fun getStatus(macAddress: String?): Int?

    fun cancelPrint(mac: String)

    fun resync(deviceMac: String)

}
