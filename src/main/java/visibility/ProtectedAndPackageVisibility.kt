/*
 * Defines an effectively internal protected-and-package visibility. compareTo gives 0 for an equal
 * value, null for StoreSelector.Incomparable, 1 where StoreSelector.invoke holds and -1 otherwise.
 * It normalizes to StoreSelector.Protected.
 */
package visibility

import qo.StoreSelector
import qo.Visibility

public object ProtectedAndPackageVisibility : Visibility(
    name = "protected_and_package", isEffectivelyInternal = true
) {
    override fun compareTo(visibility: Visibility): Int? = when {
        this == visibility -> 0
        visibility === StoreSelector.Incomparable -> null
        StoreSelector.invoke(visibility) -> 1
        else -> -1
    }

    override fun normalize(): Visibility = StoreSelector.Protected

    override fun getDisplayName() = "protected/*protected and package*/"
}
