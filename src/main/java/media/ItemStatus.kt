/*
 * Closed set of item statuses, each carrying an uppercase text label.
 */
package media

sealed class ItemStatus {

    abstract val label: String

    object Prepping : ItemStatus() {
        override val label: String
            get() = "PREPPING"
    }

    object Other : ItemStatus() {
        override val label: String
            get() = "OTHER"
    }

}

/**
 * Maps an exact, case-sensitive label back to its status; any other text gives null.
 */
fun String.parseStatus(): ItemStatus? = when (this) {
    ItemStatus.Prepping.label -> ItemStatus.Prepping
    ItemStatus.Other.label -> ItemStatus.Other
    else -> null
}
