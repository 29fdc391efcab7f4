/*
 * Three swipe visibility states, with GONE separate from either side being visible.
 */
package app.ui

enum class SwipeVisibility {
    GONE,
    LEFT_VISIBLE,
    RIGHT_VISIBLE
}
