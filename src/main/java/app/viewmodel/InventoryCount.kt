/*
 * Empty view model subclass holding an optional item key and count.
 */
package app.viewmodel

class InventoryCount(
        val inventoryItemKey: String? = null,
        val count: Int? = null
) : EmptyViewModel()
