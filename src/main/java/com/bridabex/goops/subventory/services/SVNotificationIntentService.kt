/*
 * Background intent service that, for each intent it handles, creates a Tag and runs
 * SyncScheduler's pending jobs.
 */
package com.bridabex.goops.subventory.services

import android.content.Intent
import app.accounts.SyncScheduler
import app.model.Tag
import state.BaseIntentService

class SVNotificationIntentService : BaseIntentService("SVNotificationIntentService") {

    override fun onHandleIntent(intent: Intent) {
        Tag()
        SyncScheduler.runPendingJobs(this)
    }
}
