/*
 * Creates one instance lazily from the argument of the first get2 call, using double-checked
 * locking on a volatile field; later arguments are ignored.
 */
package app.util4

open class SingletonHolder<out T: Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var value: T? = null

    fun get2(arg: A): T {
        val valueInstance: T? = value
        if (valueInstance != null) {
            return valueInstance
        }
        synchronized(this) {
            val valueInstance: T? = value
            if (valueInstance != null) {
                return valueInstance
            }
            val createdInstance = creator!!(arg)
            value = createdInstance
            // Dropping the creator frees whatever it captured. This runs only after a successful
            // creation, so a creator that throws can be tried again.
            creator = null
            return createdInstance
        }
    }
}
