/*
 * Hands the TimerTemplate list straight to the repository's saveTimerTemplates call.
 */
package com.bridabex.goops.sync

import app.prepping.SyncRepository
import com.bridabex.goops.database.entity.TimerTemplate
import java.util.ArrayList

fun TimerTemplateSaver(repo: SyncRepository, items: ArrayList<TimerTemplate>) {
	repo.saveTimerTemplates(items)
}
