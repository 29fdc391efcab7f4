package com.bridabex.goops.views.fragments.timers

import android.app.AlarmManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.accounts.StoreManager
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.TimerTemplate
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.goops.views.activities.TimerDialogActivity
import com.bridabex.subops.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import permission.SessionTimeout
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class TimersParentFragmentTest {

    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30) }

    @Test
    fun aTimerStartedFromAPinnedTemplateArmsItsEndAlarmWhichShowsTheAlert() {
        val app = RuntimeEnvironment.getApplication()
        StoreManager.setCurrentStore(app, StoreManager.createStore(null, "1234", "1234"))
        AppDatabase.getAppDatabase(app).timerTemplateDao()
            .insert(TimerTemplate(id = "tpl-1", templateName = "Fries", duration = 300, isPinned = true, storeNumber = "1234").apply { createdDate = Date(); updatedDate = createdDate })
        SessionTimeout(app).saveSession("Ann Lee", "u1", null, "E1")
        val host = Robolectric.buildActivity(SubOpsMainActivity::class.java).setup().get()
        host.openModule(12)
        idle()
        // Without the exact-alarm grant the timers screen may first have asked for it (once a day).
        shadowOf(app).clearNextStartedActivities()
        val list = host.findViewById<RecyclerView>(R.id.timersRecyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.timer_progress).performClick()
        idle()

        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .single { shadowOf(it.operation).savedIntent.action?.endsWith(".end") == true }
        assertEquals(300_000.0, (alarm.triggerAtTime - System.currentTimeMillis()).toDouble(), 5_000.0)
        alarm.operation!!.send()
        idle()
        assertEquals(TimerDialogActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
