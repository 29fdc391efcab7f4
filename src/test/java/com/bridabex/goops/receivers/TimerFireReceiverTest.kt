package com.bridabex.goops.receivers

import android.app.AlarmManager
import android.app.KeyguardManager
import android.os.Looper
import android.widget.TextView
import app.util4.RepositoryProvider
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.TimerTemplate
import com.bridabex.goops.entity.TimerInfo
import com.bridabex.goops.views.activities.TimerDialogActivity
import com.bridabex.subops.R
import org.junit.After
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.accounts.StoreManager as Stores

@RunWith(RobolectricTestRunner::class)
class TimerFireReceiverTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() {
        AppDatabase.getAppDatabase(app).close()
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun aStartedTimersEndAlarmMarksItFinishedAndShowsTheAlert() {
        Stores.setCurrentStore(app, Stores.createStore(null, "1234", "1234"))
        val template = TimerTemplate(id = "fire-t1", templateName = "Proof", duration = 300, storeNumber = "1234", notifyOnAllDevices = true).apply { createdDate = Date(); updatedDate = Date() }
        AppDatabase.getAppDatabase(app).timerTemplateDao().insert(template)
        val repository = RepositoryProvider.createTimerRepository(app)
        repository.startTimer(TimerInfo(null, template))

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val end = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.action!!.endsWith(".end") }
        val timerId = shadowOf(end.operation).savedIntent.data!!.getQueryParameter("timerId")!!
        alarms.fireAlarm(end)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, repository.getTimerInfo(timerId)!!.timer!!.runningStatus)
        val alert = shadowOf(app).nextStartedActivity
        assertEquals(TimerDialogActivity::class.java.name, alert.component!!.className)
        // The alert asks to dismiss the lock screen, as it shows over it.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val dialog = Robolectric.buildActivity(TimerDialogActivity::class.java, alert).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Proof", dialog.findViewById<TextView>(R.id.timerName).text.toString())
    }
}
