/*
 * Declares the stored-data operations for Scale records on top of BaseDao; every method here is
 * abstract. Connection state is a status string. Default arguments select "CONNECTED" or
 * "WAS_CONNECTED", so callers can omit the status for the usual queries. The ScaleWithUom queries
 * return each scale paired with its unit symbol.
 */
package app.scale.db

import com.bridabex.goops.database.BaseDao
import com.bridabex.goops.scale.entities.Scale

abstract class ScaleDao : BaseDao<Scale> {
  abstract fun getAllScales(): List<Scale>?

  abstract fun getConnectedScales(connectionStatus: String = "CONNECTED"): List<Scale>?

  abstract fun getScalesWereConnected(connectionStatus: String = "WAS_CONNECTED"): List<Scale>?

  abstract fun getScaleByAddress(address: String?): Scale?

  abstract fun deleteByAddress(address: String?)

  /**
   * By default moves every scale marked WAS_CONNECTED to CONNECTED. Passing other arguments
   * changes which status is replaced and with what.
   */
  abstract fun updateConnectedScales(
    oldStatus: String = "WAS_CONNECTED",
    newStatus: String = "CONNECTED"
  )

  abstract fun updateDeviceUom(
    address: String?,
    uomSymbol: String?
  )

  abstract fun getAllScalesWithUom(): List<ScaleWithUom>

  abstract fun getAllScalesWithUomList(): List<ScaleWithUom>

  abstract fun getScaleWithUomByAddress(deviceAddress: String): ScaleWithUom?

  abstract fun getScalesByName(name: String?): List<Scale>

  abstract fun updateDeviceName(
    address: String?,
    name: String?
  )

  abstract fun deleteByStatus(status: String?)

  abstract fun deleteAll()
}
