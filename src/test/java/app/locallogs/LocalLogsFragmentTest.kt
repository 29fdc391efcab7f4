/*
 * Robolectric tests of two screens shown by SettingsNestedActivity. The first writes a log line
 * with AppLogger and reaches the local logs screen from MainActivity's menu and settings list. It
 * then checks that the line is shown and that sending builds an ACTION_SEND with a content URI.
 * The second seeds the database directly, opens the EPC history screen by its extra, and checks
 * the status filter.
 */
package app.locallogs

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppLogger
import com.bridabex.goops.database.kiosk.EPC
import com.bridabex.goops.nome.models.PrintReportEntity
import com.bridabex.goops.subventory.main.MainActivity
import com.bridabex.goops.views.activities.SettingsNestedActivity
import com.bridabex.subops.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings2.SettingsItem
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LocalLogsFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aLogTheAppWroteIsListedShownAndShared() {
        AppLogger.logLine("local logs survey line")
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        main.onMenuItemClick(2, 19)
        shadowOf(Looper.getMainLooper()).idle()
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        // indexOfFirst gives -1 when no row has this key, and the holder lookup below then fails.
        val position = (list.adapter as settings.SettingsAdapter).currentList.indexOfFirst { (it as? SettingsItem)?.key == "DEV_USER_DEFAULTS_LOCAL_LOGS" }
        // Scrolling first makes the RecyclerView bind a holder for that row; rows off screen have
        // none.
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Robolectric does not launch the intent MainActivity started, so the nested activity is
        // built from it here.
        val nested = Robolectric.buildActivity(SettingsNestedActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Opens the file at position 0, where this test expects the line just written.
        nested.findViewById<RecyclerView>(R.id.recyclerLogFiles).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val text = nested.findViewById<TextView>(R.id.logFileTextView)
        // The file text appears later, so the test polls up to 50 × 50 ms before asserting.
        repeat(50) { if (!text.text.contains("survey")) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(text.text.contains("local logs survey line"))
        nested.findViewById<android.view.View>(R.id.sendEmailButton).performClick()
        // The started intent carries the send intent under EXTRA_INTENT, as a chooser does.
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The attachment must be a content URI under the app's file provider authority, not a file
        // path.
        assertTrue(send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().startsWith("content://com.bridabex.subops.provider/"))
    }

    @Test
    fun anEpcShownUnderOneStatusIsStillShownWhenAnotherOfItsStatusesIsPicked() {
        val db = com.bridabex.goops.database.AppDatabase.getAppDatabase(app)
        val now = System.currentTimeMillis()
        // The report that both EPCs below refer to by "report-1".
        db.printReportDao().insert(PrintReportEntity("report-1", itemName = "Ham", itemID = "Ham", date = now, expiryDate = now + 86_400_000,
            nbPrintedLabels = 2, storeNumber = "1234", price = "3.50", nomeStoreNumber = "1"))
        // Two EPCs on the same report, differing only in id and atmaSyncStatus.
        db.epcDao().insertAll(listOf(EPC("epc-added", "report-1", now, "1", "r", atmaSyncStatus = 0), EPC("epc-exists", "report-1", now, "1", "r", atmaSyncStatus = 3)))
        val nested = Robolectric.buildActivity(SettingsNestedActivity::class.java,
            Intent(app, SettingsNestedActivity::class.java).putExtra("EXTRA_NESTED_SETTING", "SETTINGS_DETAILS_EPC_HISTORY")).setup().get()
        // Waits up to 100 × 50 ms for the progress bar to be gone, meaning the history has loaded.
        repeat(100) { if (nested.findViewById<ProgressBar>(R.id.progressBarDetails).visibility != View.GONE) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        val spinner = nested.findViewById<Spinner>(R.id.spinnerStatus)
        val list = nested.findViewById<RecyclerView>(R.id.recyclerViewDetails)
        spinner.setSelection(1) // Added
        // idleFor moves the main looper clock on one second, so tasks posted with a delay up to
        // then also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, list.adapter!!.itemCount)
        spinner.setSelection(2) // Already exists
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After switching statuses the list must still hold one row rather than dropping the EPC
        // shown before.
        assertEquals(1, list.adapter!!.itemCount)
    }
}
