/*
 * A temperature unit with its display symbol: metric shows degrees Celsius and imperial shows
 * degrees Fahrenheit.
 */
package app.util4

class MeasurementUnit internal constructor(val unit: String, val symbol: String) {
    companion object {

        /**
         * Only the exact key metric selects Celsius; any other key falls back to imperial.
         */
        fun fromKey(key: String): MeasurementUnit {
            return if (key == "metric") metric() else imperial()
        }

        fun imperial(): MeasurementUnit {
            return MeasurementUnit("imperial", "\u2109")
        }

        fun metric(): MeasurementUnit {
            return MeasurementUnit("metric", "\u2103")
        }
    }
}
