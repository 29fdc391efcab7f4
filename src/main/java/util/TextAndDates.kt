package util

import app.format.LabelFormats
import digest.ByteUtils
import digest.md5
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Month, day and 12-hour time, e.g. "03/14 09:30 AM" (LabelFormats.monthDayTime12). */
fun formatMonthDayTime(date: Date): String = SimpleDateFormat(LabelFormats.monthDayTime12, Locale.US).format(date)

/** The date as LabelFormats.dateFormatYear4, e.g. "03/14/2024". */
fun formatDateDefault(date: Date): String = SimpleDateFormat(LabelFormats.dateFormatYear4, Locale.US).format(date)

/** This locale reduced to its language and country (no variant, script or extensions). */
fun Locale.posixLocale(): Locale = Locale(language, country)

/** This locale, or US English when it names no language. */
fun Locale.usDefault(): Locale = if (language.isEmpty()) Locale.US else this

/** The digits, sign and decimal point of the text, e.g. "$1,299.50" gives "1299.50". */
fun String.stripNonNumeric(): String = replace(Regex("[^0-9.\\-]"), "")

/** The letters and digits of the text only. */
fun String.stripNonAlphanumeric(): String = replace(Regex("[^A-Za-z0-9]"), "")

/** Copies length bytes from srcPos of this array into dest at destPos. */
fun ByteArray.copyBytes(srcPos: Int, dest: ByteArray, destPos: Int, length: Int) =
    System.arraycopy(this, srcPos, dest, destPos, length)

fun min(a: Int, b: Int): Int = if (a <= b) a else b

/** Lowercase hex MD5 of the text's UTF-8 bytes. */
fun String.md5Hex(): String = ByteUtils.toHex(toByteArray(Charsets.UTF_8).md5())
