package util4

import app.format.LabelFormats
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** These epoch milliseconds as a plain date (LabelFormats.isoDate, e.g. "2024-03-14"). */
fun Long.formatDateD(): String = SimpleDateFormat(LabelFormats.isoDate, Locale.US).format(Date(this))
