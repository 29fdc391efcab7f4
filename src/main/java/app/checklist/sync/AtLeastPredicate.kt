/*
 * Accepts an integer when it is greater than or equal to value.
 */
package app.checklist.sync

private class AtLeastPredicate(private val value: Int) : (Int) -> Boolean {
    override fun invoke(it: Int): Boolean {
        return it >= value
    }
}
