package utils

import app.util2.Utilities
import java.util.Date
import java.util.TimeZone

/**
 * The date in the shared medium style with its year (Utilities.yearDateFormat), read in UTC, so a
 * report date stored as UTC midnight shows its own day in every time zone.
 */
fun Date.formatDateUtcSharedFormat(): String =
    Utilities.yearDateFormat().apply { timeZone = TimeZone.getTimeZone("UTC") }.format(this)
