/*
 * Assigns integer codes 0 to 2 to item filters; fromValue falls back to InventoryItemsOnly for any
 * unrecognised code.
 */
package app.model3

enum class ItemFilter(val value: Int) {
    InventoryItemsOnly(0), AllItems(1), Critical(2);

    companion object {
        fun fromValue(value: Int): ItemFilter = when (value) {
            0 -> InventoryItemsOnly
            1 -> AllItems
            2 -> Critical
            else -> InventoryItemsOnly
        }

    }
}
