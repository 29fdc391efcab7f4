/*
 * Extension wrappers over ceil, floor and Math.round. round returns a Long and rounds halves up,
 * so -2.5 gives -2.
 */
package app.ui.util

import kotlin.math.ceil
import kotlin.math.floor

fun Double.ceil(): Double {
    return ceil(this)
}
fun Double.floor(): Double {
    return floor(this)
}
fun Double.round(): Long {
    return Math.round(this)
}
