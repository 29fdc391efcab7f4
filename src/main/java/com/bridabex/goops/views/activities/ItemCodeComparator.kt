/*
 * Orders report export rows by the wrapped comparator and breaks ties by item name, compared
 * case-insensitively in the default locale.
 */
package com.bridabex.goops.views.activities

import inventory.core.ReportExporter
import java.util.Locale

class ItemCodeComparator(private val comparator: Comparator<Any?>) : Comparator<Any?> {
  override fun compare(first: Any?, second: Any?): Int {
    val nameResult = comparator.compare(
      first,
      second
    )
    return if (nameResult == 0) {
      // This runs only on a tie. Both values are cast to ReportExportRow, so any other type throws
      // ClassCastException. "Flour" and "flour" compare equal here.
      compareValues(
        (first as ReportExporter.ReportExportRow).itemName
          .lowercase(
            Locale.getDefault()
          ),
        (second as ReportExporter.ReportExportRow).itemName
          .lowercase(
            Locale.getDefault()
          )
      )
    } else {
      nameResult
    }
  }
}
