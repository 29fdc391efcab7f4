/*
 * A predicate that accepts values at or above minValue; with minValue 3, 3 passes and 2 fails.
 */
package app.checklist.sync

class MinValueCheck(private val minValue: Int) : (Int) -> Boolean {
    override fun invoke(it: Int): Boolean {
        return it >= minValue
    }
}
