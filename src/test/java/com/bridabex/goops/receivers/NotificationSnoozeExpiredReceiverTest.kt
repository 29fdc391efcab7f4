/*
 * Stores two snoozed order statuses for store 1234, one whose snooze expiry is a second in the
 * past and one ten minutes ahead. It then fires the snooze alarm that AlarmScheduler sets for
 * NotificationSnoozeExpiredReceiver. Afterwards the store's statuses must list only o2.
 */
package com.bridabex.goops.receivers

import android.app.AlarmManager
import android.os.Looper
import app.ui.AlarmScheduler
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.DeliveryOrderStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.accounts.StoreManager as Stores

@RunWith(RobolectricTestRunner::class)
class NotificationSnoozeExpiredReceiverTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theSnoozeAlarmUnsnoozesTheStoresOrdersWhoseSnoozeRanOut() {
        Stores.setCurrentStore(app, Stores.createStore(null, "1234", "1234"))
        val dao = AppDatabase.getAppDatabase(app).agendaDao()
        // Both rows use status 3 for store 1234 and differ only in id and snooze expiry.
        fun status(id: String, expiry: Long) = DeliveryOrderStatus().apply { orderId = id; storeNumber = "1234"; status = 3; snoozeExpiryDate = expiry }
        dao.insertOrUpdateDeliveryOrderStatus(status("o1", System.currentTimeMillis() - 1000))
        dao.insertOrUpdateDeliveryOrderStatus(status("o2", System.currentTimeMillis() + 600_000))
        // Scheduled through AlarmScheduler, so the alarm's intent names the receiver under test.
        AlarmScheduler.scheduleOrderSnooze(app, "o1", 5)

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Exactly one scheduled alarm must target the receiver; fireAlarm sends its pending
        // intent.
        alarms.fireAlarm(alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.component?.className == NotificationSnoozeExpiredReceiver::class.java.name })
        shadowOf(Looper.getMainLooper()).idle()

        var left: List<String>? = null
        // Observed forever because no lifecycle exists in the test; null rows count as an empty
        // list.
        dao.getDeliveryOrderStatuses("1234").observeForever { rows -> left = rows.orEmpty().map { it.orderId } }
        val end = System.currentTimeMillis() + 5_000
        // Waits up to 5 seconds for the first value of the LiveData.
        while (left == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(listOf("o2"), left)
    }
}
