/*
 * Accepts an integer only when it is strictly less than value.
 */
package app.checklist.sync

private class BelowPredicate(private val value: Int) : (Int) -> Boolean {
    override fun invoke(number: Int): Boolean {
        return number < value
    }
}
