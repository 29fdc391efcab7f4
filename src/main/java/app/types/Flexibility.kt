/*
 * Lists the three flexibility kinds a JavaTypeAttributes value can carry, with INFLEXIBLE as its
 * default.
 */
package app.types

enum class Flexibility {
    INFLEXIBLE,
    FLEXIBLE_UPPER_BOUND,
    FLEXIBLE_LOWER_BOUND
}
