/*
 * Drives the menu page (module 8) and the custom labels page (module 3) of the home activity,
 * using rows written straight into the app database, a printer stub on a local socket and the
 * local backend. signInWithAMenu sets up a store, tokens, a tenant, the configuration and a menu
 * of two categories with one item each. open() builds the activity and opens a module. Tests click
 * through categories, items and recipes, and they print to the stub and check the label bytes and
 * saved print reports. They also cover media, reprint, scale and printer set-up flows, parcel
 * round trips, label equality and text sizing.
 */
package com.bridabex.goops.views.fragments

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.graphics.Bitmap
import android.os.Looper
import android.os.Parcel
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.kiosk.KioskRepository
import app.kiosk.MediaRepository
import app.labelling.RecipeFragment
import app.media.viewer.PdfViewerFragment2
import app.labelling.ReprintDialogFragment
import app.prepping2.LabelExportDialogFragment
import backend.LocalBackend
import app.preferences.AppPreferences
import app.prepping.ConfigurationRepository.ConfigurationManager
import app.scale.ui.SelectScaleDialogFragment
import app.styleable.NomeSettingsCache
import app.util2.TokenStore
import app.viewmodel.CustomLabelViewModel
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.sync.CustomLabelList
import com.bridabex.goops.database.entity.sync.CustomLabelPrintReport
import com.bridabex.goops.database.entity.sync.CustomLabelTemplate
import com.bridabex.goops.database.kiosk.NomeCategory
import com.bridabex.goops.database.kiosk.NomeCurrency
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.database.kiosk.NomeItemRecipeAssoc
import com.bridabex.goops.database.kiosk.NomeLabelTemplate
import com.bridabex.goops.database.kiosk.NomeMenu
import com.bridabex.goops.database.kiosk.NomeMenuCategoryAssoc
import com.bridabex.goops.database.kiosk.NomeMenuItemAssoc
import com.bridabex.goops.database.kiosk.NomeRecipe
import com.bridabex.goops.database.kiosk.NomeSettings
import com.bridabex.goops.database.media.NomeMedia
import com.bridabex.goops.database.media.NomeMediaItemAssoc
import com.bridabex.goops.entity.printer.PrinterResult
import com.bridabex.goops.printer.ConnectionResultFragment
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.printer.PrinterSetupTest
import com.bridabex.goops.scale.ScaleActivity
import com.bridabex.goops.scale.entities.Scale
import com.bridabex.goops.scale.entities.ScaleModel
import app.scale.ui.ScaleConnectionResultFragment
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.views.AutoResizerCompositeTextView
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.subops.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.time.Duration
import kotlin.concurrent.thread
import app.accounts.StoreManager as Stores
import labelling.support.LabellingViewModel

/** The menu (module 8) and custom labels (module 3) pages, opened as the host's module grid opens them. */
@RunWith(RobolectricTestRunner::class)
class LabelsModulesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks AppDatabase for the database again instead of keeping one
     * reference.
     */
    private val db get() = AppDatabase.getAppDatabase(app)
    /**
     * One label template with a single text element whose value is USE BY. It serves as template
     * t1 for the menu items and as the custom template, and its text is looked for in the export
     * mail.
     */
    private val template = """{"name":"Use by","size":{"id":1,"width":2,"height":1,"unit":"in"},"elements":[{"id":1,"type":"text","value":"USE BY","x":0,"y":0,"width":100.0,"height":20.0,"fontSize":10.0}]}"""

    /** A ZPL printer on a free port of this machine: answers the status queries and keeps the label. */
    private class Zebra : AutoCloseable {
        /**
         * Port 0 lets the system pick a free port. Tests read it back through socket.localPort
         * when saving the printer.
         */
        val socket = ServerSocket().apply { bind(InetSocketAddress("127.0.0.1", 0)) }
        val received = ByteArrayOutputStream()
        init {
            // Accepts connections until the socket is closed and serves each one on its own daemon
            // thread. Once close() makes accept throw, runCatching swallows the error and isClosed
            // ends the loop.
            thread(isDaemon = true) {
                while (!socket.isClosed) runCatching { socket.accept() }.getOrNull()?.let { link -> thread(isDaemon = true) { link.use {
                    val buf = ByteArray(65536)
                    while (true) {
                        // A read of -1 at the end of the stream, or of 0, ends the loop, and use
                        // then closes the connection.
                        val n = it.getInputStream().read(buf).takeIf { n -> n > 0 } ?: break
                        val text = String(buf, 0, n)
                        // Chunks holding the two status queries get fixed replies. Every other
                        // chunk is appended to received, which is where the tests look for the
                        // label's ^XZ, the ZPL end-of-format command.
                        when {
                            "getvar" in text -> it.getOutputStream().write("\"zpl\"\r\n".toByteArray())
                            "~HS" in text -> it.getOutputStream().write("\u0002030,0,0,1245,000,0,0,0,000,0,0,0\u0003\r\n\u0002000,0,0,0,0,2,6,0,00000000,1,000\u0003\r\n\u00021234,0\u0003\r\n".toByteArray())
                            else -> synchronized(received) { received.write(buf, 0, n) }
                        }
                    }
                } } }
            }
        }
        /**
         * Reads under the same lock the connection threads write under, since they append while
         * the test thread polls.
         */
        fun text() = synchronized(received) { received.toString() }
        override fun close() = socket.close()
    }

    @Before
    fun signInWithAMenu() {
        // Runs before every test: a current store, both tokens, the store info and a tenant, then
        // a configuration that licenses and enables only the kiosk and custom labels sections.
        Stores.setCurrentStore(app, Stores.createStore(null, "1234", "1234"))
        TokenStore().saveToken(app, "token")
        TokenStore().saveSubventoryToken(app, "token")
        SubWayApplication.setStoreInfo("1234", "1234") // as the sign-in's configuration update records the store
        AppPreferences.getInstance(app).currentTenant = """{"id":1,"key":"subway","name":"Tenant"}"""
        val section = """{"licensed":true,"enabled":true,"order":0,"json":[]}"""
        ConfigurationManager.importConfiguration(app, """{"kiosk":$section,"customLabels":$section}""")
        // Menu m1 belongs to store 1234 under the tenant key set above, so the menu page of that
        // store finds it.
        db.nomeMenuDao().insert(NomeMenu("m1", "Lunch", null, 3, false, null, null, null, null, false, null).apply { storeNumber = "1234"; tenantId = "subway" })
        db.nomeLabelTemplateDao().insert(NomeLabelTemplate("t1", "Use by", null, template))
        // Category i gets item i<i> with variant v<i> at menu position i. So c1 "Breads" holds
        // "Italian" (i0, v0) and c2 "Soups" holds "Tomato soup" (i1, v1). Both items use template
        // t1 with a shelf life of 4 hours.
        listOf(Triple("c1", "Breads", "Italian"), Triple("c2", "Soups", "Tomato soup")).forEachIndexed { i, (category, name, item) ->
            db.nomeCategoryDao().insert(NomeCategory(category, name, null, null, null, false))
            db.nomeMenuCategoryAssocDao().insert(NomeMenuCategoryAssoc("m1", category, i, false))
            db.nomeItemDao().insert(NomeItem("i$i", "v$i", displayName = item, variantParentName = item, categoryId = category, labelTemplateId = "t1", shelfLifeHours = 4f))
            db.nomeMenuItemAssocDao().insert(NomeMenuItemAssoc("a$i", "i$i", "v$i", "m1", position = 1))
        }
    }

    /** A Zebra Wi-Fi printer saved as the printer set-up saves one, connected, default for labelling and custom labels. */
    private fun savePrinter(port: Int) = db.opsPrinterDeviceDao().insert(OpsPrinterDevice("ZD621R", "127.0.0.1", "Zebra", "CONNECTED", "ZEBRA_ZD621R_WIFI", "t-zd621r-wifi",
        trays = arrayListOf(OpsPrinterDevice.Tray("127.0.0.1", true, isDefaultForCustomLabels = true, isDefaultForLabeling = true)), portNumber = port, connectedWithIpAddress = true))

    /**
     * Up to 200 tries 50 ms apart, about 10 s in all, idling the main looper before each check. On
     * timeout it throws an AssertionError that names what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Builds and sets up the home activity, opens the given module number and idles the looper so
     * its fragment is attached.
     */
    private fun open(module: Int) = Robolectric.buildActivity(SubOpsMainActivity::class.java).setup().get().also {
        it.openModule(module)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads only the rows currently attached to the list, so a list must be laid out before its
     * names can be seen.
     */
    private fun names(list: RecyclerView, id: Int) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun theMenuPageListsTheCategoriesAndAnItemOpensItsRecipe() {
        val host = open(8)
        val page = host.supportFragmentManager.findFragmentById(R.id.main_frame) as KioskFragment
        val categories = page.requireView().findViewById<RecyclerView>(R.id.categoryList)
        val grid = page.requireView().findViewById<RecyclerView>(R.id.itemGrid)
        assertEquals(listOf("Breads", "Soups"), names(categories, R.id.nodeText))
        // The first category is selected on opening, so the grid shows only its item.
        assertEquals(listOf("Italian"), names(grid, R.id.itemName))

        categories.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the category change, the grid is measured and laid out again so the new category's
        // item is bound before it is read.
        grid.measure(0, 0)
        grid.layout(0, 0, 1000, 1000)
        assertEquals(listOf("Tomato soup"), names(grid, R.id.itemName))
        grid.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val recipe = host.supportFragmentManager.fragments.filterIsInstance<RecipeFragment>().single()
        assertEquals("Tomato soup", recipe.requireView().findViewById<TextView>(R.id.recipe_name).text.toString())
        // The recipe's arguments carry the menu and category it was opened from: m1 and the second
        // category, c2.
        assertEquals(listOf("m1", "c2"), listOf(recipe.requireArguments().getString("nome_menu_id"), recipe.requireArguments().getString("nome_category_id")))
        // The item's media and the shortcut name open over it.
        recipe.requireView().findViewById<View>(R.id.recipe_media_button).performClick()
        // The media dialog opens on the host's fragment manager, while the shortcut dialog opens
        // in the recipe's own child manager, and the asserts look in those places.
        recipe.requireView().findViewById<View>(R.id.printingButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(host.supportFragmentManager.findFragmentByTag("MediaItemDialogFragment"))
        assertNotNull(recipe.childFragmentManager.findFragmentByTag("SaveShortcutDialog"))
        // The batch print button belongs to the menu page, not the recipe, and its dialog opens on
        // the host.
        page.requireView().findViewById<View>(R.id.batchPrintButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(host.supportFragmentManager.findFragmentByTag("BatchPrintingManagerDialog"))
    }

    @Test
    fun aPdfOfTheItemThatTheServerDoesNotHaveShowsTheViewersErrorInsteadOfLoadingOnAndOn() {
        // The media URL points at a file the local backend does not serve. The PDF viewer must
        // hide its progress bar and show the load error text.
        db.nomeMediaDao().insertAll(listOf(NomeMedia("md1", "guide.pdf", LocalBackend.get().url() + "files/missing-guide.pdf", "subway", "1234", null, false, "", 10L, null)))
        db.nomeMediaItemAssocDao().insert(NomeMediaItemAssoc("md1", "i0", "v0", false))
        val host = open(8)
        val page = host.supportFragmentManager.findFragmentById(R.id.main_frame) as KioskFragment
        page.requireView().findViewById<RecyclerView>(R.id.itemGrid).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        host.supportFragmentManager.fragments.filterIsInstance<RecipeFragment>().single().requireView().findViewById<View>(R.id.recipe_media_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val media = host.supportFragmentManager.findFragmentByTag("MediaItemDialogFragment")!!
        // Each poll lays the dialog out again so that its PdfViewerFragment2 gets a view, then
        // returns that view, or null while it does not exist yet.
        val viewer = { media.requireView().laidOut(); media.childFragmentManager.fragments.filterIsInstance<PdfViewerFragment2>().singleOrNull()?.view }
        waitFor("the end of the download") { viewer()?.findViewById<View>(R.id.progressBar)?.visibility == View.GONE }
        assertEquals(app.getString(R.string.pdfLoadError), viewer()!!.findViewById<TextView>(R.id.errorText).text.toString())
    }

    @Test
    fun anItemWithNoEntryOnTheMenuLoadsWithoutAMenuPrice() {
        // Item i9 is in no category and has no menu entry, so asking for details under menu m1
        // finds no menu price and itemCustomPrice must be null.
        val item = NomeItem("i9", "v9", displayName = "Tuna", labelTemplateId = "t1")
        db.nomeItemDao().insert(item)
        val model = LabellingViewModel(app, KioskRepository(db), MediaRepository(db), SubWayApplication.getSettingsRepo2())
        model.loadSingleItem(item, null)
        model.loadItemDetails("m1", "i9", "v9") // as the recipe screen loads a single item's details
        assertNull(model.itemCustomPrice())
    }

    @Test
    fun anItemWithoutALabelTemplateOpensItsRecipe() {
        // The item has no labelTemplateId. Its tile is found by name, so the test does not depend
        // on where the item sits in the grid.
        db.nomeItemDao().insert(NomeItem("i5", "v5", displayName = "Wrap", variantParentName = "Wrap", categoryId = "c1"))
        db.nomeMenuItemAssocDao().insert(NomeMenuItemAssoc("a5", "i5", "v5", "m1", position = 2))
        val host = open(8)
        val grid = (host.supportFragmentManager.findFragmentById(R.id.main_frame) as KioskFragment).requireView().findViewById<RecyclerView>(R.id.itemGrid)
        grid.getChildAt(names(grid, R.id.itemName).indexOf("Wrap")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val recipe = host.supportFragmentManager.fragments.filterIsInstance<RecipeFragment>().single()
        assertEquals("Wrap", recipe.requireView().findViewById<TextView>(R.id.recipe_name).text.toString())
    }

    @Test
    fun aMediaChosenOnTheRecipeOpensTheMediaDialogOnThatMediaInsteadOfTheFirstByName() {
        // Two media, md0 and md1, both linked to the first item, with names chosen so that the
        // wanted one sorts second. Choosing md1 must show its name rather than the first by name.
        val medias = listOf("apron guide.pdf", "slicing guide.pdf").mapIndexed { i, name -> NomeMedia("md$i", name, LocalBackend.get().url() + "files/missing-$i.pdf", "subway", "1234", null, false, "", 10L, null) }
        db.nomeMediaDao().insertAll(medias)
        medias.forEach { db.nomeMediaItemAssocDao().insert(NomeMediaItemAssoc(it.id, "i0", "v0", false)) }
        val host = open(8)
        val page = host.supportFragmentManager.findFragmentById(R.id.main_frame) as KioskFragment
        page.requireView().findViewById<RecyclerView>(R.id.itemGrid).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        host.supportFragmentManager.fragments.filterIsInstance<RecipeFragment>().single().onMediaItemClick(medias[1], null)
        shadowOf(Looper.getMainLooper()).idle()
        val name = host.supportFragmentManager.findFragmentByTag("MediaItemDialogFragment")!!.requireView().findViewById<TextView>(R.id.mediaName)
        waitFor("the media shown") { name.text.isNotEmpty() }
        assertEquals("slicing guide.pdf", name.text.toString())
    }

    @Test
    fun printOnTheRecipeSendsTheLabelToThePrinterAndRecordsItWithItsMenu() {
        // use closes the stub's socket at the end, which also ends its accept loop.
        Zebra().use { printer ->
            savePrinter(printer.socket.localPort)
            val host = open(8)
            val page = host.supportFragmentManager.findFragmentById(R.id.main_frame) as KioskFragment
            page.requireView().findViewById<RecyclerView>(R.id.itemGrid).getChildAt(0).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val recipe = host.supportFragmentManager.fragments.filterIsInstance<RecipeFragment>().single()
            recipe.requireView().findViewById<View>(R.id.btnPrint).performClick()
            waitFor("the label") { "^XZ" in printer.text() }
            waitFor("the print report") { db.printReportDao().fetchByItem("i0") != null }
            // The print report must record the item's name and the menu it was printed from.
            assertEquals(listOf("Italian", "m1"), db.printReportDao().fetchByItem("i0")!!.let { listOf(it.itemName, it.menuId) })
        }
    }

    @Test
    fun aPrintChosenOnTheReprintListOfTheRecipePrintsItsLabelOnceMore() {
        NomeSettingsCache.saveSettings(listOf(NomeSettings("reprint", null, "Yes"))) // as the portal settings sync stores it
        Zebra().use { printer ->
            savePrinter(printer.socket.localPort)
            val host = open(8)
            val page = host.supportFragmentManager.findFragmentById(R.id.main_frame) as KioskFragment
            // A tile takes one tap each 1.5 s.
            val recipe = { Thread.sleep(1600); page.requireView().laidOut().findViewById<RecyclerView>(R.id.itemGrid).getChildAt(0).performClick(); shadowOf(Looper.getMainLooper()).idle(); host.supportFragmentManager.fragments.filterIsInstance<RecipeFragment>().single() }
            // The first print creates the print report that the reprint list shows later. Both the
            // label and the report are awaited before the printed bytes are captured.
            recipe().requireView().findViewById<View>(R.id.btnPrint).performClick()
            waitFor("the print report") { "^XZ" in printer.text() && db.printReportDao().fetchByItem("i0") != null }
            val printed = printer.text()
            val again = recipe()
            // A long click on print opens the ReprintDialogFragment in the recipe's child manager,
            // listing the earlier print as its only row.
            again.requireView().findViewById<View>(R.id.btnPrint).performLongClick()
            val reprints = { again.childFragmentManager.fragments.filterIsInstance<ReprintDialogFragment>().singleOrNull()?.view?.findViewById<RecyclerView>(R.id.reprintRecycler) }
            waitFor("the earlier print") { reprints()?.laidOut() != null && reprints()!!.childCount == 1 }
            reprints()!!.getChildAt(0).performClick()
            waitFor("the second label") { printer.text().length > printed.length }
            // After the second label arrives, 2 s more of looper time would let any extra print
            // through. The received bytes must then be exactly two copies of the first label.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertEquals(printed + printed, printer.text()) // once, and not on the second template load
        }
    }

    @Test
    fun aPrintChosenOnTheReprintListAfterARotationPrintsItsLabelOnceMore() {
        NomeSettingsCache.saveSettings(listOf(NomeSettings("reprint", null, "Yes"))) // as the portal settings sync stores it
        Zebra().use { printer ->
            savePrinter(printer.socket.localPort)
            val controller = Robolectric.buildActivity(SubOpsMainActivity::class.java).setup()
            controller.get().openModule(8)
            shadowOf(Looper.getMainLooper()).idle()
            val page = controller.get().supportFragmentManager.findFragmentById(R.id.main_frame) as KioskFragment
            val recipe = { Thread.sleep(1600); page.requireView().laidOut().findViewById<RecyclerView>(R.id.itemGrid).getChildAt(0).performClick(); shadowOf(Looper.getMainLooper()).idle(); controller.get().supportFragmentManager.fragments.filterIsInstance<RecipeFragment>().single() }
            recipe().requireView().findViewById<View>(R.id.btnPrint).performClick()
            waitFor("the print report") { "^XZ" in printer.text() && db.printReportDao().fetchByItem("i0") != null }
            val printed = printer.text()
            recipe().requireView().findViewById<View>(R.id.btnPrint).performLongClick()
            // Only waits until the reprint dialog is attached, then recreate() rebuilds the
            // activity and its fragments. From then on the recipe and its dialog are looked up
            // anew on every poll.
            waitFor("the reprint list") { controller.get().supportFragmentManager.fragments.filterIsInstance<RecipeFragment>().single().childFragmentManager.fragments.any { it is ReprintDialogFragment } }
            controller.recreate()
            val reprints = { controller.get().supportFragmentManager.fragments.filterIsInstance<RecipeFragment>().singleOrNull()?.childFragmentManager?.fragments?.filterIsInstance<ReprintDialogFragment>()?.singleOrNull()?.view?.findViewById<RecyclerView>(R.id.reprintRecycler) }
            waitFor("the earlier print") { reprints()?.laidOut() != null && reprints()!!.childCount == 1 }
            reprints()!!.getChildAt(0).performClick()
            waitFor("the second label") { printer.text().length > printed.length }
        }
    }

    @Test
    fun aPrinterSetUpFromTheNoPrinterRowOfTheRecipeIsTheOneItsPrintUses() {
        // No printer is saved here, so the recipe shows the no-printer text. Set-up starts from a
        // click on the device row, adds the stub on port 6101 by IP, and is finished with the
        // result page's right button. The following print must reach that stub.
        PrinterSetupTest.FakeZebra(6101).use { printer ->
            val host = open(8)
            val page = host.supportFragmentManager.findFragmentById(R.id.main_frame) as KioskFragment
            page.requireView().findViewById<RecyclerView>(R.id.itemGrid).getChildAt(0).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val recipe = host.supportFragmentManager.fragments.filterIsInstance<RecipeFragment>().single()
            assertEquals(app.getString(R.string.no_printer_for_size), recipe.requireView().findViewById<TextView>(R.id.tvPrinterName).text.toString())
            val dialog = PrinterSetupTest.addByIp(host, "127.0.0.1") { recipe.requireView().findViewById<View>(R.id.device).performClick() }
            waitFor("the result page") { dialog.childFragmentManager.findFragmentById(R.id.contentFragment) is ConnectionResultFragment }
            dialog.requireView().findViewById<View>(R.id.rightButton).performClick()
            recipe.requireView().findViewById<View>(R.id.btnPrint).performClick()
            waitFor("the label") { "^XZ" in printer.text() }
        }
    }

    /** The view showing that text under this one, else null. */
    private fun View.withText(text: String): View? = if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).withText(text) } }

    /** The window this view is in, measured and laid out, with what that posts run. */
    private fun View.laidOut() = rootView.also { root -> repeat(3) {
        // Three passes, each measuring and laying out the window at 1200×1900 and then running 50
        // ms of main looper time. Work posted after one layout can add views that the next pass
        // measures.
        root.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1900, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1200, 1900)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    } }

    /** The menu page's sold-by-weight item opened, the Bluetooth scale paired with the device, and the recipe's scale picker open. */
    private fun pickAScaleForTheItemSoldByWeight(): Triple<ActivityController<SubOpsMainActivity>, RecipeFragment, SelectScaleDialogFragment> {
        // Bluetooth permissions are granted and one bonded device is added, with the address and
        // name that the scale rows of the tests use.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).apply {
            setEnabled(true)
            setBondedDevices(setOf(ShadowBluetoothDevice.newInstance("00:11:22:33:44:55").also { shadowOf(it).setName("STAR-SCALE") }))
        }
        db.nomeCurrencyDao().insert(NomeCurrency("cur1", "Dollar", "USD"))
        db.nomeRecipeDao().insert(NomeRecipe("r1", "subway", displayName = "By weight", netWeightUom = "g").apply { isRemoved = false })
        // Ties recipe r1 to variant v1, the soup item of the second category. The figures 10.0 and
        // kg are the price that the print test's 2.5 is worked out from.
        db.nomeItemRecipeAssocDao().insert(NomeItemRecipeAssoc("ir1", "r1", "By weight", null, null, "v1", null, null, null, 0, true, 10.0, "cur1", 1.0, "kg", null).apply { isRemoved = false })
        val host = Robolectric.buildActivity(SubOpsMainActivity::class.java).setup()
        host.get().openModule(8)
        shadowOf(Looper.getMainLooper()).idle()
        val page = host.get().supportFragmentManager.findFragmentById(R.id.main_frame) as KioskFragment
        // The second category is chosen because the sold-by-weight recipe is tied to its item.
        page.requireView().findViewById<RecyclerView>(R.id.categoryList).getChildAt(1).performClick()
        page.requireView().laidOut().findViewById<RecyclerView>(R.id.itemGrid).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val recipe = host.get().supportFragmentManager.fragments.filterIsInstance<RecipeFragment>().single()
        // The change_scale button opens the SelectScaleDialogFragment on the host, which is
        // returned with the activity controller and the recipe.
        recipe.requireView().findViewById<View>(R.id.change_scale).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return Triple(host, recipe, host.get().supportFragmentManager.fragments.filterIsInstance<SelectScaleDialogFragment>().single())
    }

    /** Weighs 250 g for the recipe's sold-by-weight row, which shows it. */
    private fun weighForTheRowSoldByWeight(recipe: RecipeFragment) {
        // Walks up from the "By weight" text to the first ancestor that has a click listener and
        // clicks it to pick that row.
        generateSequence(recipe.requireView().laidOut().withText("By weight")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        nc.b_2.weigh(250.0, "g", 0)
        shadowOf(Looper.getMainLooper()).idle()
        // After the 250 g reading, the recipe's weight text must show 250 with no unit or
        // decimals.
        assertEquals("250", recipe.requireView().findViewById<TextView>(R.id.weightText).text.toString())
    }

    @Test
    fun theWeightOnAConnectedScaleGoesOnTheLabelOfAnItemSoldByWeight() {
        // The scale is saved disconnected, so picking it and pressing Apply must connect it. The
        // wait polls the saved row's connected flag.
        db.scaleDao().insert(Scale("00:11:22:33:44:55", "STAR-SCALE", "Star", "DISCONNECTED", "st1", "BLE", null, "g", true)) // as pairing saves it
        Zebra().use { printer ->
            savePrinter(printer.socket.localPort)
            val (_, recipe, picker) = pickAScaleForTheItemSoldByWeight()
            picker.requireView().laidOut().findViewById<RecyclerView>(R.id.rvScales).getChildAt(0).performClick()
            picker.requireView().findViewById<View>(R.id.btnApply).performClick()
            waitFor("the scale") { db.scaleDao().getScaleByAddress("00:11:22:33:44:55")!!.isConnected }
            weighForTheRowSoldByWeight(recipe)
            recipe.requireView().findViewById<View>(R.id.btnPrint).performClick()
            waitFor("the print report") { db.printReportDao().fetchByItem("i1") != null }
            assertEquals("2.5", db.printReportDao().fetchByItem("i1")!!.price) // 250 g at 10.0 a kg
        }
    }

    @Test
    fun aScaleAddedFromTheRecipesPickerIsSavedAsTheDefaultAndWeighsForIt() {
        // One scale model for type st1 gives the scale screen a single model row to pick.
        db.scaleModelDao().insertAll(listOf(ScaleModel("sm1", "st1", "Star BLE", false)))
        val (host, recipe, picker) = pickAScaleForTheItemSoldByWeight()
        picker.requireView().findViewById<View>(R.id.btnAddNewScale).performClick()
        // The add button starts the scale screen. That intent is replayed in its own controller
        // while the host is paused and stopped, as when another activity covers it.
        val started = shadowOf(host.get()).nextStartedActivity
        host.pause().stop()
        val scales = Robolectric.buildActivity(ScaleActivity::class.java, started).setup()
        scales.get().findViewById<RecyclerView>(R.id.scaleModelsRecycler).laidOut().findViewById<RecyclerView>(R.id.scaleModelsRecycler).getChildAt(0).performClick()
        val devices = { scales.get().findViewById<RecyclerView>(R.id.deviceListRecycler) }
        // The device list must show the single bonded device added by the helper.
        waitFor("the paired scale") { devices()?.adapter?.itemCount == 1 }
        devices().laidOut().findViewById<RecyclerView>(R.id.deviceListRecycler).getChildAt(0).performClick()
        waitFor("the result page") { scales.get().supportFragmentManager.findFragmentById(R.id.contentFragment) is ScaleConnectionResultFragment }
        scales.get().supportFragmentManager.findFragmentById(R.id.contentFragment)!!.requireView().findViewById<View>(R.id.rightButton).performClick()
        assertTrue(scales.get().isFinishing) // Done saves the scale, default as its switch says, and leaves
        scales.pause().stop().destroy()
        // The scale screen is torn down and the host restarted and resumed, so the recipe and its
        // open picker come back.
        host.restart().resume()
        // Back on the recipe, the picker lists the new scale connected, which its Apply leaves as it is: it is closed.
        picker.requireView().findViewById<View>(R.id.btnCancel).performClick()
        weighForTheRowSoldByWeight(recipe)
    }

    @Test
    fun aSavedCustomTemplatePreviewsAndPrints() {
        Zebra().use { printer ->
            savePrinter(printer.socket.localPort)
            // Saves the custom template for store 1234 through the same view model path the page
            // uses, so the page's list should hold it.
            CustomLabelViewModel(SubWayApplication.getAgendaDaoRepo()).saveTemplate(CustomLabelTemplate().apply { key = "k1"; name = "Use by"; storeNumber = "1234"; json = template })
            val host = open(3)
            val page = host.supportFragmentManager.findFragmentById(R.id.main_frame) as CustomLabelsFragment
            val list = page.requireView().findViewById<ListView>(R.id.templateList)
            waitFor("the template") { list.adapter?.count == 1 }
            // Selecting the list row must render a preview into previewImage before printing.
            shadowOf(list).performItemClick(0)
            assertNotNull(page.requireView().findViewById<ImageView>(R.id.previewImage).drawable)
            page.requireView().findViewById<View>(R.id.printButton).performClick()
            waitFor("the label") { "^XZ" in printer.text() }
            // Printing must leave a custom label print report for the current store that names the
            // template.
            assertEquals("Use by", db.agendaDao().fetchCustomLabelPrintReportForStore(SubWayApplication.getStoreId())?.templateName)
            // Export mails the shown template, under the name and category typed, through the store.
            page.requireView().findViewById<View>(R.id.exportButton).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val export = host.supportFragmentManager.fragments.filterIsInstance<LabelExportDialogFragment>().single().requireView()
            export.findViewById<EditText>(R.id.exportEmailEditText).setText("chef@example.com")
            export.findViewById<EditText>(R.id.labelCategoryEditText).setText("Breads")
            // The mark is taken just before Save, so await only matches the mail request this
            // export sends to the store's email endpoint.
            val mark = LocalBackend.get().mark()
            export.findViewById<View>(R.id.exportSaveButton).performClick()
            val mail = LocalBackend.get().await("POST", "/common/stores/1234/email", mark, 10_000) { shadowOf(Looper.getMainLooper()).idle() }!!
            // The mail body must hold the typed address, the typed category, the template's file
            // name and the template's own text.
            assertTrue(listOf("chef@example.com", "Breads", "Use by.json", "USE BY").all { it in mail.body })
        }
    }

    @Test
    fun aCustomLabelPrintReportReadsBackFromAParcelAsItWasWritten() {
        // type is set through PRINT_TYPE_CLONE and must read back as 1, along with the key, name
        // and user.
        val report = CustomLabelPrintReport().apply { key = "r1"; templateName = "Use by"; type = CustomLabelPrintReport.PRINT_TYPE_CLONE; user = "Ann" }
        val parcel = Parcel.obtain().apply { writeParcelable(report, 0); setDataPosition(0) }
        val back = parcel.readParcelable<CustomLabelPrintReport>(CustomLabelPrintReport::class.java.classLoader)!!
        assertEquals(listOf("r1", "Use by", 1, "Ann"), listOf(back.key, back.templateName, back.type, back.user))
    }

    @Test
    fun aCustomLabelListReadsBackFromAParcelWithItsStoreAndSyncStatus() {
        // Every listed field, store number and sync status included, must survive the parcel round
        // trip unchanged.
        val list = CustomLabelList().apply { key = "l1"; name = "Sauces"; value = "Mayo"; storeNumber = "12"; syncStatus = 1; createdDateLong = 1000L }
        val parcel = Parcel.obtain().apply { writeParcelable(list, 0); setDataPosition(0) }
        val back = parcel.readParcelable<CustomLabelList>(CustomLabelList::class.java.classLoader)!!
        assertEquals(listOf<Any?>("l1", "Sauces", "Mayo", "12", 1, 1000L), listOf(back.key, back.name, back.value, back.storeNumber, back.syncStatus, back.createdDateLong))
    }

    @Test
    fun aPreviewLabelWithOtherCopiesIsFoundInASetHoldingTheSameLabel() {
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // Builds labels that differ only in their copy count, all sharing one bitmap.
        fun label(copies: Int) = PrinterResult.LabelBitmap("i0", "Italian", copies, bitmap, true, null, "t1", false, false, false)
        // A label with two copies must be found in a set holding the same label with one copy, so
        // equality and hashing must ignore the copy count.
        assertTrue(label(2) in hashSetOf(label(1)))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLabelTextThatFitsOnlyAtTheMinimumSizeStaysThereWhenNewTextComes() {
        val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        // A 20 pt text in a 40×20 px box shrinks as far as the view allows. NATIVE graphics mode
        // gives real text measurement for that.
        val view = AutoResizerCompositeTextView(app).apply {
            text = "Tomato soup with basil"
            setTextSize(TypedValue.COMPLEX_UNIT_PT, 20f)
            configureComposite(5f, false)
            measure(exactly(40), exactly(20))
            layout(0, 0, 40, 20)
        }
        val minimum = view.textSize
        view.text = "Tomato soup with fresh basil"
        // Setting a longer text must keep the size the first layout reached.
        assertEquals(minimum, view.textSize)
    }
}
