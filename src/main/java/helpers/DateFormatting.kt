package helpers

import app.format.LabelFormats
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date as the sync rows store it (LabelFormats.isoDateTimeDashesAlt, read back by BaseSyncModel). */
fun formatDate(date: Date): String = SimpleDateFormat(LabelFormats.isoDateTimeDashesAlt, Locale.US).format(date)
