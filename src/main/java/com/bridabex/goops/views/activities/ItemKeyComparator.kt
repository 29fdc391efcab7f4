package com.bridabex.goops.views.activities

import inventory.core.ReportExporter
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class ItemKeyComparator(private val formatter: DateTimeFormatter) : Comparator<Any?> {
  /**
   * Both arguments must be ReportExportRow. Any other value, including null, fails the cast and
   * throws.
   */
  override fun compare(first: Any?, second: Any?): Int {
    val firstDate = LocalDate.parse(
      (first as ReportExporter.ReportExportRow)
        .reportDate, formatter
    )
    val secondDate = LocalDate.parse(
      (second as ReportExporter.ReportExportRow)
        .reportDate, formatter
    )
    // Rows are ordered by what LocalDate.o0 derives from each report date using the given formatter.
    return compareValues(firstDate, secondDate)
  }
}
