package com.bridabex.goops.database.kiosk

/**
 * A preset tile of the kiosk menu (table NomeConfigPreset): a shortcut to a variant with its
 * price and its places on the primary and secondary screens.
 */
data class NomeConfigPreset(
    var id: String,
    var price: String? = null,
    var position: Int? = null,
    var positionSecondary: Int? = null,
    var menuId: String? = null,
    var categoryId: String? = null,
    var variantParentId: String? = null,
    var locationNumber: String? = null,
    var tenantId: String? = null,
    var imageUrl: String? = null,
    var isRemoved: Boolean? = null,
    var syncStatus: Int? = null,
    var createdDate: Long? = null,
    var updateDate: Long? = null,
    var name: String? = null,
    var serialNumber: String? = null
)
