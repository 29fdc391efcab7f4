/*
 * Pairs each item type with a matching string; fromValue treats null or any unmatched string as
 * ZYItem.
 */
package app.model3

enum class ItemType(val value: String) {
    ZYItem("ZYItem"),
    NomeItem("NomeItem");

    companion object {
        fun fromValue(string: String?): ItemType = when (string) {
            "ZYItem" -> ZYItem
            "NomeItem" -> NomeItem
            else -> ZYItem
        }
    }
}
