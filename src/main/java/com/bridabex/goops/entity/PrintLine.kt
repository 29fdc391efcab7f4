/*
 * An immutable line of print text with defaults for position, scale, font, rotation, margin and
 * line break.
 */
package com.bridabex.goops.entity

data class PrintLine(
        val lineText: String?,
        val lineX: Int = 0,
        val lineScale: Int = 1,
        val font: String = "21",
        val lineRotation: Int = 0,
        val lineExtraTopMargin: Int = 0,
        val lineBreak: Boolean = true
)
