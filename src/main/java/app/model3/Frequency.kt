/*
 * Gives each repeat frequency an integer code from 0 to 3; fromValue maps any other integer to
 * Unknown.
 */
package app.model3

enum class Frequency(val value: Int) {
    Daily(0),
    Weekly(1),
    Monthly(2),
    Yearly(3),
    Unknown(4);

    companion object {
        fun fromValue(fromInt: Int): Frequency = when (fromInt) {
            0 -> Daily
            1 -> Weekly
            2 -> Monthly
            3 -> Yearly
            else -> Unknown
        }
    }
}
