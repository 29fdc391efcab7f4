/*
 * Tests the report screen that SubOpsMainActivity opens as module 4. Before each test a store, a
 * token and a tenant are set, and send puts files and temperature-log records on LocalBackend. The
 * first test lists two logs, taps log 7 and expects its PDF to be saved and shown in
 * PdfViewerFragment. The second stores a per-employee checklist and expects an employee health
 * report for it. The third opens WebReportActivity as not shareable.
 */
package com.bridabex.goops.reports

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.list.EmployeeHealthReportFragment
import app.preferences.AppPreferences
import app.util2.TokenStore
import app.util4.ConfigFileStore
import backend.LocalBackend
import com.bridabex.checklist.persistence.database.ChecklistDatabase
import com.bridabex.checklist.persistence.database.entity.Category
import com.bridabex.checklist.persistence.database.entity.Checklist
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.goops.views.activities.WebReportActivity
import com.bridabex.goops.views.fragments.PdfViewerFragment
import com.bridabex.goops.views.fragments.TemperatureLogsFragment
import com.bridabex.subops.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import app.accounts.StoreManager as Stores

@RunWith(RobolectricTestRunner::class)
class ReportFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        Stores.setCurrentStore(app, Stores.createStore(null, "1234", "1234"))
        // Any saved token is enough to sign the app's requests to the local backend.
        TokenStore().saveSubventoryToken(app, "token")
        // The tenant is stored as JSON text with its key and name.
        AppPreferences.getInstance(app).currentTenant = """{"id":1,"key":"subway","name":"Tenant"}"""
    }

    /**
     * Up to 300 checks, 20 ms apart, about 6 seconds; on timeout it returns quietly and the next
     * assertion fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Sends raw bytes with any method to a path on the local backend and closes the response at
     * once.
     */
    private fun send(method: String, path: String, body: ByteArray) =
        OkHttpClient().newCall(Request.Builder().url(LocalBackend.get().url() + path).method(method, body.toRequestBody()).build()).execute().close()

    /** The temperature-log report screen (module 4), with the report list's first entry shown. */
    private fun openReports(): ReportFragment {
        val home = Robolectric.buildActivity(SubOpsMainActivity::class.java).setup().get()
        home.openModule(4)
        // Module 4 puts the ReportFragment into main_frame.
        idleUntil { home.supportFragmentManager.findFragmentById(R.id.main_frame) is ReportFragment }
        return home.supportFragmentManager.findFragmentById(R.id.main_frame) as ReportFragment
    }

    @Test
    fun theTempLogWeekListsTheLogsTheBackendHoldsAndATapFetchesThatLogsReport() {
        val pdf = "%PDF-1.4 measurements of log 7".toByteArray()
        // Only log 7's PDF is uploaded, since only log 7 is tapped.
        send("PUT", "files/7.pdf", pdf)
        send("POST", "gotemp/stores/1234/templogs", """{"id":7,"displayDate":"2024-05-08","pdfFileName":"7.pdf"}""".toByteArray())
        send("POST", "gotemp/stores/1234/templogs", """{"id":8,"displayDate":"2024-05-09","pdfFileName":"8.pdf"}""".toByteArray())
        val reports = openReports()
        // The temperature licence is refused: the logs open as the report list opens its entry.
        reports.childFragmentManager.beginTransaction().replace(R.id.containerView, TemperatureLogsFragment()).commitNow()
        val weeks = reports.requireView().findViewById<RecyclerView>(R.id.mRecyclerViewTempLogs)
        // Waits until the nested list inside the week row holds both logs.
        idleUntil { weeks.findViewById<RecyclerView>(R.id.nestedList)?.adapter?.itemCount == 2 }

        // Both logs fall into a single week, so the outer list has one row.
        assertEquals(1, weeks.adapter!!.itemCount)
        val week = weeks.findViewById<RecyclerView>(R.id.nestedList)
        val log7 = week.findViewHolderForAdapterPosition(1)!!.itemView
        // Clicks whichever of the tablet row or the open button exists and has a listener, since
        // only one of them is wired up.
        listOf(R.id.tabletRowLayout, R.id.openButton).mapNotNull { log7.findViewById<View>(it) }.first { it.hasOnClickListeners() }.performClick()
        // The report is stored in the SubOps directory under its PDF file name.
        val report = File(ConfigFileStore.getSubOpsDirectory(app), "7.pdf")
        // Waits until the file has the full uploaded length, so the byte comparison sees the
        // finished download.
        idleUntil { report.length() == pdf.size.toLong() }

        assertEquals(PdfViewerFragment::class.java, reports.requireActivity().supportFragmentManager.findFragmentById(R.id.main_frame)!!.javaClass)
        assertArrayEquals(pdf, report.readBytes())
    }

    @Test
    fun eachChecklistOfTheStoreGivesAnEmployeeHealthReport() {
        // Inserts on the IO dispatcher and waits, so the rows exist before the screen opens.
        runBlocking(Dispatchers.IO) {
            val database = ChecklistDatabase.getDatabase(app)
            // locationId 1234 ties the category to the current store.
            database.categoryDao().insert(Category("cat-1", "Health", "").apply { locationId = "1234" })
            // isPerEmployee marks the checklist as one that gives an employee health report.
            database.checklistDao().insertAll(listOf(Checklist("list-1", "Health check", categoryKey = "cat-1", isPerEmployee = true, isGoTemp = null)
                .apply { locationId = "1234" }))
        }
        val reports = openReports()
        // The report list shows its first entry once the checklists have loaded.
        idleUntil { reports.getContainedFragment() != null }

        assertEquals("Health check", reports.requireView().findViewById<TextView>(R.id.reportTitle).text.toString())
        val health = reports.getContainedFragment() as EmployeeHealthReportFragment
        // The report receives the checklist's key in its arguments.
        assertEquals("list-1", health.requireArguments().getString(EmployeeHealthReportFragment.checklistKeyExtra))
    }

    @Test
    fun aReportOpenedAsNotShareableShowsNoShareButton() {
        // Opened with a title and an HTML body and as not shareable; the share button must then be
        // hidden while print stays visible.
        val intent = WebReportActivity.createIntent(app, "Containers", "<p>Tuna</p>", null, false, "Containers", "Containers", null)
        val report = Robolectric.buildActivity(WebReportActivity::class.java, intent).setup().get()
        assertEquals(View.GONE, report.findViewById<View>(R.id.toolbar_share_button).visibility)
        assertEquals(View.VISIBLE, report.findViewById<View>(R.id.toolbar_print_button).visibility)
    }
}
