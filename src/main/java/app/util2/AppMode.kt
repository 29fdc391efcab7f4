/*
 * Declares the five AppMode constants, with ordinals in this order.
 */
package app.util2

enum class AppMode {
    COMMON,
    GOVENTORY,
    MOCKPOSAGENT,
    DEFAULT,
    LICENSE
}
