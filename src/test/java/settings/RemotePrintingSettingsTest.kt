/*
 * Runs the whole remote-printing path in Robolectric. It enables the feature in the settings
 * table, stores a label template and a printer that points at a FakeZebra, and opens the settings
 * list through MainActivity. It then sets the port, turns the print-server switch on and sends one
 * job line over a socket. It waits for the label at the fake printer and for the log entries,
 * opens the log dialog and finally switches the server off. Work that is posted to the main thread
 * only runs when waitFor idles the main looper.
 */
package settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.customlabel.dialog.RemotePrintingLogDialog
import app.format.LabelFormats
import app.printing.PrintServerHelper
import app.printing.PrintServerLogger.PrintServerEvent
import app.styleable.NomeSettingsCache
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.NomeLabelTemplate
import com.bridabex.goops.database.kiosk.NomeSettings
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.printer.PrinterSetupTest.FakeZebra
import com.bridabex.goops.settings.fragments.SettingsFragment
import com.bridabex.goops.subventory.main.MainActivity
import com.bridabex.subops.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.net.Socket

/** The print server switched on from the settings list takes a job from a socket client, prints it and logs it. */
@RunWith(RobolectricTestRunner::class)
class RemotePrintingSettingsTest {
    /** The database is one per process: the next test opens its own. */

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Polls at most 200 times with a 50 ms sleep in between, about ten seconds plus idling,
        // and then fails with the given description.
        repeat(200) {
            // Runs queued main-thread work, such as fragment transactions and UI posts, before
            // each check; without it that work is not run.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun aJobSentToThePortSetInSettingsIsPrintedOnTheNamedZebraAndLogged() {
        val app = RuntimeEnvironment.getApplication()
        val db = AppDatabase.getAppDatabase(app)
        // The store's portal settings enable remote printing.
        db.nomeSettingsDao().insert(NomeSettings("hasRemotePrinting", null, "true"))
        // The cache is loaded after the insert so that it sees hasRemotePrinting set to "true".
        NomeSettingsCache.loadAll()
        // The template name "Prep label" is what the job line names in its second field.
        db.nomeLabelTemplateDao().insert(NomeLabelTemplate(id = "t1", name = "Prep label",
            json = """{"name":"Prep label","size":{"id":1,"width":1,"height":1,"unit":"in"},"elements":[{"id":1,"type":"text","value":"BOX","x":0,"y":0,"width":100.0,"height":40.0,"fontSize":20}]}"""))
        FakeZebra().use { printer ->
            db.opsPrinterDeviceDao().insert(OpsPrinterDevice("127.0.0.1", printer.socket.localPort, "Zebra").apply {
                // friendlyName "Zebra 1" is the name the job line uses in its third field.
                friendlyName = "Zebra 1"
                trays.add(OpsPrinterDevice.Tray("127.0.0.1", true, LabelFormats.MediaType.DIECUT))
            })
            // Opening and closing a socket on port 0 yields a port that is free for the print
            // server.
            val port = ServerSocket(0).use { it.localPort }
            val main = Robolectric.buildActivity(MainActivity::class.java,
                Intent(app, MainActivity::class.java).putExtra("SHOW_LICENSE_MESSAGE", false)).setup().get()
            main.onMenuItemClick(2, 19)
            // The settings fragment shows up only after the main looper runs, so the test waits
            // for it.
            waitFor("the settings list") { main.supportFragmentManager.findFragmentById(R.id.main_frame) is SettingsFragment }
            val list = main.supportFragmentManager.findFragmentById(R.id.main_frame)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            list.scrollToPosition(list.adapter!!.itemCount - 1) // the print server's row comes last
            // A 4000 px tall layout makes the list bind its rows; before this childCount is 0 and
            // the row lookup below fails.
            list.measure(0, 0); list.layout(0, 0, 800, 4000)
            // single throws if no row, or more than one, holds the switch.
            val row = (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<View>(R.id.remotePrintingSwitch) != null }

            // The port is committed with DONE before the switch is clicked, so the server starts
            // on this port.
            row.findViewById<EditText>(R.id.remotePrintingPort).apply { setText("$port"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
            row.findViewById<SwitchCompat>(R.id.remotePrintingSwitch).performClick()
            // The job line ends with a newline, and use closes the socket right after the write.
            Socket("127.0.0.1", port).use { it.getOutputStream().write("{Box|Prep label|Zebra 1|1}\n".toByteArray()) }

            // ^XZ ends a ZPL label, so seeing it means the whole label reached the printer.
            waitFor("the label") { "^XZ" in printer.text() }
            val logged = { db.remotePrintingLogDao().getAll().map { it.type } }
            waitFor("the job's log") { PrintServerEvent.PRINT_JOB_SENT_TO_PRINT.code in logged() }
            // The wait above only ensures the sent-to-print entry. The assert then needs exactly
            // these three codes, no more and no fewer.
            assertEquals(listOf(1, 3, 2000), logged().sorted())
            row.findViewById<View>(R.id.remotePrintingViewLogs).performClick()
            // The dialog is found by its tag, and the wait lasts until its list shows at least
            // three log rows.
            waitFor("the log list") {
                (main.supportFragmentManager.findFragmentByTag("RemotePrintingLogDialog") as? RemotePrintingLogDialog)
                    ?.view?.findViewById<RecyclerView>(R.id.rvLogs)?.adapter?.itemCount?.let { it >= 3 } == true
            }
            row.findViewById<SwitchCompat>(R.id.remotePrintingSwitch).performClick()
            // This is checked without waiting, so the second click has to stop the server before
            // performClick returns.
            assertFalse(PrintServerHelper.isServerRunning(app))
        }
    }
}
