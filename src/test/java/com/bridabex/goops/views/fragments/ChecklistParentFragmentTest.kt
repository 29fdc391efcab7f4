/*
 * Tests the checklists module of the home activity against the checklist database and the local
 * backend. opening() resets the database on a worker thread and inserts one checklist with two
 * tasks, plus each test's own rows. tasks() and statuses() open module 5 and read the task rows'
 * titles and status texts, and wipeCounters() opens the first task's detail screen. Tests tick
 * steps, type into evidence inputs and confirm the completion dialog, then poll with waitFor until
 * the database or the UI shows the change. SISignInFragmentTest's signOut runs after every test.
 */
package com.bridabex.goops.views.fragments

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.accounts.StoreManager
import app.checklist.ChecklistHelper
import app.checklist.sync.ApplyCachedStateOnFailure
import app.checklist.ui.ChecklistFragment
import app.checklist2.ChecklistModule
import app.preferences.AppPreferences
import app.ui.evidence.CopyToDialogFragment
import app.util2.Utilities
import backend.LocalBackend
import com.bridabex.checklist.persistence.database.ChecklistDatabase
import com.bridabex.checklist.persistence.database.entity.ChecklistMetaExec
import com.bridabex.checklist.persistence.database.entity.SyncEntity
import com.bridabex.checklist.persistence.database.entity.TaskExecution
import com.bridabex.checklist.persistence.database.entity.TaskInputExecution
import com.bridabex.checklist.persistence.database.entity.TaskInputExecutionFile
import com.bridabex.checklist.persistence.database.entity.TaskInputMetaExec
import com.bridabex.checklist.persistence.database.entity.TaskMetaExec
import com.bridabex.checklist.persistence.database.entity.TaskStepMetaExec
import com.bridabex.checklist.ui.views.inputEvidenceViews.NumberEvidenceView
import com.bridabex.goops.entity.TenantGoOps
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.subops.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import permission.SessionTimeout
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChecklistParentFragmentTest {

    /**
     * Polls check, idling the main looper and sleeping 20 ms between tries, for up to 10 s. On
     * timeout it returns without failing, so the assertion that follows is what reports the
     * failure.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Stamps a row with location 1234, an update time one day back and the not-synced state, so
     * that it belongs to the store used throughout. apply returns the same row, so it can be
     * inserted inline.
     */
    private fun <T : SyncEntity> T.here(): T = apply { locationId = "1234"; updatedDate = LocalDateTime.now().minusDays(1); syncState = SyncEntity.notSynced(app) }

    /**
     * The "Opening" checklist of store 1234 with the tasks "Wipe counters" (T0) and "Mop floor", each with one step when steps
     * are checkable, then more rows; off the main thread, as the app uses the checklist database, which may hold other tests' rows.
     */
    private fun opening(steps: Boolean, more: ChecklistDatabase.() -> Unit) = Thread {
        // The database is a shared instance, so every table is cleared before the fixed rows are
        // written.
        val db = ChecklistDatabase.getInstance(app)
        db.clearAllTables()
        db.checklistMetaExecDao().insert(ChecklistMetaExec("CL1", "CL1", "Opening", null, null, true, null, false, false).here())
        // Task i gets the id Ti and display order i, so "Wipe counters" is T0 and listed first. A
        // step Si with order 0 is added to each task only when steps is true.
        listOf("Wipe counters", "Mop floor").forEachIndexed { i, name ->
            db.taskMetaExecDao().insert(TaskMetaExec("T$i", name, "CL1", isEnabled = true, score = 0, areStepsCheckable = steps, displayOrder = i, taskKey = "T$i").here())
            if (steps) db.taskStepMetaExecDao().insert(TaskStepMetaExec("S$i", "T$i", 0, "Step of $name", "S$i", 1).here())
        }
        // The test's extra rows run with the database as receiver, on the same worker thread,
        // after CL1, T0 and T1 exist, so they can refer to them. The join in apply blocks until
        // all rows are written.
        db.more()
    }.apply { start(); join() }

    /** Opens the checklists module on the host: the rows of its task list by their title. */
    private fun tasks(host: SubOpsMainActivity): Map<String, View> {
        // Module 5 is the checklists module. The wait succeeds only once the task list exists and
        // its adapter holds exactly the two tasks, and the list is captured through also on the
        // way.
        host.openModule(5)
        lateinit var list: RecyclerView
        waitFor { host.findViewById<RecyclerView>(R.id.taskListRecyclerView)?.also { list = it }?.adapter?.itemCount == 2 }
        // Measuring and laying the list out at 800×1600 binds its view holders.
        // findViewHolderForAdapterPosition gives null for rows that were never laid out, which
        // would fail the !! below.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 1600)
        return (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }.associateBy { it.findViewById<TextView>(R.id.titleTextView).text.toString() }
    }

    private fun statuses(host: SubOpsMainActivity) = tasks(host).mapValues { it.value.findViewById<TextView>(R.id.statusIndicatordescription).text.toString() }

    @Test
    fun aTaskDoneWithAPhotoShowsAsDoneAndItsUpdateReachesTheBackend() {
        StoreManager.setCurrentStore(app, StoreManager.createStore(null, "1234", "1234"))
        SessionTimeout(app).saveSession("Ann Lee", "u1", null, "E1")
        AppPreferences.getInstance(app).currentTenant = Utilities.toJson(TenantGoOps(1, "subway", "", "Subway"))
        opening(false) {
            taskInputMetaExecDao().insert(TaskInputMetaExec("I0", "T0", 0, "Photo", "SHORTTEXT", null).here())
            // An execution marked Completed exists only for T0, with one input value and one
            // attached file path, so only "Wipe counters" should read as completed.
            taskExecutionDao().insert(TaskExecution("E0", "T0", "CL1", "Completed", runningTimeInSeconds = 60).here().apply { updatedDate = null })
            taskInputExecutionDao().insert(TaskInputExecution("IE0", "E0", "I0", "clean").here())
            taskInputExecutionFileDao().insert(TaskInputExecutionFile("F0", "IE0", filePath = "${app.filesDir}/JPEG_0.jpg").here())
        }

        val host = Robolectric.buildActivity(SubOpsMainActivity::class.java).setup().get()
        // T0 has a Completed execution and shows the completed status text. T1 has no execution
        // and shows incomplete.
        assertEquals(mapOf("Wipe counters" to app.getString(R.string.displayed_task_status_completed), "Mop floor" to app.getString(R.string.displayed_task_status_incomplete)), statuses(host))

        var synced: Any? = null
        // changeSyncState reports through its callback, and the test waits until that callback has
        // set synced before querying the backend.
        ChecklistModule.getInstance()!!.repository.changeSyncState(null, false) { synced = it }
        waitFor { synced != null }
        // The backend's stored state is read with a direct POST to checklist/query for identity
        // 1234 from epoch 0. The execution id, the input execution id and the file name must all
        // appear in it. The failure message carries both the sync result and the response.
        val stored = OkHttpClient().newCall(Request.Builder().url(LocalBackend.get().url() + "checklist/query")
            .post("""{"identityKey":"1234","epochDate":"0"}""".toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        assertTrue("$synced $stored", listOf("\"E0\"", "\"IE0\"", "JPEG_0.jpg").all { it in stored })
    }

    @Test
    fun theStoredTasksArePublishedAgainWhenAFailedChecklistRefreshFallsBackToThem() {
        opening(false) {}
        val repository = ChecklistModule.getInstance()!!.repository
        repository.setStoreId("1234")
        // With the store id set, posting ApplyCachedStateOnFailure must republish the rows already
        // in the database. The test waits until syncResult holds both tasks, then checks that they
        // come in display order.
        ChecklistHelper.post(ApplyCachedStateOnFailure(repository, true)) // as a checklist query that fails posts it
        waitFor { repository.syncResult.value?.data?.size == 2 }
        assertEquals(listOf("Wipe counters", "Mop floor"), repository.syncResult.value?.data?.map { it.task.name })
    }

    @Test
    fun aChecklistQueryOfTheStoreGoesUnderTheTerminalsAccountIdNotTheStoreNumber() {
        AppPreferences.getInstance(app).currentTenant = Utilities.toJson(TenantGoOps(1, "subway", "", "Subway"))
        val backend = LocalBackend.get()
        val mark = backend.mark()
        // mark bounds the request log so that only requests made after it count. await waits up to
        // 10 s and idles the main looper between looks, because the sync runs its work through
        // that looper.
        ChecklistModule.getInstance()!!.repository.syncRepository("1234", false) {}
        val query = backend.await("POST", "/checklist/query", mark, 10_000) { shadowOf(Looper.getMainLooper()).idle() }!!
        // The accountId header must carry the terminal account id kept in preferences, not the
        // store number 1234 passed to syncRepository.
        assertEquals(AppPreferences.getInstance(app).terminalAccountId.toString(), query.header("accountId"))
    }

    /** Opens "Wipe counters" from the task list: the checklist screen and the task's step list. */
    private fun wipeCounters(host: SubOpsMainActivity): Pair<ChecklistFragment, RecyclerView> {
        // Clicking the row puts a ChecklistFragment among the child fragments of the fragment in
        // main_frame, and single() fails if there is not exactly one. The wait then lasts until
        // its presenter's step list shows the task's one step.
        tasks(host).getValue("Wipe counters").performClick()
        val details = host.supportFragmentManager.findFragmentById(R.id.main_frame)!!.childFragmentManager.fragments.filterIsInstance<ChecklistFragment>().single()
        lateinit var steps: RecyclerView
        waitFor { details.presenter2?.view?.findViewById<RecyclerView>(R.id.stepList)?.also { steps = it }?.childCount == 1 }
        return details to steps
    }

    @Test
    fun aTaskShowsItsStepAndNumberInputAndTickingItsOnlyStepCompletesIt() {
        val host = SISignInFragmentTest().mainScreen()
        SessionTimeout(app).saveSession("Ann Lee", "u1", null, "E1")
        opening(true) { taskInputMetaExecDao().insert(TaskInputMetaExec("I0", "T0", 0, "Temperature", "number", null).here()) }
        val (details, steps) = wipeCounters(host)
        assertEquals("Step of Wipe counters", steps.getChildAt(0).findViewById<TextView>(R.id.toDoDescription).text.toString())
        val inputs = details.presenter2!!.requireView().findViewById<ViewGroup>(R.id.layout_evidence_container)
        // The input type "number" is expected to put a NumberEvidenceView first in the visible
        // evidence container.
        assertTrue(inputs.isShown && inputs.getChildAt(0) is NumberEvidenceView)

        // Ticking the only step must raise the completion dialog. Its positive button completes
        // the task, and waitFor re-reads the list until the status text changes.
        steps.getChildAt(0).findViewById<View>(R.id.stepItem).performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { statuses(host)["Wipe counters"] == app.getString(R.string.displayed_task_status_completed) }
        assertEquals(mapOf("Wipe counters" to app.getString(R.string.displayed_task_status_completed), "Mop floor" to app.getString(R.string.displayed_task_status_incomplete)), statuses(host))
    }

    @Test
    fun aTaskWithItsRequiredNumberEmptyStaysInProgressAndCompletesOnceItIsTyped() {
        val host = SISignInFragmentTest().mainScreen()
        SessionTimeout(app).saveSession("Ann Lee", "u1", null, "E1")
        opening(true) { taskInputMetaExecDao().insert(TaskInputMetaExec("I0", "T0", 0, "Fridge °F", "number", null, isRequired = true).here()) }
        val (details, steps) = wipeCounters(host)
        // status joins the execution's status with the first character of completedSteps. For
        // example, "InProgress" with "1..." gives "InProgress1" after a tick, and "InProgress0"
        // after an untick.
        val status = { details.viewModel.getSelectedOccurrence()?.execution?.let { it.status + it.completedSteps?.take(1) } } // with its one step ticked or not
        // tick clicks the step row and waits until status reads InProgress followed by the
        // expected digit.
        val tick = { done: String -> steps.getChildAt(0).findViewById<View>(R.id.stepItem).performClick(); waitFor { status() == "InProgress$done" } }
        tick("1") // with the required number empty: no "Complete this task?"
        // With the required number still empty, the tick is kept but no completion dialog may be
        // showing.
        assertEquals(listOf("InProgress1", false), listOf(status(), ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true))

        val field = { details.presenter2!!.requireView().findViewById<ViewGroup>(R.id.layout_evidence_container).findViewById<EditText>(R.id.evInput) }
        field().setText("38")
        // Reads the input values of the unsynced input executions for store 1234 on a worker
        // thread, and joins it before returning. The result stays null if that thread fails.
        val stored = { var inputs: List<String?>? = null
            Thread { inputs = ChecklistDatabase.getInstance(app).taskInputExecutionDao().getByLocationAndSyncState(SyncEntity.notSynced(app), "1234").map { it.input } }.apply { start(); join() }
            inputs }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the number is kept after a pause in typing
        waitFor { stored() == listOf("38") }
        // Unticking and ticking again with 38 now stored checks two things: the field still shows
        // 38 after the untick, and the second tick raises the completion dialog whose positive
        // button completes the task.
        tick("0")
        waitFor { field()?.text.toString() == "38" }
        tick("1")
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { status() == "Completed1" }
        assertEquals(app.getString(R.string.displayed_task_status_completed), statuses(host)["Wipe counters"])
        // Completing the task must leave exactly the one stored input, still 38.
        assertEquals(listOf("38"), stored())
    }

    @Test
    fun aStartedTaskWithNoStepTickedYetHasItsOnlyStepTickedAndCompletes() {
        val host = SISignInFragmentTest().mainScreen()
        SessionTimeout(app).saveSession("Ann Lee", "u1", null, "E1")
        // The execution has started but completedSteps is never set, so status reads
        // "InProgressnull" until the step is ticked.
        opening(true) { taskExecutionDao().insert(TaskExecution("E0", "T0", "CL1", "InProgress", runningTimeInSeconds = 0).here().apply { updatedDate = null }) }
        val (details, steps) = wipeCounters(host)
        val status = { details.viewModel.getSelectedOccurrence()?.execution?.let { it.status + it.completedSteps } }
        steps.getChildAt(0).findViewById<View>(R.id.stepItem).performClick()
        waitFor { status() != "InProgressnull" }
        // The tick must record one completed step and keep the task in progress until the dialog
        // is confirmed.
        assertEquals("InProgress1", status())
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { status() == "Completed1" }
        assertEquals(app.getString(R.string.displayed_task_status_completed), statuses(host)["Wipe counters"])
    }

    @Test
    fun aShortAnswerClearedByTheUserIsStoredEmpty() {
        val host = SISignInFragmentTest().mainScreen()
        SessionTimeout(app).saveSession("Ann Lee", "u1", null, "E1")
        opening(true) {
            taskInputMetaExecDao().insert(TaskInputMetaExec("I0", "T0", 0, "Note", "short_answer", null).here())
            taskExecutionDao().insert(TaskExecution("E0", "T0", "CL1", "InProgress", runningTimeInSeconds = 0).here().apply { updatedDate = null })
            taskInputExecutionDao().insert(TaskInputExecution("IE0", "E0", "I0", "clean").here())
        }
        val (details, _) = wipeCounters(host)
        // The short answer field, evInput2, is filled from the stored input execution, so it opens
        // showing "clean".
        val field = details.presenter2!!.requireView().findViewById<ViewGroup>(R.id.layout_evidence_container).findViewById<EditText>(R.id.evInput2)
        assertEquals("clean", field.text.toString())
        field.setText("")
        val stored = { var inputs: List<String?>? = null
            Thread { inputs = ChecklistDatabase.getInstance(app).taskInputExecutionDao().getByLocationAndSyncState(SyncEntity.notSynced(app), "1234").map { it.input } }.apply { start(); join() }
            inputs }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the cleared answer is kept after a pause in typing
        // The stored value must become an empty string, not keep the earlier "clean".
        waitFor { stored() == listOf("") }
        assertEquals(listOf(""), stored())
    }

    @Test
    fun theCopyToDialogStillShowsItsDayAfterTheScreenTurns() {
        val controller = Robolectric.buildActivity(SubOpsMainActivity::class.java).setup()
        // The dialog is shown with a fixed day. The text it shows is captured before recreate(),
        // which rebuilds the activity as a rotation would, and must read the same afterwards.
        CopyToDialogFragment(LocalDate.of(2026, 3, 7)).show(controller.get().supportFragmentManager, "copy")
        shadowOf(Looper.getMainLooper()).idle()
        val day = { controller.get().supportFragmentManager.findFragmentByTag("copy")!!.requireView().findViewById<TextView>(R.id.selectedDateText).text.toString() }
        val shown = day()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shown, day())
    }

    @Test
    fun aPullToSyncOnTheTaskListStopsItsSpinnerOnceTheSyncEnds() {
        StoreManager.setCurrentStore(app, StoreManager.createStore(null, "1234", "1234"))
        SessionTimeout(app).saveSession("Ann Lee", "u1", null, "E1")
        AppPreferences.getInstance(app).currentTenant = Utilities.toJson(TenantGoOps(1, "subway", "", "Subway"))
        opening(false) { }
        val host = Robolectric.buildActivity(SubOpsMainActivity::class.java).setup().get()
        tasks(host)
        val spinner = host.findViewById<SwipeRefreshLayout>(R.id.taskListSwipeRefresh)
        // onRefresh is called directly, as the pull gesture does. The spinner must be running at
        // once and must stop when the sync ends.
        host.supportFragmentManager.findFragmentById(R.id.main_frame)!!.childFragmentManager.fragments.filterIsInstance<ChecklistFragment>().single().filterListener!!.onRefresh() // the pull
        assertTrue(spinner.isRefreshing)
        waitFor { !spinner.isRefreshing }
        assertFalse(spinner.isRefreshing)
    }

    @After
    fun signOut() = SISignInFragmentTest().signOut()
}
