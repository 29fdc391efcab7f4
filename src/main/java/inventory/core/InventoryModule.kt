package inventory.core

import java.util.Date

/**
 * The inventory module's entry point; so far it holds the clock that report due dates are
 * measured against.
 */
class InventoryModule {
    companion object {
        fun now(): Date = Date()

        fun currentTime(): Date = now()
    }
}
