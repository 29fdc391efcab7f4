package com.bridabex.goops.pushnotification

import android.content.Intent
import androidx.core.app.JobIntentService
import app.prepping.DeliveryOrderRepository

/** Fetches the store's delivery orders when a push says orders were updated. */
class UpdateOrdersJobService : JobIntentService() {
    override fun onHandleWork(intent: Intent) {
        DeliveryOrderRepository(applicationContext).syncOrders(null)
    }
}
