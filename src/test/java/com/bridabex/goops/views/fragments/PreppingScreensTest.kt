/*
 * Robolectric tests of the prepping screens against a local backend. Before each test the store is
 * signed in by storing a token, and a licensed prepping configuration with Tuna and Ham under Meat
 * and a lunch prep schedule for today is seeded. Tests that need the main screen's sign-in sync
 * call signInThroughTheForm instead, which signs out, signs in through the form, waits for the
 * licenses request and seeds the prep again. After each test the store is signed out. Backend
 * checks take a mark before an action and await a matching request after it, so only requests made
 * by that action count.
 */
package com.bridabex.goops.views.fragments

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.PreppingThawingAdapter2
import app.database.RealmService
import app.email.PreppingCalculationInfoDialog
import app.model.Product3
import app.model.Profile
import app.preferences.AppPreferences
import app.prepping.ConfigurationRepository.ConfigurationManager
import app.prepping.PreppingScheduler
import app.prepping2.AddEditPreppingSettingFragment
import app.prepping2.PreppingCountsDialog
import app.util2.TokenStore
import app.util4.PreppingStatus
import app.weather3.WeatherDialogFragment
import com.bridabex.goops.printer.ConnectionResultFragment
import com.bridabex.goops.printer.PrinterDialogParentFragment
import com.bridabex.goops.printer.PrinterSetupTest
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.PreppingThawingScheduleModel
import com.bridabex.goops.database.entity.ProductItem
import com.bridabex.goops.database.entity.sync.PreppingThawingSchedule
import com.bridabex.goops.views.activities.HourlyBreadUsageReportActivity
import com.bridabex.goops.views.activities.SettingsNestedActivity
import com.bridabex.goops.views.activities.SubOpsMainActivity
import com.bridabex.subops.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import permission.SessionTimeout
import java.time.Duration
import java.util.Calendar
import java.util.Date
import app.accounts.StoreManager as Stores
import backend.LocalBackend

@RunWith(RobolectricTestRunner::class)
class PreppingScreensTest {
    /**
     * The Robolectric application, shared by seeding, database access and resource checks.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Signed in to store 1234 by a call (the tests that sign in through the form sign this out first), with the lunch prep. */
    @Before
    fun signInWithALunchPrepToday() {
        Stores.setCurrentStore(app, Stores.createStore(null, "1234", "1234"))
        TokenStore().saveToken(app, "token")
        AppPreferences.getInstance(app).currentTenant = """{"id":1,"key":"subway","name":"Tenant"}"""
        aLunchPrepToday()
    }

    /** Prepping licensed, with Tuna and Ham to prep and a "Lunch prep" of 3 Tuna and 2 Ham today. */
    private fun aLunchPrepToday() {
        ConfigurationManager.importConfiguration(app, """{"prepping":{"licensed":true,"enabled":true,"order":0,"json":[]}}""")
        val meat = Profile().apply { setIdentifier(1); key = "C1"; name = "Meat" }
        RealmService.getInstance().saveObject(meat)
        RealmService.getInstance().saveObject(Product3().apply { key = "ZY1"; name = "Tuna"; saveTag("Tuna,Prepped,0,Discard,24"); saveCategory(meat) })
        RealmService.getInstance().saveObject(Product3().apply { saveId(2); key = "ZY2"; name = "Ham"; saveTag("Ham,Prepped,0,Discard,24"); saveCategory(meat) })
        // One schedule entry for today's weekday, with quantities 3 for ZY1 and 2 for ZY2. Its
        // 11:59 PM time reappears in the counts dialog title.
        PreppingScheduler.saveSettings(app, arrayListOf(hashMapOf("activity" to "Prepping", "type" to "Lunch prep",
            "time" to "11:59 PM", "date" to Calendar.getInstance().get(Calendar.DAY_OF_WEEK).toString(), "scheduleId" to "s1",
            "products" to mapOf("ZY1" to 3, "ZY2" to 2), "status" to "START")))
    }

    @After
    fun signOut() = SISignInFragmentTest().signOut()

    /** Store 1234 signed in through the form instead (its main screen's sign-in sync run), then the lunch prep. */
    private fun signInThroughTheForm(): SubOpsMainActivity {
        // Signing out first ensures the form sign-in starts with no stored store.
        val signIn = SISignInFragmentTest().apply { signOut() }
        val intent = signIn.signInToTheMainScreen()
        // The mark is taken before the main activity is built. The awaited licenses request is
        // therefore the one this new screen's sync makes.
        val mark = LocalBackend.get().mark()
        val home = Robolectric.buildActivity(SubOpsMainActivity::class.java, intent).setup().get()
        assertNotNull(LocalBackend.get().await("GET", "/common/stores/1234/licenses", mark, 30_000, ::idle))
        idle()
        aLunchPrepToday()
        return home
    }

    /** Runs the main looper's due tasks and one frame, so lists lay out their rows. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Idles the main looper until check holds, for at most ten seconds. */
    private fun waitFor(check: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            // The check runs after each idle, so one pass of the looper may already satisfy it. A
            // timeout returns false, which callers assert.
            if (check()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Measures and lays out the view's window, so its lists make their rows. */
    private fun layOut(view: View) = view.rootView.run { measure(1080, 1920); layout(0, 0, 1080, 1920) }

    /**
     * Every TextView, including buttons and edit texts, gives its text. Groups contribute their
     * children's texts in child order, and other views contribute nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The main menu's prepping module, as a licensed tile opens it, then Start on the first session of the day. */
    private fun startLunchPrep(home: SubOpsMainActivity = Robolectric.buildActivity(SubOpsMainActivity::class.java).setup().get()): SubOpsMainActivity {
        home.openModule(1)
        idle()
        val day = home.supportFragmentManager.findFragmentById(R.id.main_frame)!!.requireView()
        val row = day.findViewById<RecyclerView>(R.id.scheduleRecyclerView).getChildAt(0)
        assertTrue(texts(row).containsAll(listOf("Lunch prep", "Ham, Tuna")))
        // Start is pressed by dispatching a single ACTION_DOWN at the status layout's origin.
        row.findViewById<View>(R.id.statusLayout).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        idle()
        // If a confirmation dialog is showing, its positive button accepts it; otherwise nothing
        // happens.
        ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.getButton(android.app.AlertDialog.BUTTON_POSITIVE)?.performClick()
        assertTrue(waitFor { home.supportFragmentManager.findFragmentById(R.id.main_frame) is PreppingFragment })
        return home
    }

    @Test
    fun startOnTheDaysSessionOpensItsPreppingScreen() {
        val prepping = startLunchPrep(signInThroughTheForm()).supportFragmentManager.findFragmentById(R.id.main_frame)!!.requireView()
        assertTrue(texts(prepping).any { it.startsWith("Lunch prep - ") })
        val list = prepping.findViewById<RecyclerView>(R.id.preppingRecyclerView)
        // Each product row must show its name beside the quantity from the schedule, Tuna 3 and
        // Ham 2, under the Meat group.
        assertTrue(waitFor { layOut(prepping); texts(list).containsAll(listOf("Meat", "Tuna", "3", "Ham", "2")) })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun printOnEachListedProductSendsItsLabelWithItsNameToThePrinterAddedByIp() {
        // A fake printer listens on port 6101 on the loopback address and is closed when the block
        // ends.
        PrinterSetupTest.FakeZebra(6101).use { printer ->
            val home = signInThroughTheForm()
            SessionTimeout(app).startSession("Bob") // an operator is signed in, so print goes on without asking who prints
            val dialog = PrinterSetupTest.addByIp(home, "127.0.0.1") { home.showPrinterSettingsDialog(PrinterDialogParentFragment.Mode.SETTINGS, null) }
            // Waits for the connection result before confirming it with the right button.
            assertTrue(waitFor { dialog.childFragmentManager.findFragmentById(R.id.contentFragment) is ConnectionResultFragment })
            dialog.requireView().findViewById<View>(R.id.rightButton).performClick()
            val prepping = startLunchPrep(home).supportFragmentManager.findFragmentById(R.id.main_frame)!!.requireView()
            val list = prepping.findViewById<RecyclerView>(R.id.preppingRecyclerView)
            // The inner list of the first group, looked up again each time because rows are
            // rebuilt on layout.
            val rows = { list.findViewById<RecyclerView>(R.id.rvGroupItems) }
            for (i in 0..1) { // Tuna's, then Ham's
                assertTrue(waitFor { layOut(prepping); rows()?.childCount == 2 })
                rows().getChildAt(i).findViewById<View>(R.id.printLayout).performClick()
                // Waiting for i + 1 labels ensures that each click adds exactly one label.
                assertTrue(waitFor { nameBands(printer.text()).size == i + 1 })
            }
            // The two products' labels differ where the templates put the product's name (their top fifth).
            val (first, second) = nameBands(printer.text())
            // A band made only of '0' digits would be blank, so the first band must have ink and
            // differ from the second.
            assertTrue(first.any { it != '0' } && first != second)
        }
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp-xhdpi")
    fun severalProductRowsFitOnATabletScreenWithTheirQuantitiesReadable() {
        val prepping = startLunchPrep(signInThroughTheForm()).supportFragmentManager.findFragmentById(R.id.main_frame)!!.requireView()
        val rows = { prepping.findViewById<RecyclerView>(R.id.preppingRecyclerView).findViewById<RecyclerView>(R.id.rvGroupItems) }
        assertTrue(waitFor { layOut(prepping); rows()?.childCount == 2 })
        val row = rows().getChildAt(0)
        // A row shorter than one eighth of the screen height means at least eight rows fit.
        assertTrue(row.height * 8 < app.resources.displayMetrics.heightPixels)
        val quantity = row.findViewById<TextView>(R.id.quantityValue)
        // The background must be a ColorDrawable, or the cast fails the test. The text colour must
        // differ from that colour.
        assertTrue(quantity.isShown && quantity.text.isNotEmpty() && quantity.currentTextColor != (quantity.background as ColorDrawable).color)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun onAPhoneTheTitleReadsAndTheFirstProductRowShowsBelowTheHeader() {
        val prepping = startLunchPrep(signInThroughTheForm()).supportFragmentManager.findFragmentById(R.id.main_frame)!!.requireView()
        val row = { prepping.findViewById<RecyclerView>(R.id.preppingRecyclerView).findViewById<RecyclerView>(R.id.rvGroupItems)?.getChildAt(0) }
        assertTrue(waitFor { row()?.isShown == true })
        val top = IntArray(2).also { row()!!.getLocationInWindow(it) }[1] // the row's upper half is on the screen
        // The title may wrap to at most two lines. The first row's vertical midpoint must be above
        // the screen's bottom edge.
        assertTrue(prepping.findViewById<TextView>(R.id.toolbar_title).lineCount in 1..2 && top + row()!!.height / 2 < app.resources.displayMetrics.heightPixels)
    }

    /** The top fifth of each label received, the hex rows of its graphic (^GFA,total,total,bytes a row,hex). */
    private fun nameBands(zpl: String) = zpl.split("^XZ").filter { "^GFA," in it }.map { label ->
        val (_, _, bytesPerRow, hex) = label.substringAfter("^GFA,").substringBefore("^FS").split(",")
        // A row is 2 × bytesPerRow hex digits, so one fifth of the rows is hex.length / (10 ×
        // bytesPerRow) rows. For 50 bytes per row and 10,000 digits, that is 20 rows, and 2,000
        // digits are kept.
        hex.take(hex.length / (10 * bytesPerRow.toInt()) * 2 * bytesPerRow.toInt())
    }

    @Test
    fun theWeatherBannerOpensTheWeatherOfTheStoresPlace() {
        // Uses the token sign-in from setup, not the form.
        val home = startLunchPrep()
        home.supportFragmentManager.findFragmentById(R.id.main_frame)!!.requireView().findViewById<View>(R.id.weatherLayout).performClick()
        assertTrue(waitFor {
            val dialog = home.supportFragmentManager.fragments.filterIsInstance<WeatherDialogFragment>().firstOrNull()
            // The dialog and its view appear asynchronously, so the fragment and its text are both
            // looked up inside the wait.
            dialog?.view?.findViewById<TextView>(R.id.locationText)?.text?.toString() == "Springfield,US"
        })
    }

    @Test
    fun aCountEnteredInTheSessionsCountsDialogIsStoredAndPostedByTheSyncThatFollows() {
        val home = signInThroughTheForm()
        SessionTimeout(app).startSession("Bob") // an operator is signed in, so Done saves without asking who counted
        val backend = LocalBackend.get()
        // Marks the backend before the counts module opens, so the sync posted on opening is the
        // one awaited.
        val opened = backend.mark()
        home.openModule(2)
        idle()
        val counts = home.supportFragmentManager.findFragmentById(R.id.main_frame)!!.requireView()
        counts.findViewById<RecyclerView>(R.id.schedulesList).getChildAt(0).findViewById<View>(R.id.rowLayout).performClick()
        assertTrue(waitFor { home.supportFragmentManager.fragments.any { it is PreppingCountsDialog && it.view != null } })
        assertNotNull(backend.await("POST", "/goops/sync", opened, 10_000, ::idle)) // the session's items are posted as it opens
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<PreppingCountsDialog>().single().requireView()
        assertTrue(texts(dialog).containsAll(listOf("Lunch prep - 11:59 PM", "Meat")))
        val items = dialog.findViewById<RecyclerView>(R.id.itemsRecyclerView)
        // Rows appear only after a layout pass, so the list is laid out on each check.
        assertTrue(waitFor { layOut(items); items.findViewById<View>(R.id.incrementButton) != null })
        items.findViewById<View>(R.id.incrementButton).performClick()
        val done = backend.mark()
        dialog.findViewById<View>(R.id.doneButton).performClick()
        // One increment press from zero makes the posted count 1.0.
        assertTrue(backend.await("POST", "/goops/sync", done, 10_000, ::idle)!!.body.contains(""""countValue":1.0"""))
        val dao = AppDatabase.getAppDatabase(app).preppingThawingItemDao()
        assertTrue(dao.getPreppingItemsByKeys().single { it.inventoryKey == "ZY2" }.countValue == 1.0) // Ham, the first row
    }

    @Test
    fun aPullToRefreshOnTheSessionsCountsDialogStopsItsSpinner() {
        val home = signInThroughTheForm()
        home.openModule(2)
        idle()
        val counts = home.supportFragmentManager.findFragmentById(R.id.main_frame)!!.requireView()
        counts.findViewById<RecyclerView>(R.id.schedulesList).getChildAt(0).findViewById<View>(R.id.rowLayout).performClick()
        assertTrue(waitFor { home.supportFragmentManager.fragments.any { it is PreppingCountsDialog && it.view != null } })
        val swipe = home.supportFragmentManager.fragments.filterIsInstance<PreppingCountsDialog>().single().requireView()
            .findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // A pull down past the layout's distance shows the spinner and calls its refresh listener.
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(waitFor { !swipe.isRefreshing })
    }

    @Test
    fun theWeeksAddOpensThePreppingSettingsWhoseNewScheduleIsSavedAndCountedInTheWeek() {
        val home = signInThroughTheForm()
        home.openModule(1)
        idle()
        // A lambda, because the fragment in the main frame changes between daily and weekly views.
        val day = { home.supportFragmentManager.findFragmentById(R.id.main_frame)!!.requireView() }
        day().findViewById<View>(R.id.weekly).performClick()
        assertTrue(waitFor { home.supportFragmentManager.findFragmentById(R.id.main_frame) is PreppingThawingWeeklyScheduleFragment })
        home.findViewById<View>(R.id.toolbar_right_button).performClick()
        // The toolbar button starts the settings screen, which is built from the intent it
        // started.
        val settings = Robolectric.buildActivity(SettingsNestedActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        val page = settings.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        page.findViewById<View>(R.id.addButton).performClick()
        idle()
        val edit = settings.supportFragmentManager.fragments.filterIsInstance<AddEditPreppingSettingFragment>().single().requireView()
        edit.findViewById<EditText>(R.id.editTextName).setText("Dinner prep")
        edit.findViewById<View>(R.id.useAllRawSwitch).performClick() // Tuna and Ham
        edit.findViewById<View>(R.id.btnSave).performClick()
        idle()
        val backend = LocalBackend.get()
        // Marks the backend only after the new schedule is saved locally, so the awaited post is
        // the one Apply sends.
        val mark = backend.mark()
        page.findViewById<View>(R.id.applyButton).performClick()
        assertTrue(backend.await("POST", "/goops/preppingsettings", mark, 10_000, ::idle)!!.body.contains("Dinner prep"))
        assertTrue(waitFor { settings.isFinishing })
        // Switching to daily and back to weekly rebuilds the week view with the saved schedule.
        day().findViewById<View>(R.id.dailyButton).performClick()
        idle()
        day().findViewById<View>(R.id.weekly).performClick()
        // The week must list the new schedule's name with the text 0/2.
        assertTrue(waitFor { layOut(day()); texts(day().findViewById(R.id.weeklyScheduleList)).containsAll(listOf("Dinner prep", "0/2")) })
        assertTrue(day().findViewById<RecyclerView>(R.id.weeklyScheduleList).itemDecorationCount == 1) // one column header, at the list's top
    }

    @Test
    fun aSavedLiveIqPageImportedInSettingsIsSavedAndRefreshesThePreppingSettings() {
        val settings = Robolectric.buildActivity(SettingsNestedActivity::class.java,
            Intent().putExtra("EXTRA_NESTED_SETTING", "SETTINGS_OPEN_LIVEIQ_ID")).setup().get()
        val liveIq = settings.supportFragmentManager.fragments.filterIsInstance<LiveIQReportParsingFragment>().single()
        val days = listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")
        // Seven day cells with values n to n + 6, one per weekday.
        val cells = { n: Int -> days.indices.joinToString("") { "<td class='no-bottom-border no-top-border text-left no-border'>${n + it}</td>" } }
        // Feeds the parser a page with a date range header, column headings for two weeks of days,
        // and rows for 6:00 AM and 11:00 AM.
        liveIq.HtmlOutputBridge().processHTML("<table id='breadUsageHeader'><tbody><tr><td class='outerTable'><b>01/01/2024</b></td>" +
            "<td class='outerTable'><b>01/07/2024</b></td></tr></tbody></table><table class='bread-usage medium-text'><thead><tr>" +
            (days + days).joinToString("") { "<th colspan='3'>$it</th>" } + "</tr></thead><tbody>" +
            "<tr class='borderRight'><td class='no-bottom-border no-top-border' colspan='2'>6:00 AM</td>${cells(2)}</tr>" +
            "<tr class='borderRight'><td class='no-bottom-border no-top-border' colspan='2'>11:00 AM</td>${cells(5)}</tr></tbody></table>")
        // The parser starts the report screen for a result, and that intent builds it here.
        val report = Robolectric.buildActivity(HourlyBreadUsageReportActivity::class.java,
            shadowOf(settings).nextStartedActivityForResult.intent).setup().get()
        assertTrue(texts(report.window.decorView).contains("01/01/2024 to 01/07/2024"))
        val backend = LocalBackend.get()
        val mark = backend.mark()
        report.findViewById<View>(R.id.rightButton).performClick()
        assertTrue(backend.await("POST", "/goops/importedbreadreports", mark, 10_000, ::idle)!!.body.contains("6:00 AM"))
        // Importing the report also fetches store 1234's prepping settings.
        assertNotNull(backend.await("GET", "/goops/preppingsettings/1234", mark, 10_000, ::idle))
        assertTrue(waitFor { report.isFinishing })
    }

    @Test
    fun anItemsCalculationInfoStillNamesTheItemWhenTheAppIsRestored() {
        val controller = Robolectric.buildActivity(SubOpsMainActivity::class.java).setup()
        val ham = Product3().apply { key = "ZY2"; name = "Ham" }
        // The dialog gets the tag info so that it can be found again after the restore.
        PreppingCalculationInfoDialog.newInstance(null, Date(), PreppingItemData(ProductItem(ham, null), "Prepping", app), null)
            .show(controller.get().supportFragmentManager, "info")
        idle()
        // The saved state goes through a parcel, as when the system ends the process and starts it again.
        val parcel = Parcel.obtain().apply { writeBundle(Bundle().also { controller.pause().stop().saveInstanceState(it) }); setDataPosition(0) }
        // The bundle is read with the test's class loader so that the app's parcelables in the
        // state can be rebuilt.
        val restored = Robolectric.buildActivity(SubOpsMainActivity::class.java).setup(parcel.readBundle(javaClass.classLoader)).get()
        val info = restored.supportFragmentManager.findFragmentByTag("info")!!.requireView()
        assertTrue(waitFor { info.findViewById<TextView>(R.id.tv_item_name).text.toString() == "Ham" })
    }

    @Test
    fun theNextDaysSessionStartedLongerAgoThanThePreppingTimerShowsAsIncomplete() {
        // The lunch prep runs tomorrow, and tomorrow's was started six hours ago, past the five-hour prepping timer.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        // Replaces today's schedule with one for tomorrow's weekday with Tuna only.
        PreppingScheduler.saveSettings(app, arrayListOf(hashMapOf("activity" to "Prepping", "type" to "Lunch prep", "time" to "11:59 PM",
            "date" to tomorrow.get(Calendar.DAY_OF_WEEK).toString(), "scheduleId" to "s1", "products" to mapOf("ZY1" to 3), "status" to "START")))
        // The key of tomorrow's single schedule entry links the started record to that session.
        val key = PreppingScheduler.getPreppingSchedule(app, tomorrow.time, null).first.single().uniqueId
        AppDatabase.getAppDatabase(app).preppingThawingScheduleDao().insertPreppingThawingSchedule(PreppingThawingSchedule().apply {
            // 6 × 3,600,000 ms is 21,600,000 ms, so the session started six hours ago.
            this.key = key; storeNumber = "1234"; startTimeLong = System.currentTimeMillis() - 6 * 3_600_000L })
        val home = Robolectric.buildActivity(SubOpsMainActivity::class.java).setup().get()
        home.openModule(1)
        idle()
        val day = home.supportFragmentManager.findFragmentById(R.id.main_frame)!!.requireView()
        day.findViewById<View>(R.id.nextDay).performClick()
        val list = day.findViewById<RecyclerView>(R.id.scheduleRecyclerView)
        assertTrue(waitFor { layOut(day); list.childCount == 1 })
        var status: PreppingStatus? = null
        (list.adapter as PreppingThawingAdapter2).setStartListener(object : PreppingThawingAdapter2.PreppingStartListener {
            override fun onStartClicked(position: Int, preppingThawingScheduleModel: PreppingThawingScheduleModel?, scheduleStatus: PreppingStatus) { status = scheduleStatus }
        })
        list.getChildAt(0).findViewById<View>(R.id.statusLayout).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertEquals(PreppingStatus.Incomplete, status)
    }
}
