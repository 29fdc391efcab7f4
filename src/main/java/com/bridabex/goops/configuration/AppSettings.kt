/*
 * Holds nullable, mutable app-wide flags; by default both collapse flags are false, there is no
 * week start date, foreign-key failure email is on and log upload is off.
 */
package com.bridabex.goops.configuration

class AppSettings(
        var kioskCategoriesCollapsed: Boolean? = false,
        var mediaCategoriesCollapsed: Boolean? = false,
        var tempLogWeekStartDate: String?=null,
        var sendEmailOnForeignKeyFailure: Boolean? = true,
        var sendLogsToServerOnSyncFailure: Boolean? = false
)
