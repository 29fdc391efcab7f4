/*
 * Orders report export rows by the wrapped comparator. On a tie, it compares location numbers
 * lowercased in the default locale, so the secondary order ignores case.
 */
package com.bridabex.goops.views.activities

import inventory.core.ReportExporter
import java.util.Locale

class ItemEntryNameComparator(private val comparator: Comparator<Any?>) : Comparator<Any?> {
  override fun compare(first: Any?, second: Any?): Int {
    val dateResult = comparator.compare(
      first,
      second
    )
    return if (dateResult == 0) {
      // This runs only on a tie. Both arguments must be ReportExportRow, or the cast throws
      // ClassCastException.
      compareValues(
        (first as ReportExporter.ReportExportRow).locationNumber
          .lowercase(
            Locale.getDefault()
          ),
        (second as ReportExporter.ReportExportRow).locationNumber
          .lowercase(
            Locale.getDefault()
          )
      )
    } else {
      dateResult
    }
  }
}
