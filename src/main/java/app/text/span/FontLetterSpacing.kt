/*
 * Data class of optional typeface and letter spacing, compared by value.
 */
package app.text.span

import android.graphics.Typeface

data class FontLetterSpacing(val typeface: Typeface?, val letterSpacing: Float?)
