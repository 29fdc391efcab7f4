/*
 * Keeps one value of any type and returns it from getContent; open for subclassing.
 */
package scale

open class Wrapper<T>(private val content: T) {
    fun getContent() = content
}
