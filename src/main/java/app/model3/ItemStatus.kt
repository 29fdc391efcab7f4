/*
 * Assigns integer codes 1 to 9 to item states; fromValue reverses the mapping, sending 8 and any
 * unlisted code to Unknown, so every status survives a round trip.
 */
package app.model3

enum class ItemStatus(val value: Int) {
    New(1),
    Started(2),
    Completed(3),
    PendingUpload(4),
    Submitted(5),
    Empty(6),
    Locked(7),
    Unknown(8),
    Modified(9);

    companion object {
        fun fromValue(value: Int): ItemStatus = when (value) {
            1 -> New
            2 -> Started
            3 -> Completed
            4 -> PendingUpload
            5 -> Submitted
            6 -> Empty
            7 -> Locked
            9 -> Modified
            else -> Unknown
        }
    }
}
