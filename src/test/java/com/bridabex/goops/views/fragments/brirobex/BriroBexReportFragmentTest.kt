/*
 * Drives the daily production report screen of SubOpsMainActivity. The store is signed in through
 * preferences and tokens, and the app database holds two print records from today. The tests check
 * what reaches the local backend and what the reports list shows. Other tests work on the adapters
 * directly: they lay a RecyclerView out by hand, fling it with scrollBy and read the last visible
 * position around the loading footer. The rest call the inventory module's repository and the CSV
 * exporter without any UI. The @Before hook clears three singletons so each test builds the
 * inventory module again, and idleUntil is the shared wait.
 */
package com.bridabex.goops.views.fragments.brirobex

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.brirobex.repository.InventoryRepository
import app.inventory3.InventoryReport
import app.inventory3.LocationStatus
import app.model3.ItemType
import app.adapters.BriroBexReportAdapter
import app.adapters.DailyReportsExportAdapter
import app.inventory3.BriroBexItem
import app.inventory3.BriroBexReport
import inventory.viewmodel.BriroBexReportsViewModel
import app.preferences.AppPreferences
import app.prepping.UserDefaultManager
import app.util2.TokenStore
import backend.LocalBackend
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.sync.kiosk.NomeStore
import com.bridabex.goops.nome.models.PrintReportEntity
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.subops.R
import org.junit.Before
import inventory.core.InventoryModule
import inventory.core.ReportExporter
import com.bridabex.inventory.persistence.database.InventoryDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.runBlocking
import inventory.core.startOfUtcDay
import prefs.InventoryPreferences
import utils.formatDateUtcSharedFormat
import app.accounts.StoreManager as Stores

@RunWith(RobolectricTestRunner::class)
class BriroBexReportFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A real process starts without the inventory module, its database and preferences, which an earlier test may have set up. */
    @Before
    fun startWithoutInventoryModule() {
        // Each class must have a static field named instance; getDeclaredField throws if it is
        // missing, and set with a null receiver only works for static fields.
        for (holder in listOf(InventoryModule::class.java, InventoryDatabase::class.java, InventoryPreferences::class.java)) {
            holder.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
    }

    private fun idleUntil(done: () -> Boolean) {
        // Up to 300 rounds of 50 ms of looper time plus 20 ms of real sleep. If the condition
        // never holds, it returns quietly and leaves the next assertion to fail.
        repeat(300) {
            // The report's popups animate: the clock moves on with each look.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Checked after each advance, so a condition that already holds still costs one 50 ms
            // step.
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** The toolbar action the report screen shows for this menu item, null while it is hidden. */
    private fun action(home: SubOpsMainActivity, item: Int): View? =
        home.findViewById<Toolbar>(R.id.sub_ops_toolbar).menu.findItem(item)?.takeIf { it.isVisible }?.actionView

    /** Store 1234 signed in with two items printed today; the daily production screen opens on them. */
    private fun openTheReportOnTodaysTwoPrintedItems(): SubOpsMainActivity {
        // Store 1234 is the number that the print records, the location row and the backend path
        // below all use.
        Stores.setCurrentStore(app, Stores.createStore(null, "1234", "1234"))
        TokenStore.loadToken(app).saveToken(app, "nome")
        TokenStore.loadRefreshToken(app).saveRefreshToken(app, "refresh")
        // The tenant is stored as a raw JSON string.
        AppPreferences.getInstance(app).currentTenant = """{"id":1,"key":"subway","name":"Tenant"}"""
        UserDefaultManager.setRealPrintData(true)
        val database = AppDatabase.getAppDatabase(app)
        // Location number "1" named Main for store 1234; the submitted report's row later reads "1
        // - Main".
        database.nomeStoreDao().insertAll(listOf(NomeStore("loc-1", "Main", null, "1", null, null, null, null, null, null, null, null, null, null, 1, null, false, "1234")))
        val now = System.currentTimeMillis()
        listOf("Turkey", "Ham").forEach {
            // Each record expires one day (86,400,000 ms) after now and has 3 labels printed; one
            // record per name gives the two rows awaited below.
            database.printReportDao().insert(PrintReportEntity(it, itemName = it, itemID = it, date = now, expiryDate = now + 86_400_000,
                nbPrintedLabels = 3, storeNumber = "1234", price = "3.50", nomeStoreNumber = "1"))
        }
        val home = Robolectric.buildActivity(SubOpsMainActivity::class.java).setup().get()
        home.openModule(21)
        val items = { home.findViewById<RecyclerView>(R.id.recycler_daily_production_items) }
        // Waiting for the first row's nameText as well as the count makes sure rows are bound, so
        // their cells can be tapped.
        idleUntil { items()?.adapter?.itemCount == 2 && items().findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.nameText) != null }
        return home
    }

    @Test
    fun reopenedAfterItsHistoryFetchTheReportStillOpensOnToday() {
        val home = openTheReportOnTodaysTwoPrintedItems()
        // The screen fetched the days before it from the server, which moves the synced window's start 11 days back.
        idleUntil { InventoryPreferences.getOrCreate(app).authToken != null }
        // Opens the same module again, now over the moved synced window.
        home.openModule(21)
        val items = { home.findViewById<RecyclerView>(R.id.recycler_daily_production_items) }
        idleUntil { items()?.adapter?.itemCount == 2 }
        // The date must be the start of today's UTC day in the shared format, not a day from the
        // fetched history.
        assertEquals(Date().startOfUtcDay().formatDateUtcSharedFormat(), home.findViewById<TextView>(R.id.text_report_date).text.toString())
        assertEquals(2, items().adapter!!.itemCount)
    }

    @Test
    @Config(qualifiers = "h2000dp") // a screen tall enough for both items' rows
    fun twoItemsCountedAndSubmittedReachTheBackendAndShowInTheReportsList() {
        // The backend serves the whole test run: only the counts posted from here on are this test's.
        val inventories = "/goventory/store/1234/inventory"
        // Indexes 1, 2, … are tried with no wait until one has no post, so earlier counts the
        // posts already made, capped at 100. For example, with three earlier posts earlier is 3
        // and the search below starts at index 4.
        val earlier = (1..100).takeWhile { LocalBackend.get().await("POST", inventories, it, 0, null) != null }.size
        val home = openTheReportOnTodaysTwoPrintedItems()
        val items = { home.findViewById<RecyclerView>(R.id.recycler_daily_production_items) }

        for (row in 0..1) {
            // Each row's morningLeftText cell opens the quantity popup for that row.
            items().findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.morningLeftText).performClick()
            // The quantity popup moves to the tapped cell once its animation ends.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            home.findViewById<EditText>(R.id.text_daily_production_cell_overlay_quantity).setText("1")
            // Idling lets the typed quantity reach the row before the next cell is tapped.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The submit action only shows once review has run, hence the wait before tapping it.
        action(home, R.id.action_review_daily_production_report)!!.performClick()
        idleUntil { action(home, R.id.action_submit_daily_production_report) != null }
        action(home, R.id.action_submit_daily_production_report)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The day's counts go up one by one; the morning count holds both items.
        val morning = generateSequence(earlier + 1) { it + 1 }
            .map { LocalBackend.get().await("POST", inventories, it, 10_000) { shadowOf(Looper.getMainLooper()).idle() }!! }
            .first { it.body.contains("\"templateKey\":\"BriroBex_Morning\"") }

        // Both counted items must be in the morning post.
        assertTrue(morning.body.contains("\"itemCount\":2"))
        home.findViewById<View>(R.id.layout_side_menu_reports).performClick()
        val reports = { home.findViewById<RecyclerView>(R.id.recycler_daily_production_reports) }
        // Waits until the newest report row shows the submitted status string.
        idleUntil { reports()?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_report_status)?.text == app.getString(R.string.SUBMITTED_AT) }
        val row = reports().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("1 - Main", row.findViewById<TextView>(R.id.tv_report_location).text.toString())
        assertEquals(app.getString(R.string.SUBMITTED_AT), row.findViewById<TextView>(R.id.tv_report_status).text.toString())
    }

    @Test
    fun theLoadingFooterGoesWhenLoadingEndsWhileTheListIsFlungDown() {
        val adapter = DailyReportsExportAdapter(object : DailyReportsExportAdapter.ReportClickListener {
            override fun onReportSelected(selected: BriroBexReport?) {}
        })
        // Twenty summaries, one per location number 1 to 20, so the list is longer than 600 px.
        adapter.reports = (1..20).map {
            val report = BriroBexReport(tenantId = "1", storeNumber = "1234", locationNumber = "$it", reportDate = Date(), dueDate = Date())
            BriroBexReportsViewModel.BriroBexReportSummary(Date(), "1234", "Main", "$it", null, null, null, null, null, null, report, false)
        }
        val list = RecyclerView(app).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        // Measures and lays the list out at 800 by 600 after each change, as a frame would.
        val layout = { list.measure(800, 600); list.layout(0, 0, 800, 600) }
        // With the footer visible, it is an extra row after the 20 reports, at position 20.
        adapter.footerVisible = true
        layout()
        // Scrolled to the end, then a little back up, so the footer waits off screen.
        list.scrollBy(0, 100_000); layout()
        list.scrollBy(0, -300); layout()
        // The footer is hidden while it is off screen, just before the fling.
        adapter.footerVisible = false
        // A fling moves the list before the next layout.
        list.scrollBy(0, 100_000)
        layout()
        // 19 is the last report, so after the fling no footer row is left past it.
        assertEquals(19, (list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition())
    }

    @Test
    fun theLoadingFooterIsReachedWhenTheListIsFlungDownRightAfterACellIsTapped() {
        val list = RecyclerView(app)
        val manager = LinearLayoutManager(app)
        val adapter = BriroBexReportAdapter(list, manager, null, null, object : BriroBexReportAdapter.AdapterListener {
            override fun onReset() {}
            override fun onDismissed() {}
            override fun onValueChanged(position: Int, item: BriroBexItem) {}
        })
        list.layoutManager = manager
        list.adapter = adapter
        // Footer loading can only turn on while footerEnabled is set.
        adapter.footerEnabled = true
        adapter.items = (1..20).map { BriroBexItem(itemId = "$it", name = "Item $it", shelfLife = 1440, price = 1.0, made = 3,
            carriedOverFromPreviousDay = 0, badLabels = 0, itemCode = null, categoryKey = null, categoryName = null) }
        list.measure(800, 600); list.layout(0, 0, 800, 600)
        // Tapping a cell turns footer loading on, which adds the footer row after the last item.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.badLabelsText).performClick()
        // Stops any scroll already in progress, so the scrollBy below is the list's only move.
        list.stopScroll()
        // A fling moves the list before the next layout.
        list.scrollBy(0, 100_000)
        // 20 is one past the last item's index 19, that is, the footer row.
        assertEquals(20, manager.findLastVisibleItemPosition())
    }

    @Test
    fun anExportedRowKeepsItsColumnsWithACommaInTheNameAndAPriceOfAThousand() {
        // The 1250.0 price and the name that holds a comma are the two cases under test; null and
        // empty fields must still leave empty columns.
        val row = ReportExporter.ReportExportRow("01/05/2026", "Monday", "1", "Main", "ham", null, "Ham, Egg & Cheese", 1250.0, 24, 3, 0, 0,
            categoryName = "Breakfast", itemCode = "")
        // The name is quoted so its comma does not split it, and the price has two decimals and no
        // grouping separator.
        assertEquals("01/05/2026,Monday,1,Main,\"Ham, Egg & Cheese\",,Breakfast,1250.00,24,3,0,0,,,,,,,,", row.toCsvRow())
    }

    @Test
    fun anUploadedCountCarriesTheAppVersionAndBuild() = runBlocking {
        openTheReportOnTodaysTwoPrintedItems()
        // The report screen opened above is what creates the module; the !! fails if it did not.
        val module = InventoryModule.module!!
        val store = module.sessionProvider.getNextJob()!!
        // The mark lets the await below match this test's post rather than earlier ones.
        val mark = LocalBackend.get().mark()
        module.inventoryRepository.postInventoryToServer(store, InventoryReport(tenantId = store.tenantId, storeNumber = store.storeNumber,
            deadlineDate = Date(), cutoffDate = Date(), productType = ItemType.NomeItem, feature = "inventory", reportDate = Date()))

        val body = LocalBackend.get().await("POST", "/goventory/store/1234/inventory", mark, 10_000, null)!!.body
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        // Build and version must appear next to each other, in that order.
        assertTrue(body.contains("\"appBuild\":\"${info.versionCode}\",\"appVersion\":\"${info.versionName}\""))
    }

    @Test
    fun aServerCopyWhoseTemplateIsNotHereLeavesTheLocalCountAsItWas() = runBlocking {
        openTheReportOnTodaysTwoPrintedItems()
        val module = InventoryModule.module!!
        val store = module.sessionProvider.getNextJob()!!
        // Every copy has key inv-1 and one location status; only the upload date differs.
        fun copy(uploaded: Date) = InventoryReport("inv-1", tenantId = store.tenantId, storeNumber = store.storeNumber, deadlineDate = Date(),
            uploadDate = uploaded, cutoffDate = Date(), productType = ItemType.NomeItem, feature = "inventory", reportDate = Date(), syncStatus = 1,
            locationStatuses = listOf(LocationStatus(locationNumber = "1", reportDate = Date(), reportKey = "r", submittedBy = "me", submittedAt = Date(), firstSubmittedAt = Date())))
        // The local copy was uploaded at epoch 0, so the server copy, uploaded now, is the newer
        // one.
        module.inventoryRepository.insertOrUpdateInventory(copy(Date(0)))

        // The template map sends inv-1 to "NotHere", a key with no template here.
        module.inventoryRepository.saveServerInventories(InventoryRepository.InventorySyncResult(
            inventories = listOf(copy(Date())), inventoryToTemplateMap = mapOf("inv-1" to "NotHere")))

        // The local copy's single location status must still be there after the server save.
        assertEquals(1, module.inventoryRepository.findInventoryByKey(store.tenantId, store.storeNumber, "inv-1")!!.locationStatuses.size)
    }
}
