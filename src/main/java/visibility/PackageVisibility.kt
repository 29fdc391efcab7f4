/*
 * Defines a package visibility that compares as 0 only to itself, 1 to any visibility for which
 * StoreSelector.invoke is true, and -1 otherwise. It normalizes to StoreSelector.Protected.
 */
package visibility

import qo.StoreSelector
import qo.Visibility

public object PackageVisibility : Visibility(
    name = "package", isEffectivelyInternal = false
) {
    override fun compareTo(visibility: Visibility): Int? = when {
        this === visibility -> 0
        StoreSelector.invoke(visibility) -> 1
        else -> -1
    }

    override fun normalize(): Visibility = StoreSelector.Protected

    override fun getDisplayName() = "public/*package*/"
}
