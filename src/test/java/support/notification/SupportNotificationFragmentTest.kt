/*
 * Covers sending logs to support. One test goes from a row of the settings list through
 * SettingsNestedActivity, and two go from SupportActivity. Each test fills From and Subject and
 * clicks send. The first and third then wait for the POST that LocalBackend receives on the
 * Notification route and inspect its body; the first also checks the success toast. The second
 * checks that the screen finishes with that toast. The third first puts the inventory database on
 * disk and checks that the POST leaves it out.
 */
package support.notification

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppLogger
import backend.LocalBackend
import com.bridabex.goops.SupportActivity
import com.bridabex.goops.subventory.main.MainActivity
import com.bridabex.goops.views.activities.SettingsNestedActivity
import com.bridabex.inventory.persistence.database.InventoryDatabase
import com.bridabex.subops.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import settings2.SettingsItem

@RunWith(RobolectricTestRunner::class)
class SupportNotificationFragmentTest {

    @Test
    fun sendLogsFromSettingsPostsTheZippedLogsToTheNotificationRoute() {
        val app = RuntimeEnvironment.getApplication()
        // Writes a log line before sending.
        AppLogger.logLine("printer offline since 9:00")
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        main.onMenuItemClick(2, 19)
        shadowOf(Looper.getMainLooper()).idle()
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        // indexOfFirst gives -1 when no item has this key, and the !! below would then fail the
        // test.
        val position = (list.adapter as settings.SettingsAdapter).currentList.indexOfFirst { (it as? SettingsItem)?.key == "USER_DEFAULTS_SEND_LOGS_SUPPORT" }
        list.scrollToPosition(position)
        // Idling after the scroll lets the list bind that row, so findViewHolderForAdapterPosition
        // can return it.
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Robolectric records the started intent without launching it, so the test builds the
        // nested activity from that intent itself.
        val nested = Robolectric.buildActivity(SettingsNestedActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val page = nested.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        page.findViewById<EditText>(R.id.textFrom).setText("Ana Diaz")
        page.findViewById<EditText>(R.id.textSubject).setText("Printer offline")
        page.findViewById<View>(R.id.sendLogsButton).performClick()
        // The lambda idles the main looper while the test waits for the post, so main-thread steps
        // of sending can run. The !! makes a null result fail the test.
        val post = LocalBackend.get().await("POST", "/SubwayService/subventory/Notification", 1, 30_000) {
            shadowOf(Looper.getMainLooper()).idle()
        }!!
        assertTrue(post.body.contains("Printer offline"))
        assertTrue(post.body.contains(".zip"))
        // Polls for a toast at most 50 times, 20 ms apart, idling the looper each time.
        repeat(50) { if (ShadowToast.getLatestToast() == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(app.getString(R.string.logs_sent_successfully), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sendOnTheSupportScreenOfTheSignInHelpToolsThanksAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        val support = Robolectric.buildActivity(SupportActivity::class.java, Intent(app, SupportActivity::class.java)).setup().get()
        val page = support.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView()
        page.findViewById<EditText>(R.id.textFrom).setText("Ana Diaz")
        page.findViewById<EditText>(R.id.textSubject).setText("Printer offline")
        page.findViewById<View>(R.id.sendLogsButton).performClick()
        // Waits up to 1500 × 20 ms, about 30 seconds, for the activity to finish, idling the
        // looper each round.
        repeat(1500) { if (!support.isFinishing) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(support.isFinishing)
        assertEquals(app.getString(R.string.logs_sent_successfully), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sendWithTheIncludeDatabaseSwitchOffLeavesTheInventoryDatabaseOutOfTheZip() {
        val app = RuntimeEnvironment.getApplication()
        // Reflection opens the private static field "instance", so that set(null, null) clears the
        // database singleton.
        val instance = InventoryDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        // The store has used inventory, so its database is on disk.
        instance.set(null, null)
        // Opening the writable database puts its file on disk, so it would be there to be zipped.
        InventoryDatabase.createDatabase(app).openHelper.writableDatabase
        try {
            // The mark is taken before sending, so the await below starts from this point and a
            // post from an earlier test cannot satisfy it.
            val mark = LocalBackend.get().mark()
            val support = Robolectric.buildActivity(SupportActivity::class.java, Intent(app, SupportActivity::class.java)).setup().get()
            val page = support.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView()
            page.findViewById<EditText>(R.id.textFrom).setText("Ana Diaz")
            page.findViewById<EditText>(R.id.textSubject).setText("Printer offline")
            // The include-database switch is never touched, so this checks its state as the screen
            // opens.
            page.findViewById<View>(R.id.sendLogsButton).performClick()
            val post = LocalBackend.get().await("POST", "/SubwayService/subventory/Notification", mark, 30_000) {
                shadowOf(Looper.getMainLooper()).idle()
            }!!
            assertTrue(post.body.contains("Printer offline"))
            assertFalse(post.body.contains("inventory.db"))
        } finally {
            // Closes the database and clears the singleton again, so later tests do not reuse this
            // open instance.
            InventoryDatabase.createDatabase(app).close()
            instance.set(null, null)
        }
    }
}
