/*
 * Drives the printer dialog of SubOpsMainActivity through Robolectric. pickModel seeds the printer
 * settings, opens the dialog and picks a model from the popup list. addByIp then enters an IP
 * address and starts set-up. FakeZebra listens on a local socket and answers queries, so a Wi-Fi
 * Zebra can be found, saved and sent a label whose ZPL the test reads back. The other tests cover
 * the end of a Bluetooth scan, an address with no printer, PrintableBox equality, die-cut media
 * commands, tray status and the media-type spinner of PrinterMeshAdapter.
 */
package com.bridabex.goops.printer

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.format.LabelFormats
import app.sync.SyncData
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.NomeLabelSizes
import com.bridabex.goops.entity.customlabel.LabelCustomData
import com.bridabex.goops.entity.printer.PrinterTrayStatus
import com.bridabex.goops.printer.zb.ZBPrinterSDK
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.sync.SaveHardcodedPrinterSettings
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.subops.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.Date
import java.util.UUID
import kotlin.concurrent.thread

/** Printer set-up from the printer dialog, with a Zebra printer played on this machine's port 6101. */
@RunWith(RobolectricTestRunner::class)
class PrinterSetupTest {
    /** The database is one per process: the next test opens its own. */

    /** Answers the Zebra language query and ~HS like a ready printer and keeps every other byte. */
    class FakeZebra(port: Int = 0) : AutoCloseable {
        /**
         * reuseAddress is set before bind so the fixed port can be bound again soon after an
         * earlier test closed it; port 0 takes any free port.
         */
        val socket = ServerSocket().apply { reuseAddress = true; bind(InetSocketAddress("127.0.0.1", port)) }
        /**
         * Every byte that is not a query is kept here; each connection writes from its own thread,
         * so access goes through its monitor.
         */
        val received = ByteArrayOutputStream()
        init {
            // The accept loop ends after close(): accept then throws, runCatching turns that into
            // null, and the while test sees isClosed.
            thread(isDaemon = true) {
                // Each connection is served on its own daemon thread and closed by use when its
                // loop breaks.
                while (!socket.isClosed) runCatching { socket.accept() }.getOrNull()?.let { link -> thread(isDaemon = true) { link.use {
                    val buf = ByteArray(65536)
                    while (true) {
                        // A read that returns no bytes, or -1 at end of stream, ends this
                        // connection.
                        val n = it.getInputStream().read(buf).takeIf { n -> n > 0 } ?: break
                        // Each chunk that is read is matched as text on its own.
                        val text = String(buf, 0, n)
                        // A getvar gets the language name zpl, ~HS gets three status strings
                        // framed by STX and ETX, and anything else is stored and gets no reply.
                        val reply = when {
                            "getvar" in text -> "\"zpl\"\r\n"
                            "~HS" in text -> "\u0002030,0,0,1245,000,0,0,0,000,0,0,0\u0003\r\n\u0002000,0,0,0,0,2,6,0,00000000,1,000\u0003\r\n\u00021234,0\u0003\r\n"
                            else -> { synchronized(received) { received.write(buf, 0, n) }; null }
                        }
                        // Only queries are answered; stored bytes get no reply.
                        reply?.let { r -> it.getOutputStream().write(r.toByteArray()) }
                    }
                } } }
            }
        }
        /**
         * Takes the same lock as the writer, so it never returns a chunk that is half written.
         */
        fun text() = synchronized(received) { received.toString() }
        /**
         * Closing the server socket stops the accept loop; open connections end when the client
         * closes them.
         */
        override fun close() = socket.close()
    }

    /** The printer dialog as the host opens it from the settings, on the add-by-IP page of the Zebra Wi-Fi model. */
    private fun openAddByIp(ip: String): Pair<SubOpsMainActivity, PrinterDialogParentFragment> {
        // The activity is fully set up so the dialog can be shown on it.
        val activity = Robolectric.buildActivity(SubOpsMainActivity::class.java).setup().get()
        return activity to addByIp(activity, ip) { activity.showPrinterSettingsDialog(PrinterDialogParentFragment.Mode.SETTINGS, null) }
    }

    companion object {
        /**
         * Tries up to 200 times, 50 ms apart (about 10 seconds), idling the main looper before
         * each check, then throws naming what it waited for.
         */
        fun waitFor(what: String, condition: () -> Boolean) {
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                Thread.sleep(50)
            }
            throw AssertionError("timed out waiting for $what")
        }

        /** Opens the host's printer dialog by that action and picks this printer model; its device list opens. */
        private fun pickModel(activity: SubOpsMainActivity, model: String, open: () -> Unit): PrinterDialogParentFragment {
            val app = RuntimeEnvironment.getApplication()
            // Grants the Bluetooth permissions before the dialog opens, so the device list can
            // start without asking.
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH)
            // Runs the save of the hardcoded printer settings to completion, since runBlocking
            // waits on the deferred; the model list is built from these settings.
            runBlocking { SaveHardcodedPrinterSettings(app, SyncData(), this).startOperationAsync().await() }
            open()
            waitFor("the printer dialog") { activity.supportFragmentManager.findFragmentByTag("PrinterDialogParentFragment") != null }
            val dialog = activity.supportFragmentManager.findFragmentByTag("PrinterDialogParentFragment") as PrinterDialogParentFragment
            // The left button opens the model chooser as a popup window, which Robolectric reports
            // as its latest popup.
            dialog.requireView().findViewById<View>(R.id.leftButton).performClick()
            val models = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.printerModelsRecycler)
            // The list has three models once it is bound, and the picked one is matched by its
            // shown text.
            waitFor("the model list") { models.childCount == 3 }
            (0 until 3).map { models.getChildAt(it) }.first { it.findViewById<TextView>(R.id.printerTypeText).text == model }.performClick()
            // Picking a model replaces the dialog's content with the device list.
            waitFor("the device list") { dialog.childFragmentManager.findFragmentById(R.id.contentFragment) is BLEListFragment }
            return dialog
        }

        /** Opens the host's printer dialog by that action, picks the Zebra Wi-Fi model and sets it up at this IP address. */
        fun addByIp(activity: SubOpsMainActivity, ip: String, open: () -> Unit): PrinterDialogParentFragment {
            val dialog = pickModel(activity, "Zebra ZD621R Wi-Fi", open)
            // Switches the content to the add-by-IP page.
            dialog.requireView().findViewById<View>(R.id.add_printer_by_ip_text).performClick()
            waitFor("the IP page") { dialog.childFragmentManager.findFragmentById(R.id.contentFragment) is AddPrinterUsingIPFragment }
            dialog.requireView().findViewById<EditText>(R.id.ip_text_edit).setText(ip)
            // Starts the connection attempt; callers wait for either the result page or the
            // failure toast.
            dialog.requireView().findViewById<View>(R.id.setUpPrinterButton).performClick()
            return dialog
        }
    }

    @Test
    fun aZebraAddedByIpIsSavedAndPrintsAPreppingLabelAsZpl() {
        // The fake printer listens on 6101, the port the saved device is expected to carry.
        FakeZebra(6101).use { printer ->
            val (activity, dialog) = openAddByIp("127.0.0.1")
            // The result page appears only after the printer has answered the dialog's queries.
            waitFor("the result page") { dialog.childFragmentManager.findFragmentById(R.id.contentFragment) is ConnectionResultFragment }
            // The right button on the result page saves the printer.
            dialog.requireView().findViewById<View>(R.id.rightButton).performClick()
            // single with a printerTypeId picks the device just saved from any rows that have no
            // type.
            val saved = AppDatabase.getAppDatabase(activity).opsPrinterDeviceDao().getAll().single { it.printerTypeId != null }
            assertEquals(listOf("ZEBRA_ZD621R_WIFI", "127.0.0.1", 6101, "t-zd621r-wifi"), listOf(saved.type, saved.deviceAddress, saved.portNumber, saved.printerTypeId))
            // The saved device has exactly one tray, named by the IP address and set as the
            // default for prepping.
            assertTrue(saved.trays.single().let { it.id == "127.0.0.1" && it.isDefaultForPrepping })

            // A 16 by 8 black bitmap: 16 pixels are 2 bytes a row and 8 rows make 16 bytes, so the
            // graphic field holds 32 hex F's.
            val label = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
            // Two copies are asked for, which must show up as ^PQ2.
            SubWayApplication.labelPrinter.printPreppingLabel(OpsPrinterDevice.PrintableModule.Prepping, label, 2, System.currentTimeMillis())
            waitFor("the label") { "^XZ" in printer.text() }
            // Compares from ^XA on, because other bytes may have reached the printer before the
            // label.
            assertEquals("^XA^PQ2^FO0,0^GFA,16,16,2,${"F".repeat(32)}^FS^XZ", printer.text().substring(printer.text().indexOf("^XA")))
        }
    }

    @Test
    fun aBluetoothScanEndsWhenDiscoveryFinishes() {
        // With the adapter enabled, picking the Bluetooth model starts a scan and shows the
        // scanning layout.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val activity = Robolectric.buildActivity(SubOpsMainActivity::class.java).setup().get()
        val dialog = pickModel(activity, "Zebra ZD621R Bluetooth") { activity.showPrinterSettingsDialog(PrinterDialogParentFragment.Mode.SETTINGS, null) }
        // A lambda so each check reads the current visibility.
        val scanning = { dialog.requireView().findViewById<View>(R.id.scanningLayout).visibility }
        waitFor("the scan") { scanning() == View.VISIBLE }
        // The adapter ends its discovery and says so.
        BluetoothAdapter.getDefaultAdapter().cancelDiscovery()
        activity.sendBroadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED))
        // Idling delivers the broadcast to the dialog's receiver before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, scanning())
    }

    @Test
    fun anAddressWhereNoPrinterAnswersShowsTheConnectionFailure() {
        // No FakeZebra runs in this test, so nothing answers at 127.0.0.2.
        val (activity, dialog) = openAddByIp("127.0.0.2")
        waitFor("the failure") { ShadowToast.showedToast(activity.getString(R.string.no_ip_printers_found)) }
        // After the failure the dialog stays on the IP page and saves nothing for that address.
        assertTrue(dialog.childFragmentManager.findFragmentById(R.id.contentFragment) is AddPrinterUsingIPFragment)
        assertTrue(AppDatabase.getAppDatabase(activity).opsPrinterDeviceDao().getAll().none { it.deviceAddress == "127.0.0.2" })
    }

    @Test
    fun aLabelBoxWithOtherCopiesIsFoundInASetHoldingTheSameBox() {
        val box = PrintableBox(UUID.randomUUID(), date = Date(), entity = null, copies = 1, labelCustomData = LabelCustomData(), printableModule = OpsPrinterDevice.PrintableModule.Prepping)
        // The copy differs only in copies and must still be found in a hash set holding the
        // original, so equals and hashCode must leave copies out.
        assertTrue(box.copy(copies = 2) in hashSetOf(box))
    }

    @Test
    fun dieCutMediaChosenForAZebraOnTheNetworkIsSetOnThatPrinter() {
        // Port 0 takes a free port, and the ten-second soTimeout makes accept throw instead of
        // hanging if nothing connects.
        ServerSocket(0).use { server ->
            server.soTimeout = 10_000
            ZBPrinterSDK.setIsDieCut(true, "127.0.0.1", server.localPort)
            val sent = server.accept().use { link ->
                val text = StringBuilder()
                val buf = ByteArray(1024)
                // Reads until the print.tone query has fully arrived, which is the last command
                // expected.
                while ("print.tone\"\r\n" !in text) text.append(String(buf, 0, link.getInputStream().read(buf)))
                // Answers the query with a quoted value, in the same way the fake printer answers
                // getvar.
                link.getOutputStream().write("\"10.0\"\r\n".toByteArray())
                text.toString()
            }
            // Expected in this order: media type label, sense mode gap, then the print.tone query.
            assertEquals("! U1 setvar \"media.type\" \"label\"\r\n! U1 setvar \"media.sense_mode\" \"gap\"\r\n! U1 getvar \"print.tone\"\r\n", sent)
        }
    }

    @Test
    fun aReadyTrayWithNoErrorCodeIsReadyWhileThePrinterSdkIsOff() {
        // A tray reporting status code 24 with no error code gives READY.
        assertEquals(LabelFormats.PrinterStatus2.READY, PrinterTrayStatus().apply { printerStatusCode = 24 }.getPrinterStatus())
    }

    @Test
    fun aTraySwitchedToContinuousMediaThatNoLongerOffersItsSizeAsksForASizeInsteadOfTakingTheFirst() {
        // Built but not yet set up, so the theme is applied before any view is inflated.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val roll = NomeLabelSizes("roll", displayWidth = 2f, displayHeight = 1f, storeNumber = null, tenantId = null)
        val wide = NomeLabelSizes("wide", displayWidth = 3f, displayHeight = 1f, storeNumber = null, tenantId = null)
        // Only this size is marked RFID.
        val rfid = NomeLabelSizes("rfid", displayWidth = 4f, displayHeight = 1f, isRfid = true, storeNumber = null, tenantId = null)
        // The tray starts as die-cut with the RFID size assigned.
        val tray = OpsPrinterDevice.Tray("127.0.0.1", true, LabelFormats.MediaType.DIECUT, rfid)
        // The row offers every media type and all three sizes.
        val trays = PrinterMeshAdapter(activity, null).apply { items.add(PrinterMeshAdapter.PrinterMesh(tray, LabelFormats.MediaType.values().toList(), listOf(roll, wide, rfid))) }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = trays }
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        // Selecting by ordinal works because the row's spinner is given MediaType.values() in
        // order.
        list.getChildAt(0).findViewById<Spinner>(R.id.sensorTypeSpinner).setSelection(LabelFormats.MediaType.CONTINUOUS.ordinal)
        // Lays out and idles three times so the selection reaches the adapter and the row is bound
        // again.
        repeat(3) { list.requestLayout(); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(LabelFormats.MediaType.CONTINUOUS, tray.labelType)
        // After the switch no size is assigned; none is taken from the list by itself.
        assertNull(tray.assignedLabelSize)
    }
}
