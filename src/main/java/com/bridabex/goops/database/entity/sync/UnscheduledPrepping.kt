package com.bridabex.goops.database.entity.sync

/**
 * A prepping activity recorded outside the prepping schedule, stored until it is synced. epochDate
 * is the activity date in epoch seconds.
 */
class UnscheduledPrepping : BaseSyncModel() {
    var activity: String? = null
    var dateString: String? = null
    var date: String? = null
    var endTimeLong: Long? = null
    var startTimeLong: Long? = null
    var endDateLong: Long? = null
    var epochDate: Double = 0.0
    @JvmField
    var key: String? = null
    var quantity: Int? = null
    var time: String? = null
    var type: String? = null
    var revisionKey: String? = null
}
