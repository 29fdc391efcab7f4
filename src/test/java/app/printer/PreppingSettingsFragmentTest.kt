/*
 * Walks the prepping schedules settings end to end. The main activity's menu opens the settings
 * list, whose schedules row starts SettingsNestedActivity. There, schedules saved beforehand
 * through PreppingScheduler are listed, edited in the add/edit dialog, and applied. LocalBackend
 * records the requests the app sends, so the tests can check what was posted and read back. A
 * store, token and tenant are set only in the tests that post.
 */
package app.printer

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PreppingAdapter2
import app.database.RealmService
import app.model.Product3
import app.model.Profile
import app.preferences.AppPreferences
import app.prepping.PreppingScheduler
import app.util2.TokenStore
import backend.LocalBackend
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
import java.util.Calendar
import app.accounts.StoreManager as Stores

@RunWith(RobolectricTestRunner::class)
class PreppingSettingsFragmentTest {
    /**
     * The Robolectric application, shared by every step that needs a context.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs all tasks queued on the main looper, so clicks and posted work complete before the next
     * check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The prepping schedules page, from the settings row of MainActivity's left menu. */
    private fun openSchedules(main: MainActivity): SettingsNestedActivity {
        // The menu click handler is called directly with these two numbers, which open the
        // settings list.
        main.onMenuItemClick(2, 19)
        idle()
        val rows = main.findViewById<RecyclerView>(R.id.recyclerView)
        // The row is found by its settings key, not by position. If the key is missing,
        // indexOfFirst gives -1, no view holder is found and the !! throws.
        val position = (rows.adapter as settings.SettingsAdapter).currentList
            .indexOfFirst { (it as? SettingsItem)?.key == "USER_DEFAULTS_QUICK_START_STARTUP_PREPPING_SCHEDULE" }
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Under Robolectric the click only records the intent it started; the nested activity is
        // built from that intent here.
        val nested = Robolectric.buildActivity(SettingsNestedActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        return nested
    }

    @Test
    fun aScheduleRenamedInSettingsIsSavedToTheBackendAndReadBack() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // Signed in to store 1234, with Tuna to prep and a saved "Lunch prep" schedule at 11:58 PM.
        Stores.setCurrentStore(app, Stores.createStore(null, "1234", "1234"))
        // A saved token and current tenant are set up before the app is asked to talk to the
        // backend.
        TokenStore().saveToken(app, "token")
        AppPreferences.getInstance(app).currentTenant = """{"id":1,"key":"subway","name":"Tenant"}"""
        val meat = Profile().apply { setIdentifier(1); key = "C1"; name = "Meat" }
        RealmService.getInstance().saveObject(meat)
        // The product is saved with a category so the schedule's product ZY1 refers to a stored
        // item.
        RealmService.getInstance().saveObject(Product3().apply { key = "ZY1"; name = "Tuna"; saveTag("Tuna,Prepped,0,Discard,24"); saveCategory(meat) })
        // The schedule's day is today's weekday number, so it is listed whatever day the test
        // runs.
        PreppingScheduler.saveSettings(app, arrayListOf(hashMapOf("activity" to "Prepping", "type" to "Lunch prep",
            "time" to "11:58 PM", "date" to Calendar.getInstance().get(Calendar.DAY_OF_WEEK).toString(), "scheduleId" to "s1",
            "products" to mapOf("ZY1" to 3), "status" to "START")))
        val nested = openSchedules(main)
        val page = nested.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        val schedules = page.findViewById<RecyclerView>(R.id.preppingScheduleRecyclerView)
        // Only schedule rows carry an edit button, so the first child that has one is the saved
        // schedule.
        val row = (0 until schedules.childCount).map { schedules.getChildAt(it) }.first { it.findViewById<View>(R.id.preppingThawingSettingEdit) != null }
        assertEquals("11:58 PM", row.findViewById<TextView>(R.id.preppingThawingSettingTime).text.toString())
        row.findViewById<View>(R.id.preppingThawingSettingEdit).performClick()
        idle()
        val edit = (nested.supportFragmentManager.findFragmentByTag("addEditPreppingSettingFragment") as DialogFragment).requireView()
        // The edit page writes the same time with a lowercase "pm", unlike the list's "PM".
        assertEquals("11:58 pm", edit.findViewById<TextView>(R.id.selectTimeButton).text.toString())
        edit.findViewById<EditText>(R.id.editTextName).setText("Dinner prep")
        edit.findViewById<View>(R.id.btnSave).performClick()
        idle()
        // Apply sends the schedules to the backend.
        page.findViewById<View>(R.id.applyButton).performClick()
        val backend = LocalBackend.get()
        // Posts are awaited by their number from 1 upward, each for up to 10 s while idling the
        // looper. The sequence stops at the first null, and the test passes if any posted body has
        // the new name.
        assertTrue(generateSequence(1) { it + 1 }.map { backend.await("POST", "/goops/preppingsettings", it, 10_000) { idle() } }
            .takeWhile { it != null }.any { it!!.body.contains("Dinner prep") })
        // The page closes itself after applying; it is polled up to 250 × 20 ms = 5 s.
        repeat(250) { if (!nested.isFinishing) { Thread.sleep(20); idle() } }
        assertTrue(nested.isFinishing)
        // What the app saved is what it fetched back from the server after posting.
        assertTrue(backend.await("GET", "/goops/preppingsettings/1234", 1, 1_000, null) != null)
        // The schedules file now holds the renamed schedule, as read back from the server.
        assertTrue(PreppingScheduler.loadSettingsFromFile(app).any { it["type"] == "Dinner prep" })
    }

    @Test
    fun aDayAmountClearedInTheEditPageIsNoLongerSaved() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // Store 1234's "Lunch prep" schedule makes 5 Tuna today, an amount typed in its edit page.
        Stores.setCurrentStore(app, Stores.createStore(null, "1234", "1234"))
        TokenStore().saveToken(app, "token")
        AppPreferences.getInstance(app).currentTenant = """{"id":1,"key":"subway","name":"Tenant"}"""
        val meat = Profile().apply { setIdentifier(1); key = "C1"; name = "Meat" }
        RealmService.getInstance().saveObject(meat)
        RealmService.getInstance().saveObject(Product3().apply { key = "ZY1"; name = "Tuna"; saveTag("Tuna,Prepped,0,Discard,24"); saveCategory(meat) })
        // Calendar's weekday number for today; it is the schedule's day and also the key of the
        // day's input on the edit page.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        PreppingScheduler.saveSettings(app, arrayListOf(hashMapOf("activity" to "Prepping", "type" to "Lunch prep",
            "time" to "11:58 PM", "date" to today.toString(), "scheduleId" to "s1",
            "products" to mapOf("ZY1" to 3), "manualProducts" to mapOf("ZY1" to 5), "status" to "START")))
        val nested = openSchedules(main)
        val page = nested.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        val schedules = page.findViewById<RecyclerView>(R.id.preppingScheduleRecyclerView)
        (0 until schedules.childCount).map { schedules.getChildAt(it) }.first { it.findViewById<View>(R.id.preppingThawingSettingEdit) != null }
            .findViewById<View>(R.id.preppingThawingSettingEdit).performClick()
        idle()
        val edit = (nested.supportFragmentManager.findFragmentByTag("addEditPreppingSettingFragment") as DialogFragment).requireView()
        val items = edit.findViewById<RecyclerView>(R.id.prepping_recyclerview)
        // Tuna is the only product, so it is the first row of the edit page's list.
        val tuna = items.findViewHolderForAdapterPosition(0) as PreppingAdapter2.PreppingViewHolder
        assertEquals("5", tuna.dayInputs[today]!!.text.toString())
        // The day's amount is cleared before saving, so the next post must not carry it.
        tuna.dayInputs[today]!!.setText("")
        edit.findViewById<View>(R.id.btnSave).performClick()
        idle()
        val backend = LocalBackend.get()
        // The mark is taken after saving, so only posts sent by the apply below are awaited.
        val mark = backend.mark()
        page.findViewById<View>(R.id.applyButton).performClick()
        val posted = backend.await("POST", "/goops/preppingsettings", mark, 10_000) { idle() }!!.body
        // The posted body is the failure message; the schedule must still be sent without Tuna's
        // amount of 5.
        assertTrue(posted, posted.contains("Lunch prep") && !posted.contains("""{"key":"ZY1","value":5}"""))
    }

    @Test
    fun onAPhoneThePreviewListsTheSchedulesOnItsOwnPageAndItsCloseClosesIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // No store or token is set here; the preview only needs a saved schedule to list.
        PreppingScheduler.saveSettings(app, arrayListOf(hashMapOf("activity" to "Prepping", "type" to "Lunch prep", "time" to "11:58 PM",
            "date" to Calendar.getInstance().get(Calendar.DAY_OF_WEEK).toString(), "scheduleId" to "s1", "products" to mapOf("ZY1" to 3), "status" to "START")))
        val nested = openSchedules(main)
        nested.findViewById<View>(R.id.previewButton).performClick()
        idle()
        val preview = nested.supportFragmentManager.findFragmentByTag("preppingThawingSettingsPreviewFragment") as DialogFragment
        // The preview's root is measured and laid out at a phone size of 480 × 800 before its rows
        // are searched.
        val page = preview.requireView().apply { rootView.run { measure(480, 800); layout(0, 0, 480, 800) } }
        val rows = ArrayList<View>().also { page.findViewsWithText(it, "Lunch prep", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(page.background != null && rows.isNotEmpty()) // its own page, not the schedules seen through it
        val close = page.findViewById<TextView>(R.id.closeButton)
        assertEquals(app.getString(R.string.close), close.text.toString())
        close.performClick()
        idle()
        // Close removes the preview fragment.
        assertTrue(!preview.isAdded)
    }

    @Test
    fun addOpensANewScheduleInTheAddEditPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        val nested = openSchedules(main)
        // Add opens the add/edit dialog with no schedule to edit.
        nested.findViewById<View>(R.id.addButton).performClick()
        idle()
        val edit = (nested.supportFragmentManager.findFragmentByTag("addEditPreppingSettingFragment") as DialogFragment).requireView()
        // A new schedule starts with an empty name.
        assertTrue(edit.findViewById<EditText>(R.id.editTextName).text.isEmpty())
    }
}
