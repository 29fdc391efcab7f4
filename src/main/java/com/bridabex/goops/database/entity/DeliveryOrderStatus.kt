package com.bridabex.goops.database.entity

/**
 * The local state of a delivery order (table DeliveryOrderStatus): its status, until when it is
 * snoozed, and who changed it last and when.
 */
class DeliveryOrderStatus {
    var orderId: String = ""
    var storeNumber: String? = null
    var status: Int? = null
    var snoozeExpiryDate: Long? = null
    var employeeName: String? = null
    var updatedDateLong: Long? = null
}
