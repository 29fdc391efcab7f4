/*
 * Maps each report export row to its CSV line text through toCsvRow.
 */
package com.bridabex.goops.views.activities

import inventory.core.ReportExporter

internal object ItemTextMapper : Function1<ReportExporter.ReportExportRow, CharSequence> {
  override fun invoke(row: ReportExporter.ReportExportRow): CharSequence = row.toCsvRow()
}
