/*
 * A function object that maps each string through capitalizeFirst.
 */
package app.util4

internal object TextMapper : (String) -> CharSequence {
    override fun invoke(text: String): CharSequence {
        return capitalizeFirst(text)
    }
}
