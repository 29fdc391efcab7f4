package app.util4

import android.content.res.Resources

/** A text size in pixels as scaled points (sp), the unit TextView.setTextSize takes by default. */
fun Float.pointsFromPixels(): Float = this / Resources.getSystem().displayMetrics.scaledDensity

/**
 * The text that bounds a fitted size: with byWord, the longest word of all lines (wrapped text
 * breaks between words); otherwise the longest whole line. Null when there is no line.
 */
fun List<String>.longestWordLine(byWord: Boolean): String? =
    (if (byWord) flatMap { it.split(" ") } else this).maxByOrNull { it.length }
