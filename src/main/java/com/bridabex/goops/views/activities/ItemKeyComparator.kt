package com.bridabex.goops.views.activities

import inventory.core.ReportExporter
import lw.g_2
import nw.b_2

class ItemKeyComparator(private val formatter: b_2) : Comparator<Any?> {
  /**
   * Both arguments must be ReportExportRow. Any other value, including null, fails the cast and
   * throws.
   */
  override fun compare(first: Any?, second: Any?): Int {
    val firstDate = g_2.o0(
      (first as ReportExporter.ReportExportRow)
        .getReportDate(), formatter
    )
    val secondDate = g_2.o0(
      (second as ReportExporter.ReportExportRow)
        .getReportDate(), formatter
    )
    // Rows are ordered by what g_2.o0 derives from each report date using the given formatter.
    return compareValues(firstDate, secondDate)
  }
}
