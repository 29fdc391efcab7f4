/*
 * Assigns integer codes 0 to 3 to list sort orders and converts stored codes back to constants.
 */
package app.model3

enum class SortOrder(val value: Int) {
    Category(0),
    LocationByPosition(1),
    Name(2),
    LocationByName(3);

    companion object {
        private val sortCycle: Array<SortOrder> = arrayOf(
            Category,
            LocationByPosition,
            LocationByName,
            Name
        )

        fun fromValue(value: Int): SortOrder {
            return when (value) {
                0 -> Category
                1 -> LocationByPosition
                2 -> Name
                3 -> LocationByName
                else -> {
                    // Any code other than 0 to 3, negative ones included, returns Category, so a
                    // stored value never fails to convert.
                    Category
                }
            }
        }
    }
}
