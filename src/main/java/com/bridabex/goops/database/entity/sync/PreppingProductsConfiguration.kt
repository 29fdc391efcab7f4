/*
 * Plain keyed holder of a raw JSON string on top of BaseSyncModel.
 */
package com.bridabex.goops.database.entity.sync

class PreppingProductsConfiguration : BaseSyncModel() {

     lateinit var key: String

     var rawJson: String? = null
}
