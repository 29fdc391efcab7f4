/*
 * Lists where a bar can be placed: bottom, top or none.
 */
package app.ui.position;

public enum BarPosition {
    BOTTOM,
    TOP,
    NONE
}
