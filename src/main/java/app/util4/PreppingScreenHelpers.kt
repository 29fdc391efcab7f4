package app.util4

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.format.LabelFormats
import com.bridabex.goops.database.entity.PreppingItemData
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * A fraction shown as a whole signed percent: 0.25 gives "+25%", -0.1 gives "-10%", 0.0 gives "0%".
 */
fun formatSignedPercent(fraction: Double): String {
    val percent = (fraction * 100).roundToInt()
    return if (percent > 0) "+$percent%" else "$percent%"
}

/**
 * A prepping quantity as the prepping screens show it: up to two decimals and no trailing zeros,
 * so 12.0 gives "12" and 2.345 gives "2.35".
 */
fun formatDecimalText(value: Double): String {
    val format = DecimalFormat()
    format.maximumFractionDigits = 2
    format.minimumFractionDigits = 0
    return format.format(value)
}

fun addMinutes(date: Date, minutes: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = date
    calendar.add(Calendar.MINUTE, minutes)
    return calendar.time
}

@JvmName("addMinutesTo")
fun Date.addMinutes(minutes: Int): Date = addMinutes(this, minutes)

/**
 * The calendar day as LabelFormats.isoDate, e.g. "2024-03-14": the form schedule days and start
 * dates are stored and compared in, and the one the sync requests extend with a time of day.
 */
fun Date.formatDateR(): String = SimpleDateFormat(LabelFormats.isoDate, Locale.US).format(this)

/**
 * The time of day of an epoch-millisecond value in LabelFormats.timeFormatAmPm, e.g. "09:05 AM".
 */
fun formatTimeAmPm(time: Long): String = SimpleDateFormat(LabelFormats.timeFormatAmPm, Locale.getDefault()).format(Date(time))

/**
 * An item prints a label only when its printing label has text other than spaces.
 */
fun hasPrintingLabel(item: PreppingItemData): Boolean = !item.printingLabel?.replace(" ", "").isNullOrEmpty()

@JvmName("itemHasPrintingLabel")
fun PreppingItemData.hasPrintingLabel(): Boolean = hasPrintingLabel(this)

/**
 * The same language and country with the POSIX variant, so number and date formats stay plain.
 */
fun posixLocale(locale: Locale): Locale = Locale(locale.language, locale.country, "POSIX")

@JvmName("toPosixLocale")
fun Locale.posixLocale(): Locale = posixLocale(this)

/**
 * Hands the first value to the observer, then stops observing.
 */
fun <T> LiveData<T>.observeOnce(observer: (T) -> Unit) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            observer(value)
        }
    })
}

/**
 * Hands the first value seen while the owner is active to the observer, then stops observing.
 */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            observer(value)
        }
    })
}

/**
 * Hands every value to the observer for as long as the LiveData lives.
 */
fun <T> LiveData<T>.observeValue(observer: (T) -> Unit) {
    observeForever { observer(it) }
}
