package com.bridabex.goops.receivers

import android.app.AlarmManager
import android.os.Looper
import app.prepping.OfflineDataManager
import app.prepping.SyncAlarmScheduler
import app.util2.AppPreferences
import app.util2.KeychainHelper
import backend.LocalBackend
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.TimerTemplate
import com.bridabex.goops.subventory.SubWayApplication
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.accounts.StoreManager as Stores
import app.preferences.AppPreferences as StorePreferences

@RunWith(RobolectricTestRunner::class)
class SyncAlarmBroadcastReceiverTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what())
    }

    @Test
    fun theSyncAlarmPostsTheStoresRowsSavesWhatTheServerSendsBackAndArmsTheNextAlarm() {
        Stores.setCurrentStore(app, Stores.createStore(null, "1234", "1234"))
        SubWayApplication.setStoreInfo("1234", "1234")
        AppPreferences.getInstance(app).setUserSignInType(app, AppPreferences.UserSignInType.SIUserSignInTypeAccessCode)
        // Signed in by access code, with no operator portal login (the keychain lives in the
        // process-wide preferences, where a test before may have left one).
        KeychainHelper.removeService(app, "NOME_TOKEN_KEY")
        KeychainHelper.removeService(app, "NOME_REFRESH_TOKEN_KEY")
        AppDatabase.getAppDatabase(app).timerTemplateDao().insert(TimerTemplate(id = "sync-t1", templateName = "Proof", storeNumber = "1234", syncStatus = 0).apply { createdDate = Date(); updatedDate = Date() })
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        fun syncAlarm() = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.component?.className == SyncAlarmBroadcastReceiver::class.java.name }
        StorePreferences.get(app).setStoreEtag("0", "1234") // never synced on this device
        SyncAlarmScheduler.scheduleSync(true)

        // The first alarm posts the new template; the next one brings it back with the store's version.
        alarms.fireAlarm(syncAlarm())
        waitFor { LocalBackend.get().rows("1234", "timerTemplateArray").any { it["id"].asString == "sync-t1" } }
        waitFor { !OfflineDataManager.isSyncInProgress }
        val before = StorePreferences.get(app).getStoreEtag("1234")
        alarms.fireAlarm(syncAlarm())
        waitFor { StorePreferences.get(app).getStoreEtag("1234").toLong() > before.toLong() }
        waitFor { !OfflineDataManager.isSyncInProgress }

        // The store's custom timer template, which timers started by other apps use, came with it.
        assertEquals("Custom timer", AppDatabase.getAppDatabase(app).timerTemplateDao().getCustomTimerTemplate("1234").templateName)
        val next = syncAlarm().triggerAtTime - System.currentTimeMillis()
        assertTrue(next in 200_000..300_000)
    }
}
