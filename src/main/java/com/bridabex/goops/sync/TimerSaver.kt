/*
 * Passes the Timer list directly to the repository's saveTimers method.
 */
package com.bridabex.goops.sync

import app.prepping.SyncRepository
import com.bridabex.goops.database.entity.Timer
import java.util.ArrayList

fun TimerSaver(repo: SyncRepository, items: ArrayList<Timer>) {
	repo.saveTimers(items)
}
