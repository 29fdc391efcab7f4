package app.util4

import android.content.res.Resources
import android.text.format.DateUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/** Density-independent pixels to whole screen pixels, by the screen's density. */
fun Int.dpToPixelsInt(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

@JvmName("dpToPixelsIntOf")
fun dpToPixelsInt(dp: Int): Int = dp.dpToPixelsInt()

/** What follows the last dot (a file or URL extension), or the whole text when there is none. */
fun String.substringAfterDot(): String = substringAfterLast('.')

/** The name without its extension: what stands before the last dot. */
fun String.substringBeforeDot(): String = substringBeforeLast('.')

/** Drops the fraction: 2.9 gives 2. */
fun Double.truncateToInt(): Int = toInt()

/** Rounded half up to the given number of decimals. */
fun Double.roundToDecimals(decimals: Int): Double = roundToDecimals(this, decimals)

@JvmName("roundValueToDecimals")
fun roundToDecimals(value: Double, decimals: Int): Double =
    BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toDouble()

fun String.removeSpaces(): String = replace(" ", "")

/** True when the epoch milliseconds fall on the day before today. */
fun isYesterday(millis: Long): Boolean = DateUtils.isToday(millis + DateUtils.DAY_IN_MILLIS)

/** Each word with its first letter in upper case: "mary ann" gives "Mary Ann". */
fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(Locale.getDefault()) } }

/** A price with two decimals: 3.5 gives "3.50". */
fun Float.formatTwoDecimals(): String = String.format(Locale.getDefault(), "%.2f", this)
