package app.checklist2

import org.threeten.bp.LocalTime

/**
 * Application-wide state kept in memory.
 */
object ChecklistState {

    private var instance: ChecklistState? = null

    /**
     * These fields live in a Kotlin object, so every caller shares one copy.
     */
    var name: String = ""
    var enabled: Boolean = false
    val isEnabled: Boolean get() = enabled

    private var count: Int = 0

    private var flag: Boolean = false

    internal var listener: LocalTime? = null

    /**
     * Assigns the singleton instance if it is not set yet.
     */
    @Synchronized private fun initialize() {
        if (instance == null) {
            instance = ChecklistState
        }
    }

    /**
     * Returns the singleton instance, assigning it on first access.
     *
     * @return instance nullable
     */
    fun getInstance(): ChecklistState? {
        // initialize always sets instance to this object, so getInstance never returns null.
        if (instance == null) {
            initialize()
        }
        return instance
    }

    /**
     * @param value Int
     */
    fun setCount(value : Int) {
        count = value
    }

    fun setFlag(value : Boolean) {
        flag = value
    }
}
