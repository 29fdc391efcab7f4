/*
 * Passes the unscheduled prepping list to saveUnscheduledPreppings, always with the second
 * argument set to true.
 */
package com.bridabex.goops.sync

import app.prepping.SyncRepository
import com.bridabex.goops.database.entity.sync.UnscheduledPrepping
import java.util.ArrayList

fun UnscheduledPreppingSaver(repo: SyncRepository, items: ArrayList<UnscheduledPrepping>) {
	repo.saveUnscheduledPreppings(items, true)
}
