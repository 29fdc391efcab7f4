/*
 * Hands out its content once: the first consume returns it, and later calls return null.
 */
package app.util4

class OneShot<T> (private val content: T) {
    private var consumed = false
    fun consume() : T? {

        if (consumed) {
            return null
        } else {
            consumed = true
            return content
        }
    }
}
