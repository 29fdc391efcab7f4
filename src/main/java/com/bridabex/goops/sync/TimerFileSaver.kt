/*
 * Passes the TimerFile list directly to the repository's saveTimerFiles method.
 */
package com.bridabex.goops.sync

import app.prepping.SyncRepository
import com.bridabex.goops.database.entity.TimerFile
import java.util.ArrayList

fun TimerFileSaver(repo: SyncRepository, items: ArrayList<TimerFile>) {
	repo.saveTimerFiles(items)
}
