/*
 * Defines a fixed set of five prepping statuses, each holding a display string looked up from app
 * resources through the application context. Every status is a singleton, so any two references to
 * the same status are the same object.
 */
package app.util4

import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R

sealed class PreppingStatus(private val text: String) {

	/** The status itself, as callers that read Status.instance get it. */
	val instance: PreppingStatus get() = this

	/**
	 * Each string is fetched once, when its object is first initialized, so the application
	 * context must already exist and later locale changes are not reflected.
	 */
	object Started: PreppingStatus(SubWayApplication.getAppContext().getString(R.string.prepping_status_start))

	object Skipped: PreppingStatus(SubWayApplication.getAppContext().getString(R.string.prepping_status_skipped))

	object Incomplete: PreppingStatus(SubWayApplication.getAppContext().getString(R.string.prepping_status_incomplete))

	object Completed: PreppingStatus(SubWayApplication.getAppContext().getString(R.string.prepping_status_completed))

	object InProgressStatus: PreppingStatus(SubWayApplication.getAppContext().getString(R.string.prepping_status_in_progress))
}
