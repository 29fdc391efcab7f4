/*
 * Defines an effectively internal protected-static visibility that inherits Visibility's compareTo
 * and normalizes to StoreSelector.Protected.
 */
package visibility

import qo.StoreSelector
import qo.Visibility

public object ProtectedStaticVisibility : Visibility(
    name = "protected_static", isEffectivelyInternal = true
) {
    override fun normalize(): Visibility = StoreSelector.Protected

    override fun getDisplayName() = "protected/*protected static*/"
}
