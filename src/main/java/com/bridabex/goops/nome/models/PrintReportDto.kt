package com.bridabex.goops.nome.models

/**
 * A print report as the portal returns it in a store's labelling info.
 */
data class PrintReportDto(
    var id: String,
    var itemName: String? = null,
    var variantParentName: String? = null,
    var itemID: String? = null,
    var variantParentId: String? = null,
    var date: Long? = null,
    var expiryDate: Long? = null,
    var nbPrintedLabels: Int? = null,
    var storeNumber: String? = null
)
