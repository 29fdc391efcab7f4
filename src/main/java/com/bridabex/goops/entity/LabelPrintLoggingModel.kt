package com.bridabex.goops.entity

import com.bridabex.goops.database.kiosk.NomeExtra
import com.bridabex.goops.database.kiosk.NomeItem

/** One label print as StoreHelper writes it under print_logs/<store>/<timestamp>. */
data class LabelPrintLoggingModel(
    val timestamp: Long,
    val menuItem: String,
    val assignedCategory: String?,
    val labelTemplate: String?,
    val quantity: Int?,
    val storeId: String?,
    val categoryName: String?,
    val itemCode: String?,
    val selectedVariant: NomeItem?,
    val selectedAddOns: ArrayList<NomeExtra>?
)
