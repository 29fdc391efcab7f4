/*
 * Hands the PrintingDates list straight to the repository's savePrintingDates call.
 */
package com.bridabex.goops.sync

import app.prepping.SyncRepository
import com.bridabex.goops.database.entity.sync.PrintingDates
import java.util.ArrayList

fun PrintingDatesSaver(repo: SyncRepository, items: ArrayList<PrintingDates>) {
	repo.savePrintingDates(items)
}
