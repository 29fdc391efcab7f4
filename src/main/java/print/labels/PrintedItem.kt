/*
 * Per-item printing tally, counting printed and bad labels, with menu, variant, price and category
 * details.
 */
package print.labels

/**
 * uniqueKey is computed once at construction, so later changes to menuId or price do not update
 * it; for itemKey "A", no menu, variant "V" and price 2.5 it is "A--V-250", and fractions of a
 * cent are truncated.
 */
data class PrintedItem(
    val key: String,
    val itemKey: String,
    var menuId: String?,
    val variantParentKey: String?,
    var itemName: String?,
    var variantParentName: String?,
    var printedLabelsCount: Int,
    var badLabelsCount: Int,
    var displayName: String?,
    var price: Double?,
    var shelfLife: Int?,
    var itemCode: String?,
    var categoryId: String?,
    var categoryName: String?
) {
    // Item key, menu, variant parent and price in cents joined by dashes
    val uniqueKey: String = itemKey + "-" + (menuId ?: "") + "-" + (variantParentKey ?: "") + "-" + ((price ?: 0.0) * 100).toInt()

    /**
     * Lists every constructor property, but not uniqueKey.
     */
    override fun toString(): String =
        "PrintedNomeItem(key=" + key + ", itemKey=" + itemKey + ", menuId=" + menuId +
            ", variantParentKey=" + variantParentKey + ", itemName=" + itemName +
            ", variantParentName=" + variantParentName + ", printedLabelsCount=" + printedLabelsCount +
            ", badLabelsCount=" + badLabelsCount + ", displayName=" + displayName + ", price=" + price +
            ", shelfLife=" + shelfLife + ", itemCode=" + itemCode + ", categoryId=" + categoryId +
            ", categoryName=" + categoryName + ")"
}
