/*
 * Drives the timers screen of SubOpsMainActivity. A store and an operator session are set,
 * templates are put in the app database, and the screen's Add timer picker and dialogs are tapped.
 * Results are read back from the timer DAO and from the AlarmManager shadow, where alarms whose
 * action ends in ".end" are the timer end alarms. Firing one starts TimerDialogActivity, whose
 * Snooze and Dismiss buttons are checked. Other tests use the history list and a fake printer
 * added by IP. addTimer, pick and twoFriesStarted build on one another, and @After signs out
 * through the sign-in test.
 */
package com.bridabex.goops.views.fragments.timers

import android.app.AlarmManager
import android.app.KeyguardManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.accounts.StoreManager
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.Timer
import com.bridabex.goops.database.entity.TimerTemplate
import com.bridabex.goops.printer.ConnectionResultFragment
import com.bridabex.goops.printer.PrinterDialogParentFragment
import com.bridabex.goops.printer.PrinterSetupTest
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.goops.views.activities.TimerDialogActivity
import com.bridabex.goops.views.fragments.SISignInFragmentTest
import com.bridabex.subops.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import permission.SessionTimeout
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class TimersParentFragmentTest {

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Used only as a helper: it signs in to the main screen and signs out after each test.
     */
    private val signIn = SISignInFragmentTest()

    /**
     * Ten rounds of idling plus 30 ms sleeps, about 300 ms, so that work finishing off the main
     * thread can post back and run.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30) }

    @After
    fun signOut() = signIn.signOut()

    @Test
    fun aTimerStartedFromAPinnedTemplateArmsItsEndAlarmWhichShowsTheAlert() {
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
        // Exact 800 by 800 specs give the list a real size, so the first row gets a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.timer_progress).performClick()
        idle()

        // single fails if there is no end alarm or more than one.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .single { shadowOf(it.operation).savedIntent.action?.endsWith(".end") == true }
        // A 300-second duration gives 300,000 ms from now, within 5 s of tolerance.
        assertEquals(300_000.0, (alarm.triggerAtTime - System.currentTimeMillis()).toDouble(), 5_000.0)
        // Sending the PendingIntent acts as the alarm going off.
        alarm.operation!!.send()
        idle()
        assertEquals(TimerDialogActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theCustomTimerIsListedOnceAndItsStartStoresTheTimerAndArmsItsEndAlarm() {
        val host = addTimer()
        pick(host, "Custom timer", 1)
        val view = (host.supportFragmentManager.findFragmentByTag("CustomTimerDialogFragment") as DialogFragment).requireView()
        view.findViewById<EditText>(R.id.displayNameField).setText("Dough")
        // One press gives one minute, which shows as the 60,000 ms span checked below.
        view.findViewById<View>(R.id.minutesIncreaseButton).performClick()
        view.findViewById<View>(R.id.acceptButton).performClick()
        idle()
        // Accepting without an end message shows this prompt and stores no timer.
        assertTrue(ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(android.R.id.message)?.text == "Enter the message shown when the timer ends.\n" })
        assertTrue(timers().isEmpty())

        view.findViewById<EditText>(R.id.endLabelField).setText("Dough is proofed")
        view.findViewById<View>(R.id.acceptButton).performClick()
        idle()
        val timer = timers().single()
        // The timer points to the custom template constant and keeps the typed end message.
        assertEquals(TimerTemplate.customTimerTemplateId to "Dough is proofed", timer.templateId to timer.endActionMessage)
        assertEquals(60_000L, timer.endDate!!.time - timer.startDate!!.time)
        assertEndAlarm(timer.endDate!!.time)
    }

    @Test
    fun aStoreTemplatePickedForANewTimerStartsIt() {
        val host = addTimer()
        pick(host, "Fries", 1)
        (host.supportFragmentManager.findFragmentByTag("TimerDialogFragment") as DialogFragment).requireView()
            .findViewById<View>(R.id.timer_dialog_startTimerButton).performClick()
        idle()
        val timer = timers().single()
        assertEquals("tpl-fries", timer.templateId)
        // The tpl-fries template has addTimer's default duration of 300 seconds, so the end alarm
        // is due 300,000 ms after the start.
        assertEndAlarm(timer.startDate!!.time + 300_000)
    }

    @Test
    fun twoStartedTimersListAsRunningOnTheDashboard() {
        val list = twoFriesStarted().findViewById<RecyclerView>(R.id.timersRecyclerView)
        // waitFor keeps polling, so the list is measured and laid out again each round in case the
        // rows are bound late.
        PrinterSetupTest.waitFor("two running timers") {
            list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 800, 2000)
            (0 until list.adapter!!.itemCount).count { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(R.id.timer_running_group)?.visibility == View.VISIBLE } == 2
        }
    }

    @Test
    fun theEndAlertsSnoozeRestartsOneEndedTimerAndDismissClosesItOnTheOther() {
        twoFriesStarted()
        // The ids are taken before the alarms fire, so a timer restarted by snooze can be told
        // apart by its new id.
        val started = timers().map { it.id }
        shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .filter { shadowOf(it.operation).savedIntent.action?.endsWith(".end") == true }.forEach { it.operation!!.send() }
        idle()
        // The alert comes up over the lock screen, which it asks to be dismissed.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val alert = Robolectric.buildActivity(TimerDialogActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        val (dismiss, snooze) = listOf(R.id.dismissButton, R.id.snoozeButton).map { alert.findViewById<Button>(it) }
        assertEquals(listOf("Dismiss", "Snooze"), listOf(dismiss, snooze).map { it.text.toString() })
        // A height above zero shows both buttons were laid out, not just made visible.
        assertTrue(dismiss.isShown && dismiss.height > 0 && snooze.isShown && snooze.height > 0)

        snooze.performClick()
        idle()
        // The snoozed timer runs again as a new one; the alert stays for the other, which Dismiss ends.
        val ended = { AppDatabase.getAppDatabase(app).timerDao().getDissmissableTimers("1234").size }
        // After snooze, one running timer is new and one ended timer can still be dismissed.
        assertEquals(listOf(1, 1), listOf(timers().count { it.id !in started }, ended()))
        assertTrue(!alert.isFinishing)
        dismiss.performClick()
        idle()
        assertTrue(alert.isFinishing && ended() == 0)
    }

    @Test
    fun aPrintingTimersRowInTheHistoryPrintsItsLabelOnAZebraAddedByIp() {
        // use closes the fake printer when the block ends, even if an assertion fails.
        PrinterSetupTest.FakeZebra(6101).use { printer ->
            val host = addTimer(printLabel = true)
            pick(host, "Fries", 1)
            (host.supportFragmentManager.findFragmentByTag("TimerDialogFragment") as DialogFragment).requireView()
                .findViewById<View>(R.id.timer_dialog_startTimerButton).performClick()
            // Adds a printer at the loopback address through the printer settings dialog.
            val dialog = PrinterSetupTest.addByIp(host, "127.0.0.1") { host.showPrinterSettingsDialog(PrinterDialogParentFragment.Mode.SETTINGS, null) }
            PrinterSetupTest.waitFor("the result page") { dialog.childFragmentManager.findFragmentById(R.id.contentFragment) is ConnectionResultFragment }
            // rightButton leaves the connection result page.
            dialog.requireView().findViewById<View>(R.id.rightButton).performClick()
            // listImageView opens the history list.
            host.findViewById<View>(R.id.listImageView).performClick()
            idle()
            val list = host.findViewById<RecyclerView>(R.id.timersListRecyclerView)
            list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 800, 2000)
            // The header row comes first; the timer's row prints its label.
            list.getChildAt(1).findViewById<View>(R.id.reprintLayout).performClick()
            PrinterSetupTest.waitFor("the label") { "^XZ" in printer.text() }
        }
    }

    @Test
    fun todaysHistoryListsATimerStartedJustAfterMidnight() {
        val midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // The start is 60 s after midnight, or halfway between midnight and now if that is sooner,
        // so it is always today and never in the future. At 00:00:40, for example, the start is
        // 00:00:20.
        val start = midnight + minOf(60_000L, (System.currentTimeMillis() - midnight) / 2)
        val host = addTimer()
        AppDatabase.getAppDatabase(app).timerDao().insertAll(listOf(Timer().apply {
            id = "early"; templateId = "tpl-fries"; startDate = Date(start); endDate = Date(start + 300_000); storeNumber = "1234"
        }))
        host.findViewById<View>(R.id.listImageView).performClick()
        idle()
        val list = host.findViewById<RecyclerView>(R.id.timersListRecyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 2000)
        // The header row comes first, then the timer's row.
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun aTimerOfSixtyOneHoursShowsItsRemainingHoursInTheHistory() {
        // 61 × 3600 = 219,600 seconds.
        val host = addTimer(duration = 61 * 3600)
        pick(host, "Fries", 1)
        (host.supportFragmentManager.findFragmentByTag("TimerDialogFragment") as DialogFragment).requireView()
            .findViewById<View>(R.id.timer_dialog_startTimerButton).performClick()
        idle()
        host.findViewById<View>(R.id.listImageView).performClick()
        idle()
        val list = host.findViewById<RecyclerView>(R.id.timersListRecyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 2000)
        // The header row comes first; the running timer has 60 hours and 59 minutes left.
        assertEquals("60:59", list.getChildAt(1).findViewById<TextView>(R.id.remainingTime).text.toString())
    }

    /**
     * The Add timer picker of the timers screen, on the main screen that a sign-in typed into the
     * launcher's form opens (its sync saved the store's custom timer template), with "Fries", a
     * template of the store's own. The screen opens as its licensed tile would (the licence
     * stand-in refuses every licence); an operator session is open.
     */
    private fun addTimer(printLabel: Boolean = false, duration: Int = 300): SubOpsMainActivity {
        // The activity is built with the intent that the form sign-in returns.
        val host = Robolectric.buildActivity(SubOpsMainActivity::class.java, signIn.signInToTheMainScreen()).setup().get()
        // Duration is in seconds; the default 300 matches the 300,000 ms alarm checks.
        AppDatabase.getAppDatabase(app).timerTemplateDao().insert(TimerTemplate(id = "tpl-fries", templateName = "Fries", duration = duration, storeNumber = "1234", printLabelByDefault = printLabel).apply { createdDate = Date(); updatedDate = createdDate })
        SessionTimeout(app).saveSession("Ann Lee", "u1", null, "E1")
        host.openModule(12)
        idle()
        // toolbar_right_button opens the Add timer picker, which pick then reads.
        host.findViewById<View>(R.id.toolbar_right_button).performClick()
        idle()
        return host
    }

    /** The timers screen after the form sign-in, with "Fries" started twice from its Add timer picker. */
    private fun twoFriesStarted() = addTimer().also { host ->
        repeat(2) {
            // addTimer has already opened the picker for the first round; later rounds open it
            // again.
            if (it > 0) host.findViewById<View>(R.id.toolbar_right_button).performClick().also { idle() }
            pick(host, "Fries", 1)
            (host.supportFragmentManager.findFragmentByTag("TimerDialogFragment") as DialogFragment).requireView()
                .findViewById<View>(R.id.timer_dialog_startTimerButton).performClick()
            idle()
        }
    }

    /** Taps the picker's row of that name, which shows as often as given. */
    private fun pick(host: SubOpsMainActivity, name: String, times: Int) {
        val list = (host.supportFragmentManager.findFragmentByTag("TimerTemplateDialogFragment2") as DialogFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Tall enough for every row, however many templates the store has.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 20000)
        // The !! fails if any row is not bound.
        val rows = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .filter { it.findViewById<TextView>(R.id.templateName).text == name }
        // Matching the expected count catches a template that is listed twice.
        assertEquals(times, rows.size)
        rows.first().performClick()
        idle()
    }

    /**
     * Running timers as of now for store 1234, re-read on each call.
     */
    private fun timers() = AppDatabase.getAppDatabase(app).timerDao().getRunningTimers(Date(), "1234")

    private fun assertEndAlarm(at: Long) {
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .single { shadowOf(it.operation).savedIntent.action?.endsWith(".end") == true }
        // Allows 5 s between the expected end and the alarm's trigger time.
        assertEquals(at.toDouble(), alarm.triggerAtTime.toDouble(), 5_000.0)
    }
}
