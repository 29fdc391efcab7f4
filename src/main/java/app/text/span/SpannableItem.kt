/*
 * Immutable record of range bounds and styling flags; equality compares all seven properties.
 */
package app.text.span

import android.graphics.Typeface

data class SpannableItem(
    val start: Int,
    val end: Int,
    val typeface: Typeface?,
    val isItalic: Boolean,
    val isUnderline: Boolean,
    val letterSpacing: Float,
    val newFontTypeFace: Boolean?,
)
