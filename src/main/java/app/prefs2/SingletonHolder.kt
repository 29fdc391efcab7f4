package app.prefs2

/**
 * Create a new [SingletonHolder] instance providing only a [creator] for the singleton.
 *
 * Example:
 * ```
 * class MySingleton private constructor(myParam: String) {
 *     companion object : SingletonHolder<MySingleton, String>(::MySingleton)
 * }
 * ```
 *
 * You can use it like so:
 * ```
 * MySingleton.get(myParam)
 * ```
 *
 * @param creator Creates the singleton instance with the provided parameters.
 */
open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    /**
     * Cleared after the first creation so the lambda and anything it captures can be collected.
     */
    private var creator: ((A) -> T)? = creator

    /**
     * Volatile lets the unlocked first read see an instance published by another thread.
     */
    @Volatile
    private var instance: T? = null

    /**
     * Gets the singleton instance, creating it if needed.
     *
     * @param arg Parameters to be passed to the creator.
     */
    fun get(arg: A): T =
        instance ?: synchronized(this) {
            // Checked again under the lock so two racing threads create only one instance. Later
            // calls ignore arg.
            instance ?: creator!!(arg).also {
                instance = it
                creator = null
            }
        }

    /** The same instance, under the other name callers use for it. */
    fun getInstance(arg: A): T = get(arg)
}
