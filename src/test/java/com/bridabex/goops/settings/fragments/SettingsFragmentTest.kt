/*
 * Exercises the settings screens along the path a user takes: the launcher, the MainActivity it
 * starts, the settings item of the left menu, then a row picked by its key. openSettingsRow covers
 * the whole path, while tapRow covers only the last step, so a test can tap a second row on the
 * same MainActivity. The tests then check dialogs, the details pane, nested settings pages and the
 * values they store, polling the main looper where lists fill in the background. Some tests sign
 * in first through SISignInFragmentTest helpers, and signOut runs after every test to end that
 * session.
 */
package com.bridabex.goops.settings.fragments

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.devsettings.SettingsDetailsFragment
import app.prepping.EnvironmentMigrator
import app.prepping.UserDefaultManager
import app.util4.TerminalPrefs
import backend.LocalBackend
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.EPC
import com.bridabex.goops.nome.models.PrintReportEntity
import com.bridabex.goops.subventory.main.MainActivity
import com.bridabex.goops.subventory.signinviews.LaunchViewActivity
import com.bridabex.goops.views.activities.HourlyBreadUsageReportActivity
import com.bridabex.goops.views.activities.SettingsNestedActivity
import com.bridabex.goops.views.fragments.LiveIQReportParsingFragment
import com.bridabex.goops.views.fragments.SISignInFragmentTest
import com.bridabex.subops.R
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import settings2.SettingsItem
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    /**
     * JUnit makes a new instance per test, so this is the current test's application.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The launcher (whose screen size MainActivity's layout follows), then Settings from the left menu of the MainActivity
     * it starts (sorted: sign-in, help, settings, about), then the row of the key.
     */
    private fun openSettingsRow(key: String): MainActivity {
        // The launcher is set up but not kept. The loop advances the Robolectric clock in 100 ms
        // steps up to 300 times, about 30 simulated seconds, until MainActivity's intent is
        // recorded. firstNotNullOf throws if it never is.
        Robolectric.buildActivity(LaunchViewActivity::class.java).setup()
        val start = (1..300).firstNotNullOf {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name }
        }
        // MainActivity is built from the launcher's own intent, so it gets whatever extras the
        // launcher put on it.
        val main = Robolectric.buildActivity(MainActivity::class.java, start).setup().get()
        // The first argument is the row's place in the sorted menu described above, where 2 is
        // settings.
        main.onMenuItemClick(2, 19)
        shadowOf(Looper.getMainLooper()).idle()
        return tapRow(main, key)
    }

    private fun tapRow(main: MainActivity, key: String): MainActivity {
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        // An unknown key gives -1. The view holder lookup below then returns null, and the !!
        // fails the test.
        val position = (list.adapter as settings.SettingsAdapter).currentList.indexOfFirst { (it as? SettingsItem)?.key == key }
        // Rows off screen have no view holder, so the list is scrolled to the row and idled before
        // the lookup.
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Idling after the click lets its result (a dialog, the details pane or a started
        // activity) settle before the caller inspects it.
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    @Test
    fun theDeveloperDialogSwitchesTheServerEnvironment() {
        openSettingsRow("SETTINGS_SERVER")
        val dialog = ShadowDialog.getLatestDialog()
        val url = LocalBackend.get().url().replace("127.0.0.1", "localhost")
        dialog.findViewById<RadioButton>(R.id.custom).isChecked = true
        dialog.findViewById<EditText>(R.id.newUrl).setText(url)
        dialog.findViewById<EditText>(R.id.deviceSerial).setText("SN-TEST-001")
        // Apply is expected to save both values, restart at the launcher and kill the process. The
        // assertions below check each of these in turn.
        dialog.findViewById<Button>(R.id.apply).performClick()
        assertEquals(url, EnvironmentMigrator.requireEnvironment().zyBaseUrl)
        assertEquals("SN-TEST-001", TerminalPrefs(app).getString("SERIAL_NUMBER_SETTINGS", ""))
        assertEquals(LaunchViewActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // ShadowProcess only records the kill, so the test JVM keeps running.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()))
    }

    @Test
    fun aValueSettingOpensInTheDetailsPaneKeepsItsRangeAndBackClosesIt() {
        val main = openSettingsRow("SETTINGS_TRANSACT_PRINTING_CONTRAST")
        val frame = main.findViewById<View>(R.id.detailsFrame)
        assertEquals(View.VISIBLE, frame.visibility)
        frame.findViewById<Button>(R.id.settingsDetailsEdit).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The edit field is found by walking the dialog's view tree instead of by id.
        findEditText(dialog.window!!.decorView)!!.setText("150")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // 150 is entered but 100 is stored: the value is held within the setting's range, whose
        // top is 100.
        assertEquals(100, UserDefaultManager.printingContrast)
        // Back first hides the details frame. The idle afterwards lets the fragment transaction
        // commit, after which no SettingsDetailsFragment may remain.
        main.onBackPressed()
        assertEquals(View.GONE, frame.visibility)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((main.supportFragmentManager.findFragmentById(R.id.main_frame) as SettingsFragment)
            .childFragmentManager.fragments.none { it is SettingsDetailsFragment })
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp-xhdpi")
    fun atTabletSizeTheListStaysBesideTheValuePaneAndAnotherRowOpensItsOwn() {
        // One row opens first and another is tapped on the same activity, so the pane must show
        // the second row's details.
        val main = tapRow(openSettingsRow("SETTINGS_AUTOMATIC_RECURRING_SYNC"), "SETTINGS_TRANSACT_PRINTING_CONTRAST")
        val list = main.findViewById<View>(R.id.recyclerView)
        val pane = main.findViewById<View>(R.id.detailsFrame)
        assertTrue(list.isShown && pane.isShown && list.width > 0 && list.right <= pane.left)
        assertEquals("Printing contrast", pane.findViewById<TextView>(R.id.settingsDetailsTitle).text.toString())
        assertEquals("Settings", main.findViewById<TextView>(R.id.toolbar_title).text.toString())
        // Every visible row must be under 72 dp. At the xhdpi density of 2.0 set above, that is
        // 144 px.
        assertTrue((list as RecyclerView).children.all { it.height < 72 * main.resources.displayMetrics.density })
    }

    @Test
    fun epcHistoryListsTheLabelsPrintedToday() {
        val now = System.currentTimeMillis()
        // The EPC refers to the print report through "r1", and both are dated now, so they count
        // as printed today.
        AppDatabase.getAppDatabase(app).printReportDao().insert(PrintReportEntity("r1", itemName = "Tuna", date = now, expiryDate = now))
        AppDatabase.getAppDatabase(app).epcDao().insert(EPC("e1", "r1", now, "0123", "q1"))
        openSettingsRow("SETTINGS_DETAILS_EPC_HISTORY")
        // The history page is a nested settings activity built from the intent the row tap
        // started.
        val history = Robolectric.buildActivity(SettingsNestedActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val rows = history.findViewById<RecyclerView>(R.id.recyclerViewDetails)
        // Polls up to 100 times with 20 ms sleeps. It never fails by itself: if the list is still
        // empty, getChildAt(0) returns null and the next line fails.
        repeat(100) { if (rows.childCount == 0) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals("Tuna", rows.getChildAt(0).findViewById<TextView>(R.id.itemDetailsName).text.toString())
        assertEquals("EPC Details & History", history.findViewById<TextView>(R.id.titleText).text.toString())
    }

    @Test
    fun timerSettingsListTheSignedInStoresTemplatesWithTheirDurations() {
        // Signing in first gives a current store whose templates the page can list.
        SISignInFragmentTest().signInToTheMainScreen()
        openSettingsRow("USER_DEFAULTS_QUICK_START_STARTUP_TIMER_TEMPLATE")
        val page = Robolectric.buildActivity(SettingsNestedActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val rows = page.findViewById<RecyclerView>(R.id.timerRecyclerView)
        val row = { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.templateName)?.text == "Custom timer" } }
        repeat(100) { if (row() == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        // The "Custom timer" template must show a duration of "0 hours".
        assertEquals("0 hours", row()!!.findViewById<TextView>(R.id.templateDuration).text.toString())
    }

    @Test
    fun aLiveIqReportSavedAfterTheSignInIsListedInTheImportedBreadUsageReports() {
        SISignInFragmentTest().mainScreen()
        // The LiveIQ page is opened directly through its nested setting key, with no menu path.
        val settings = Robolectric.buildActivity(SettingsNestedActivity::class.java, Intent().putExtra("EXTRA_NESTED_SETTING", "SETTINGS_OPEN_LIVEIQ_ID")).setup().get()
        val days = listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")
        // single() fails unless exactly one parsing fragment exists. The HTML holds a header table
        // with a start and end date, 14 day headers (the week twice) and one 6:00 AM row with the
        // values 0 to 6.
        settings.supportFragmentManager.fragments.filterIsInstance<LiveIQReportParsingFragment>().single().HtmlOutputBridge().processHTML(
            "<table id='breadUsageHeader'><tbody><tr><td class='outerTable'><b>02/05/2024</b></td><td class='outerTable'><b>02/11/2024</b></td></tr>" +
            "</tbody></table><table class='bread-usage medium-text'><thead><tr>" + (days + days).joinToString("") { "<th colspan='3'>$it</th>" } +
            "</tr></thead><tbody><tr class='borderRight'><td class='no-bottom-border no-top-border' colspan='2'>6:00 AM</td>" +
            days.indices.joinToString("") { "<td class='no-bottom-border no-top-border text-left no-border'>$it</td>" } + "</tr></tbody></table>")
        // Parsing starts the report activity for a result, so the test builds that activity from
        // the recorded intent.
        val report = Robolectric.buildActivity(HourlyBreadUsageReportActivity::class.java, shadowOf(settings).nextStartedActivityForResult.intent).setup().get()
        report.findViewById<View>(R.id.rightButton).performClick()
        // There is no limit here. The test hangs if the right button never finishes the report.
        while (!report.isFinishing) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

        val imported = Robolectric.buildActivity(SettingsNestedActivity::class.java,
            Intent().putExtra("EXTRA_NESTED_SETTING", "USER_DEFAULTS_AUTO_IMPORT_BREAD_REPORT")).setup().get()
        // The list is measured and laid out so its rows exist as child views.
        val list = imported.findViewById<RecyclerView>(R.id.reportsRecyclerView).apply { measure(800, 1600); layout(0, 0, 800, 1600) }
        // Exactly one report may be listed, named after the two dates from the header table.
        assertEquals(listOf("LiveIQ 02/05/2024 to 02/11/2024"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.reportName).text.toString() })
    }

    @Test
    fun aRowThatKeepsItsKeyButChangesItsNameOrSelectionIsRedrawn() {
        val row = SettingsItem("SETTINGS_SERVER", "Server", 0)
        // Both rows keep the same key. The diff callback must still report different contents when
        // the name or the selection changes, so the adapter rebinds the row.
        assertFalse(settings.SettingsDiffCallback().areContentsTheSame(row, row.copy(name = "Servers")))
        assertFalse(settings.SettingsDiffCallback().areContentsTheSame(row, row.copy(isSelected = true)))
    }

    @After
    fun signOut() = SISignInFragmentTest().signOut()

    /**
     * Searches depth first and returns the first EditText it finds, or null when there is none.
     */
    private fun findEditText(view: View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEditText(view.getChildAt(it)) }
        else -> null
    }
}
