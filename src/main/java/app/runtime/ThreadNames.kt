/*
 * Reports the name of the thread the caller is running on.
 */
package app.runtime

object ThreadNames {
    @JvmStatic
    fun currentThreadName(): String {
        return Thread.currentThread().name
    }
}
