package qo

/**
 * A declaration visibility: its name, whether it acts as internal, how it ranks against another
 * visibility (positive when wider, null when they can't be compared), the visibility it is
 * treated as, and the text shown for it.
 */
abstract class Visibility(val name: String, val isEffectivelyInternal: Boolean) {
    open fun compareTo(visibility: Visibility): Int? = if (this === visibility) 0 else null

    open fun normalize(): Visibility = this

    open fun getDisplayName(): String = name

    override fun toString(): String = getDisplayName()
}
