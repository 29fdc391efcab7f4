/*
 * Lets a tree node's content report the row layout id it needs.
 */
package ui.tree

interface LayoutProvider {
    val layoutId: Int
}
