/*
 * Holds immutable attributes of a type use; withFlexibility derives a copy, for example turning
 * INFLEXIBLE into FLEXIBLE_LOWER_BOUND, with the other three fields unchanged.
 */
package app.types

import resource.Resource
import managed.ManagedList

data class JavaTypeAttributes(
    val howThisTypeIsUsed: Resource,
    val flexibility: Flexibility = Flexibility.INFLEXIBLE,
    val isForAnnotationParameter: Boolean = false,
    val upperBoundOfTypeParameter: ManagedList? = null
) {

    fun withFlexibility(flexibility: Flexibility): JavaTypeAttributes =
        copy(
            flexibility = flexibility
        )
}
