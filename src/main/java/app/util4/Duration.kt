/*
 * Holds a span as separate day, hour, minute and second counts, of which only days is readable
 * outside.
 */
package app.util4

class Duration(
        val days: Int,
        private val hours: Int,
        private val minutes: Int,
        private val seconds: Int
)
