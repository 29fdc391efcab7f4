/*
 * Gives stock types the codes 0 to 3 and Unknown the code -1; fromValue maps any other integer, -1
 * included, back to Unknown.
 */
package app.model3

enum class StockType(val value: Int) {
    OnHand(0),
    Delivery(1),
    Transfer(2),
    Waste(3),

    Unknown(-1);

    companion object {
        fun fromValue(rawValue: Int): StockType {
            return when (rawValue) {
                0 -> OnHand
                1 -> Delivery
                2 -> Transfer
                3 -> Waste
                else -> Unknown
            }
        }
    }
}
