package com.bridabex.goops.views.fragments

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.accounts.StoreManager
import app.checklist2.ChecklistModule
import app.preferences.AppPreferences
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
import com.bridabex.goops.entity.TenantGoOps
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.subops.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDateTime
import permission.SessionTimeout

@RunWith(RobolectricTestRunner::class)
class ChecklistParentFragmentTest {

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun aTaskDoneWithAPhotoShowsAsDoneAndItsUpdateReachesTheBackend() {
        val app = RuntimeEnvironment.getApplication()
        StoreManager.setCurrentStore(app, StoreManager.createStore(null, "1234", "1234"))
        SessionTimeout(app).saveSession("Ann Lee", "u1", null, "E1")
        AppPreferences.getInstance(app).currentTenant = Utilities.toJson(TenantGoOps(1, "T1", "", "Subway"))
        val db = ChecklistDatabase.getInstance(app)
        val yesterday = LocalDateTime.now().minusDays(1)
        fun <T : SyncEntity> T.here() = apply { locationId = "1234"; updatedDate = yesterday; syncState = SyncEntity.notSynced(app) }
        // Off the main thread, as the app uses the checklist database; it may hold other tests' rows.
        Thread {
            db.clearAllTables()
            db.checklistMetaExecDao().insert(ChecklistMetaExec("CL1", "CL1", "Opening", null, null, true, null, false, false).here())
            listOf("Wipe counters", "Mop floor").forEachIndexed { i, name ->
                db.taskMetaExecDao().insert(TaskMetaExec("T$i", name, "CL1", isEnabled = true, score = 0, displayOrder = i, taskKey = "T$i").here())
            }
            db.taskInputMetaExecDao().insert(TaskInputMetaExec("I0", "T0", 0, "Photo", "SHORTTEXT", null).here())
            db.taskExecutionDao().insert(TaskExecution("E0", "T0", "CL1", "Completed", runningTimeInSeconds = 60).here().apply { updatedDate = null })
            db.taskInputExecutionDao().insert(TaskInputExecution("IE0", "E0", "I0", "clean").here())
            db.taskInputExecutionFileDao().insert(TaskInputExecutionFile("F0", "IE0", filePath = "${app.filesDir}/JPEG_0.jpg").here())
        }.apply { start(); join() }

        val host = Robolectric.buildActivity(SubOpsMainActivity::class.java).setup().get()
        host.openModule(5)
        lateinit var list: RecyclerView
        waitFor { host.findViewById<RecyclerView>(R.id.taskListRecyclerView)?.also { list = it }?.adapter?.itemCount == 2 }
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 1600)
        val statuses = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .associate { it.findViewById<TextView>(R.id.titleTextView).text.toString() to it.findViewById<TextView>(R.id.statusIndicatordescription).text.toString() }
        assertEquals(mapOf("Wipe counters" to app.getString(R.string.displayed_task_status_completed), "Mop floor" to app.getString(R.string.displayed_task_status_incomplete)), statuses)

        var synced: Any? = null
        ChecklistModule.getInstance()!!.repository.changeSyncState(null, false) { synced = it }
        waitFor { synced != null }
        val stored = OkHttpClient().newCall(Request.Builder().url(LocalBackend.get().url() + "checklist/query")
            .post("""{"identityKey":"1234","epochDate":"0"}""".toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        assertTrue("$synced $stored", listOf("\"E0\"", "\"IE0\"", "JPEG_0.jpg").all { it in stored })
    }
}
